package com.eltaria.massage.auth;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.eltaria.massage.AppTest;
import com.eltaria.massage.R;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.LoginActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the sign-in tests: own stores on the server, and waiting for the next screen. */
abstract class AuthTest extends AppTest {

    /** A store of its own on the server, with this password (null: none set); gives its phone. */
    static String newStore(String password) {
        State.Account a = new State.Account();
        a.phone = newPhone();
        a.id = "auth-" + a.phone;
        a.password = password;
        synchronized (state()) {
            state().accounts.add(a);
        }
        return a.phone;
    }

    /** Waits until the app starts a screen, then checks it is this one and shows it. */
    static <T extends Activity> T waitForNext(Class<T> expected) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(expected.getSimpleName(), () -> app.peekNextStartedActivity() != null);
        return next(expected);
    }

    /** Waits until the app starts a screen, checks it is this one and gives its intent (not shown). */
    static Intent waitForStarted(Class<? extends Activity> expected) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(expected.getSimpleName(), () -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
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
