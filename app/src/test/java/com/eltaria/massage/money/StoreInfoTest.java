/*
 * Drives the store information screen against the test server. A new store opens the form from its
 * mine tab, picks pictures, edits its text and area, and saves. The first test checks the saved
 * account fields, and that each newly uploaded picture is stored with the same bytes as the PNG
 * that was picked. The second test checks that saves refused on the client leave the licence list
 * as it was, so the save that finally goes through does not add the same picture twice.
 * pickPicture answers the picker that a tile opens.
 */
package com.eltaria.massage.money;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.massage.R;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.BusinessInfoActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The store info, pictures uploaded before the save. */
public class StoreInfoTest extends MoneyBase {

    @Test
    public void savesTheStoreInfoWithItsUploadedPictures() throws IOException {
        State.Account a = newStore();
        // The store starts with its avatar URL also as its first other-licence entry. The check at
        // the end therefore uses old both as the licence that must be kept and as the value every
        // new URL must differ from.
        String old = a.avatar;
        click(mine(a), R.id.tvInfo);
        BusinessInfoActivity info = next(BusinessInfoActivity.class);
        assertEquals(a.name, text(info, R.id.etName));
        assertEquals("浙江省，杭州市，西湖区", text(info, R.id.tvCity));
        grantPictures();

        pickPicture(info, info.findViewById(R.id.sdHead));
        pickPicture(info, info.findViewById(R.id.sdLicense));
        RecyclerView grid = info.findViewById(R.id.recyclerView);
        // The grid is measured and laid out by hand at 900 by 900. Without this layout pass it has
        // no child views, and getChildAt(0) would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 900);
        // The first grid tile receives the third picture, which the save appends as
        // otherLicense.get(1).
        pickPicture(info, grid.getChildAt(0).findViewById(R.id.sdCover));
        type(info, R.id.etName, "新店名");
        type(info, R.id.etNameShow, "新品牌");
        type(info, R.id.etContact, "李四");
        type(info, R.id.etAddress, "科技园8号");
        type(info, R.id.etAliPay, "new@example.com");
        click(info, R.id.tvCity);
        choose("广东省");
        choose("深圳市");
        choose("南山区");
        assertEquals("广东省，深圳市，南山区", text(info, R.id.tvCity));

        click(info, R.id.tvUpload);
        // The save uploads the pictures first and then sends the form. waitFor polls until the
        // activity finishes.
        waitFor("the save", info::isFinishing);
        synchronized (state()) {
            assertEquals("新店名|新品牌|李四|new@example.com", a.name + "|" + a.brand + "|" + a.contactName + "|" + a.alipayAccount);
            assertEquals("广东省|深圳市|南山区|科技园8号",
                    a.address.province + "|" + a.address.city + "|" + a.address.district + "|" + a.address.address);
            assertEquals(2, a.otherLicense.size());
            assertEquals(old, a.otherLicense.get(0));
            // Each URL's file name is the text after its last slash, for example "abc.png" from
            // ".../up/abc.png". The server's file store is looked up by that name.
            for (String url : new String[]{a.avatar, a.businessLicense, a.otherLicense.get(1)}) {
                assertNotEquals(old, url);
                assertArrayEquals(PNG, state().file(url.substring(url.lastIndexOf('/') + 1)));
            }
        }
    }

    @Test
    public void aRefusedSaveCanBeRetriedWithoutDoublingTheLicences() throws IOException {
        State.Account a = newStore();
        String old = a.otherLicense.get(0);
        click(mine(a), R.id.tvInfo);
        BusinessInfoActivity info = next(BusinessInfoActivity.class);
        // Clearing the licence picture makes the first save stop at the licence check, before any
        // upload.
        click(info, R.id.ivClear);
        toast(() -> click(info, R.id.tvUpload), "请选择营业执照");
        grantPictures();
        pickPicture(info, info.findViewById(R.id.sdLicense));
        // A name of blanks counts as empty, so the name check refuses it.
        type(info, R.id.etName, "  ");
        toast(() -> click(info, R.id.tvUpload), "请输入店铺名称");
        type(info, R.id.etName, "改过的店名");
        click(info, R.id.tvUpload);
        waitFor("the save", info::isFinishing);
        assertEquals("改过的店名", a.name);
        // Two saves were refused and one went through, yet the list still holds only the original
        // entry.
        assertEquals(java.util.Collections.singletonList(old), a.otherLicense);
    }

    /** Taps a picture tile and answers the picker with a small PNG file. */
    private static void pickPicture(BusinessInfoActivity info, View tile) throws IOException {
        // Each pick writes a fresh temp file, so tiles never share a file.
        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), PNG);
        tile.performClick();
        pick(info, file);
    }
}
