package com.eltaria.massage.auth;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.eltaria.massage.AppTest;
import com.eltaria.massage.R;
import com.eltaria.massage.ui.activity.LoginActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the sign-in tests: waiting for the next screen, toasts, and the code sent by SMS. */
abstract class AuthTest extends AppTest {

    /** Waits until the app starts a screen, then checks it is this one and shows it. */
    static <T extends Activity> T waitForNext(Class<T> expected) {
        return start(expected, waitForStarted(expected));
    }

    static boolean nothingStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null;
    }

    /** Clicks the view and gives the toast that click showed. */
    static String toastOf(Activity activity, int id) {
        int before = ShadowToast.shownToastCount();
        click(activity, id);
        waitFor("a toast", () -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the phone, asks for a code and types the one the server sent for this purpose. */
    static void typeCode(Activity screen, String phone, String purpose) {
        type(screen, R.id.etPhone, phone);
        click(screen, R.id.tvGetCode);
        waitForToast("发送成功");
        type(screen, R.id.etAuthCode, server.lastCode(phone, purpose));
    }

    static <V extends ViewModel> V vm(Activity activity, Class<V> cls) {
        return new ViewModelProvider((FragmentActivity) activity).get(cls);
    }

    /** Logs in on the login screen with phone and password (agreement ticked), as a user would. */
    static LoginActivity passwordLogin(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, password);
        click(login, R.id.checkBox);
        click(login, R.id.tvLogin);
        return login;
    }
}
