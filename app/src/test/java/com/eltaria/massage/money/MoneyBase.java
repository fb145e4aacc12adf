package com.eltaria.massage.money;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.massage.AppTest;
import com.eltaria.massage.R;
import com.eltaria.massage.base.User;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the money and settings tests: a store of the test's own, loaded as the mine tab loads it. */
abstract class MoneyBase extends AppTest {

    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IAAAAASUVORK5CYII=");

    /** A new store in the server: profile filled, cards 中国银行 …1111 (chosen) and 招商银行 …2222, 1000.00 available. */
    static State.Account newStore() {
        State.Account a = new State.Account();
        a.phone = newPhone();
        a.id = "m" + a.phone;
        a.password = "123456";
        a.name = "店" + a.phone;
        a.brand = "品牌";
        a.contactName = "张三";
        a.alipayAccount = a.phone + "@example.com";
        a.avatar = server.baseUrl() + "files/" + a.id + ".png";
        a.businessLicense = a.avatar;
        a.otherLicense.add(a.avatar);
        a.address = new State.Address();
        a.address.province = "浙江省";
        a.address.city = "杭州市";
        a.address.district = "西湖区";
        a.address.address = "文三路1号";
        a.withdrawMethod = 1;
        a.wallet.available = 1000;
        a.wallet.frozen = 50;
        a.wallet.withdrawn = 200;
        a.wallet.unsettlement = 80;
        synchronized (state()) {
            state().files.put(a.id + ".png", PNG);
            state().accounts.add(a);
            a.bankcardId = card(a, "中国银行", "6216600000001111").id;
            card(a, "招商银行", "6225880000002222");
        }
        return a;
    }

    static State.BankCard card(State.Account a, String bank, String number) {
        State.BankCard b = new State.BankCard();
        b.id = a.id + "-" + number;
        b.ownerId = a.id;
        b.name = bank;
        b.card = number;
        b.holder = a.contactName;
        b.identity = "330106198805061224";
        b.branch = "支行";
        state().bankcards.add(b);
        return b;
    }

    /** Logs in as the store and opens the main screen on its mine tab, with the store info loaded. */
    static MainActivity mine(State.Account a) {
        loginAs(a.phone);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tvBar3);
        waitFor("store info", () -> User.INSTANCE.getBusinessInfo() != null
                && a.phone.equals(User.INSTANCE.getBusinessInfo().getPhone()));
        return main;
    }

    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** The rows the list shows, each as its texts of these views joined by "|". */
    static List<String> rows(Activity screen, int... ids) {
        RecyclerView list = list(screen);
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 9000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                row.append(row.length() > 0 ? "|" : "").append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /** Does the action and waits for the toast it shows (also when the text is the same as the last one). */
    static void toast(Runnable action, String text) {
        ShadowToast.reset();
        action.run();
        waitForToast(text);
    }

    /** Chooses the entry with this text in the list dialog that is showing (or is about to). */
    static void pick(String text) {
        waitFor("a list with " + text, () -> position(text) >= 0);
        shadowOf((AlertDialog) dialog()).clickOnItem(position(text));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static int position(String text) {
        Dialog d = dialog();
        if (!(d instanceof AlertDialog) || !d.isShowing() || ((AlertDialog) d).getListView() == null) return -1;
        ListAdapter items = ((AlertDialog) d).getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (text.equals(String.valueOf(items.getItem(i)))) return i;
        }
        return -1;
    }

    /** Opens the date filter of a record list and sets it to the days from..to days ago. */
    static void filter(Activity list, int from, int to) {
        click(list, R.id.rlRight);
        Dialog form = dialog();
        toast(form.findViewById(R.id.tvOk)::performClick, "请选择开始时间和结束时间");
        date(form.findViewById(R.id.tvStar), from);
        date(form.findViewById(R.id.tvEnd), to);
        form.findViewById(R.id.tvOk).performClick();
    }

    private static void date(TextView label, int daysAgo) {
        label.performClick();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
