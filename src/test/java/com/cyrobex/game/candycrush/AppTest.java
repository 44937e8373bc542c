/*
 * Robolectric checks of what the manifest sets up: the application class Android creates, that
 * MainActivity gets an action bar once fully set up, and that the package both declares and
 * requests the C2D_MESSAGE permission.
 */
package com.cyrobex.game.candycrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void manifestStartsMApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof mApplication);
    }

    @Test
    public void mainActivityOpensWithActionBar() {
        // getSupportActionBar gives null when the activity's theme has no action bar, so this also
        // checks the theme that setup() applied.
        assertNotNull(Robolectric.buildActivity(MainActivity.class).setup().get().getSupportActionBar());
    }

    @Test
    public void manifestDeclaresAndUsesC2dMessage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Without the GET_PERMISSIONS flag, permissions and requestedPermissions come back null.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Expects C2D_MESSAGE to be the first permission the manifest defines.
        assertEquals(Manifest.permission.C2D_MESSAGE, info.permissions[0].name);
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
    }
}
