/*
 * Tests the login screen. A password login starts the main screen, closes the login screen and
 * saves a token that the server maps to this account. A code login switches the form's rows,
 * starts a sixty-second countdown driven by advancing the main looper's clock, and sends no second
 * code while it runs. The last test fills the form one field at a time to see each check's toast,
 * checks that the view model's fields and the inputs follow each other both ways, and then watches
 * a refused login show and dismiss its loading dialog.
 */
package com.eltaria.massage.auth;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.eltaria.massage.R;
import com.eltaria.massage.ui.activity.LoginActivity;
import com.eltaria.massage.ui.activity.MainActivity;
import com.eltaria.massage.ui.viewmodel.LoginViewModel;
import com.eltaria.massage.utils.SpUtilKt;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Log in with phone and password, or phone and SMS code; the rules of the login form. */
public class LoginTest extends AuthTest {

    @Test
    public void passwordLoginOpensTheMainScreenWithTheServersToken() {
        String phone = newStore("pass123").phone;
        LoginActivity login = passwordLogin(phone, "pass123");
        waitForStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        // Looking up the app's saved token in the server's token table gives the account id, so
        // the token saved is the one the server issued for this phone.
        assertEquals(state().account(phone).id, state().tokens.get(SpUtilKt.getToken()));
        assertTrue(SpUtilKt.isLogin());
    }

    @Test
    public void codeLoginCountsDownSixtySecondsAndLogsIn() {
        // The account is made with a null password; the code path below does not need one.
        String phone = newStore(null).phone;
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tvLoginType);
        // Switching the mode hides the password row, shows the code row and swaps the two labels.
        assertEquals(View.GONE, login.findViewById(R.id.rlPassword).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.rlCode).getVisibility());
        assertEquals(login.getString(R.string.login_auth), text(login, R.id.tvType));
        assertEquals(login.getString(R.string.login_password), text(login, R.id.tvLoginType));

        type(login, R.id.etPhone, phone);
        click(login, R.id.tvGetCode);
        waitForToast("发送成功");
        String code = server.lastCode(phone, "LOGIN");
        assertEquals("60s", text(login, R.id.tvGetCode));
        // Advancing the clock one second takes the label from 60s to 59s; another 59 seconds makes
        // 60 in all, which ends the countdown and restores the label.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59s", text(login, R.id.tvGetCode));
        click(login, R.id.tvGetCode); // no second code while counting
        // The latest code for the phone, looked up with no purpose, is still the first one, so the
        // click during the countdown sent nothing.
        assertEquals(code, server.lastCode(phone));
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals("获取验证码", text(login, R.id.tvGetCode));
        refusedCodeStartsNoCountdown(login, newPhone(), "该手机号未注册");

        type(login, R.id.etAuthCode, code);
        click(login, R.id.checkBox);
        click(login, R.id.tvLogin);
        waitForStarted(MainActivity.class);
        assertEquals(state().account(phone).id, state().tokens.get(SpUtilKt.getToken()));
    }

    /** The checks in order, the bound fields both ways, then a refused login with its dialog. */
    @Test
    public void formIsCheckedInOrderAndAFailedLoginShowsTheServersMessage() {
        String phone = newStore("pass123").phone;
        // A stale token is saved first, so the end can check that the refused login replaced it
        // and still left the app logged out.
        SpUtilKt.saveToken("old");
        LoginActivity login = start(LoginActivity.class);
        LoginViewModel vm = vm(login, LoginViewModel.class);
        assertEquals("请输入电话号码", toastOf(login, R.id.tvLogin));
        type(login, R.id.etPhone, phone);
        // Typing in the input reaches the view model: the binding runs from view to model.
        assertEquals(phone, vm.getPhone().getValue());
        assertEquals("请输入密码", toastOf(login, R.id.tvLogin));
        click(login, R.id.tvLoginType);
        // In code mode the missing field is the code; the second switch goes back to password
        // mode.
        assertEquals("请输入验证码", toastOf(login, R.id.tvLogin));
        click(login, R.id.tvLoginType);
        // Sets the model's value and idles the looper so its observer writes it into the input:
        // model to view.
        vm.getPassword().setValue("wrong1");
        ShadowLooper.idleMainLooper();
        assertEquals("wrong1", text(login, R.id.etPassword));
        assertEquals("请查看并同意服务协议及隐私政策", toastOf(login, R.id.tvLogin));
        click(login, R.id.checkBox);
        assertEquals(Boolean.TRUE, vm.getCheck().getValue());

        // Clicked directly, and the dialog is checked at once, before waitForToast lets the
        // server's answer arrive.
        login.findViewById(R.id.tvLogin).performClick();
        Dialog loading = dialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        waitForToast("密码错误");
        assertFalse(loading.isShowing());
        assertTrue(nothingStarted());
        assertFalse(login.isFinishing());
        assertFalse(SpUtilKt.isLogin());
        // The failed login still moved the saved token away from "old", while isLogin stays false.
        assertNotEquals("old", SpUtilKt.getToken());
    }
}
