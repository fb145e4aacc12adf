// Device stand-in: the phone the app runs on. Starts the server stand-in, points the app at it and runs
// DeviceRun (the app under Robolectric), which reads commands from standard input.
package com.eltaria.massage.device;

import com.eltaria.massage.server.StandInServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.concurrent.LinkedBlockingQueue;

public class Device {
    /** System property holding the queue of server log lines (a JDK class, so the Robolectric sandbox sees it). */
    static final String LOG_QUEUE = "massage.device.log";

    public static void main(String[] args) throws Exception {
        PrintStream screen = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        // Everything else written to System.out (the server's own log, libraries) goes to standard error, so
        // standard output holds only what the device shows.
        System.setOut(System.err);
        LinkedBlockingQueue<String> log = new LinkedBlockingQueue<>();
        System.getProperties().put(LOG_QUEUE, log);
        StandInServer server = StandInServer.start(0);
        server.addLogListener(log::add);
        System.setProperty("massage.api.url", server.baseUrl());
        System.setProperty("qiniu.upload.url", server.baseUrl());
        screen.println("server stand-in on " + server.baseUrl());
        Result result = new JUnitCore().run(DeviceRun.class);
        for (Failure failure : result.getFailures()) {
            screen.println("device stopped: " + failure.getMessage());
            failure.getException().printStackTrace();
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
