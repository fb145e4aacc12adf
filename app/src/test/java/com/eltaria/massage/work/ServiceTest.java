/*
 * Covers the store's service list and the service form. The list loads 10 services a page, newest
 * first, loads more when scrolled to the end, and starts again from page 1 on a pull down. Adding
 * a service uploads its cover and pictures before the save, and the list reloads when the form
 * returns RESULT_OK. An existing service opens in the same form to edit or to delete. The form
 * checks its fields in a fixed order, one per save, and stays open when an upload fails or the
 * server refuses. fill() sets every field except the pictures.
 */
package com.eltaria.massage.work;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.eltaria.massage.R;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.ServiceDetailActivity;
import com.eltaria.massage.ui.activity.ServiceProjectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's services, and the rules of the service form. */
public class ServiceTest extends WorkTest {

    @Test
    public void listsTenAPageAndLoadsMoreUntilAnEmptyPage() {
        State.Account store = newStore();
        // Twelve services make page 1 hold 10 rows and page 2 hold 2. The newest comes first, so
        // row 0 is "服务12".
        for (int i = 1; i <= 12; i++) {
            newService(store.id, "服务" + i);
        }
        // The hook on the service query path is in place before the list starts, so it sees the
        // list's requests.
        Pages pages = new Pages("/api/store/service/query");
        ServiceProjectActivity list = start(ServiceProjectActivity.class);
        waitFor("page 1", () -> rows(list, R.id.recyclerView) == 10);
        assertEquals("服务12", rowText(list, R.id.recyclerView, 0, R.id.tvName));
        assertEquals(View.GONE, list.findViewById(R.id.llNoData).getVisibility());

        // A refused page 2 is asked for again by the next scroll to the end.
        pages.clear();
        loadMoreAfterARefusal(list.findViewById(R.id.recyclerView), pages);
        waitFor("page 2", () -> rows(list, R.id.recyclerView) == 12);
        // The scroll to the last row asks for page 3, which is empty: the rows stay; a pull down
        // starts again from page 1, and paging works again.
        pages.clear();
        // Reading row 11 scrolls to the last row, which asks for page 3.
        assertEquals("服务1", rowText(list, R.id.recyclerView, 11, R.id.tvName));
        // The check that the 12 rows remain only counts after the empty page 3 has been answered.
        pages.awaitAnswer();
        pages.close();
        assertEquals(12, rows(list, R.id.recyclerView));
        assertEquals(View.GONE, list.findViewById(R.id.llNoData).getVisibility());
        // Scrolling back to row 0 puts the list at its top, where a pull down starts a refresh.
        item(list, R.id.recyclerView, 0);
        View layout = list.findViewById(R.id.smartRefreshLayout);
        long now = SystemClock.uptimeMillis();
        // A drag down of 200 px over 60 ms on the refresh layout acts as the pull to refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100, 300, 0));
        waitFor("page 1 again", () -> rows(list, R.id.recyclerView) == 10);
        // Scrolling to row 9 of the refreshed page asks for page 2 again, which shows that paging
        // was reset.
        item(list, R.id.recyclerView, 9);
        waitFor("page 2 again", () -> rows(list, R.id.recyclerView) == 12);
    }

    @Test
    public void addsAServiceWithItsPicturesUploadedFirst() throws Exception {
        State.Account store = newStore();
        ServiceProjectActivity list = start(ServiceProjectActivity.class);
        // A new store has no services, so the empty view shows.
        waitFor("the empty view", () -> list.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        click(list, R.id.rlRight);
        ServiceDetailActivity detail = next(ServiceDetailActivity.class);
        // The top-right button, used to delete in edit mode, is hidden when adding.
        assertEquals(View.GONE, detail.findViewById(R.id.rlRight).getVisibility());
        fill(detail);
        File cover = png(), a = png(), b = png();
        click(detail, R.id.sdCover);
        pick(detail, cover);
        item(detail, R.id.recyclerView, 0).findViewById(R.id.sdCover).performClick();
        // Two files picked at once from the first grid tile make the grid three rows long.
        pick(detail, a, b);
        assertEquals(3, rows(detail, R.id.recyclerView));

        click(detail, R.id.tvUpload);
        waitFor("the save", detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(1, state().servicesOf(store.id).size());
        State.Service sv = state().servicesOf(store.id).get(0);
        // Choices by position are saved as ids: the second category gives "c2" and its first item
        // gives "i1". Price and time are stored as strings.
        assertEquals(Arrays.asList("肩颈放松", "c2", "i1", "128", "45", "肩颈", "介绍", "提示", "须知"),
                Arrays.asList(sv.name, sv.categoryId, sv.itemId, sv.price, sv.time, sv.part, sv.intro, sv.prompt, sv.notice));
        // The stored bytes of the cover and of the pictures match the files that were picked.
        assertEquals(contents(cover), stored(Collections.singleton(sv.image)));
        assertEquals(contents(a, b), stored(sv.images));

        // Passing the form's result back to the list makes it reload and show the new row.
        shadowOf(list).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        waitFor("the new row", () -> rows(list, R.id.recyclerView) == 1);
        assertEquals("肩颈放松", rowText(list, R.id.recyclerView, 0, R.id.tvName));
    }

    @Test
    public void opensOneToEditAndToDelete() {
        State.Account store = newStore();
        State.Service sv = newService(store.id, "旧名");
        String cover = sv.image;
        ServiceProjectActivity list = start(ServiceProjectActivity.class);
        waitFor("the row", () -> rows(list, R.id.recyclerView) == 1);

        item(list, R.id.recyclerView, 0).performClick();
        ServiceDetailActivity edit = next(ServiceDetailActivity.class);
        // The form is filled only after the service has loaded, so the test waits for the old
        // name.
        waitFor("the service", () -> "旧名".equals(text(edit, R.id.etName)));
        assertEquals(state().categories.get(0).title, text(edit, R.id.tvType));
        assertEquals(2, rows(edit, R.id.recyclerView));
        type(edit, R.id.etPrice, "258");
        click(edit, R.id.tvUpload);
        waitFor("the save", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("258", sv.price);
        // No new cover was picked, so the save keeps the existing cover URL and the single
        // picture.
        assertEquals(cover, sv.image);
        assertEquals(1, sv.images.size());

        item(list, R.id.recyclerView, 0).performClick();
        ServiceDetailActivity delete = next(ServiceDetailActivity.class);
        waitFor("the service", () -> "旧名".equals(text(delete, R.id.etName)));
        click(delete, R.id.rlRight);
        assertEquals("确定删除此项目吗？", shadowOf((AlertDialog) dialog()).getMessage().toString());
        confirm();
        waitFor("the delete", delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the delete, the server no longer finds the service by its id.
        assertNull(state().service(sv.id));
    }

    @Test
    public void theFormStopsAtTheFirstGapAndStaysOpenOnAFailedUploadOrARefusal() throws Exception {
        State.Account store = newStore();
        ServiceDetailActivity detail = start(ServiceDetailActivity.class);
        // Each step gives the toast expected for the first empty field, the view id's name, and
        // the value to enter. For names starting with "tv", the value is the index of a picker
        // choice. Each save must stop at the next field in this order, so the loop checks both the
        // messages and their order.
        String[][] steps = {{"请输入服务名称", "etName", "名"}, {"请选择服务类别", "tvType", "0"},
                {"请选择服务项目", "tvProject", "0"}, {"请输入价格", "etPrice", "0"}, {"请输入时长", "etTime", "30"},
                {"请输入针对部位", "etPart", "背"}, {"请输入服务介绍", "etIntro", "介"}, {"请输入禁忌提示", "etPrompt", "禁"},
                {"请输入下单须知", "etNotice", "须"}};
        for (String[] step : steps) {
            click(detail, R.id.tvUpload);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            // The id is looked up by name because the steps hold names, not R.id constants.
            int id = detail.getResources().getIdentifier(step[1], "id", detail.getPackageName());
            if (step[1].startsWith("tv")) {
                click(detail, id);
                choose(Integer.parseInt(step[2]));
            } else {
                type(detail, id, step[2]);
            }
        }
        click(detail, R.id.tvUpload);
        // With every text field filled, the cover is the next requirement.
        assertEquals("请选择封面图", ShadowToast.getTextOfLatestToast());
        // A cover picked and then cleared is missing again.
        File gone = png();
        click(detail, R.id.sdCover);
        pick(detail, gone);
        // Clearing a picked cover counts as having no cover.
        click(detail, R.id.ivClear);
        click(detail, R.id.tvUpload);
        assertEquals("请选择封面图", ShadowToast.getTextOfLatestToast());

        // A cover whose file is gone fails to upload; the server refuses the price 0.
        click(detail, R.id.sdCover);
        pick(detail, gone);
        // The file is deleted after it was picked, so its upload fails. The failure toast names
        // the path, and the progress dialog is closed.
        assertTrue(gone.delete());
        click(detail, R.id.tvUpload);
        waitFor("the failure", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(gone.getPath()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(detail, R.id.sdCover);
        pick(detail, png());
        click(detail, R.id.tvUpload);
        // Price "0" passes the client check, but the server refuses it. The form stays open and
        // nothing is stored.
        waitForToast("请输入正确的价格");
        assertFalse(detail.isFinishing());
        assertTrue(state().servicesOf(store.id).isEmpty());

        type(detail, R.id.etPrice, "99");
        click(detail, R.id.tvUpload);
        waitFor("the save", detail::isFinishing);
        assertEquals("99", state().servicesOf(store.id).get(0).price);
    }

    /** Fills the form but the pictures: category 2, item 1. */
    private static void fill(ServiceDetailActivity detail) {
        type(detail, R.id.etName, "肩颈放松");
        click(detail, R.id.tvType);
        choose(1);
        click(detail, R.id.tvProject);
        choose(0);
        type(detail, R.id.etPrice, "128");
        type(detail, R.id.etTime, "45");
        type(detail, R.id.etPart, "肩颈");
        type(detail, R.id.etIntro, "介绍");
        type(detail, R.id.etPrompt, "提示");
        type(detail, R.id.etNotice, "须知");
        // Choice 1 shows the title of the second category.
        assertEquals(state().categories.get(1).title, text(detail, R.id.tvType));
    }
}
