/*
 * Covers withdrawals from a store's wallet to a bank card or to Alipay. form() reaches the
 * withdraw screen the way a user does. code() asks for the SMS code, waits for the countdown to
 * start, and reads the code the test server recorded for the store's phone with the "WITHDRAW"
 * purpose. assertMoved checks the balance left and that exactly one withdrawal record holds the
 * expected method, account and amount. A new store shows 1000.00 available and a default card, and
 * the records use method 1 for a card and 2 for Alipay.
 */
package com.eltaria.massage.money;

import android.view.View;

import com.eltaria.massage.R;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.MoneyDetailActivity;
import com.eltaria.massage.ui.activity.WithdrawActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw to a card or to Alipay, with the amount rules and the SMS code. */
public class WithdrawTest extends MoneyBase {

    @Test
    public void withdrawsToTheChosenCard() {
        State.Account a = newStore();
        WithdrawActivity form = form(a);
        // The default card is shown masked, next to the full available balance.
        assertEquals("提现银行卡|中国银行6216******1111|1000.00", text(form, R.id.tvType) + "|"
                + text(form, R.id.tvBankStr) + "|" + text(form, R.id.tvAvailableMoney));
        click(form, R.id.tvBank);
        choose("招商银行6225******2222");
        assertEquals("招商银行6225******2222", text(form, R.id.tvBankStr));
        type(form, R.id.tvMoney, "300");
        type(form, R.id.tvCode, code(form, a));
        click(form, R.id.tvUpload);
        waitFor("the form to close", form::isFinishing);
        // 1000 minus 300 leaves 700. The record holds the chosen card's full number, not the
        // masked label.
        assertMoved(a, 700, 1, "6225880000002222", 300);
    }

    @Test
    public void withdrawsToAlipay() {
        State.Account a = newStore();
        synchronized (state()) {
            // The method is switched under the state lock before the form opens, so the form loads
            // the account already set to Alipay.
            a.withdrawMethod = 2;
        }
        WithdrawActivity form = form(a);
        assertEquals(View.GONE, form.findViewById(R.id.tvBank).getVisibility());
        assertEquals("支付宝账号|" + a.alipayAccount, text(form, R.id.tvType) + "|" + text(form, R.id.tvBankStr));
        type(form, R.id.tvMoney, "100");
        type(form, R.id.tvCode, code(form, a));
        click(form, R.id.tvUpload);
        waitFor("the form to close", form::isFinishing);
        assertMoved(a, 900, 2, a.alipayAccount, 100);
    }

    @Test
    public void amountRulesAndTheCode() {
        State.Account a = newStore();
        WithdrawActivity form = form(a);
        Runnable submit = () -> click(form, R.id.tvUpload);
        // The refusals come in a fixed order: empty amount, then amounts that do not parse or are
        // under 100 (such as "." and 99.99), then more than the 1000 balance, then a missing code,
        // then a wrong code.
        toast(submit, "请输入提现金额");
        type(form, R.id.tvMoney, ".");
        toast(submit, "提现金额必须100元以上");
        type(form, R.id.tvMoney, "99.99");
        toast(submit, "提现金额必须100元以上");
        type(form, R.id.tvMoney, "1000.01");
        toast(submit, "余额不足");
        type(form, R.id.tvMoney, "1000");
        toast(submit, "请输入验证码");
        type(form, R.id.tvCode, "000000");
        toast(submit, "验证码错误");
        // None of the refused submits created a withdrawal record.
        assertTrue(state().withdrawalsOf(a.id).isEmpty());
        // the whole available sum may go
        type(form, R.id.tvCode, code(form, a));
        toast(submit, "提交成功");
        // Withdrawing the exact balance leaves 0 and goes to the default card.
        assertMoved(a, 0, 1, "6216600000001111", 1000);
    }

    @Test
    public void applyingNeedsAnAccountToPayTo() {
        State.Account card = newStore(), alipay = newStore();
        synchronized (state()) {
            // One store has no card, and the other is set to Alipay with no Alipay account.
            card.bankcardId = null;
            alipay.withdrawMethod = 2;
            alipay.alipayAccount = null;
        }
        for (State.Account a : new State.Account[]{card, alipay}) {
            click(mine(a), R.id.tvAvailableMoneyDetail);
            MoneyDetailActivity detail = next(MoneyDetailActivity.class);
            toast(() -> click(detail, R.id.tvApply), a == card ? "未设置提现银行卡，请先设置提现银行卡后提现" : "未绑定支付宝账号，请先绑定支付宝账号后提现");
            // No started activity means the apply button stopped at the toast and did not open the
            // form.
            assertNull(shadowOf(detail.getApplication()).getNextStartedActivity());
        }
    }

    /** The form as the user reaches it: mine tab, wallet detail, apply. */
    private static WithdrawActivity form(State.Account a) {
        click(mine(a), R.id.tvAvailableMoneyDetail);
        click(next(MoneyDetailActivity.class), R.id.tvApply);
        return next(WithdrawActivity.class);
    }

    /** Asks for the code; the button counts down once it is sent. */
    private static String code(WithdrawActivity form, State.Account a) {
        click(form, R.id.tvGetCode);
        // A label such as "59s" shows that the code request succeeded, so the server has recorded
        // the code by then.
        waitFor("the count-down", () -> text(form, R.id.tvGetCode).matches("\\d+s"));
        return server.lastCode(a.phone, "WITHDRAW");
    }

    private static void assertMoved(State.Account a, double left, int method, String account, double amount) {
        synchronized (state()) {
            // Balances are doubles, so they are compared within 0.001.
            assertEquals(left, a.wallet.available, 0.001);
            List<State.Withdrawal> all = state().withdrawalsOf(a.id);
            assertEquals(1, all.size());
            assertEquals(method + "|" + account + "|" + amount, all.get(0).method + "|" + all.get(0).account + "|" + all.get(0).amount);
        }
    }
}
