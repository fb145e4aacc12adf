package com.eltaria.massage.money;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.massage.AppTest;
import com.eltaria.massage.R;
import com.eltaria.massage.server.State;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the money and settings tests: a store of the test's own, loaded as the mine tab loads it. */
abstract class MoneyBase extends AppTest {

    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IAAAAASUVORK5CYII=");

    /** A new store in the server: profile filled, cards 中国银行 …1111 (chosen) and 招商银行 …2222, 1000.00 available. */
    static State.Account newStore() {
        State.Account a = newProfiledStore(null);
        synchronized (state()) {
            a.name = "店" + a.phone;
            a.avatar = server.baseUrl() + "files/" + a.id + ".png";
            a.businessLicense = a.avatar;
            a.otherLicense.add(a.avatar);
            a.withdrawMethod = 1;
            a.wallet.available = 1000;
            a.wallet.frozen = 50;
            a.wallet.withdrawn = 200;
            a.wallet.unsettlement = 80;
            state().files.put(a.id + ".png", PNG);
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
                row.append(row.length() > 0 ? "|" : "").append(text(list.getChildAt(i), id));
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

    /** Opens the date filter of a record list and sets it to the days from..to days ago. */
    static void filter(Activity list, int from, int to) {
        click(list, R.id.rlRight);
        Dialog form = dialog();
        toast(form.findViewById(R.id.tvOk)::performClick, "请选择开始时间和结束时间");
        pickDate(form.findViewById(R.id.tvStar), -from);
        pickDate(form.findViewById(R.id.tvEnd), -to);
        form.findViewById(R.id.tvOk).performClick();
    }
}
