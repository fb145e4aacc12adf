/*
 * Tests the main screen. Each of the three bar buttons must select only its own bar and show only
 * its own page, and still do so after the activity is recreated with no pages added twice. A first
 * back press only shows a toast, and a second one within two seconds closes the screen. A log-out
 * broadcast, or a token the server refuses, clears the saved login, opens the login screen and
 * closes the main one.
 */
package com.eltaria.massage.main;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.eltaria.massage.R;
import com.eltaria.massage.ui.activity.LoginActivity;
import com.eltaria.massage.ui.activity.MainActivity;
import com.eltaria.massage.utils.SpUtilKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen's tabs, leaving with back twice, and logging out. */
public class MainScreenTest extends Screens {

    @Test
    public void tabsShowTheirPageAndMarkTheirBar() {
        loginAs(S1);
        // The controller is kept so the same activity can be recreated below.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        tabsWork(screen.get());
        // Recreated, as after a rotation: the restored pages are the only ones, and the tabs work.
        click(screen.get(), R.id.tvBar3);
        // Recreated with the third tab selected. With exactly three fragments afterwards, the
        // restored pages were not added again, which would have made six.
        screen.recreate();
        assertEquals(3, screen.get().getSupportFragmentManager().getFragments().size());
        tabsWork(screen.get());
    }

    private static void tabsWork(MainActivity main) {
        int[] bars = {R.id.tvBar1, R.id.tvBar2, R.id.tvBar3};
        // The page list is read once; page i belongs to bar i.
        List<Fragment> pages = main.getSupportFragmentManager().getFragments();
        // Ends on tab 0 again, so switching back to an earlier tab is checked too.
        for (int shown : new int[]{0, 1, 2, 0}) {
            click(main, bars[shown]);
            for (int i = 0; i < 3; i++) {
                assertEquals("bar " + i + " with tab " + shown, i == shown, main.findViewById(bars[i]).isSelected());
                assertEquals("page " + i + " with tab " + shown, i == shown, pages.get(i).isVisible());
            }
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        loginAs(S1);
        MainActivity main = start(MainActivity.class);
        String exit = main.getString(R.string.toast_exit_app);
        back(main);
        assertEquals(exit, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After 2 s the first back no longer counts: this one only toasts again.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        back(main);
        // A count of 2 shows the second press showed a new toast of its own.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void logOutBroadcastClearsTheLoginAndShowsTheLoginScreen() {
        loginAs(S1);
        MainActivity main = start(MainActivity.class);
        // The package is set so the broadcast reaches the app's own receiver; idling the looper
        // then lets the receiver run.
        main.sendBroadcast(new Intent("ACTION_LOG_OUT").setPackage(main.getPackageName()));
        ShadowLooper.idleMainLooper();
        started(LoginActivity.class);
        assertFalse(SpUtilKt.isLogin());
        // Logging out saves an empty token, not a null one.
        assertEquals("", SpUtilKt.getToken());
        assertTrue(main.isFinishing());
    }

    /** A token the server refuses (401) on the home and mine tabs ends on the login screen. */
    @Test
    public void aRefusedTokenEndsOnTheLoginScreen() {
        loginAs(S1);
        // The token is replaced after logging in, so the requests from the home and mine tabs are
        // answered with 401.
        SpUtilKt.saveToken("refused-token");
        MainActivity main = start(MainActivity.class);
        waitFor("the login screen", main::isFinishing);
        started(LoginActivity.class);
        assertFalse(SpUtilKt.isLogin());
        assertEquals("", SpUtilKt.getToken());
        waitForToast("请先登录");
    }

    private static void back(MainActivity main) {
        // Only a key-down is sent. The looper is idled so that any work the press posted runs
        // before the checks.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }
}
