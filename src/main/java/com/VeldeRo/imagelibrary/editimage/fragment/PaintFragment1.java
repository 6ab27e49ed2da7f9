/*
 * Freehand painting panel. It drives a CustomPaintView found in the host activity's layout.
 * PaintModeView keeps the current stroke color and width, and updatePaintView copies them into the
 * paint view along with the eraser flag. A seek bar sets the width and a color-picker dialog sets
 * the color. savePaintImage draws the paint view's bitmap onto a mutable copy of the main bitmap,
 * placed through the inverse of the main image view's matrix. It then hands the result to the
 * activity and returns to the main mode.
 */
package com.VeldeRo.imagelibrary.editimage.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.VeldeRo.imagelibrary.R;
import com.VeldeRo.imagelibrary.editimage.utils.Matrix3;
import com.VeldeRo.imagelibrary.editimage.view.CustomPaintView;
import com.VeldeRo.imagelibrary.editimage.view.PaintModeView;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

/**
 * 画笔功能，非文字的手绘功能，非自由编辑功能
 */
public class PaintFragment1 extends BaseEditFragment implements  View.OnClickListener {
    public static final String TAG = PaintFragment1.class.getName();
    /**
     * Fragment index; onShow sets activity.mode to it.
     */
    public static final int INDEX = 6;

    private View mainView;
    private ImageView mmorecolor;
    private CustomPaintView mPaintView;
    private PaintModeView mPaintModeView;
    private SeekBar mStokenWidthSeekBar;
    private ImageView mEraserView;
    private TextView mEraserTextView,mMorecolorTextView,mBrush;


    public static PaintFragment1 newInstance() {
        PaintFragment1 fragment = new PaintFragment1();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.fragment_paint,null);

        return mainView;

    }

    /**
     * mPaintView comes from the activity, not from mainView. The order matters here.
     * initStokeWidthPopWindow calls updateEraserView, which needs the eraser views and mPaintView
     * already looked up. The final performClick runs onClick for the mode view, which leaves the
     * eraser off and sets up the seek bar.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mPaintView = getActivity().findViewById(R.id.custom_paint_view);
        mPaintModeView = mainView.findViewById(R.id.paint_thumb);
        mEraserView = mainView.findViewById(R.id.paint_eraser);
        mmorecolor = mainView.findViewById(R.id.moreselected);
        mEraserTextView = mainView.findViewById(R.id.text_eraser);
        mMorecolorTextView = mainView.findViewById(R.id.text_color);
        mBrush = mainView.findViewById(R.id.text_brush);
        mStokenWidthSeekBar = mainView.findViewById(R.id.stoke_width_seekbar);

        mPaintModeView.setOnClickListener(this);

        initStokeWidthPopWindow();
        mEraserView.setOnClickListener(this);
        updateEraserView();
        mmorecolor.setOnClickListener(this);

        mPaintModeView.performClick();

    }

    /**
     * Whenever updateEraserView runs, the flag is pushed to mPaintView.setEraser.
     */
    public boolean isEraser = false;


    @Override
    public void onClick(View view) {
        // Setting true and then toggling always ends with false, so a click here forces brush mode
        // and rebinds the seek bar.
        if(view == mPaintModeView){
            isEraser = true;
            toggleEraserView();
            setStokeWidth();
        }else if(view == mEraserView){
            toggleEraserView();
        }else if(view==mmorecolor)
        {
            toggleColorView();
        }
    }

    /**
     * Clears the drawing, sets mode 0, selects gallery item 0, shows the main image, flips the
     * banner back and hides the paint view.
     */
    @Override
    public void backToMain() {
        mPaintView.reset();
        activity.mode = 0;
        activity.bottomGallery.setCurrentItem(0);
        activity.mainImage.setVisibility(View.VISIBLE);
        activity.bannerFlipper.showPrevious();
        mPaintView.setVisibility(View.GONE);
    }

    @Override
    public void onShow() {
        activity.mode = INDEX;
        activity.mainImage.setImageBitmap(activity.getMainBit());
        activity.bannerFlipper.showNext();
        mPaintView.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog opens at opaque red, and live selection changes are ignored. Only the ok button
     * applies a color, while both buttons restore the icon and the white label.
     */
    public void onMoreSelected() {

        ColorPickerDialogBuilder
                .with(getContext())
                .setTitle("Choose color")
                .initialColor(0xffff0000)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {

                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        mmorecolor.setImageResource(R.drawable.colormore);
                        mMorecolorTextView.setTextColor(Color.parseColor("#ffffff"));
                        setPaintColor(selectedColor);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mmorecolor.setImageResource(R.drawable.colormore);
                        mMorecolorTextView.setTextColor(Color.parseColor("#ffffff"));
                    }
                })
                .build()
                .show();
    }
    /**
     * The color is stored on the preview view first, because updatePaintView reads it from there.
     * Picking a color also turns the eraser off.
     */
    protected void setPaintColor(int color) {
        mPaintModeView.setPaintStrokeColor(color);
        updatePaintView();
    }

    /**
     * PaintModeView is the single source of the color and width given to the paint view.
     */
    private void updatePaintView(){
        isEraser = false;
        updateEraserView();

        mPaintView.setColor(mPaintModeView.getStokenColor());
        mPaintView.setWidth(mPaintModeView.getStokenWidth());
    }

    protected void setStokeWidth() {
        // The maximum is the preview view's measured height in pixels, so it is 0 if the view has
        // not been measured yet.
        mStokenWidthSeekBar.setMax(mPaintModeView.getMeasuredHeight());
        mStokenWidthSeekBar.setProgress((int)mPaintModeView.getStokenWidth());
        mStokenWidthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mBrush.setTextColor(Color.parseColor("#ffffff"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mBrush.setTextColor(Color.parseColor("#78e4ff"));
                // Starting a drag clicks the preview view, which runs onClick. That forces the
                // eraser off and calls setStokeWidth again, re-registering this listener.
                mPaintModeView.callOnClick();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Each progress step becomes the stroke width directly, so progress 25 gives width
                // 25. It also turns the eraser off through updatePaintView.
                mPaintModeView.setPaintStrokeWidth(progress);
                updatePaintView();
            }
        });
        int[] location = new int[2];
        activity.bottomGallery.getLocationOnScreen(location);
    }

    /**
     * Defaults are a red stroke of width 10, pushed to the paint view right away.
     */
    private void initStokeWidthPopWindow() {
        mPaintModeView.setPaintStrokeColor(Color.RED);
        mPaintModeView.setPaintStrokeWidth(10);
        updatePaintView();
    }

    private void toggleEraserView() {
        isEraser = !isEraser;
        updateEraserView();
    }


    private void toggleColorView() {
        mmorecolor.setImageResource(R.drawable.colormoreselected);
        mMorecolorTextView.setTextColor(Color.parseColor("#78e4ff"));
        onMoreSelected();
    }

    /**
     * The icon, the label color and the paint view's eraser mode all follow the single isEraser
     * flag.
     */
    private void updateEraserView() {
        mEraserView.setImageResource(isEraser ? R.drawable.eraser_seleced: R.drawable.eraser_white);
        mEraserTextView.setTextColor(Color.parseColor(isEraser ? "#78e4ff":"#ffffff"));
        mPaintView.setEraser(isEraser);
    }


    /**
     * 保存绘制的涂鸦，涂鸦的图片是叠加到原图之上
     */
    public void savePaintImage() {
        // The main bitmap is copied as mutable ARGB_8888 so that a Canvas can draw onto it.
        Matrix m = activity.mainImage.getImageViewMatrix();
        Bitmap dst = Bitmap.createBitmap(activity.getMainBit())
                .copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(dst);
        float[] mValues = new float[9];
        m.getValues(mValues);
        // The view matrix values pass through Matrix3, and the values of its inverseMatrix result
        // are loaded into an android Matrix. That matrix places view-space paint strokes in bitmap
        // coordinates.
        Matrix3 dm = new Matrix3(mValues);
        Matrix3 invertMatrix = dm.inverseMatrix();
        Matrix invert = new Matrix();
        invert.setValues(invertMatrix.getValues());
        handleImage(canvas, invert);
        if (dst != null) {
            // The drawing is cleared before the new bitmap replaces the main one, and backToMain
            // then restores the main-mode views.
            mPaintView.reset();
            activity.changeMainBitmap(dst,true);
            backToMain();
        }
    }

    /**
     * Only the translation and scale entries are used, with the translation cut to int. For
     * example, an image shown at scale 2 with offset (40,60) gives inverse scale 0.5 and
     * translation (-20,-30). A stroke at view point (240,260) then lands on bitmap pixel
     * (100,100).
     */
    private void handleImage(Canvas canvas, Matrix m) {
        float[] f = new float[9];
        m.getValues(f);
        int dx = (int) f[Matrix.MTRANS_X];
        int dy = (int) f[Matrix.MTRANS_Y];
        float scale_x = f[Matrix.MSCALE_X];
        float scale_y = f[Matrix.MSCALE_Y];
        // save and restore keep the translate and scale from applying to anything drawn later on
        // this canvas.
        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scale_x, scale_y);
        // With no paint bitmap, nothing is drawn and dst stays an unchanged copy of the main
        // bitmap.
        if (mPaintView.getPaintBit() != null) {
            canvas.drawBitmap(mPaintView.getPaintBit(), 0, 0, null);
        }
        canvas.restore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
