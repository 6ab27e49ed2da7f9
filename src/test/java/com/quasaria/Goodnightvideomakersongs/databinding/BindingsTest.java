/*
 * Inflates each listed view binding under Robolectric and checks that its root and every public
 * instance field come out non-null. Each class's static inflate(LayoutInflater) is found and
 * called by reflection, so a listed class without that method fails with NoSuchMethodException at
 * run time rather than at compile time.
 */
package com.quasaria.Goodnightvideomakersongs.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.quasaria.Goodnightvideomakersongs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Only the classes listed here are inflated and checked, so a new binding must be added to
     * this array to be covered.
     */
    private static final Class<?>[] BINDINGS = {
            ActivityImageSelectionBinding.class, ActivityMainBinding.class, ActivityShareBinding.class,
            ActivitySonggalleryBinding.class, ActivitySplashBinding.class, ActivitySwapimageBinding.class,
            ActivityVideoCreaterBinding.class, AdUnifiedBinding.class, Exit2Binding.class, Exit3Binding.class,
            ExitBinding.class, FrameItemsBinding.class, FramerowItemBinding.class, Gallery1Binding.class,
            PiclistItemSelectedBinding.class, PiclistRowAlbumBinding.class, PiclistRowListAlbumBinding.class,
            PvmwsMusicListItemsBinding.class, RearrangeItemGridBinding.class, RowHoriBinding.class,
            SmallNativeAdBinding.class, ThemeItemsBinding.class, VideoPreviewBinding.class};

    /** Each layout holds every view its binding looks up, with the binding's types and root type. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Wrapping the application context in AppTheme gives the inflated layouts a theme to
        // resolve theme attributes against.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Class<?> type : BINDINGS) {
            // The null receiver works only because inflate is static; anything thrown during
            // inflation reaches the test wrapped in an InvocationTargetException and fails it.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(type.getSimpleName(), binding.getRoot());
            // getFields returns public fields only, including inherited ones, so non-public state
            // of a binding is never checked.
            for (Field field : type.getFields()) {
                // Static fields belong to the class rather than to the inflated instance, so they
                // are skipped.
                if (!Modifier.isStatic(field.getModifiers())) {
                    // The failure message joins the class's simple name and the field name with a
                    // dot, which points straight at the view that was not found.
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
