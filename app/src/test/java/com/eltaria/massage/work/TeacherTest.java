/*
 * Covers the store's technicians. The list pages 10 at a time and opens the dialer from a phone
 * number. The detail form edits a technician, uploading new pictures before it saves. Unbinding
 * takes the technician out of the store. The service page offers checkboxes whose taps update the
 * server at once. Helpers: list() waits for a given row count, open() opens the first technician,
 * area() picks an area, box() returns a row's checkbox, and offers() reads the server's service
 * ids under the state lock.
 */
package com.eltaria.massage.work;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.eltaria.massage.R;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.AddServiceActivity;
import com.eltaria.massage.ui.activity.MyTeacherListActivity;
import com.eltaria.massage.ui.activity.TeacherDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's technicians, and the rules of the technician form. */
public class TeacherTest extends WorkTest {

    @Test
    public void listsTheTechniciansAndCallsOne() {
        State.Account store = newStore();
        State.Teacher first = newTeacher(store.id, "小甲");
        newTeacher(store.id, "小乙");
        // The technician with no store is not listed, so the store's 11 technicians give 10 rows
        // and then 1 more on page 2.
        newTeacher(null, "别家");
        for (int i = 3; i <= 11; i++) {
            newTeacher(store.id, "技师" + i);
        }
        MyTeacherListActivity list = list(10);
        assertEquals("小甲", rowText(list, R.id.recyclerView, 0, R.id.tvName));
        assertEquals("小乙", rowText(list, R.id.recyclerView, 1, R.id.tvName));
        // A refused page 2 is asked for again by the next scroll to the end.
        try (Pages pages = new Pages("/api/store/teacher/query")) {
            loadMoreAfterARefusal(list.findViewById(R.id.recyclerView), pages);
        }
        waitFor("page 2", () -> rows(list, R.id.recyclerView) == 11);

        item(list, R.id.recyclerView, 0).findViewById(R.id.tvPhone).performClick();
        // A tap on the phone starts an ACTION_DIAL intent with a "tel:" URI, not a call.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + first.phone, dial.getDataString());
    }

    @Test
    public void editsATechnicianAndTheServerHoldsTheChange() throws Exception {
        State.Teacher t = newTeacher(newStore().id, "小甲");
        TeacherDetailActivity detail = open(list(1));
        // The form shows the values the helper gave the new technician: female, born 1995-05-12,
        // with pictures making three rows.
        assertEquals("女", text(detail, R.id.tvSex));
        assertEquals("1995-05-12", text(detail, R.id.tvBirthday));
        assertEquals(3, rows(detail, R.id.rvImg));

        File head = png(), picture = png(), cert = png();
        click(detail, R.id.sdHead);
        pick(detail, head);
        item(detail, R.id.rvImg, 0).findViewById(R.id.sdCover).performClick();
        pick(detail, picture);
        item(detail, R.id.rvCert, 0).findViewById(R.id.sdCover).performClick();
        pick(detail, cert);
        click(detail, R.id.tvSex);
        // Choice 0 of the sex picker is saved as gender 1.
        choose(0);
        // The technician has no area yet: the save asks for one.
        click(detail, R.id.tvUpload);
        // The save stops at the missing area before any upload.
        assertEquals("请选择所在地", ShadowToast.getTextOfLatestToast());
        String[] area = area(detail, 1);
        click(detail, R.id.tvBirthday);
        ((DatePickerDialog) dialog()).updateDate(1990, 0, 2);
        confirm();
        assertEquals("1990-01-02", text(detail, R.id.tvBirthday));
        type(detail, R.id.etHeight, "170");

        // The current pictures are copied before the save. The check can then prove they were kept
        // in order with the new one appended as the third.
        List<String> kept = new ArrayList<>(t.images);
        click(detail, R.id.tvUpload);
        waitFor("the save", detail::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertArrayEquals(Files.readAllBytes(head.toPath()), stored(t.photo));
        assertEquals(kept, t.images.subList(0, 2));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), stored(t.images.get(2)));
        assertArrayEquals(Files.readAllBytes(cert.toPath()), stored(t.certificate.get(1)));
        assertEquals(Arrays.asList(3, 2, 1, "1990-01-02", "170", area[0], area[1], area[2]),
                Arrays.asList(t.images.size(), t.certificate.size(), t.gender, t.birthday, t.height,
                        t.address.province, t.address.city, t.address.district));
    }

    @Test
    public void unbindingTakesTheTechnicianOutOfTheStore() {
        State.Teacher t = newTeacher(newStore().id, "小甲");
        MyTeacherListActivity list = list(1);
        TeacherDetailActivity detail = open(list);
        click(detail, R.id.rlRight);
        assertEquals("确定删除技师吗？", shadowOf((AlertDialog) dialog()).getMessage().toString());
        confirm();
        waitFor("the unbind", detail::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertNull(t.storeId);

        // Passing the result back makes the list reload. With its only technician gone, it shows
        // the empty view.
        shadowOf(list).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        waitFor("the empty list", () -> list.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list, R.id.recyclerView));
    }

    @Test
    public void choosesTheServicesATechnicianOffersAndScrollingChangesNone() throws Exception {
        State.Account store = newStore();
        State.Teacher t = newTeacher(store.id, "小甲");
        List<State.Service> sv = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Inserting at 0 orders sv newest first, like the list, so sv.get(i) is the service in
            // row i.
            sv.add(0, newService(store.id, "服务" + i));
        }
        // The services in rows 1 and 3 start as offered.
        t.serviceIds.addAll(Arrays.asList(sv.get(1).id, sv.get(3).id));
        item(list(1), R.id.recyclerView, 0).findViewById(R.id.tvAddService).performClick();
        AddServiceActivity add = next(AddServiceActivity.class);
        waitFor("the services", () -> rows(add, R.id.recyclerView) == 10);
        assertEquals("小甲", text(add, R.id.tvName));
        assertTrue(box(add, 1).isChecked());
        assertFalse(box(add, 2).isChecked());
        box(add, 2).performClick();
        // Each box tap is sent to the server at once, so the test waits for the server's list to
        // change.
        waitFor("the service added", () -> offers(t, sv.get(2)));
        box(add, 3).performClick();
        waitFor("the service taken off", () -> !offers(t, sv.get(3)));

        // Through both pages (page 2 asked again after a refusal) and back: every row shows, and
        // the server keeps, the choice made.
        try (Pages pages = new Pages("/api/store/service/query")) {
            loadMoreAfterARefusal(add.findViewById(R.id.recyclerView), pages);
        }
        waitFor("page 2", () -> rows(add, R.id.recyclerView) == 12);
        // Scrolling to row 11 and back through box() rebinds the rows. Their checkboxes must still
        // show the choice and not a stale state.
        item(add, R.id.recyclerView, 11);
        assertEquals(Arrays.asList(true, true, false), Arrays.asList(box(add, 1).isChecked(),
                box(add, 2).isChecked(), box(add, 3).isChecked()));
        // The sleep and the idle give any late request a chance to arrive, so the check proves
        // that scrolling sent no change.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        synchronized (state()) {
            assertEquals(Arrays.asList(sv.get(1).id, sv.get(2).id), t.serviceIds);
        }
    }

    @Test
    public void theFormStopsAtTheFirstGapAndARetrySendsEachPictureOnce() throws Exception {
        // The store's info loaded, as the mine tab does; the technician's area is another.
        State.Account store = newProfiledStore("店");
        mine(store);
        State.Teacher t = newTeacher(store.id, "小甲");
        t.address = new State.Address();
        t.address.province = "江苏省";
        t.address.city = "南京市";
        t.address.district = "鼓楼区";
        TeacherDetailActivity detail = open(list(1));
        // With name and height both blank, the first save names only the name. The checks run
        // name, height, then weight.
        type(detail, R.id.etName, "");
        type(detail, R.id.etHeight, "");
        click(detail, R.id.tvUpload);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.etName, "小丙");
        click(detail, R.id.tvUpload);
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.etHeight, "168");
        type(detail, R.id.etWeight, "");
        click(detail, R.id.tvUpload);
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.etWeight, "52");
        // The refused saves did not change the technician on the server.
        assertEquals("小甲", t.nickname);

        // The certificate taken off: the server refuses; one added, the retry saves.
        item(detail, R.id.rvCert, 1).findViewById(R.id.ivClear).performClick();
        click(detail, R.id.tvUpload);
        waitForToast("请选择证书");
        assertFalse(detail.isFinishing());
        item(detail, R.id.rvCert, 0).findViewById(R.id.sdCover).performClick();
        pick(detail, png());
        click(detail, R.id.tvUpload);
        waitFor("the save", detail::isFinishing);
        // After one refused save and one retry, the images are not doubled and exactly one
        // certificate is stored.
        assertEquals(Arrays.asList("小丙", 2, 1, "江苏省", "南京市", "鼓楼区"), Arrays.asList(t.nickname, t.images.size(),
                t.certificate.size(), t.address.province, t.address.city, t.address.district));
    }

    private static MyTeacherListActivity list(int rows) {
        MyTeacherListActivity list = start(MyTeacherListActivity.class);
        waitFor("the technicians", () -> rows(list, R.id.recyclerView) == rows);
        return list;
    }

    /** Opens the first technician of the list. */
    private static TeacherDetailActivity open(MyTeacherListActivity list) {
        item(list, R.id.recyclerView, 0).findViewById(R.id.sdCover).performClick();
        TeacherDetailActivity detail = next(TeacherDetailActivity.class);
        // The form counts as loaded once the name field holds the technician's nickname.
        waitFor("the technician", () -> !text(detail, R.id.etName).isEmpty());
        return detail;
    }

    /** Picks the first city and district of this province; the area as shown. */
    private static String[] area(TeacherDetailActivity detail, int province) {
        click(detail, R.id.tvAddress);
        choose(province);
        choose(0);
        choose(0);
        // The area label joins province, city and district with full-width commas.
        return text(detail, R.id.tvAddress).split("，");
    }

    private static CheckBox box(AddServiceActivity add, int row) {
        return item(add, R.id.recyclerView, row).findViewById(R.id.checkBox);
    }

    private static boolean offers(State.Teacher t, State.Service sv) {
        synchronized (state()) {
            return t.serviceIds.contains(sv.id);
        }
    }
}
