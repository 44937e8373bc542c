/*
 * Robolectric tests that start CandiesLegend the way the launcher would and check its game view,
 * banner and interstitial ads, its rate prompt and its back-key dialog. Each launch stores its
 * controller, so later pause, resume and destroy calls act on the newest activity. adsAnswer moves
 * the main looper on by one second, the delay the ad classes wait before calling onAdLoaded, so ad
 * results arrive only when a test asks for them. Reflection reads the NDK bridge's receiver and
 * resets AppRate's singleton.
 */
package com.renlador.CandiesLegend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyrobex.game.candycrush.R;
import com.easyndk.classes.AndroidNDKHelper;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import hotchemi.android.rate.AppRate;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CandiesLegendTest {

    /**
     * Replaced by every launch(), so it always holds the latest activity.
     */
    private ActivityController<CandiesLegend> controller;

    /** Starts the manifest's launcher activity, as Android does. */
    private CandiesLegend launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Gives null when no activity has the launcher category, which would fail on the next line
        // with an exception.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(CandiesLegend.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so the activity is fully on
        // screen when returned.
        controller = Robolectric.buildActivity(CandiesLegend.class, intent).setup();
        return controller.get();
    }

    private AdView launchForBanner() {
        ViewGroup content = launch().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // Expects the activity to add, after the game view, a layout whose first child is the
        // banner; a different order makes this cast fail.
        return (AdView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
    }

    private static void adsAnswer() {
        // idleFor runs everything posted within the next second, which includes the one-second
        // loadAd callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void launcherShowsGameViewBannerAndInterstitial() throws Exception {
        AdView banner = launchForBanner();
        // The field is static and package-private in another package, so it is read by reflection
        // with a null instance.
        Field receiver = AndroidNDKHelper.class.getDeclaredField("receiver");
        receiver.setAccessible(true);
        assertSame(controller.get(), receiver.get(null));
        // No interstitial yet, since its ad reports loaded only after the one-second delay.
        assertNull(ShadowDialog.getLatestDialog());
        // Pausing disables the banner, so the check below shows that the load callback, not the
        // launch, enabled it.
        controller.pause();
        adsAnswer();
        // The loaded banner's listener enables it again.
        assertTrue(banner.isEnabled());
        assertSame(AdSize.SMART_BANNER, banner.getAdSize());
        // CENTER is 0x11 and BOTTOM is 0x50, so this expects 0x51, the same as BOTTOM with
        // CENTER_HORIZONTAL.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // The latest dialog is the interstitial, shown after its load completed, even though the
        // activity is paused.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannerFollowsPauseResumeAndDestroy() {
        AdView banner = launchForBanner();
        // Pause and resume change the banner at once, with no looper time passing.
        controller.pause();
        assertFalse(banner.isEnabled());
        controller.resume();
        assertTrue(banner.isEnabled());
        // destroy() is expected to call AdView.destroy, which removes the queued load callback and
        // the listener.
        controller.pause().stop().destroy();
        adsAnswer();
        // destroy() dropped the pending ad, whose listener would have enabled the banner.
        assertFalse(banner.isEnabled());
    }

    @Test
    public void ratePromptShowsOnThirdLaunchAndReportsItsButton() throws Exception {
        // AppRate keeps one instance per process, bound to the first context it saw.
        Field singleton = AppRate.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // Clearing it makes this test's three launches count from zero, whatever earlier tests
        // left behind.
        singleton.set(null, null);
        launch();
        launch();
        // No prompt on the first two launches; the third must show it.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, so the activity has logged before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // "-1" is the value of DialogInterface.BUTTON_POSITIVE, so the activity must log the
        // clicked button's which value under its class name.
        assertEquals("-1", ShadowLog.getLogsForTag(CandiesLegend.class.getName()).get(0).msg);
    }

    /**
     * Expects the back key's dialog to be the latest one shown and to close itself when any option
     * is clicked.
     */
    private void pressBackAndClick(CandiesLegend activity, int option) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backKeyOpensRateShareExitDialog() {
        CandiesLegend activity = launch();
        pressBackAndClick(activity, R.id.rateTV);
        // getNextStartedActivity removes the intent it returns, so each check sees only the intent
        // from its own click.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.example.candyshoot", rate.getDataString());

        pressBackAndClick(activity, R.id.shareTV);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Intent.createChooser keeps its title in EXTRA_TITLE and the wrapped intent in
        // EXTRA_INTENT.
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Candy Legend Deluxe", send.getStringExtra(Intent.EXTRA_SUBJECT));

        // The exit option is expected to call System.exit; this manager turns that into a
        // SecurityException so the JVM keeps running, and allows every other permission check so
        // the manager can be removed again.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertThrows(SecurityException.class, () -> pressBackAndClick(activity, R.id.exitTV));
        } finally {
            System.setSecurityManager(null);
        }
        // The exception skipped pressBackAndClick's own check, so dismissal is checked here; both
        // it and finish() must come before the exit call.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
    }
}
