/*
 * Tests the reset of a forgotten password. It goes from the login screen to the reset form, asks
 * for a MODIFYPASS code and types it, sets a new password and checks that the server stored it. It
 * then logs in twice: the old password is refused, and the new one reaches the main screen. A
 * second test clicks reset after each field is filled, so the order of the toasts is the order of
 * the checks. The last click sends a code the server refuses, which leaves the stored password as
 * it was.
 */
package com.eltaria.massage.auth;

import com.eltaria.massage.R;
import com.eltaria.massage.ui.activity.ForgetPasswordActivity;
import com.eltaria.massage.ui.activity.LoginActivity;
import com.eltaria.massage.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reset a forgotten password with phone, code and a new password. */
public class ForgetPasswordTest extends AuthTest {

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        // The account starts with "old123", so the later login with that password shows the reset
        // replaced it.
        String phone = newStore("old123").phone;
        click(start(LoginActivity.class), R.id.tvForget);
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        typeCode(forget, phone, "MODIFYPASS");
        refusedCodeStartsNoCountdown(forget, newPhone(), "该手机号未注册");
        type(forget, R.id.etPassword, "new456");
        click(forget, R.id.tvReset);
        waitForToast("重置成功");
        assertTrue(forget.isFinishing());
        // Reads the server's own account record, so this checks what was stored and not only the
        // toast.
        assertEquals("new456", state().account(phone).password);

        // The old password must now fail: the server's message is shown, no screen is started and
        // the login screen stays open.
        LoginActivity old = passwordLogin(phone, "old123");
        waitForToast("密码错误");
        assertTrue(nothingStarted());
        assertFalse(old.isFinishing());
        passwordLogin(phone, "new456");
        waitForStarted(MainActivity.class);
    }

    /** The checks in order, then a wrong code: the server's message, and the password stays. */
    @Test
    public void formIsCheckedInOrderAndAWrongCodeIsRefused() {
        String phone = newStore("old123").phone;
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        assertEquals("请输入电话号码", toastOf(forget, R.id.tvReset));
        type(forget, R.id.etPhone, phone);
        assertEquals("请输入验证码", toastOf(forget, R.id.tvReset));
        // "000000" passes the form's own check, so the next click reaches the server, and the
        // refusal comes from the server.
        type(forget, R.id.etAuthCode, "000000");
        assertEquals("请输入密码", toastOf(forget, R.id.tvReset));
        type(forget, R.id.etPassword, "new456");
        assertEquals("验证码错误", toastOf(forget, R.id.tvReset));
        assertFalse(forget.isFinishing());
        assertEquals("old123", state().account(phone).password);
    }
}
