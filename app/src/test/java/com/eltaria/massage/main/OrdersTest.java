/*
 * Exercises the orders tab of the main screen for store S1: the four state tabs, the custom date
 * range dialog, the preset range menu, paging by ten with load-more, and the dial intent from a
 * row's technician phone. Expected rows are computed from the server's orders by expected, which
 * keeps those in the chosen state inside the day range built by range and renders each as order
 * number plus technician phone, the same two views shown reads. The paging test opens Pages only
 * after the first tab has loaded, so that load is not counted.
 */
package com.eltaria.massage.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.massage.R;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders tab, filtered by state and range, paged, with a tap to call the technician. */
public class OrdersTest extends Screens {
    /**
     * TABS[i] is the tab whose filter is STATES[i]; 0 stands for every state, so the fourth tab
     * shows all orders.
     */
    private static final int[] TABS = {R.id.tvType1, R.id.tvType2, R.id.tvType3, R.id.tvType4};
    private static final int[] STATES = {2, 3, 4, 0};

    @Test
    public void stateTabsAndRangeFilterAndThePhoneDials() {
        loginAs(S1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tvBar2);
        View orders = tab(main, 1);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        assertTrue(orders.findViewById(R.id.tvType1).isSelected());
        // The screen opens on the first tab, state 2, with the default last seven days, days -7 to
        // 0.
        await("waiting to confirm, last 7 days", () -> shown(list), firstPage(expected(2, -7, 0)));
        for (int i = 1; i < 4; i++) {
            click(orders, TABS[i]);
            int state = STATES[i];
            await("state " + state + ", last 7 days", () -> shown(list), firstPage(expected(state, -7, 0)));
            // Exactly one tab is selected, the one just clicked.
            for (int j = 0; j < 4; j++) assertEquals(i == j, orders.findViewById(TABS[j]).isSelected());
        }

        click(orders, R.id.tvTime);
        AlertDialog range = (AlertDialog) dialog();
        pickDate(range.findViewById(R.id.tvStar), -30);
        pickDate(range.findViewById(R.id.tvEnd), -8);
        click(range.getWindow().getDecorView(), R.id.tvOk);
        assertFalse(range.isShowing());
        // The chosen days come back as "yyyy-MM-dd - yyyy-MM-dd"; expected then spans from the
        // first ms of day -30 to the last ms of day -8.
        assertEquals(day(-30) + " - " + day(-8), text(orders, R.id.tvTime));
        await("all states, days -30..-8", () -> shown(list), firstPage(expected(0, -30, -8)));

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.tvTeacherPhone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phoneOf(expected(0, -30, -8).get(0)), dial.getDataString());
    }

    @Test
    public void pagesGrowByTenAndStopAtTheEnd() {
        loginAs(S1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tvBar2);
        View orders = tab(main, 1);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        await("first tab", () -> shown(list), firstPage(expected(2, -7, 0)));
        try (Pages pages = new Pages("/api/store/order/query")) {
            click(orders, R.id.tvType4);
            pages.awaitAnswer();
            click(orders, R.id.tvDate);
            // Picks the third preset of the date menu, the 90-day range.
            choose(2);
            assertEquals("近90天", text(orders, R.id.tvDate));
            pages.awaitAnswer();
            List<String> all = expected(0, -90, 0);
            assertEquals(firstPage(all), shown(list));
            // A refused page 2 is asked for again by the next scroll to the end.
            loadMoreAfterARefusal(list, pages);
            assertEquals(all.subList(0, Math.min(20, all.size())), shown(list));
            for (int n = 30; n < all.size() + 10; n += 10) {
                scrollToEnd(list);
                pages.awaitAnswer();
                assertEquals(all.subList(0, Math.min(n, all.size())), shown(list));
            }
            scrollToEnd(list);
            pages.awaitAnswer();
            scrollToEnd(list);
            settle(300);
            assertEquals(all, shown(list));
            // Page 1 for the all tab, page 1 again for the 90-day range, page 2 refused and asked
            // again; the loop then adds 2 up to one past the last filled page, so 35 orders give
            // 1, 1, 2, 2, 3, 4, 5.
            List<Integer> asked = new ArrayList<>(Arrays.asList(1, 1, 2));
            for (int p = 2; p <= (all.size() + 9) / 10 + 1; p++) asked.add(p);
            assertEquals("pages asked: the last one empty, then no more", asked, pages.asked());
        }
    }

    private static List<String> shown(RecyclerView list) {
        return rows(list, R.id.tvOrderNumber, R.id.tvTeacherPhone);
    }

    /** s1's orders in that state (0 all) created in the days from..to, newest first, as rows show them. */
    private static List<String> expected(int wanted, int from, int to) {
        long[] r = range(from, to);
        List<String> out = new ArrayList<>();
        synchronized (state()) {
            for (State.Order o : state().ordersOf(state().account(S1).id)) {
                // Skips an order when a state is wanted and differs, or when it was created
                // outside the inclusive range.
                if ((wanted != 0 && o.state != wanted) || o.createTime < r[0] || o.createTime > r[1]) continue;
                State.Teacher t = o.teacherId == null ? null : state().teacher(o.teacherId);
                out.add(o.orderNo + " 技师电话：" + (t == null ? "" : t.phone));
            }
        }
        return out;
    }

    private static List<String> firstPage(List<String> rows) {
        return rows.subList(0, Math.min(10, rows.size()));
    }

    private static String phoneOf(String row) {
        // Everything after the full-width colon; for a row with no technician this is the empty
        // string.
        return row.substring(row.indexOf('：') + 1);
    }
}
