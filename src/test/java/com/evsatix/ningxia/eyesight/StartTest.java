/*
 * Checks the app's start: the agreement dialog on first run, the link inside it, agreeing or
 * declining, the skip to login or the main screen on later runs, and the permission prompt. Each
 * test builds SplashActivity with a MAIN Intent, finds the agreement DialogFragment by its tag,
 * and uses next to let the one-second pause pass and read which screen the splash started. A
 * preference flag, set under the key the tests use, marks the agreement as accepted. A backend
 * server runs for each test.
 */
package com.evsatix.ningxia.eyesight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evsatix.ningxia.eyesight.base.MainApplication;
import com.evsatix.ningxia.eyesight.ui.activity.AgreementActivity;
import com.evsatix.ningxia.eyesight.ui.activity.LoginActivity;
import com.evsatix.ningxia.eyesight.ui.activity.MainActivity;
import com.evsatix.ningxia.eyesight.ui.activity.SplashActivity;
import com.evsatix.ningxia.eyesight.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

/** Job 1: the start (SplashActivity, AgreementDialog, then login or main screen). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Started for each test in setUp and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Harness.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Grants the two permissions the splash looks for; without them it shows the permission prompt
     * exercised in the last test instead of going on.
     */
    private static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    private static DialogFragment agreement(SplashActivity splash) {
        // Null when no fragment has the "agreement" tag, which is how the later-start test sees
        // that the dialog was skipped.
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("agreement");
    }

    /** The screen the splash goes on to after its one-second pause, or null. */
    private static String next(SplashActivity splash) {
        // 1100 ms is the one-second pause plus a margin, so a screen started at the end of the
        // pause is already recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsAgreementWhoseLinkOpensItAndAgreeGoesOnToLogin() {
        grantPermissions();
        SplashActivity splash = start();
        // the app that runs is the one every screen reaches through getInstance
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.getInstance());
        DialogFragment dialog = agreement(splash);
        assertTrue(dialog.getDialog().isShowing());

        TextView description = dialog.getDialog().findViewById(R.id.tv_description);
        ClickableSpan[] links = ((Spanned) description.getText()).getSpans(0, description.length(), ClickableSpan.class);
        // Clicking the first clickable span in the description must start AgreementActivity from
        // the splash.
        links[0].onClick(description);
        Intent link = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), link.getComponent().getClassName());
        AgreementActivity agreementActivity = Robolectric.buildActivity(AgreementActivity.class, link).setup().get();
        assertTrue(((TextView) agreementActivity.findViewById(R.id.tv_content)).getText().length() > 0);

        dialog.getDialog().findViewById(R.id.btn_agree).performClick();
        // Agreeing stores the flag as true, so the next start skips the dialog.
        assertTrue(PrefsUtil.getBoolean(splash, "SFSFSfdfa", false));
        assertEquals(LoginActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheAppAndAsksAgainNextTime() {
        grantPermissions();
        SplashActivity splash = start();
        agreement(splash).getDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Declining starts no screen even after the pause, and because the flag was never stored,
        // a fresh splash shows the dialog again.
        assertNull(next(splash));
        assertTrue(agreement(start()).getDialog().isShowing());
    }

    @Test
    public void laterStartSkipsTheDialogAndGoesToLoginOrMainBySession() {
        grantPermissions();
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "SFSFSfdfa", true);
        SplashActivity loggedOut = start();
        assertNull(agreement(loggedOut));
        assertEquals(LoginActivity.class.getName(), next(loggedOut));

        // With the flag set, a logged-in account and a saved JWT send the splash to MainActivity
        // instead.
        Harness.loggedInAs("13800000001", "abc123", "10001");
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "JWT", "earlier-jwt");
        assertEquals(MainActivity.class.getName(), next(start()));
    }

    @Test
    public void withoutPermissionsItAsksForThemAndCancelCloses() {
        // Permissions are not granted here, so the splash shows an AlertDialog; its negative
        // button finishes the splash and no screen follows.
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "SFSFSfdfa", true);
        SplashActivity splash = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idles the looper so the work posted by the click runs before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(next(splash));
    }
}
