/*
 * Checks the mine tab of the main screen against a store made for each test: the figures it shows,
 * the copy of profile and wallet it writes to the local database, its reload on the
 * ACTION_MODIFY_INFO broadcast, and the forced profile form for a store without a name. Server
 * state is edited under the state's lock before the screen reads it, and text checks go through
 * await so loads that finish later still get compared.
 */
package com.eltaria.massage.main;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.eltaria.massage.R;
import com.eltaria.massage.bean.BusinessInfoBean;
import com.eltaria.massage.bean.LicenseBean;
import com.eltaria.massage.bean.UserWithLicense;
import com.eltaria.massage.room.MyDatabase;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.BusinessInfoActivity;
import com.eltaria.massage.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The mine tab's store summary and wallet, cached in the database; an unnamed store must fill in its info. */
public class MineTest extends Screens {

    @Test
    public void summaryAndWalletShowAndGoIntoTheDatabase() {
        State.Account a = newLoggedInStore("悦心推拿" + newPhone().substring(7));
        List<String> licences = new ArrayList<>(Arrays.asList(a.avatar, a.businessLicense));
        synchronized (state()) {
            a.otherLicense = new ArrayList<>(licences);
            a.wallet.available = 1234.5;
            a.wallet.withdrawn = 300;
            a.wallet.credit = 2000;
        }
        MainActivity main = start(MainActivity.class);
        View mine = tab(main, 2);
        await("store name", () -> text(mine, R.id.tvName), a.name);
        // Amounts show two decimals: 1234.5 becomes "1234.50" and 300 becomes "300.00".
        assertEquals("1234.50", text(mine, R.id.tvAvailable));
        assertEquals("300.00", text(mine, R.id.tvWithdraw));
        assertEquals("2000.00", text(mine, R.id.tvCredit));

        UserWithLicense stored = MyDatabase.Companion.getInstance().userDao().getUsersWithLicenseByPhone(a.phone);
        BusinessInfoBean user = stored.getUser();
        assertEquals(a.name, user.getName());
        assertEquals(a.brand, user.getBrand());
        assertEquals(Arrays.asList("文三路1号", "浙江省", "杭州市", "西湖区"), Arrays.asList(user.getAddress().getAddress(),
                user.getAddress().getProvince(), user.getAddress().getCity(), user.getAddress().getDistrict()));
        // 2 is the Alipay withdrawal method that newLoggedInStore sets.
        assertEquals(Integer.valueOf(2), user.getUserSet().getWithdrawMethod());
        assertEquals(a.alipayAccount, user.getUserSet().getAccount());
        assertEquals("1234.50", user.getWallet().getAvailable());
        assertEquals("300.00", user.getWallet().getStatis().getWithdraw());
        // urls sorts, so order in the database does not matter; the avatar URL already sorts
        // before the licence URL ("avatar" < "license"), so the unsorted list matches.
        assertEquals(licences, urls(stored));

        // A reload (after the store info is saved) replaces the stored licences with the new ones.
        synchronized (state()) {
            a.otherLicense = new ArrayList<>(licences.subList(1, 2));
            a.name = a.name + "新";
        }
        // The broadcast makes the mine tab load the store again; the stored licences must then be
        // exactly the one left on the server, not the old two plus it.
        main.sendBroadcast(new Intent("ACTION_MODIFY_INFO"));
        await("new store name", () -> text(mine, R.id.tvName), a.name);
        stored = MyDatabase.Companion.getInstance().userDao().getUsersWithLicenseByPhone(a.phone);
        assertEquals(a.name, stored.getUser().getName());
        assertEquals(licences.subList(1, 2), urls(stored));

        // The next start's home tab titles itself with the cached brand.
        MainActivity again = start(MainActivity.class);
        // A freshly started main screen's home tab reads its title from the cached store, so it
        // must equal the brand written above.
        await("home title from the cache", () -> text(tab(again, 0), R.id.tvTitle), a.brand);
    }

    @Test
    public void anUnnamedStoreMustSaveItsInfoBeforeLeaving() {
        State.Account a = newLoggedInStore(null);
        start(MainActivity.class);
        Intent intent = waitForStarted(BusinessInfoActivity.class);
        // With no store name, opening the main screen starts the info form with MODIFY_BUSINESS
        // set to 2.
        assertEquals(2, intent.getIntExtra("MODIFY_BUSINESS", 0));

        BusinessInfoActivity info = start(BusinessInfoActivity.class, intent);
        // While the name is empty, neither the back key nor the left bar button may close the
        // form; the back key shows the toast.
        info.onBackPressed();
        assertEquals("请先完善基本信息", ShadowToast.getTextOfLatestToast());
        click(info, R.id.rlLeft);
        assertFalse(info.isFinishing());
        ((EditText) info.findViewById(R.id.etName)).setText("新店" + a.phone.substring(7));
        click(info, R.id.tvUpload);
        // Saving closes the form, and the server account then holds the typed name.
        waitFor("saved", info::isFinishing);
        assertEquals("新店" + a.phone.substring(7), state().account(a.phone).name);
    }

    private static List<String> urls(UserWithLicense stored) {
        List<String> out = new ArrayList<>();
        for (LicenseBean l : stored.getLicenses()) out.add(l.getLicenseUrl());
        out.sort(null);
        return out;
    }
}
