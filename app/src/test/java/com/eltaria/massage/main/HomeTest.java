/*
 * Tests the home tab of the main screen for store S1. Its six figures are read into one string and
 * compared with figures worked out from the server's state for the same days. The range starts at
 * the last seven days, then the 30- and 90-day presets are picked, then a range is chosen in the
 * date dialog. Other tests open the message, service and technician screens, and check that the
 * date dialog needs both days and takes a start after the end as it is.
 */
package com.eltaria.massage.main;

import android.app.AlertDialog;
import android.view.View;

import com.eltaria.massage.R;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.MainActivity;
import com.eltaria.massage.ui.activity.MessageListActivity;
import com.eltaria.massage.ui.activity.MyTeacherListActivity;
import com.eltaria.massage.ui.activity.ServiceProjectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab's statistics over a range, and the screens it opens. */
public class HomeTest extends Screens {
    /**
     * Position i here pairs with entry i of the array that counted builds, so shown and counted
     * can be compared as strings.
     */
    private static final int[] FIGURES = {R.id.tvDealNum, R.id.tvDealMoney, R.id.tvOrderNum, R.id.tvFive, R.id.tvNew, R.id.tvHeat};

    @Test
    public void statisticsFollowTheChosenRange() {
        loginAs(S1);
        MainActivity main = start(MainActivity.class);
        View home = tab(main, 0);
        assertEquals("近七天", text(home, R.id.tvDate));
        assertEquals(day(-7) + " - " + day(0), text(home, R.id.tvTime));
        // The figures come from a request, so they are waited for until they match the expected
        // counts rather than read once.
        await("last 7 days", () -> shown(home), counted(-7, 0));

        String[] presets = {"近30天", "近90天"};
        int[] days = {30, 90};
        for (int i = 0; i < 2; i++) {
            home.findViewById(R.id.tvDate).performClick();
            // List entries 1 and 2 are the 30- and 90-day presets. For i = 0, from is -30, and the
            // label must read "近30天" with the figures for days -30 to 0.
            choose(i + 1);
            int from = -days[i];
            await(presets[i], () -> shown(home), counted(from, 0));
            assertEquals(presets[i], text(home, R.id.tvDate));
            assertEquals(day(from) + " - " + day(0), text(home, R.id.tvTime));
        }

        AlertDialog range = chooseTime(home);
        pickDate(range.findViewById(R.id.tvStar), -20);
        pickDate(range.findViewById(R.id.tvEnd), -3);
        // The dialog's OK is clicked through its decor view, since the view belongs to the
        // dialog's window and not to the tab.
        click(range.getWindow().getDecorView(), R.id.tvOk);
        assertFalse(range.isShowing());
        assertEquals(day(-20) + " - " + day(-3), text(home, R.id.tvTime));
        await("chosen range", () -> shown(home), counted(-20, -3));
    }

    @Test
    public void opensMessagesServicesAndTechnicians() {
        loginAs(S1);
        MainActivity main = start(MainActivity.class);
        View home = tab(main, 0);
        click(home, R.id.ivMessage);
        started(MessageListActivity.class);
        click(home, R.id.tvService);
        started(ServiceProjectActivity.class);
        click(home, R.id.tvTechnician);
        started(MyTeacherListActivity.class);
    }

    /**
     * The choose-time dialog takes a range only once both days are picked (cancel keeps the old one);
     * it does not check their order: a start after the end is taken as it is.
     */
    @Test
    public void aRangeNeedsBothDays() {
        loginAs(S1);
        MainActivity main = start(MainActivity.class);
        View home = tab(main, 0);
        String before = text(home, R.id.tvTime);
        AlertDialog range = chooseTime(home);
        range.findViewById(R.id.tvOk).performClick();
        assertEquals("请选择开始时间和结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(range.isShowing());
        pickDate(range.findViewById(R.id.tvStar), -5);
        // The toast is cleared so the next assertion can only pass on a toast shown by the second
        // click.
        ShadowToast.reset();
        range.findViewById(R.id.tvOk).performClick();
        assertEquals("请选择开始时间和结束时间", ShadowToast.getTextOfLatestToast());
        assertTrue(range.isShowing());
        range.findViewById(R.id.tvCancel).performClick();
        assertFalse(range.isShowing());
        assertEquals(before, text(home, R.id.tvTime));

        AlertDialog reversed = chooseTime(home);
        pickDate(reversed.findViewById(R.id.tvStar), -3);
        pickDate(reversed.findViewById(R.id.tvEnd), -10);
        click(reversed.getWindow().getDecorView(), R.id.tvOk);
        assertFalse(reversed.isShowing());
        // The reversed range is shown in the order the days were picked, start first.
        assertEquals(day(-3) + " - " + day(-10), text(home, R.id.tvTime));
    }

    private static AlertDialog chooseTime(View home) {
        click(home, R.id.tvTime);
        // The dialog shown last is taken to be the one the click opened, and it must be showing.
        AlertDialog range = (AlertDialog) dialog();
        assertTrue(range.isShowing());
        return range;
    }

    private static String shown(View home) {
        String[] out = new String[FIGURES.length];
        for (int i = 0; i < out.length; i++) out[i] = text(home, FIGURES[i]);
        // Gives a single string such as "[(3), (120.00), ...]", the same form counted builds.
        return Arrays.toString(out);
    }

    /** What the server counts for s1 over the days from..to (today 0), in the form the figures show. */
    private static String counted(int from, int to) {
        // r holds the start and end of the range. Both ends are inclusive in the checks below.
        long[] r = range(from, to);
        int count = 0, complete = 0, rated = 0, perfect = 0, follows = 0;
        double amount = 0;
        // Holds the state's lock while walking its lists, so other code that locks the same object
        // cannot change them mid-count.
        synchronized (state()) {
            State.Account s1 = state().account(S1);
            for (State.Order o : state().ordersOf(s1.id)) {
                if (o.createTime < r[0] || o.createTime > r[1]) continue;
                count++;
                // Only orders in state 5 add to the completed count and to the amount.
                if (o.state == 5) {
                    complete++;
                    // Prices are strings. They are added up and later formatted with two decimals
                    // under Locale.ROOT, so 88 + 120.5 gives "(208.50)" with a dot whatever the
                    // default locale.
                    amount += Double.parseDouble(o.servicePrice);
                }
                // Orders with a null score are unrated; a score of 5 counts both as rated and as
                // perfect.
                if (o.score != null) {
                    rated++;
                    if (o.score == 5) perfect++;
                }
            }
            for (State.Follow f : state().follows) {
                // Only follows of this store, with a time inside the range, are counted.
                if (s1.id.equals(f.storeId) && f.time >= r[0] && f.time <= r[1]) follows++;
            }
        }
        return Arrays.toString(new String[]{"(" + complete + ")", String.format(Locale.ROOT, "(%.2f)", amount),
                "(" + count + ")", "(" + perfect + ")", "(" + rated + ")", "(" + follows + ")"});
    }
}
