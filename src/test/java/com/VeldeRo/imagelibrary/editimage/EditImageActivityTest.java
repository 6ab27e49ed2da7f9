/*
 * Robolectric tests that drive EditImageActivity through its own views. openEditor writes a
 * 200x100 blue PNG, starts the activity with input and output paths in the intent and lets the
 * main looper run. The paint test clicks menu buttons, picks a colour in a dialog and sends
 * synthetic touches built by touch and stroke, then reads pixels back from the edited bitmap. The
 * save test edits a pixel directly, saves, and decodes the output file. It also checks that back
 * leaves a mode before it cancels the editor.
 */
package com.VeldeRo.imagelibrary.editimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.VeldeRo.imagelibrary.R;
import com.flask.colorpicker.ColorPickerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Native graphics mode renders bitmaps for real, so getPixel sees the painted strokes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {
    /**
     * A fresh folder per test, removed afterwards, holding the input photo and the output file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by each no-argument openEditor call and used by the save test to read the result back.
     */
    private File output;

    private EditImageActivity openEditor() throws Exception {
        output = new File(tmp.getRoot(), "edited.png");
        return openEditor(tmp.getRoot(), output);
    }

    /** Opens the editor as ArrangeImageActivity does, on a 200x100 blue photo written into dir. */
    public static EditImageActivity openEditor(File dir, File output) throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File input = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(input)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity reads the photo to edit from FILE_PATH and the save destination from
        // EXTRA_OUTPUT.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra(EditImageActivity.FILE_PATH, input.getAbsolutePath())
                .putExtra(EditImageActivity.EXTRA_OUTPUT, output.getAbsolutePath());
        // setup() runs the activity through create, start and resume, and visible() attaches its
        // window so the views get real sizes.
        ActivityController<EditImageActivity> controller =
                Robolectric.buildActivity(EditImageActivity.class, intent).setup().visible();
        // Lets layout and any tasks posted during startup run before the test touches the views.
        idle();
        return controller.get();
    }

    /**
     * Menu, Paint; a colour picked on the wheel (its centre is white) and a width of 20 from the
     * slider; a stroke across the photo; apply. Then a second stroke, rubbed out in part with the
     * eraser before it is applied.
     */
    @Test
    public void paintStrokeIsAppliedOntoPhoto() throws Exception {
        EditImageActivity editor = openEditor();
        View paintView = editor.findViewById(R.id.custom_paint_view);
        editor.findViewById(R.id.menu_paint).performClick();
        idle();
        // Page 1 of the bottom gallery is the paint panel.
        assertEquals(1, editor.bottomGallery.getCurrentItem());
        assertEquals(View.VISIBLE, paintView.getVisibility());

        // Opens the colour dialog.
        editor.findViewById(R.id.moreselected).performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The wheel is found by type in the dialog's view tree.
        View wheel = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() / 2f);
        touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, wheel.getHeight() / 2f);
        // The positive button confirms the picked colour.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The slider's maximum is the brush preview's height, known once it is laid out and tapped.
        editor.findViewById(R.id.paint_thumb).performClick();
        ((SeekBar) editor.findViewById(R.id.stoke_width_seekbar)).setProgress(20);

        // Where the fitted, centred photo lies in the view.
        float s = Math.min(paintView.getWidth() / 200f, paintView.getHeight() / 100f);
        // The photo is fitted and centred. For example, in a 400x400 view s = 2, the photo covers
        // 400x200, left is 0 and top is 100.
        float left = (paintView.getWidth() - 200 * s) / 2;
        float top = (paintView.getHeight() - 100 * s) / 2;
        // A horizontal stroke along photo row 30, from x 20 to x 180.
        stroke(paintView, left + 20 * s, top + 30 * s, left + 180 * s, top + 30 * s);
        editor.findViewById(R.id.apply_btn).performClick();
        idle();
        Bitmap photo = editor.getMainBit();
        // Mode 0 is the menu, so applying leaves paint mode.
        assertEquals(0, editor.mode);
        assertEquals(View.GONE, paintView.getVisibility());
        assertEquals(Color.WHITE, photo.getPixel(100, 30));
        // Width 20 in the view is 20 / s in the photo: 5 pixels off the line are inside.
        assertEquals(Color.WHITE, photo.getPixel(100, 35));
        // A view distance of 14 is beyond the half width of 10, so that row stays blue.
        assertEquals(Color.BLUE, photo.getPixel(100, 30 + (int) (14 / s)));
        // x = 10 lies ten photo pixels before the stroke starts at x 20.
        assertEquals(Color.BLUE, photo.getPixel(10, 30));

        // Paint mode is opened again for a second, separate stroke.
        editor.findViewById(R.id.menu_paint).performClick();
        idle();
        // The second stroke runs along photo row 70.
        stroke(paintView, left + 20 * s, top + 70 * s, left + 180 * s, top + 70 * s);
        editor.findViewById(R.id.paint_eraser).performClick();
        // A vertical eraser stroke at x = 100, from row 50 to row 90, crosses the second stroke.
        stroke(paintView, left + 100 * s, top + 50 * s, left + 100 * s, top + 90 * s);
        editor.findViewById(R.id.apply_btn).performClick();
        idle();
        photo = editor.getMainBit();
        // Away from the eraser, the second stroke stays white.
        assertEquals(Color.WHITE, photo.getPixel(60, 70));
        // Where the eraser crossed, the original blue shows again.
        assertEquals(Color.BLUE, photo.getPixel(100, 70));
        // The first stroke was applied before, so the eraser in the second session leaves it
        // alone.
        assertEquals(Color.WHITE, photo.getPixel(100, 30));
    }

    private static void idle() {
        // Runs main-looper tasks that are due within the next 100 ms of the test clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void touch(View view, int action, float x, float y) {
        // The down and event times are 0 and the meta state is 0. Only the action and position
        // matter to the views here.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool once it has been dispatched.
        event.recycle();
    }

    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        // The midpoint move gives the path an intermediate point between down and up.
        touch(view, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(view, MotionEvent.ACTION_MOVE, x2, y2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    /**
     * Depth-first search that returns the first view of the type, or null if there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void saveReturnsEditedFileAndBackCancels() throws Exception {
        EditImageActivity editor = openEditor();
        // The copy is mutable, which setPixel needs.
        Bitmap edited = editor.getMainBit().copy(Bitmap.Config.ARGB_8888, true);
        edited.setPixel(5, 5, Color.GREEN);
        editor.changeMainBitmap(edited, true);
        // Saving finishes the editor with its result straight away, with no idle step.
        editor.findViewById(R.id.save_btn).performClick();
        ShadowActivity shadow = shadowOf(editor);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result intent hands back the same output path it was given.
        assertEquals(output.getAbsolutePath(),
                shadow.getResultIntent().getStringExtra(EditImageActivity.EXTRA_OUTPUT));
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(output)) {
            saved = BitmapFactory.decodeStream(in);
        }
        // The saved image keeps the photo's size.
        assertEquals(200, saved.getWidth());
        assertEquals(Color.GREEN, saved.getPixel(5, 5));
        // The neighbouring pixel stays blue, so only the edited pixel changed.
        assertEquals(Color.BLUE, saved.getPixel(6, 5));

        // Back in a mode returns to the menu; back on the menu gives up the edit.
        EditImageActivity other = openEditor();
        other.findViewById(R.id.menu_paint).performClick();
        idle();
        // Back while in paint mode returns to the menu and leaves the editor open.
        other.onBackPressed();
        assertEquals(0, other.mode);
        assertEquals(0, other.bottomGallery.getCurrentItem());
        assertFalse(other.isFinishing());
        // The back button on the menu finishes the editor as cancelled.
        other.findViewById(R.id.back_btn).performClick();
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
