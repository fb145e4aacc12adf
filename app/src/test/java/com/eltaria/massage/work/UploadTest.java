/*
 * Runs QINiuUtil.INSTANCE.startUpload against the test server with temporary PNG files. One
 * UploadListener records every callback in the lists below, and each test waits until enough
 * callbacks have arrived before checking them. The success case compares the bytes the server
 * stores at each returned URL with the bytes of the files sent. The failure case covers a deleted
 * file and an empty list.
 */
package com.eltaria.massage.work;

import com.eltaria.massage.interface_.UploadListener;
import com.eltaria.massage.utils.QINiuUtil;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The picture upload, a token per file from the server, then each file put with its token. */
public class UploadTest extends WorkTest {

    /**
     * JUnit 4 makes a new instance for each test method, so every test starts with empty lists;
     * the listener appends to them in the order the callbacks arrive.
     */
    private final List<Integer> types = new ArrayList<>();
    private final List<Integer> left = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();
    private final List<Double> progress = new ArrayList<>();

    private final UploadListener listener = new UploadListener() {
        @Override
        public void onProgress(int uploadType, double done) {
            types.add(uploadType);
            progress.add(done);
        }

        @Override
        public void onSuccess(int uploadType, int leftNum, String url) {
            types.add(uploadType);
            left.add(leftNum);
            urls.add(url);
        }

        @Override
        public void onFail(String message) {
            failures.add(message);
        }
    };

    @Test
    public void eachFileIsPutWithItsTokenAndReportsTheTypeAndTheFilesLeft() throws Exception {
        File a = png(), b = png(), c = png();
        QINiuUtil.INSTANCE.startUpload(2, Arrays.asList(a.getPath(), b.getPath(), c.getPath()), listener);
        waitFor("three files", () -> urls.size() == 3);
        // With three files, each success reports how many files are still to go, so the counts
        // come in as 2, then 1, then 0.
        assertEquals(Arrays.asList(2, 1, 0), left);
        // Both progress and success callbacks add their type here, and every one of them must echo
        // the 2 passed to startUpload.
        assertEquals(Collections.singleton(2), new HashSet<>(types));
        assertTrue(progress.contains(1.0));
        assertTrue(failures.isEmpty());
        // The contents are compared as sets because files may finish in any order. png() appends a
        // mark of the file's own name, so the three contents differ, and a match of three proves
        // each file arrived exactly once.
        assertEquals(contents(a, b, c), stored(urls));
    }

    @Test
    public void aFailedPutOrTokenRequestReportsOnFail() throws Exception {
        File gone = png();
        // The path still names a file, but nothing is there, so the put fails, and the failure
        // message must contain that path.
        assertTrue(gone.delete());
        QINiuUtil.INSTANCE.startUpload(1, Collections.singletonList(gone.getPath()), listener);
        waitFor("the failure", () -> failures.size() == 1);
        assertTrue(failures.get(0), failures.get(0).contains(gone.getPath()));

        // An empty list is refused with the fixed message; after both failures, no URL may have
        // been reported.
        QINiuUtil.INSTANCE.startUpload(1, Collections.emptyList(), listener);
        waitFor("the refusal", () -> failures.size() == 2);
        assertEquals("请选择上传文件", failures.get(1));
        assertTrue(urls.isEmpty());
    }
}
