/*
 * Walks the settings screen of a store built by newStore and the screens it opens: phone change,
 * password change, bank card list and form, withdrawal method and account bindings, the privacy
 * and service entries, and log-out. Each step acts on the UI, then waits for a toast or for a
 * server account field to change, so assertions read the server's state and not the screen alone.
 * settings and cards open the screens in turn from the mine tab, and toggle pairs a switch click
 * with its toast and the server field it must set.
 */
package com.eltaria.massage.money;

import android.content.Intent;
import android.widget.CompoundButton;

import com.eltaria.massage.R;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.BankBindingActivity;
import com.eltaria.massage.ui.activity.BankListActivity;
import com.eltaria.massage.ui.activity.ChangePassActivity;
import com.eltaria.massage.ui.activity.ChangePhoneActivity;
import com.eltaria.massage.ui.activity.LoginActivity;
import com.eltaria.massage.ui.activity.SetActivity;
import com.eltaria.massage.utils.SpUtilKt;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen and the screens it opens. */
public class SettingsTest extends MoneyBase {

    @Test
    public void changesThePhone() {
        State.Account a = newStore();
        click(settings(a), R.id.rlChangePhone);
        ChangePhoneActivity change = next(ChangePhoneActivity.class);
        String phone = newPhone();
        type(change, R.id.etPhone, phone);
        click(change, R.id.tvGetCode);
        // The code is asked for the new phone under MODIFYPHONE; the test reads it back from the
        // server to type it in.
        waitFor("the code", () -> server.lastCode(phone, "MODIFYPHONE") != null);
        // A phone that already belongs to another store is refused with this toast and must start
        // no resend countdown.
        refusedCodeStartsNoCountdown(change, newStore(null).phone, "该手机号已注册");
        type(change, R.id.etAuthCode, server.lastCode(phone, "MODIFYPHONE"));
        // 123456 is the store's current password, as the password test also shows.
        type(change, R.id.etPassword, "123456");
        click(change, R.id.tvChange);
        waitFor("the screen to close", change::isFinishing);
        assertEquals(phone, a.phone);
    }

    @Test
    public void changePasswordRules() {
        State.Account a = newStore();
        click(settings(a), R.id.rlChangePass);
        ChangePassActivity pass = next(ChangePassActivity.class);
        Runnable change = () -> click(pass, R.id.tvChange);
        // Checks come in this order: old, new and repeat filled, then the old one right, then the
        // new one 6 to 20 characters, then both new entries equal.
        toast(change, "请输入旧密码");
        type(pass, R.id.etOldPassword, "654321");
        toast(change, "请输入新密码");
        type(pass, R.id.etNewPassword, "abc");
        toast(change, "请确认新密码");
        type(pass, R.id.etReNewPassword, "abc");
        toast(change, "旧密码错误");
        type(pass, R.id.etOldPassword, "123456");
        toast(change, "密码长度为6-20位");
        type(pass, R.id.etNewPassword, "abcdef");
        toast(change, "两次密码输入不一致");
        // None of the refused attempts changed the server password.
        assertEquals("123456", a.password);
        type(pass, R.id.etReNewPassword, "abcdef");
        toast(change, "修改成功");
        assertTrue(pass.isFinishing());
        assertEquals("abcdef", a.password);
    }

    @Test
    public void listsAndUnbindsCards() {
        State.Account a = newStore();
        BankListActivity list = cards(a);
        // Card numbers are masked down to their last four digits.
        assertEquals(Arrays.asList("中国银行|**** **** **** 1111", "招商银行|**** **** **** 2222"),
                rows(list, R.id.tvName, R.id.tvCard));
        list(list).getChildAt(0).performClick();
        confirm();
        waitFor("one card left", () -> list(list).getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("招商银行|**** **** **** 2222"), rows(list, R.id.tvName, R.id.tvCard));
        assertEquals(1, state().bankcardsOf(a.id).size());
        // The removed card was the chosen withdrawal card, so the account points at no card now.
        assertEquals(null, a.bankcardId);
    }

    @Test
    public void bankCardFormChecksInOrderThenAddsTheCard() {
        State.Account a = newStore();
        BankListActivity list = cards(a);
        click(list, R.id.rlRight);
        // The list opens the form for a result; the test starts the form from the recorded intent
        // and later hands the result back with receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        BankBindingActivity form = start(BankBindingActivity.class, asked.intent);
        Runnable save = () -> click(form, R.id.tvSave);
        toast(save, "请选择开户银行");
        click(form, R.id.tvBank);
        choose("交通银行");
        toast(save, "请选择开户行所在地");
        click(form, R.id.tvAddress);
        choose("广东省");
        choose("广州市");
        choose("天河区");
        // The location is picked in three steps and shown joined by full-width commas.
        assertEquals("交通银行|广东省，广州市，天河区", text(form, R.id.tvBank) + "|" + text(form, R.id.tvAddress));
        toast(save, "请输入支行名称");
        type(form, R.id.etBranch, "天河支行");
        toast(save, "请输入银行卡账号");
        type(form, R.id.etNumber, "6222");
        toast(save, "请输入持卡人姓名");
        type(form, R.id.etHolder, "张三");
        toast(save, "请输入持卡人身份账号");
        type(form, R.id.etIdentity, "1234");
        // Format checks run only once every field is filled: first the number "6222" is refused,
        // then the identity "1234".
        toast(save, "请输入正确的银行卡账号");
        type(form, R.id.etNumber, "6222600000003333");
        toast(save, "请输入正确的身份证号码");
        // The refused saves added no card.
        assertEquals(2, state().bankcardsOf(a.id).size());
        // An identity number ending in X is accepted.
        type(form, R.id.etIdentity, "33010619880506122X");
        toast(save, "保存成功");
        assertTrue(form.isFinishing());
        shadowOf(list).receiveResult(asked.intent, shadowOf(form).getResultCode(), null);
        waitFor("the new card listed", () -> list(list).getAdapter().getItemCount() == 3);
        synchronized (state()) {
            State.BankCard b = state().bankcardsOf(a.id).get(2);
            assertEquals("交通银行|6222600000003333|张三|天河支行|广东省|广州市|天河区", b.name + "|" + b.card + "|"
                    + b.holder + "|" + b.branch + "|" + b.address.province + "|" + b.address.city + "|" + b.address.district);
        }
    }

    @Test
    public void withdrawMethodAndAccountBindings() {
        State.Account a = newStore();
        SetActivity set = settings(a);
        // newStore sets withdrawMethod 1, so the bank option starts checked.
        assertTrue(((CompoundButton) set.findViewById(R.id.rbBank)).isChecked());
        click(set, R.id.rbAlipay);
        waitFor("the Alipay method", () -> a.withdrawMethod == 2);
        click(set, R.id.rbBank);
        waitFor("the card method", () -> a.withdrawMethod == 1);
        // Each toggle waits for its toast, then checks the server: binding WeChat sets the openid,
        // unbinding clears it.
        toggle(set, R.id.switchWeixin, "绑定成功", () -> a.wechatOpenid != null);
        toggle(set, R.id.switchWeixin, "解绑成功", () -> a.wechatOpenid == null);
        // An Alipay account that another store holds: the server refuses, and the switch is off again.
        State.Account other = newStore();
        synchronized (state()) {
            other.alipayUserid = "alipay-ac-" + UMShareAPI.account(set, "ALIPAY");
        }
        toast(() -> click(set, R.id.switchAlipay), "该支付宝已绑定其他账号");
        assertFalse(((CompoundButton) set.findViewById(R.id.switchAlipay)).isChecked());
        synchronized (state()) {
            // Freeing the account lets the next bind succeed.
            other.alipayUserid = null;
        }
        toggle(set, R.id.switchAlipay, "绑定成功", () -> a.alipayUserid != null);
        toggle(set, R.id.switchAlipay, "解绑成功", () -> a.alipayUserid == null);
    }

    @Test
    public void privacyServiceAndLogOut() {
        SetActivity set = settings(newStore());
        click(set, R.id.rlPrivacy);
        Intent privacy = shadowOf(set.getApplication()).getNextStartedActivity();
        // The privacy entry opens a VIEW intent on the store page, and the service entry a dial
        // intent with the service number.
        assertEquals(Intent.ACTION_VIEW + " http://shop.example/store.html", privacy.getAction() + " " + privacy.getDataString());
        click(set, R.id.rlService);
        Intent dial = shadowOf(set.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13000000000", dial.getAction() + " " + dial.getDataString());
        click(set, R.id.tvExit);
        confirm();
        next(LoginActivity.class);
        assertTrue(set.isFinishing());
        // Log-out clears the login flag and leaves the token as an empty string.
        assertFalse(SpUtilKt.isLogin());
        assertEquals("", SpUtilKt.getToken());
    }

    private static SetActivity settings(State.Account a) {
        click(mine(a), R.id.tvSet);
        return next(SetActivity.class);
    }

    private static BankListActivity cards(State.Account a) {
        click(settings(a), R.id.rlBank);
        BankListActivity list = next(BankListActivity.class);
        // Waits until both cards from newStore are listed.
        waitFor("the cards", () -> list(list).getAdapter().getItemCount() == 2);
        return list;
    }

    private static void toggle(SetActivity set, int id, String message, BooleanSupplier held) {
        toast(() -> click(set, id), message);
        // The message doubles as the failure label.
        assertTrue(message, held.getAsBoolean());
    }
}
