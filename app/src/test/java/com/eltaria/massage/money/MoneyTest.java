/*
 * Checks the money screens reached from the mine tab's available-money link for a store built by
 * newStore: the wallet figures and the withdrawal card choice on the detail screen, then the
 * balance and withdrawal record lists before and after a date filter. Records are added to the
 * server state under its lock, and expected rows are computed from that state with the same day
 * bounds the filter uses, formatted as each list renders them.
 */
package com.eltaria.massage.money;

import com.eltaria.massage.R;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.BalanceActivity;
import com.eltaria.massage.ui.activity.MoneyDetailActivity;
import com.eltaria.massage.ui.activity.WithdrawListActivity;
import com.eltaria.mylibrary.utlis.DateUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The wallet detail, the withdrawal card, and the balance and withdrawal records by date. */
public class MoneyTest extends MoneyBase {

    @Test
    public void detailShowsTheWalletAndChoosesTheCard() {
        State.Account a = newStore();
        click(mine(a), R.id.tvAvailableMoneyDetail);
        MoneyDetailActivity detail = next(MoneyDetailActivity.class);
        // newStore's wallet (1000, 50, 200, 80) with two decimals, and the chosen card as bank
        // name plus its last four digits.
        assertEquals("¥1000.00|冻结金额：¥50.00|¥200.00|¥80.00|中国银行(尾号1111)", text(detail, R.id.tvMoney) + "|"
                + text(detail, R.id.tvfrozen) + "|" + text(detail, R.id.tvWithDraw) + "|" + text(detail, R.id.tvSettle)
                + "|" + text(detail, R.id.tvBank));
        click(detail, R.id.rlBank);
        choose("招商银行(尾号2222)");
        // card builds ids as owner id, a dash and the number, so this is the 招商银行 card; the wait
        // holds until the server has saved the choice.
        waitFor("the card saved", () -> (a.id + "-6225880000002222").equals(a.bankcardId));
        assertEquals("招商银行(尾号2222)", text(detail, R.id.tvBank));
    }

    @Test
    public void recordsShownMatchTheServersForTheChosenDays() {
        State.Account a = newStore();
        long now = System.currentTimeMillis();
        synchronized (state()) {
            // Records 1, 4, 6 and 12 days ago; only day 4's withdrawal goes to the bank card
            // (method 1), the rest to Alipay.
            for (int days : new int[]{1, 4, 6, 12}) {
                State.Capital c = new State.Capital();
                c.ownerId = a.id;
                c.title = "订单收入" + days;
                c.amount = days;
                c.createTime = now - days * 86400000L;
                state().capital.add(c);
                State.Withdrawal w = new State.Withdrawal();
                w.id = a.id + "-w" + days;
                w.ownerId = a.id;
                w.method = days == 4 ? 1 : 2;
                w.bankcard = state().bankcard(a.bankcardId);
                w.account = days == 4 ? w.bankcard.card : a.alipayAccount;
                w.amount = 100 + days;
                w.memo = "已到账";
                w.createTime = c.createTime;
                state().withdrawals.add(w);
            }
        }
        click(mine(a), R.id.tvAvailableMoneyDetail);
        MoneyDetailActivity detail = next(MoneyDetailActivity.class);
        // From the first ms of 8 days ago to the last ms of 3 days ago, so only the records of
        // days 4 and 6 fall inside.
        long from = day(8, false), to = day(3, true);

        click(detail, R.id.rlDetail);
        BalanceActivity balance = next(BalanceActivity.class);
        // Waiting for all four first means the later count change comes from the filter, not from
        // the first load.
        waitFor("all records", () -> list(balance).getAdapter().getItemCount() == 4);
        filter(balance, 8, 3);
        List<String> expected = new ArrayList<>();
        synchronized (state()) {
            for (State.Capital c : state().capitalOf(a.id)) {
                if (c.createTime >= from && c.createTime <= to) {
                    // The amount shows as a float plus 元, e.g. 4 becomes "4.0元".
                    expected.add(c.title + "|" + DateUtils.getTime(c.createTime) + "|" + (float) c.amount + "元");
                }
            }
        }
        waitFor("the chosen days", () -> list(balance).getAdapter().getItemCount() == expected.size());
        assertEquals(2, expected.size());
        assertEquals(expected, rows(balance, R.id.tvTitle, R.id.tvTime, R.id.tvMoney));

        click(detail, R.id.rlWithDraw);
        WithdrawListActivity withdrawals = next(WithdrawListActivity.class);
        waitFor("all withdrawals", () -> list(withdrawals).getAdapter().getItemCount() == 4);
        filter(withdrawals, 8, 3);
        expected.clear();
        synchronized (state()) {
            for (State.Withdrawal w : state().withdrawalsOf(a.id)) {
                if (w.createTime >= from && w.createTime <= to) {
                    // A card withdrawal shows the chosen card, others the Alipay account in
                    // full-width brackets; amounts keep two decimals, e.g. 104 becomes "104.00元".
                    expected.add((w.method == 1 ? "中国银行(尾号1111)|" : "（支付宝" + w.account + "）|") + DateUtils.getTime(w.createTime)
                            + String.format("|%.2f元|", w.amount) + w.memo);
                }
            }
        }
        waitFor("the chosen days", () -> list(withdrawals).getAdapter().getItemCount() == expected.size());
        assertEquals(expected, rows(withdrawals, R.id.tvBank, R.id.tvTime, R.id.tvMoney, R.id.tvState));
    }

    /** The first (or last) ms of the day that many days ago. */
    private static long day(int daysAgo, boolean end) {
        Calendar c = Calendar.getInstance();
        // For an end, the date moves one day later and, after the time is zeroed, 1 ms is taken
        // off: day(3, true) is the midnight of 2 days ago minus 1 ms.
        c.add(Calendar.DAY_OF_MONTH, -daysAgo + (end ? 1 : 0));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() - (end ? 1 : 0);
    }
}
