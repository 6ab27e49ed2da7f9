package com.VeldeRo.imagelibrary.editimage.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.VeldeRo.imagelibrary.R;
import com.VeldeRo.imagelibrary.editimage.utils.Matrix3;
import com.VeldeRo.imagelibrary.editimage.view.TextStickerView;

/**
 * Text mode: the text typed and styled in EditTextDialog is shown on the sticker over the photo,
 * and applying draws it onto the photo.
 */
public class AddTextFragment extends BaseEditFragment {
    /**
     * Fragment index; onShow sets activity.mode to 5 to match.
     */
    public static final int INDEX = 5;

    /**
     * EditTextDialog mirrors the typed text into this field; its text is the sticker's text.
     */
    public static EditText mInputText;
    /**
     * Tapping it opens the dialog again with the current text.
     */
    public static View editTextSelector;

    private View mainView;
    private TextStickerView mTextStickerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // With a null parent, the layout root's own layout parameters are not applied.
        mainView = inflater.inflate(R.layout.fragment_edit_image_add_text, null);

        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The sticker belongs to the activity layout, over the photo.
        mTextStickerView = getActivity().findViewById(R.id.text_sticker_panel);
        // These are static, so each new view of this fragment replaces them with its own views.
        mInputText = mainView.findViewById(R.id.text_input);
        editTextSelector = mainView.findViewById(R.id.text_edit_selector);

        mInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept in Const so the dialog opens again with the current text.
                Const.edittextData = s.toString();
                // Every change reaches the sticker, including the clear in backToMain; an empty
                // text draws nothing.
                mTextStickerView.setText(s.toString());
            }
        });

        editTextSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditTextDialog();
            }
        });
    }

    private void showEditTextDialog() {
        // activity is set in onAttach, so this works only while the fragment is attached.
        new EditTextDialog(activity).show();
    }

    @Override
    public void onShow() {
        // A non-zero mode makes back return to the menu instead of closing the editor.
        activity.mode = INDEX;
        // Shows the current main bitmap again, in case the image view shows something else.
        activity.mainImage.setImageBitmap(activity.getMainBit());
        activity.bannerFlipper.showNext();
        mTextStickerView.setVisibility(View.VISIBLE);
        mInputText.setVisibility(View.VISIBLE);
        editTextSelector.setVisibility(View.VISIBLE);
        showEditTextDialog();
    }

    @Override
    public void backToMain() {
        // Clears the text so a new visit to this mode starts without a sticker.
        mInputText.setText("");
        mTextStickerView.resetView();
        activity.mode = 0;
        activity.bottomGallery.setCurrentItem(0);
        activity.mainImage.setVisibility(View.VISIBLE);
        // showPrevious here and showNext in onShow must stay paired, as in PaintFragment1.
        activity.bannerFlipper.showPrevious();
        mTextStickerView.setVisibility(View.GONE);
    }

    /**
     * Draws the sticker's text onto a copy of the photo, mapped from view to bitmap coordinates by
     * the inverse of the image matrix, makes that the current bitmap and returns to the menu.
     */
    public void applyTextImage() {
        // The matrix is taken from the view's current size and bitmap, so it must be read before
        // changeMainBitmap.
        Matrix m = activity.mainImage.getImageViewMatrix();
        // Canvas cannot draw onto an immutable bitmap, so a mutable ARGB_8888 copy is drawn on.
        Bitmap dst = Bitmap.createBitmap(activity.getMainBit())
                .copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(dst);
        float[] mValues = new float[9];
        m.getValues(mValues);
        // The inverse maps view coordinates to bitmap pixels. Example: a 2000 px wide bitmap
        // fitted into 1000 px has scale 0.5; the inverse scale is 2, so view x 100 becomes bitmap
        // x 200, before translation.
        Matrix3 invertMatrix = new Matrix3(mValues).inverseMatrix();
        Matrix invert = new Matrix();
        invert.setValues(invertMatrix.getValues());
        handleImage(canvas, invert);
        // backToMain empties the sticker, so it must come after the text is drawn.
        activity.changeMainBitmap(dst, true);
        backToMain();
    }

    /**
     * Like PaintFragment1.handleImage: uses only the matrix's translation and scale.
     */
    private void handleImage(Canvas canvas, Matrix m) {
        float[] f = new float[9];
        m.getValues(f);
        // Translations are truncated to whole pixels: -250.7 becomes -250.
        int dx = (int) f[Matrix.MTRANS_X];
        int dy = (int) f[Matrix.MTRANS_Y];
        float scale_x = f[Matrix.MSCALE_X];
        float scale_y = f[Matrix.MSCALE_Y];
        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scale_x, scale_y);
        mTextStickerView.drawText(canvas);
        canvas.restore();
    }
}
