/*
 * Checks the privacy consent dialog that LauncherActivity shows before going on. Agreeing stores
 * the consent and goes to LoginActivity. A later start then skips the dialog and waits for a 2 s
 * splash before going on. Refusing finishes the launcher, starts nothing and stores nothing, so
 * the next start shows the dialog again. With a logged-in store, the splash leads to MainActivity
 * instead.
 */
package com.eltaria.massage.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.eltaria.massage.AppTest;
import com.eltaria.massage.ui.activity.LauncherActivity;
import com.eltaria.massage.ui.activity.LoginActivity;
import com.eltaria.massage.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, with the privacy gate. */
public class LauncherTest extends AppTest {

    @Test
    public void agreeingStoresItAndGoesOnToLogin() {
        LauncherActivity launcher = start(LauncherActivity.class);
        AlertDialog dialog = (AlertDialog) dialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button posted to the main looper, which starts the next activity.
        ShadowLooper.idleMainLooper();
        next(LoginActivity.class);
        assertTrue(launcher.isFinishing());

        // A second start goes on after the 2 s splash, without the dialog.
        LauncherActivity again = start(LauncherActivity.class);
        // Before the 2 s have passed, nothing has been started yet.
        assertNull(shadowOf(again.getApplication()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        next(LoginActivity.class);
    }

    @Test
    public void refusingClosesWithoutStoring() {
        LauncherActivity launcher = start(LauncherActivity.class);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(launcher.isFinishing());
        // A refusal starts no activity.
        assertNull(shadowOf(launcher.getApplication()).getNextStartedActivity());
        LauncherActivity again = start(LauncherActivity.class);
        assertTrue(((AlertDialog) dialog()).isShowing());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aLoggedInStoreGoesToTheMainScreen() {
        // Sets the stored flag through SpUtilKt.readService, so this start does not stop at the
        // dialog.
        com.eltaria.massage.utils.SpUtilKt.readService(true);
        loginAs("13800000000");
        start(LauncherActivity.class);
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        next(MainActivity.class);
    }
}
