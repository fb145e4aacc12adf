package com.eltaria.massage.work;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltaria.massage.AppTest;
import com.eltaria.massage.server.State;

import org.junit.Before;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the services, technicians and upload tests: each test makes a store of its own. */
public abstract class WorkTest extends AppTest {

    private static int made = 0;

    @Before
    public void grant() {
        grantPictures();
    }

    /** A new store, logged in. */
    protected static State.Account newStore() {
        State.Account a = newStore("123456");
        loginAs(a.phone);
        return a;
    }

    /** A technician of this store (null: of no store), with a photo, two pictures and a certificate. */
    protected static State.Teacher newTeacher(String storeId, String name) {
        State.Teacher t = new State.Teacher();
        String files = server.baseUrl() + "files/";
        synchronized (state()) {
            t.id = "wt" + System.nanoTime();
            t.storeId = storeId;
            t.nickname = name;
            t.phone = newPhone();
            t.photo = files + "teacher-t1.png";
            t.gender = 2;
            t.birthday = "1995-05-12";
            t.birthdayTime = new GregorianCalendar(1995, 4, 12).getTimeInMillis();
            t.height = "165";
            t.weight = "50";
            t.images.add(files + "teacher-t1-1.png");
            t.images.add(files + "teacher-t1-2.png");
            t.certificate.add(files + "teacher-t1-cert.png");
            state().teachers.add(t);
        }
        return t;
    }

    /** A service of this store, newer than those made before it. */
    protected static State.Service newService(String storeId, String name) {
        State.Service sv = new State.Service();
        synchronized (state()) {
            sv.id = "wv" + System.nanoTime();
            sv.storeId = storeId;
            sv.categoryId = "c1";
            sv.itemId = "i1";
            sv.name = name;
            sv.price = "198";
            sv.time = "60";
            sv.part = "全身";
            sv.intro = "介绍";
            sv.prompt = "提示";
            sv.notice = "须知";
            sv.image = server.baseUrl() + "files/service-sv1.png";
            sv.images.add(server.baseUrl() + "files/service-sv1-1.png");
            sv.createTime = System.currentTimeMillis() + (++made);
            state().services.add(sv);
        }
        return sv;
    }

    /** A small PNG (the server's seed picture) of its own bytes (a mark after its end) in a temp file. */
    protected static File png() throws IOException {
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(state().file("teacher-t1.png"));
            out.write(("mark" + file.getName()).getBytes());
        }
        file.deleteOnExit();
        return file;
    }

    /** The list's row at this position, scrolled into view. */
    protected static View item(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String rowText(Activity activity, int listId, int position, int viewId) {
        return text(item(activity, listId, position), viewId);
    }

    /** The bytes the server serves at this picture URL of its own. */
    protected static byte[] stored(String url) {
        String files = server.baseUrl() + "files/";
        assertTrue(url, url.startsWith(files));
        return state().file(url.substring(files.length()));
    }

    /** What the server serves at each of these URLs, and what these files hold, as text. */
    protected static Set<String> stored(Collection<String> urls) {
        Set<String> out = new HashSet<>();
        for (String url : urls) {
            out.add(new String(stored(url)));
        }
        return out;
    }

    protected static Set<String> contents(File... files) throws IOException {
        Set<String> out = new HashSet<>();
        for (File file : files) {
            out.add(new String(Files.readAllBytes(file.toPath())));
        }
        return out;
    }

    protected static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }
}
