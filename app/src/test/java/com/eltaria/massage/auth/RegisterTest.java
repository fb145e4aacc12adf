/*
 * Tests registration and the store info form that follows it. Registration goes from the login
 * screen to the register form, uses a REGISTER code and sets a password. It then opens the info
 * screen with MODIFY_BUSINESS 0, and the server already holds a token for the new account. The
 * info screen uploads two pictures, picks a city through three levels and submits, and the test
 * reads the account's name, address and uploaded files back from the server's state. A second test
 * walks the form's checks in order and has a phone that is already registered refused, both for
 * the code and for the registration.
 */
package com.eltaria.massage.auth;

import android.app.Activity;
import android.content.Intent;

import com.eltaria.massage.R;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.BusinessInfoActivity;
import com.eltaria.massage.ui.activity.LoginActivity;
import com.eltaria.massage.ui.activity.MainActivity;
import com.eltaria.massage.ui.activity.RegisterActivity;
import com.eltaria.massage.utils.SpUtilKt;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register with phone, code and password, then fill in the store info. */
public class RegisterTest extends AuthTest {

    /** Answers the picture pick the screen just asked for with a file of these bytes. */
    private static void pickPicture(Activity activity, String name) throws IOException {
        // Each file's content is its own name as bytes, so an uploaded file can later be
        // recognised by decoding its stored bytes back to that name.
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), name.getBytes());
        pick(activity, file);
    }

    @Test
    public void registerThenFillInTheStoreInfo() throws IOException {
        click(start(LoginActivity.class), R.id.tvRegister);
        RegisterActivity register = next(RegisterActivity.class);
        String phone = newPhone();
        typeCode(register, phone, "REGISTER");
        // A phone taken from a freshly made store is already registered, so asking for a code for
        // it gets the server's "already registered" message.
        refusedCodeStartsNoCountdown(register, newStore(null).phone, "该手机号已注册");
        type(register, R.id.etPassword, "pass123");
        click(register, R.id.btnOk);
        Intent toInfo = waitForStarted(BusinessInfoActivity.class);
        // The default of -1 tells a missing extra apart from the 0 that is expected.
        assertEquals(0, toInfo.getIntExtra("MODIFY_BUSINESS", -1));
        assertTrue(register.isFinishing());
        // The account object is read once, and its fields are checked again after the upload, so
        // the server's changes are expected on this same object.
        State.Account account = state().account(phone);
        assertEquals("pass123", account.password);
        assertEquals(account.id, state().tokens.get(SpUtilKt.getToken()));

        grantPictures();
        // Starts the info screen with the captured intent, so it receives the MODIFY_BUSINESS
        // extra that the register screen set.
        BusinessInfoActivity info = start(BusinessInfoActivity.class, toInfo);
        click(info, R.id.sdHead);
        pickPicture(info, "head.png");
        click(info, R.id.sdLicense);
        pickPicture(info, "license.png");
        type(info, R.id.etName, "新店");
        type(info, R.id.etNameShow, "新店展示");
        type(info, R.id.etContact, "张三");
        click(info, R.id.tvCity);
        // Picks the first entry at each of the three levels of the city picker; the label must
        // then be non-empty.
        for (int level = 0; level < 3; level++) {
            choose(0);
        }
        assertFalse(text(info, R.id.tvCity).isEmpty());
        type(info, R.id.etAddress, "一路1号");
        type(info, R.id.etAliPay, "new@example.com");
        click(info, R.id.tvUpload);
        waitForStarted(MainActivity.class);
        assertTrue(info.isFinishing());
        assertEquals("新店", account.name);
        assertEquals("一路1号", account.address.address);
        // The part after the last '/' of the stored avatar is the file name the server keeps. For
        // ".../abc" it is "abc". With no '/', lastIndexOf gives -1 and the whole string is used.
        // Its bytes decode back to "head.png".
        assertEquals("head.png", new String(state().file(account.avatar.substring(account.avatar.lastIndexOf('/') + 1))));
        assertEquals("license.png", new String(state().file(account.businessLicense.substring(account.businessLicense.lastIndexOf('/') + 1))));
    }

    /** The checks in order; a failed send or register shows the server's message and stays. */
    @Test
    public void formIsCheckedInOrderAndARegisteredPhoneIsRefused() {
        RegisterActivity register = start(RegisterActivity.class);
        assertEquals("请输入电话号码", toastOf(register, R.id.btnOk));
        // With no phone typed, asking for a code shows the phone hint string as its toast.
        assertEquals(register.getString(R.string.phone_hint), toastOf(register, R.id.tvGetCode));
        String phone = newStore("pass123").phone;
        type(register, R.id.etPhone, phone);
        assertEquals("该手机号已注册", toastOf(register, R.id.tvGetCode));
        // The refused send leaves the label as it was, so no countdown started.
        assertEquals("获取验证码", text(register, R.id.tvGetCode));
        assertEquals("请输入验证码", toastOf(register, R.id.btnOk));
        // "123456" passes the local check, so the final click reaches the server, which refuses
        // the registered phone and leaves its password unchanged.
        type(register, R.id.etAuthCode, "123456");
        assertEquals("请输入密码", toastOf(register, R.id.btnOk));
        type(register, R.id.etPassword, "pass456");
        assertEquals("该手机号已注册", toastOf(register, R.id.btnOk));
        assertFalse(register.isFinishing());
        assertTrue(nothingStarted());
        assertEquals("pass123", state().account(phone).password);
    }
}
