package com.VeldeRo.imagelibrary.editimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.VeldeRo.imagelibrary.R;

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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File output;

    /** Opens the editor as ArrangeImageActivity does, on a 200x100 blue photo. */
    private EditImageActivity openEditor() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File input = new File(tmp.getRoot(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(input)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        output = new File(tmp.getRoot(), "edited.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra(EditImageActivity.FILE_PATH, input.getAbsolutePath())
                .putExtra(EditImageActivity.EXTRA_OUTPUT, output.getAbsolutePath());
        ActivityController<EditImageActivity> controller =
                Robolectric.buildActivity(EditImageActivity.class, intent).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void saveReturnsEditedFileAndBackCancels() throws Exception {
        EditImageActivity editor = openEditor();
        Bitmap edited = editor.getMainBit().copy(Bitmap.Config.ARGB_8888, true);
        edited.setPixel(5, 5, Color.GREEN);
        editor.changeMainBitmap(edited, true);
        editor.findViewById(R.id.save_btn).performClick();
        ShadowActivity shadow = shadowOf(editor);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(output.getAbsolutePath(),
                shadow.getResultIntent().getStringExtra(EditImageActivity.EXTRA_OUTPUT));
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(output)) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(200, saved.getWidth());
        assertEquals(Color.GREEN, saved.getPixel(5, 5));
        assertEquals(Color.BLUE, saved.getPixel(6, 5));

        EditImageActivity other = openEditor();
        other.findViewById(R.id.back_btn).performClick();
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
