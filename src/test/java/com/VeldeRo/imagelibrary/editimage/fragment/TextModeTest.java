/*
 * Robolectric tests for the editor's text mode, run with native graphics so that drawn pixels can
 * be read back. Each test opens the editor through the shared helper, taps the text menu and types
 * into the dialog it shows. It then drives that dialog's lists, panes, sliders and seek bars.
 * Results are checked by rendering the text sticker panel into a fresh bitmap and counting pixels
 * by colour. The first test also drags the sticker, applies it to the photo and checks where the
 * coloured pixels land, then cancels a second text.
 */
package com.VeldeRo.imagelibrary.editimage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.VeldeRo.imagelibrary.R;
import com.VeldeRo.imagelibrary.editimage.EditImageActivity;
import com.VeldeRo.imagelibrary.editimage.EditImageActivityTest;
import com.VeldeRo.imagelibrary.editimage.view.TextStickerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextModeTest {
    /**
     * Gives each test its own folder; openEditor passes its root, and an out.png inside it, to the
     * shared editor helper, so tests never share files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs every task already queued on the main looper; tests call it after clicks so that posted
     * UI work, such as showing the dialog, has run before anything is checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditImageActivity openEditor() throws Exception {
        return EditImageActivityTest.openEditor(tmp.getRoot(), new File(tmp.getRoot(), "out.png"));
    }

    /** Text from the menu, then the given text typed into the dialog it opens. */
    private static Dialog openText(EditImageActivity editor, String text) {
        // Idle before fetching the latest dialog so whatever the menu click posted has run, and
        // the dialog must already be showing.
        editor.findViewById(R.id.menu_text).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.et_bubble_input)).setText(text);
        idle();
        return d;
    }

    /**
     * Draws only the sticker's text into a blank bitmap the size of the panel, so pixel counts see
     * the text alone; a panel of zero width or height would make createBitmap throw.
     */
    private static Bitmap render(TextStickerView sticker) {
        Bitmap b = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.drawText(new Canvas(b));
        return b;
    }

    /**
     * True when red, green and blue each differ by at most tol, with alpha ignored; e.g. 0xff4848
     * against 0xff4040 with tol 8 gives differences 0, 8 and 8, so it matches.
     */
    private static boolean near(int p, int rgb, int tol) {
        return Math.abs(Color.red(p) - Color.red(rgb)) <= tol && Math.abs(Color.green(p) - Color.green(rgb)) <= tol
                && Math.abs(Color.blue(p) - Color.blue(rgb)) <= tol;
    }

    /** Pixels with alpha over minAlpha whose RGB is within tol of rgb. */
    private static int count(Bitmap b, int rgb, int tol, int minAlpha) {
        // Scans every pixel; with tol 255 near always holds, so count(b, 0, 255, 0) counts every
        // pixel whose alpha is above zero, which is how the cancel check asks whether anything was
        // drawn.
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                int p = b.getPixel(x, y);
                if (Color.alpha(p) > minAlpha && near(p, rgb, tol)) {
                    n++;
                }
            }
        }
        return n;
    }

    /**
     * Fires the list's or grid's item-click listener for row pos with no row view, just as a tap
     * on that row would.
     */
    private static void pick(Dialog d, int listId, int pos) {
        AdapterView<?> list = d.findViewById(listId);
        list.performItemClick(null, pos, 0);
    }

    /**
     * Builds one event whose down time and event time are equal, so no time passes between a
     * test's down, move and up; it is recycled after dispatch because obtain hands out pooled
     * objects.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void typedTextIsAppliedOntoThePhotoWhereItWasDragged() throws Exception {
        EditImageActivity editor = openEditor();
        Dialog d = openText(editor, "HH");
        // The editor's mode must now equal the text fragment's index.
        assertEquals(AddTextFragment.INDEX, editor.mode);
        pick(d, R.id.colorgridview, 1); // #ff4040
        d.findViewById(R.id.done).performClick();
        idle();
        // Done closes the dialog and leaves the typed, coloured text on the sticker panel, ready
        // to be dragged.
        assertFalse(d.isShowing());

        TextStickerView sticker = editor.findViewById(R.id.text_sticker_panel);
        assertEquals(View.VISIBLE, sticker.getVisibility());
        // The drag starts at the panel centre and ends 70 px left and 10 px down, so the test
        // takes the text's centre to end at (cx - 70, cy + 10) in panel coordinates.
        float cx = sticker.getWidth() / 2f, cy = sticker.getHeight() / 2f;
        touch(sticker, MotionEvent.ACTION_DOWN, cx, cy);
        touch(sticker, MotionEvent.ACTION_MOVE, cx - 70, cy + 10);
        touch(sticker, MotionEvent.ACTION_UP, cx - 70, cy + 10);
        // Where the dragged text's centre lies on the photo.
        Matrix inverse = new Matrix();
        // Inverting the image view's matrix maps view points onto bitmap pixels; e.g. a view scale
        // of 2 with offset 20 maps view x 120 to photo x 50.
        editor.mainImage.getImageViewMatrix().invert(inverse);
        float[] centre = {cx - 70, cy + 10};
        inverse.mapPoints(centre);

        // Apply is expected to draw the text into the photo, return the editor to mode 0 and put
        // the bottom gallery back on page 0.
        editor.findViewById(R.id.apply_btn).performClick();
        idle();
        Bitmap photo = editor.getMainBit();
        assertEquals(200, photo.getWidth());
        int red = 0;
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                int p = photo.getPixel(x, y);
                // Each matching red pixel must lie within 25 px across and 15 px down of the
                // mapped centre, and every pixel outside that box must be exactly blue, so nothing
                // else changed; pixels inside the box that aren't red go unchecked because edges
                // blend colours.
                if (near(p, 0xff4040, 8)) {
                    red++;
                    assertTrue("text at " + x + "," + y, Math.abs(x - centre[0]) < 25 && Math.abs(y - centre[1]) < 15);
                } else if (Math.abs(x - centre[0]) > 25 || Math.abs(y - centre[1]) > 15) {
                    assertEquals(Color.BLUE, p);
                }
            }
        }
        // More than 20 red pixels shows the text really landed, not just that nothing landed in
        // the wrong place.
        assertTrue(red > 20);
        assertEquals(0, editor.mode);
        assertEquals(0, editor.bottomGallery.getCurrentItem());

        // Cancel clears the sticker and leaves the photo as it was.
        d = openText(editor, "Again");
        d.findViewById(R.id.done).performClick();
        editor.findViewById(R.id.cancel_btn).performClick();
        idle();
        // assertSame rather than equals: cancel must keep the very same bitmap object, not an
        // equal copy.
        assertSame(photo, editor.getMainBit());
        assertEquals(0, editor.mode);
        // With tol 255, any pixel with alpha above zero counts, so zero means the cleared sticker
        // draws nothing at all.
        assertEquals(0, count(render(sticker), 0, 255, 0));
    }

    @Test
    public void doneFollowsTheTextAndOneShadowTapShowsItsColour() throws Exception {
        EditImageActivity editor = openEditor();
        Dialog d = openText(editor, "Hi!");
        EditText input = d.findViewById(R.id.et_bubble_input);
        View done = d.findViewById(R.id.done);
        // Deleting the '!' leaves "Hi", so Done stays visible; only emptying the text hides it.
        input.getText().delete(2, 3);
        assertEquals(View.VISIBLE, done.getVisibility());
        input.setText("");
        assertEquals(View.GONE, done.getVisibility());

        input.setText("Hi");
        // Idle after opening the shadow pane so its views are laid out before the slider's size is
        // read below.
        d.findViewById(R.id.shadowpane).performClick();
        idle();
        View slider = d.findViewById(R.id.shadowcolorslider);
        // A down and up at width - 1, the last pixel inside the slider, picks its end colour; the
        // test expects white both on the dialog's preview text and in the rendered sticker.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() - 1, slider.getHeight() / 2f);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() - 1, slider.getHeight() / 2f);
        assertEquals(Color.WHITE, ((TextView) d.findViewById(R.id.tv_bubble_input)).getShadowColor());
        // More than 50 white pixels in the sticker render shows the shadow reached the sticker,
        // not only the dialog preview.
        assertTrue(count(render(editor.findViewById(R.id.text_sticker_panel)), Color.WHITE, 8, 0) > 50);
    }

    @Test
    public void stylePathsReachTheSticker() throws Exception {
        EditImageActivity editor = openEditor();
        Dialog d = openText(editor, "Hello");
        TextStickerView sticker = editor.findViewById(R.id.text_sticker_panel);

        // The default text is expected to draw opaque, exact black: tol 0 and alpha above 250.
        Bitmap plain = render(sticker);
        assertTrue(count(plain, Color.BLACK, 0, 250) > 50);
        // Row 3 of the font list; comparing whole bitmaps with sameAs catches any change to the
        // glyphs.
        pick(d, R.id.fontlistview, 3);
        assertFalse("a font pick changes the glyphs", render(sticker).sameAs(plain));

        // Colour row 1 must give exact 0xff4040 text pixels.
        d.findViewById(R.id.colorpane).performClick();
        pick(d, R.id.colorgridview, 1);
        assertTrue(count(render(sticker), 0xff4040, 0, 250) > 50);

        // A texture from row 0 of the shader grid replaces the flat colour; the test reads the
        // top-left pixel of drawable one and expects over 50 text pixels of exactly that colour
        // and no red left.
        d.findViewById(R.id.shaderpane).performClick();
        idle();
        pick(d, R.id.shaderGridView, 0);
        int texture = ((BitmapDrawable) editor.getResources().getDrawable(R.drawable.one)).getBitmap().getPixel(0, 0);
        Bitmap textured = render(sticker);
        assertTrue(count(textured, texture, 0, 250) > 50);
        assertEquals(0, count(textured, 0xff4040, 0, 250));

        // Picking a colour again must drop the texture: the new colour shows and no texture pixel
        // remains.
        pick(d, R.id.colorgridview, 2);
        Bitmap recoloured = render(sticker);
        assertTrue(count(recoloured, 0x8a2be2, 0, 250) > 50);
        assertEquals(0, count(recoloured, texture, 0, 250));

        // A gradient from row 0 of the gradient list replaces the flat colour; the two colours are
        // checked with tol 24 and need only more than five pixels each, since a gradient has few
        // pixels near any single colour.
        d.findViewById(R.id.gradientpane).performClick();
        idle();
        pick(d, R.id.gradientlistview, 0);
        Bitmap gradient = render(sticker);
        assertEquals(0, count(gradient, 0x8a2be2, 0, 250));
        assertTrue(count(gradient, 0xF97C3C, 24, 250) > 5);
        assertTrue(count(gradient, 0x11209F, 24, 250) > 5);

        // The shadow colour slider dragged to its end (white), then size and offsets.
        pick(d, R.id.colorgridview, 6);
        d.findViewById(R.id.shadowpane).performClick();
        idle();
        // Rendered before the slider and seek bars change, so it is the baseline that must hold no
        // white pixel with alpha above 100.
        Bitmap noShadow = render(sticker);
        View slider = d.findViewById(R.id.shadowcolorslider);
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() - 1, slider.getHeight() / 2f);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() - 1, slider.getHeight() / 2f);
        ((SeekBar) d.findViewById(R.id.shadowsize)).setProgress(2);
        ((SeekBar) d.findViewById(R.id.shadowXangle)).setProgress(8);
        ((SeekBar) d.findViewById(R.id.shadowYangle)).setProgress(8);
        // After shadow size progress 2 and x and y offset progress 8, the white shadow must add
        // more than 50 white pixels that the baseline lacked.
        assertEquals(0, count(noShadow, Color.WHITE, 0, 100));
        assertTrue("white shadow", count(render(sticker), Color.WHITE, 8, 100) > 50);
    }
}
