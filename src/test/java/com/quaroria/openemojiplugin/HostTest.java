/*
 * Robolectric tests that open the plugin package's resources through PackageManager, as another
 * app would, and check them against the generated R constants: every drawable must resolve by name
 * to its own id and load, and the application's label, icon and theme must match.
 */
package com.quaroria.openemojiplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reads target/openemojiplugin.apk as a host app reads the installed package. */
@RunWith(RobolectricTestRunner.class)
public class HostTest {
    private static final String PACKAGE = "com.quaroria.openemojiplugin";

    private final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();

    @Test
    public void everyDrawableIsFoundByNameAtItsIdAndLoads() throws Exception {
        Resources resources = packageManager.getResourcesForApplication(PACKAGE);
        // Each public static field of R.drawable is one drawable id, so getInt(null) reads it
        // without an instance.
        for (Field field : R.drawable.class.getFields()) {
            String name = field.getName();
            // The field name is the failure message, so a failing check names the drawable.
            assertEquals(name, field.getInt(null), resources.getIdentifier(name, "drawable", PACKAGE));
            assertNotNull(name, resources.getDrawable(field.getInt(null), null));
        }
        // getIdentifier returns 0 for an unknown name, so this asserts the package has no
        // emoji_e003 drawable.
        assertEquals(0, resources.getIdentifier("emoji_e003", "drawable", PACKAGE));
    }

    @Test
    public void applicationShowsItsNameIconAndTheme() throws Exception {
        ApplicationInfo info = packageManager.getApplicationInfo(PACKAGE, 0);
        assertEquals("OpenEmojiPlugin", info.loadLabel(packageManager).toString());
        // Checks the raw resource id behind the label as well as its resolved text.
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }
}
