package com.VeldeRo.imagelibrary.editimage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.VeldeRo.imagelibrary.R;
import com.VeldeRo.imagelibrary.editimage.view.TextStickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextModeTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap render(TextStickerView sticker) {
        Bitmap b = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.drawText(new Canvas(b));
        return b;
    }

    /** Pixels whose RGB is within tol of rgb, among those with alpha over minAlpha. */
    private static int count(Bitmap b, int rgb, int tol, int minAlpha) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                if (Color.alpha(p) > minAlpha && Math.abs(Color.red(p) - Color.red(rgb)) <= tol
                        && Math.abs(Color.green(p) - Color.green(rgb)) <= tol
                        && Math.abs(Color.blue(p) - Color.blue(rgb)) <= tol) {
                    n++;
                }
            }
        }
        return n;
    }

    private static void pick(Dialog d, int listId, int pos) {
        AdapterView<?> list = d.findViewById(listId);
        list.performItemClick(null, pos, 0);
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void stylePathsReachTheSticker() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(a);
        TextStickerView sticker = new TextStickerView(a, null);
        sticker.setId(R.id.text_sticker_panel);
        root.addView(sticker);
        AddTextFragment.mInputText = new EditText(a);
        AddTextFragment.editTextSelector = new View(a);
        AddTextFragment.mInputText.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int i, int c, int f) { }
            public void onTextChanged(CharSequence s, int i, int c, int f) { }
            public void afterTextChanged(android.text.Editable s) { sticker.setText(s.toString()); }
        });
        a.setContentView(root);
        new EditTextDialog(a).show();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_bubble_input)).setText("Hello");
        idle();

        Bitmap plain = render(sticker);
        assertTrue(count(plain, Color.BLACK, 0, 250) > 50);
        pick(d, R.id.fontlistview, 3);
        assertFalse("a font pick changes the glyphs", render(sticker).sameAs(plain));

        d.findViewById(R.id.colorpane).performClick();
        pick(d, R.id.colorgridview, 1);
        assertTrue(count(render(sticker), 0xff4040, 0, 250) > 50);

        d.findViewById(R.id.shaderpane).performClick();
        idle();
        pick(d, R.id.shaderGridView, 0);
        int texture = ((BitmapDrawable) a.getResources().getDrawable(R.drawable.one)).getBitmap().getPixel(0, 0);
        Bitmap textured = render(sticker);
        assertTrue(count(textured, texture, 0, 250) > 50);
        assertEquals(0, count(textured, 0xff4040, 0, 250));

        pick(d, R.id.colorgridview, 2);
        Bitmap recoloured = render(sticker);
        assertTrue(count(recoloured, 0x8a2be2, 0, 250) > 50);
        assertEquals(0, count(recoloured, texture, 0, 250));

        d.findViewById(R.id.gradientpane).performClick();
        idle();
        pick(d, R.id.gradientlistview, 0);
        Bitmap gradient = render(sticker);
        assertEquals(0, count(gradient, 0x8a2be2, 0, 250));
        assertTrue(count(gradient, 0xF97C3C, 24, 250) > 5);
        assertTrue(count(gradient, 0x11209F, 24, 250) > 5);

        pick(d, R.id.colorgridview, 6);
        d.findViewById(R.id.shadowpane).performClick();
        idle();
        Bitmap noShadow = render(sticker);
        View slider = d.findViewById(R.id.shadowcolorslider);
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() - 1, slider.getHeight() / 2f);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() - 1, slider.getHeight() / 2f);
        ((SeekBar) d.findViewById(R.id.shadowsize)).setProgress(2);
        ((SeekBar) d.findViewById(R.id.shadowXangle)).setProgress(8);
        ((SeekBar) d.findViewById(R.id.shadowYangle)).setProgress(8);
        Bitmap shadow = render(sticker);
        assertEquals(0, count(noShadow, Color.WHITE, 0, 100));
        assertTrue("white shadow", count(shadow, Color.WHITE, 8, 100) > 50);
    }
}
