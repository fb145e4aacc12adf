// Device stand-in: the app on the phone. Launches LauncherActivity under Robolectric, keeps the back stack of
// activities, reads commands from standard input and prints the screen after each one.
package com.eltaria.massage.device;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.massage.ui.activity.LauncherActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceRun {
    /** An activity on the back stack, and who asked for its result. */
    private static final class Entry {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Activity requester;
        Intent intent;
        int requestCode;
        boolean resumed;
        boolean stopped;
    }

    private final List<Entry> stack = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private Application app;
    private PrintStream out;
    /** A screen outside the app (the picture picker) that owes the requester a result. */
    private Entry outside;
    private int toasts;
    /** RxJava tasks running now (the app's requests run as such on the io threads). */
    private final AtomicInteger rxRunning = new AtomicInteger();

    @Test
    public void run() throws Exception {
        out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        app = RuntimeEnvironment.getApplication();
        // The user of this phone has allowed every permission the app asks for.
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // Every permission is granted before any activity starts, so permission checks pass from
        // the first screen and no permission dialog ever appears. On a real Android device,
        // dangerous permissions stay denied until the user accepts the system's request dialog.
        if (permissions != null) shadowOf(app).grantPermissions(permissions);
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            rxRunning.incrementAndGet();
            try {
                task.run();
            } finally {
                rxRunning.decrementAndGet();
            }
        });
        out.println("commands: tap <id|text> | type <id> <text> | action <id> | item <text|index> | button <positive|negative|neutral|text>"
                + " | date <yyyy-MM-dd> | pull [list] | scroll [list][#row] | back | pick <file> | wait [ms] | restart | quit"
                + "   (a row of a list: tap [list]#3 <id|text>; the clock only moves with wait <ms>)");
        try {
            launchApp();
        } catch (Throwable t) {
            crash(t);
        }
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.println("> " + line);
            if (line.equals("quit")) break;
            try {
                command(line);
            } catch (Throwable t) {
                crash(t);
            }
            show();
        }
    }

    /** Launches LauncherActivity, as tapping the app's icon does. */
    private void launchApp() throws Exception {
        Entry launcher = new Entry();
        launcher.controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        launcher.activity = launcher.controller.get();
        launcher.requestCode = -1;
        launcher.resumed = true;
        stack.add(launcher);
        settle(0, 300, 10000);
    }

    private void command(String line) throws Exception {
        String[] parts = line.split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        if (outside != null && !parts[0].matches("pick|back|wait|restart")) {
            events.add("the picker is in front: pick <file> or back");
            return;
        }
        switch (parts[0]) {
            case "tap": {
                View v = find(arg);
                if (v == null) {
                    events.add("nothing to tap: " + arg);
                    return;
                }
                View target = Screen.clickTarget(v);
                if (!target.isEnabled()) {
                    events.add("disabled: " + arg);
                    return;
                }
                target.performClick();
                settle(0, 300, 10000);
                return;
            }
            case "type": {
                String[] p = arg.split("\\s", ROW.matcher(arg).lookingAt() ? 3 : 2);
                if (p.length == 3) p = new String[]{p[0] + " " + p[1], p[2]};
                View v = find(p[0]);
                if (!(v instanceof EditText)) {
                    events.add("no text field: " + p[0]);
                    return;
                }
                v.requestFocus();
                ((EditText) v).setText(p.length > 1 ? p[1] : "");
                settle(0, 100, 10000);
                return;
            }
            case "action": {
                View v = find(arg);
                if (!(v instanceof EditText)) {
                    events.add("no text field: " + arg);
                    return;
                }
                // The keyboard's action key sends the field's own IME action.
                ((EditText) v).onEditorAction(((EditText) v).getImeOptions() & EditorInfo.IME_MASK_ACTION);
                settle(0, 300, 10000);
                return;
            }
            case "date": {
                Dialog d = Screen.topDialog();
                if (!(d instanceof DatePickerDialog)) {
                    events.add("no date picker is open");
                    return;
                }
                if (!arg.matches("\\d{4}-\\d{2}-\\d{2}")) {
                    events.add("date takes yyyy-MM-dd: date 2026-12-01");
                    return;
                }
                String[] ymd = arg.split("-");
                ((DatePickerDialog) d).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                settle(0, 100, 10000);
                return;
            }
            case "pull":
            case "scroll": {
                swipe(parts[0].equals("pull"), arg);
                settle(0, 300, 10000);
                return;
            }
            // A real process end also drops the Application object and every static field. Here
            // the same Application and the same JVM go on, so anything held in memory or in a
            // static field survives restart. Only the activities, dialogs, popups and the pending
            // picker are cleared.
            case "restart": {
                // Every screen closed, as when the app's process ends; its stored data stays.
                outside = null;
                for (Dialog d : Screen.dialogs()) d.dismiss();
                if (popup() != null) popup().dismiss();
                finishAll();
                shadowOf(app).clearNextStartedActivities();
                events.add("restarted");
                launchApp();
                return;
            }
            case "item": {
                item(arg);
                settle(0, 300, 10000);
                return;
            }
            case "button": {
                button(arg);
                settle(0, 300, 10000);
                return;
            }
            case "back": {
                back();
                settle(0, 300, 10000);
                return;
            }
            case "pick": {
                if (outside == null) {
                    events.add("no picker is open");
                    return;
                }
                File file = new File(arg);
                if (!file.isFile()) {
                    events.add("no such file: " + arg);
                    return;
                }
                Intent data = new Intent();
                data.setData(Uri.fromFile(file.getAbsoluteFile()));
                answerOutside(Activity.RESULT_OK, data);
                settle(0, 300, 10000);
                return;
            }
            case "wait": {
                if (!arg.matches("\\d*")) {
                    events.add("wait takes milliseconds: wait 2000");
                    return;
                }
                // Unlike a phone, whose uptime clock runs by itself, the main looper's clock moves
                // only by the milliseconds given here, in steps of at most 100. For example, wait
                // 250 idles the looper for 100, 100 and then 50 ms, checking for new activities
                // after each step. A message posted with a 2000 ms delay never runs until waits
                // add up to 2000.
                settle(arg.isEmpty() ? 0 : Long.parseLong(arg), 600, 30000);
                return;
            }
            default:
                events.add("unknown command: " + parts[0]);
        }
    }

    // ---- finding what a command names: in the dialog in front, else in a popup, else in the activity

    /** A row of a list, named by its position as the screen prints it: [list]#3. */
    private static final Pattern ROW_NAME = Pattern.compile("(\\S*)#(\\d+)");
    /** A row's name before an id or text: [list]#3 sdCover. */
    private static final Pattern ROW = Pattern.compile(ROW_NAME.pattern() + "\\s+");

    private View find(String what) {
        Matcher row = ROW.matcher(what);
        if (row.lookingAt()) {
            for (View root : roots()) {
                View r = Screen.row(root, row.group(1), Integer.parseInt(row.group(2)));
                if (r != null) return Screen.find(r, what.substring(row.end()));
            }
            events.add("row not on screen: " + row.group(1) + "#" + row.group(2) + " (scroll " + row.group(1) + "#" + row.group(2) + ")");
            return null;
        }
        for (View root : roots()) {
            View v = Screen.find(root, what);
            if (v != null) return v;
        }
        return null;
    }

    /** Where a command looks: the dialog in front, else a popup and the activity under it. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = Screen.topDialog();
        if (d != null) {
            roots.add(d.getWindow().getDecorView());
            return roots;
        }
        if (popup() != null) roots.add(popup().getContentView());
        if (top() != null) roots.add(top().activity.getWindow().getDecorView());
        return roots;
    }

    /**
     * A finger on a list: pull drags it down at its top; scroll moves it to its end (then pushes up there, as
     * the refresh layout loads more on that), or until the row named is on screen.
     */
    private void swipe(boolean pull, String what) {
        Matcher row = ROW_NAME.matcher(what);
        boolean toRow = !pull && row.matches();
        String name = toRow ? row.group(1) : what;
        View named = null;
        for (View root : roots()) {
            if (named == null) named = name.isEmpty() ? Screen.first(root, RecyclerView.class) : Screen.find(root, name);
        }
        RecyclerView list = named instanceof RecyclerView ? (RecyclerView) named
                : named instanceof ViewGroup ? Screen.first(named, RecyclerView.class) : null;
        if (list == null) {
            events.add("no list: " + what);
            return;
        }
        SmartRefreshLayout refresh = null;
        for (View p = list; p != null && refresh == null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p instanceof SmartRefreshLayout) refresh = (SmartRefreshLayout) p;
        }
        int position = toRow ? Integer.parseInt(row.group(2)) : -1;
        int direction = pull ? -1 : 1;
        for (int i = 0; i < 200 && list.canScrollVertically(direction); i++) {
            if (toRow) {
                int[] shown = Screen.rowsOnScreen(list);
                if (shown[0] <= position && position <= shown[1]) return;
                direction = position < shown[0] ? -1 : 1;
                if (!list.canScrollVertically(direction)) break;
            }
            list.scrollBy(0, direction * Math.max(1, list.getHeight() / 2));
        }
        if (toRow) {
            int[] shown = Screen.rowsOnScreen(list);
            if (position < shown[0] || position > shown[1]) events.add("no such row: #" + position);
            return;
        }
        if (refresh == null) return;
        long now = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f, dy = -direction * (refresh.getHeight() / 3f + 100);
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    private void item(String what) {
        Dialog d = Screen.topDialog();
        View root = d != null ? d.getWindow().getDecorView() : popup() != null ? popup().getContentView() : null;
        AdapterView<?> list = root == null ? null : Screen.list(root);
        if (list == null) {
            events.add("no list is open");
            return;
        }
        int position = -1;
        for (int i = 0; position < 0 && i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).equals(what)) position = i;
        }
        if (position < 0 && what.matches("\\d+")) position = Integer.parseInt(what);
        for (int i = 0; position < 0 && i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).contains(what)) position = i;
        }
        if (position < 0 || position >= list.getCount()) {
            events.add("no such item: " + what);
            return;
        }
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private void button(String what) {
        Dialog d = Screen.topDialog();
        if (d == null) {
            events.add("no dialog is open");
            return;
        }
        String id = what.equals("positive") ? "button1" : what.equals("negative") ? "button2" : what.equals("neutral") ? "button3" : null;
        View button = null;
        for (View v : Screen.visible(d.getWindow().getDecorView())) {
            if (id != null ? Screen.hasId(v, id) : Screen.text(v).trim().equals(what)) {
                button = v;
                break;
            }
        }
        if (button == null) {
            events.add("no such button: " + what);
            return;
        }
        button.performClick();
    }

    private void back() {
        if (outside != null) {
            answerOutside(Activity.RESULT_CANCELED, null);
            return;
        }
        Dialog d = Screen.topDialog();
        PopupWindow p = popup();
        if (d != null) {
            pressBack(d.getWindow().getDecorView());
        } else if (p != null) {
            p.dismiss();
        } else if (top() != null) {
            pressBack(top().activity.getWindow().getDecorView());
        }
    }

    private static void pressBack(View decor) {
        long now = SystemClock.uptimeMillis();
        decor.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        decor.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    // ---- the activities: started ones are built and resumed, finished ones destroyed, results handed back

    private Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** Runs the main looper until it, the RxJava tasks and the network threads have been quiet for quietMs. */
    private void settle(long advanceMs, long quietMs, long maxMs) throws Exception {
        ShadowLooper looper = ShadowLooper.shadowMainLooper();
        for (long done = 0; done < advanceMs; done += 100) {
            looper.idleFor(Duration.ofMillis(Math.min(100, advanceMs - done)));
            step();
        }
        long start = System.currentTimeMillis();
        long quietSince = start;
        while (true) {
            boolean busy = !looper.isIdle() || rxRunning.get() > 0 || backgroundBusy();
            looper.idle();
            busy |= step();
            long now = System.currentTimeMillis();
            if (busy) quietSince = now;
            else if (now - quietSince >= quietMs) return;
            if (now - start > maxMs) {
                events.add("still busy after " + maxMs + " ms");
                return;
            }
            Thread.sleep(20);
        }
    }

    /** A thread of OkHttp, AsyncTask or Fresco (or RxJava) that is not parked. */
    private static boolean backgroundBusy() {
        ThreadGroup g = Thread.currentThread().getThreadGroup();
        while (g.getParent() != null) g = g.getParent();
        Thread[] threads = new Thread[g.activeCount() + 16];
        int n = g.enumerate(threads, true);
        for (int i = 0; i < n; i++) {
            String name = threads[i].getName();
            if ((name.startsWith("Rx") || name.startsWith("OkHttp") || name.startsWith("AsyncTask") || name.startsWith("Fresco"))
                    && (threads[i].getState() == Thread.State.RUNNABLE || threads[i].getState() == Thread.State.BLOCKED)) return true;
        }
        return false;
    }

    /** Handles the activities started and finished since the last step; true when something changed. */
    private boolean step() throws Exception {
        ShadowApplication shadowApp = shadowOf(app);
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowApp.getNextStartedActivityForResult()) != null) started.add(0, next);
        shadowApp.clearNextStartedActivities();
        boolean changed = !started.isEmpty();
        for (ShadowActivity.IntentForResult s : started) launch(s.intent, s.requestCode);
        for (Entry e : new ArrayList<>(stack)) {
            if (e.activity.isFinishing() || e.activity.isDestroyed()) {
                finish(e, true);
                changed = true;
            }
        }
        return changed;
    }

    private void launch(Intent intent, int requestCode) throws Exception {
        Entry top = top();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null) component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            if (requestCode >= 0 && top != null) {
                pause(top);
                outside = new Entry();
                outside.requester = top.activity;
                outside.intent = intent;
                outside.requestCode = requestCode;
                events.add("opened outside the app, waiting for a result: " + describe(intent) + "  (pick <file> or back)");
            } else {
                events.add("opened outside the app: " + describe(intent));
            }
            return;
        }
        // FLAG_ACTIVITY_CLEAR_TASK is the only launch flag read here. Every other start, whatever
        // its flags or the activity's launch mode, builds a new activity on top. Android would
        // reuse an existing instance for single-top or clear-top starts.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) finishAll();
        top = top();
        Class<? extends Activity> type = Class.forName(component.getClassName(), true, getClass().getClassLoader()).asSubclass(Activity.class);
        if (top != null && top.resumed) {
            top.controller.pause();
            top.resumed = false;
        }
        Entry e = new Entry();
        e.intent = intent;
        e.requestCode = requestCode;
        e.requester = requestCode >= 0 && top != null ? top.activity : null;
        events.add("started " + type.getSimpleName());
        try {
            e.controller = Robolectric.buildActivity(type, intent).setup();
        } catch (RuntimeException ex) {
            if (top != null) resume(top, null);
            throw ex;
        }
        e.activity = e.controller.get();
        e.resumed = true;
        stack.add(e);
        if (top != null && !top.stopped) {
            top.controller.stop();
            top.stopped = true;
        }
    }

    /** Closes every activity of the app, none resumed on the way. */
    private void finishAll() {
        for (Entry e : new ArrayList<>(stack)) {
            e.activity.finish();
            finish(e, false);
        }
    }

    private void pause(Entry e) {
        if (e.resumed) e.controller.pause();
        if (!e.stopped) e.controller.stop();
        e.resumed = false;
        e.stopped = true;
    }

    /** Brings e back to the front; result, when given, is handed to it first (requestCode, resultCode, data). */
    private void resume(Entry e, Runnable result) {
        if (e.stopped) e.controller.restart();
        if (result != null) result.run();
        if (!e.resumed) e.controller.resume();
        e.resumed = true;
        e.stopped = false;
    }

    private void finish(Entry e, boolean resumeBelow) {
        boolean wasTop = e == top();
        if (e.resumed) e.controller.pause();
        e.resumed = false;
        stack.remove(e);
        events.add("finished " + e.activity.getClass().getSimpleName());
        Entry below = top();
        if (wasTop && resumeBelow && below != null) {
            Runnable result = null;
            // A result is handed back only when the activity that asked is the one directly below
            // the finished one. If another activity sits between them, the result is dropped,
            // whereas Android delivers it to the requester when it next resumes.
            if (e.requestCode >= 0 && e.requester == below.activity) {
                ShadowActivity finished = shadowOf(e.activity);
                int code = finished.getResultCode();
                Intent data = finished.getResultIntent();
                result = () -> shadowOf(below.activity).receiveResult(e.intent, code, data);
            }
            resume(below, result);
        }
        if (!e.stopped) e.controller.stop();
        e.stopped = true;
        e.controller.destroy();
    }

    private void answerOutside(int resultCode, Intent data) {
        Entry request = outside;
        outside = null;
        for (Entry e : stack) {
            if (e.activity == request.requester) {
                resume(e, () -> shadowOf(e.activity).receiveResult(request.intent, resultCode, data));
                return;
            }
        }
        events.add("the activity that asked is gone");
    }

    private static String describe(Intent intent) {
        StringBuilder b = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) b.append(' ').append(intent.getData());
        if (intent.getType() != null) b.append(' ').append(intent.getType());
        return b.toString();
    }

    // ---- output

    private void crash(Throwable t) {
        events.add("crash: " + t);
        int shown = 0;
        for (StackTraceElement s : t.getStackTrace()) {
            if (s.getClassName().startsWith("com.eltaria.") && shown++ < 8) events.add("    at " + s);
        }
        Throwable cause = t.getCause();
        if (cause != null && cause != t) events.add("  caused by: " + cause);
        t.printStackTrace();
    }

    @SuppressWarnings("unchecked")
    private void show() {
        Queue<String> log = (Queue<String>) System.getProperties().get(Device.LOG_QUEUE);
        String logged;
        while (log != null && (logged = log.poll()) != null) out.println("server: " + logged);
        int count = ShadowToast.shownToastCount();
        if (count > toasts) out.println("toast: " + ShadowToast.getTextOfLatestToast() + (count - toasts > 1 ? "  (+" + (count - toasts - 1) + " before it)" : ""));
        toasts = count;
        for (String e : events) out.println(e);
        events.clear();
        List<String> lines = new ArrayList<>();
        try {
            if (outside != null) {
                lines.add("=== (outside the app) " + describe(outside.intent) + ", asked by " + outside.requester.getClass().getSimpleName()
                        + ": pick <file> or back");
            } else if (top() == null) {
                lines.add("=== (the app is closed)");
            } else {
                StringBuilder title = new StringBuilder("=== " + top().activity.getClass().getSimpleName());
                if (stack.size() > 1) {
                    title.append("   (back stack:");
                    for (int i = stack.size() - 2; i >= 0; i--) title.append(' ').append(stack.get(i).activity.getClass().getSimpleName());
                    title.append(')');
                }
                lines.add(title.toString());
                Screen.describe(top().activity.getWindow().getDecorView(), "  ", lines, new ArrayList<>());
                PopupWindow p = popup();
                if (p != null) {
                    lines.add("popup");
                    Screen.describe(p.getContentView(), "  ", lines, new ArrayList<>());
                }
                for (Dialog d : Screen.dialogs()) Screen.describeDialog(d, lines);
            }
        } catch (Throwable t) {
            lines.add("(screen not readable: " + t + ")");
        }
        for (String l : lines) out.println(l);
        out.flush();
    }
}
