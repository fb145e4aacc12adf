package com.eltaria.massage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.massage.base.User;
import com.eltaria.massage.server.StandInServer;
import com.eltaria.massage.server.State;
import com.eltaria.massage.ui.activity.MainActivity;
import com.eltaria.massage.utils.SpUtilKt;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: drives the app's screens as a user would, against the shared server stand-in.
 */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {

    /** Keeps the server stand-in and its holder out of the sandbox, so one server serves all. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("com.eltaria.massage.server")
                    .doNotAcquireClass(TestServer.class.getName())
                    .build();
        }
    }

    protected static final StandInServer server = TestServer.SERVER;

    /**
     * The WeChat and Alipay stand-ins name "this device's" account, and the server outlives a
     * test: each test runs on a new device, so none finds an account another test bound.
     */
    @Before
    public void newDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
    }
    private static int phones = 0;

    /** Counts the requests the app sends in a test and the answers they get, from OkHttp's log. */
    private static final class Traffic extends Handler {
        private int sent;
        private int answered;

        @Override
        public synchronized void publish(LogRecord record) {
            String message = String.valueOf(record.getMessage());
            if (message.startsWith("--> ")) sent++;
            else if (message.startsWith("<-- ")) answered++;
        }

        synchronized boolean quiet() {
            return answered >= sent;
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }

    private static final Logger okhttp = Logger.getLogger("okhttp3.OkHttpClient");
    private static Traffic traffic;

    @Before
    public void countTraffic() {
        traffic = new Traffic();
        okhttp.addHandler(traffic);
    }

    @After
    public void stopCounting() {
        okhttp.removeHandler(traffic);
    }

    protected static State state() {
        return server.state();
    }

    /** A phone number no other test has used. */
    protected static synchronized String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + phones++) % 100000000L);
    }

    /** A store of its own in the server, with this password (null: none set); not logged in. */
    protected static State.Account newStore(String password) {
        State.Account a = new State.Account();
        a.phone = newPhone();
        a.id = "m" + a.phone;
        a.password = password;
        synchronized (state()) {
            state().accounts.add(a);
        }
        return a;
    }

    /** A store of its own (password 123456) with this name, a brand, contact, Alipay account and address; not logged in. */
    protected static State.Account newProfiledStore(String name) {
        State.Account a = newStore("123456");
        a.name = name;
        a.brand = "品牌" + a.phone.substring(7);
        a.contactName = "张三";
        a.alipayAccount = a.phone + "@example.com";
        a.address = new State.Address();
        a.address.province = "浙江省";
        a.address.city = "杭州市";
        a.address.district = "西湖区";
        a.address.address = "文三路1号";
        return a;
    }

    /** Logs the app in as the store with this phone, as a login would leave it. */
    protected static void loginAs(String phone) {
        String token = UUID.randomUUID().toString();
        synchronized (state()) {
            state().tokens.put(token, state().account(phone).id);
        }
        SpUtilKt.saveToken(token);
        SpUtilKt.saveLogin(true);
        SpUtilKt.savePhone(phone);
    }

    /** Logs in as the store and opens the main screen on its mine tab, with the store info loaded. */
    protected static MainActivity mine(State.Account a) {
        loginAs(a.phone);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tvBar3);
        waitFor("store info", () -> User.INSTANCE.getBusinessInfo() != null
                && a.phone.equals(User.INSTANCE.getBusinessInfo().getPhone()));
        return main;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next screen the app started, checked to be this one, not shown. */
    protected static Intent started(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen the app started, now created and shown. */
    protected static <T extends Activity> T next(Class<T> expected) {
        return start(expected, started(expected));
    }

    /** Waits until the app starts a screen, checks it is this one and gives its intent (not shown). */
    protected static Intent waitForStarted(Class<? extends Activity> expected) {
        waitFor(expected.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started(expected);
    }

    /** Runs the main looper until the condition holds (network answers come back on it). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until this toast text shows. */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps OK on the showing dialog. */
    protected static void confirm() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list dialog that shows next (after a load, if any): taps its entry at this index. */
    protected static void choose(int index) {
        waitFor("a list dialog", () -> listDialog() != null);
        shadowOf(listDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the entry with this text in the list dialog that is showing (or is about to). */
    protected static void choose(String text) {
        waitFor("a list with " + text, () -> position(text) >= 0);
        choose(position(text));
    }

    private static AlertDialog listDialog() {
        Dialog d = dialog();
        return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()
                && ((AlertDialog) d).getListView() != null ? (AlertDialog) d : null;
    }

    private static int position(String text) {
        AlertDialog d = listDialog();
        if (d == null) return -1;
        ListAdapter items = d.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (text.equals(String.valueOf(items.getItem(i)))) return i;
        }
        return -1;
    }

    /** Taps a date field and picks today plus offset days in the date picker. */
    protected static void pickDate(TextView field, int offset) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) dialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app use the storage and the camera, as the picture picker needs. */
    protected static void grantPictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Answers the picture picker the screen just opened with these files (several: as its ClipData too). */
    protected static void pick(Activity activity, File... files) {
        Intent request = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Intent data = new Intent().setData(Uri.fromFile(files[0]));
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            }
            data.setClipData(clip);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Once a code was sent and its countdown has ended, asks for a code for this phone, which the
     * server refuses with this message: no countdown starts. The phone typed before is put back.
     */
    protected static void refusedCodeStartsNoCountdown(Activity screen, String phone, String message) {
        waitForToast("发送成功");
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", text(screen, R.id.tvGetCode));
        String before = text(screen, R.id.etPhone);
        type(screen, R.id.etPhone, phone);
        click(screen, R.id.tvGetCode);
        waitForToast(message);
        assertEquals("获取验证码", text(screen, R.id.tvGetCode));
        type(screen, R.id.etPhone, before);
    }

    /** Runs the main looper until actual() equals expected; fails showing both if it never does. */
    protected static void await(String what, Supplier<Object> actual, Object expected) {
        long end = System.currentTimeMillis() + 10000;
        while (!Objects.equals(expected, actual.get()) && System.currentTimeMillis() < end) {
            settle(10);
        }
        assertEquals(what, expected, actual.get());
    }

    /** Lets the main looper run for this long in real time (answers still on their way land). */
    protected static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(5);
        } while (System.currentTimeMillis() < end);
    }

    /** Scrolls the list to its last row, as a user does to load more. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(50);
    }

    /**
     * Once every request sent so far has its answer, has the server refuse the app's token
     * ("请先登录") until the Runnable given back is run.
     */
    protected static Runnable refuseToken() {
        await("the answers to the requests sent", () -> traffic.quiet(), true);
        String token = SpUtilKt.getToken();
        String id;
        synchronized (state()) {
            id = state().tokens.remove(token);
        }
        return () -> {
            synchronized (state()) {
                state().tokens.put(token, id);
            }
        };
    }

    /**
     * Scrolls to the list's last row while the server refuses the app's token and waits for that
     * answer; then, with the token back, scrolls there again: both load-mores ask the next page.
     */
    protected static void loadMoreAfterARefusal(RecyclerView list, Pages pages) {
        int shown = list.getAdapter().getItemCount();
        Runnable back = refuseToken();
        scrollToEnd(list);
        pages.awaitAnswer();
        back.run();
        assertEquals(shown, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        settle(50);
        scrollToEnd(list);
        pages.awaitAnswer();
        List<Integer> asked = pages.asked();
        assertEquals(Arrays.asList(shown / 10 + 1, shown / 10 + 1), asked.subList(asked.size() - 2, asked.size()));
    }

    /** Records the page numbers the app asks of one route (from OkHttp's request log). */
    protected static final class Pages extends Handler implements AutoCloseable {
        private final Pattern pattern;
        private final List<Integer> asked = new ArrayList<>();
        private final List<Integer> answered = new ArrayList<>();
        private int seen;

        public Pages(String route) {
            pattern = Pattern.compile("^(-->|<--) .*" + Pattern.quote(route) + "\\?.*\\bpage=(\\d+)");
            okhttp.addHandler(this);
        }

        @Override
        public synchronized void publish(LogRecord record) {
            Matcher m = pattern.matcher(String.valueOf(record.getMessage()));
            if (m.find()) {
                (m.group(1).equals("-->") ? asked : answered).add(Integer.parseInt(m.group(2)));
            }
        }

        public synchronized void clear() {
            asked.clear();
            answered.clear();
            seen = 0;
        }

        public synchronized List<Integer> asked() {
            return new ArrayList<>(asked);
        }

        /** Waits for the next answer of the route, then lets the screen show it. */
        public void awaitAnswer() {
            int want = ++seen;
            await("answer " + want + " of " + asked(), () -> {
                synchronized (this) {
                    return answered.size() >= want;
                }
            }, true);
            settle(200);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
            okhttp.removeHandler(this);
        }
    }
}
