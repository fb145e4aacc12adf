package com.eltaria.massage.main;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.massage.AppTest;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the main-screen tests: the tabs, lists, date pickers and the pages the app asks. */
abstract class Screens extends AppTest {
    static final String S1 = "13800000000";

    /** The view of the main screen's tab fragment (0 home, 1 orders, 2 mine). */
    static View tab(MainActivity main, int index) {
        return main.getSupportFragmentManager().getFragments().get(index).requireView();
    }

    /** The texts of these views in each row of the list, every row bound as it would show. */
    static List<String> rows(RecyclerView list, int... ids) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            for (int id : ids) row.append(row.length() == 0 ? "" : " ").append(text(holder.itemView, id));
            out.add(row.toString());
        }
        return out;
    }

    /** Today plus this many days, as yyyy-MM-dd. */
    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    /** The first and last ms of the days from..to, as the server reads a yyyy-MM-dd range. */
    static long[] range(int from, int to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            return new long[]{f.parse(day(from)).getTime(), f.parse(day(to + 1)).getTime() - 1};
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls the list down from its top, as a user does to refresh. */
    static void pullDown(View refreshLayout, RecyclerView list) {
        list.scrollToPosition(0);
        settle(50);
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 320, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 320, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A store of its own on the server, logged in, with a full profile (name as given), paid by Alipay. */
    static State.Account newLoggedInStore(String name) {
        State.Account a = newProfiledStore(name);
        a.avatar = server.baseUrl() + "files/store-1-avatar.png";
        a.businessLicense = server.baseUrl() + "files/store-1-license.png";
        a.withdrawMethod = 2;
        loginAs(a.phone);
        return a;
    }
}
