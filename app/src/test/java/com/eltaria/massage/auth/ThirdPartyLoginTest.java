/*
 * Tests login through WeChat and Alipay. Tapping a provider's button with the agreement ticked
 * opens the bind screen, whose KEY_TYPE is 2 for WeChat and 1 for Alipay and whose KEY_ID the
 * server later stores on the account. A new phone bound to WeChat goes on to a screen that sets a
 * password. A store that already has one goes from binding straight to the main screen. In both
 * tests a second tap then logs straight in as the bound account.
 */
package com.eltaria.massage.auth;

import android.content.Intent;

import com.eltaria.massage.R;
import com.eltaria.massage.ui.activity.BindPhoneActivity;
import com.eltaria.massage.ui.activity.BindPhonePassActivity;
import com.eltaria.massage.ui.activity.LoginActivity;
import com.eltaria.massage.ui.activity.MainActivity;
import com.eltaria.massage.utils.SpUtilKt;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WeChat and Alipay login; an account not yet bound binds a phone first. */
public class ThirdPartyLoginTest extends AuthTest {

    /** Taps the login screen's button for the provider (agreement ticked) and gives the screen. */
    private static LoginActivity tapProvider(int id) {
        // The agreement box is ticked first; without it the provider button only shows a toast.
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.checkBox);
        click(login, id);
        return login;
    }

    @Test
    public void weixinBindsANewPhoneSetsAPasswordThenLogsStraightIn() {
        LoginActivity login = start(LoginActivity.class);
        // With the agreement not ticked, the button shows the agreement toast and starts no
        // screen.
        assertEquals("请查看并同意服务协议及隐私政策", toastOf(login, R.id.ivWeixin));
        assertTrue(nothingStarted());

        tapProvider(R.id.ivWeixin);
        Intent toBind = waitForStarted(BindPhoneActivity.class);
        assertEquals(2, toBind.getIntExtra("KEY_TYPE", -1));
        // The provider id is kept so it can be compared with what the server stored on the account
        // after binding.
        String openid = toBind.getStringExtra("KEY_ID");
        BindPhoneActivity bind = start(BindPhoneActivity.class, toBind);
        assertEquals("请输入电话号码", toastOf(bind, R.id.tvAuth));
        String phone = newPhone();
        typeCode(bind, phone, "BIND");
        click(bind, R.id.tvAuth);

        // Waits for the password screen to be started and shows it; the bind screen has closed by
        // then.
        BindPhonePassActivity pass = waitForNext(BindPhonePassActivity.class);
        assertTrue(bind.isFinishing());
        assertEquals(openid, state().account(phone).wechatOpenid);
        type(pass, R.id.etPassword, "pass123");
        // The repeated password differs by one character, so the mismatch toast comes first and
        // nothing is saved.
        type(pass, R.id.etRePassword, "pass124");
        assertEquals("两次密码输入不一致", toastOf(pass, R.id.tvNext));
        type(pass, R.id.etRePassword, "pass123");
        click(pass, R.id.tvNext);
        waitForStarted(MainActivity.class);
        assertEquals("pass123", state().account(phone).password);

        // The provider id is now bound to the phone, so this tap skips the bind screen and ends
        // logged in as that account.
        LoginActivity again = tapProvider(R.id.ivWeixin);
        waitForStarted(MainActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(state().account(phone).id, state().tokens.get(SpUtilKt.getToken()));
    }

    @Test
    public void alipayBindsAStoreWithAPasswordThenLogsStraightIn() {
        // The store already has the password "pass123", so binding leads straight to the main
        // screen with no password step.
        String phone = newStore("pass123").phone;
        tapProvider(R.id.ivAliPay);
        Intent toBind = waitForStarted(BindPhoneActivity.class);
        assertEquals(1, toBind.getIntExtra("KEY_TYPE", -1));
        BindPhoneActivity bind = start(BindPhoneActivity.class, toBind);
        typeCode(bind, phone, "BIND");
        click(bind, R.id.tvAuth);
        waitForStarted(MainActivity.class);
        assertEquals(toBind.getStringExtra("KEY_ID"), state().account(phone).alipayUserid);

        LoginActivity again = tapProvider(R.id.ivAliPay);
        waitForStarted(MainActivity.class);
        assertTrue(again.isFinishing());
        assertEquals(state().account(phone).id, state().tokens.get(SpUtilKt.getToken()));
    }
}
