/*
 * Drives the message list screen against the test server's notices for store S1, checking that
 * each scroll to the end adds ten rows and which page numbers the screen asks for. Pages records
 * the page numbers sent to the notice query route and lets the test wait for each answer, so every
 * scroll or pull is followed by awaitAnswer before rows are compared. Expected rows come from the
 * server state in the same form rows renders them: title and content joined by one space.
 */
package com.eltaria.massage.main;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.massage.R;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.MessageListActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The messages list, paged by the app's 10, with load-more and refresh. */
public class MessagesTest extends Screens {
    private static final String ROUTE = "/api/basic/notification/query";

    @Test
    public void loadMoreGrowsByAPageUntilAnEmptyOne() {
        List<String> all = titles();
        loginAs(S1);
        try (Pages pages = new Pages(ROUTE)) {
            MessageListActivity screen = start(MessageListActivity.class);
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            assertEquals("消息", text(screen, R.id.tvTitle));
            pages.awaitAnswer();
            assertEquals(all.subList(0, 10), shown(list));
            // A refused page 2 is asked for again by the next scroll to the end.
            loadMoreAfterARefusal(list, pages);
            assertEquals(all.subList(0, 20), shown(list));
            // Page 1 on opening, then page 2 twice because the first request for it was refused.
            List<Integer> asked = new ArrayList<>(Arrays.asList(1, 2, 2));
            // Each pass asks page n/10; with 35 notices it runs for n = 30 and 40, asking pages 3
            // and 4 and showing 30 then 35 rows, and stops at n = 50.
            for (int n = 30; n < all.size() + 10; n += 10) {
                scrollToEnd(list);
                pages.awaitAnswer();
                assertEquals(all.subList(0, Math.min(n, all.size())), shown(list));
                asked.add(n / 10);
            }
            scrollToEnd(list);
            pages.awaitAnswer();
            // This scroll asks one page past the last filled one and gets nothing back; with 35
            // notices that is page 5.
            asked.add(asked.get(asked.size() - 1) + 1);
            scrollToEnd(list);
            // No answer is awaited here: the scroll after the empty page must send no request, so
            // the test only lets the looper run for a while.
            settle(300);
            assertEquals(all, shown(list));
            assertEquals("pages asked: the last one empty, then no more", asked, pages.asked());
        }
    }

    /** An empty load-more page does not move the page count on: refresh and load-more ask pages 1 and 2. */
    @Test
    public void afterTheEmptyPageRefreshAndLoadMoreAskTheRightPages() {
        List<String> all = titles();
        loginAs(S1);
        try (Pages pages = new Pages(ROUTE)) {
            MessageListActivity screen = start(MessageListActivity.class);
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            pages.awaitAnswer();
            // Scrolls until one page more than the notices fill has been asked, the last one
            // empty: for 35 notices, pages 1 to 5.
            while (pages.asked().size() <= (all.size() + 9) / 10) {
                scrollToEnd(list);
                pages.awaitAnswer();
            }
            // Forgets the pages asked so far, so the last assertion sees only the refresh and the
            // next load-more.
            pages.clear();
            pullDown(screen.findViewById(R.id.smartRefreshLayout), list);
            pages.awaitAnswer();
            assertEquals(all.subList(0, 10), shown(list));
            scrollToEnd(list);
            pages.awaitAnswer();
            assertEquals(all.subList(0, 20), shown(list));
            assertEquals(Arrays.asList(1, 2), pages.asked());
        }
    }

    private static List<String> titles() {
        List<String> out = new ArrayList<>();
        synchronized (state()) {
            for (State.Notice n : state().notificationsOf(state().account(S1).id)) out.add(n.title + " " + n.content);
        }
        return out;
    }

    private static List<String> shown(RecyclerView list) {
        return rows(list, R.id.tvTitle, R.id.tvContent);
    }
}
