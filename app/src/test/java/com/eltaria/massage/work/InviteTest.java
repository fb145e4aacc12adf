/*
 * Covers inviting a technician who has no store, from TeacherSearchActivity. find() waits for the
 * list of technicians with no store, searches for one phone number, and waits until that
 * technician is the single row. invite() taps the row's add button and confirms. The server then
 * sends a code to the technician's phone, and enter() types a code into the dialog and taps OK. A
 * correct code sets the technician's storeId to the store.
 */
package com.eltaria.massage.work;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.eltaria.massage.R;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.TeacherSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting a technician who belongs to no store. */
public class InviteTest extends WorkTest {

    @Test
    public void findsATechnicianByPhoneInvitesAndConfirmsWithTheirCode() {
        State.Account store = newStore();
        State.Teacher t = newTeacher(null, "新人");
        TeacherSearchActivity search = find(t);
        invite(search);
        waitForToast("邀请已发送，请向技师索取验证码");
        // The code is read from the server's record for the technician's phone, as the technician
        // would pass it on.
        enter(server.lastCode(t.phone));
        waitForToast("确认成功");
        assertEquals(store.id, t.storeId);
    }

    @Test
    public void theCodeIsCheckedAndCanBeAskedAgainAfterTheCountdown() {
        newStore();
        State.Teacher t = newTeacher(null, "新人");
        TeacherSearchActivity search = find(t);
        invite(search);
        waitForToast("邀请已发送，请向技师索取验证码");
        Dialog first = dialog();
        String firstCode = server.lastCode(t.phone);

        // An empty code is refused on the client, and the dialog stays open.
        enter("");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isShowing());
        // Asking again only works once the 60 s have run out.
        TextView again = first.findViewById(R.id.tvGetCode);
        // During the countdown, a tap on the label does nothing and the dialog stays.
        again.performClick();
        assertTrue(first.isShowing());
        // Advancing the clock by 60 s ends the countdown and turns the label into the retry text.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重试", again.getText().toString());
        again.performClick();
        assertFalse(first.isShowing());
        waitFor("a new code", () -> dialog() != first && dialog().isShowing()
                && dialog().findViewById(R.id.etAuthCode) != null);
        // The first code no longer holds.
        enter(firstCode.equals(server.lastCode(t.phone)) ? "x" : firstCode);
        waitForToast("验证码错误");
        assertNull(t.storeId);
    }

    @Test
    public void aRefusedPageOfTheTechniciansOfNoStoreIsAskedForAgain() {
        newStore();
        // Eleven technicians with no store fill page 1 with 10 rows and leave at least one row for
        // page 2.
        for (int i = 0; i < 11; i++) {
            newTeacher(null, "无店" + i);
        }
        TeacherSearchActivity search = start(TeacherSearchActivity.class);
        waitFor("page 1", () -> rows(search, R.id.recyclerView) == 10);
        // The Pages hook on the query path is open only for the load-more step that gets refused
        // and asked for again.
        try (Pages pages = new Pages("/api/basic/teacher/query")) {
            loadMoreAfterARefusal(search.findViewById(R.id.recyclerView), pages);
        }
        waitFor("page 2", () -> rows(search, R.id.recyclerView) > 10);
    }

    /** Opens the search and searches for this technician's phone. */
    private static TeacherSearchActivity find(State.Teacher t) {
        TeacherSearchActivity search = start(TeacherSearchActivity.class);
        waitFor("the technicians of no store", () -> rows(search, R.id.recyclerView) > 0);
        type(search, R.id.etSearch, t.phone);
        ((EditText) search.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for exactly one matching row makes sure the search result has replaced the
        // unfiltered list.
        waitFor("the technician", () -> rows(search, R.id.recyclerView) == 1
                && t.phone.equals(rowText(search, R.id.recyclerView, 0, R.id.tvPhone)));
        assertEquals(t.nickname, rowText(search, R.id.recyclerView, 0, R.id.tvName));
        return search;
    }

    private static void invite(TeacherSearchActivity search) {
        item(search, R.id.recyclerView, 0).findViewById(R.id.tvAdd).performClick();
        assertEquals("确定邀请技师吗", shadowOf((AlertDialog) dialog()).getMessage().toString());
        confirm();
    }

    /** Types the code into the code dialog and taps OK. */
    private static void enter(String code) {
        Dialog codeDialog = dialog();
        ((EditText) codeDialog.findViewById(R.id.etAuthCode)).setText(code);
        codeDialog.findViewById(R.id.tvOk).performClick();
        // Runs the work posted by the OK tap, such as the toast.
        ShadowLooper.idleMainLooper();
    }
}
