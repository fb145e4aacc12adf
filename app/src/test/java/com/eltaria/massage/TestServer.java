package com.eltaria.massage;

import com.eltaria.massage.server.StandInServer;

/**
 * One server stand-in for the whole test run. Loaded outside Robolectric's sandbox (see
 * AppTest.Runner), so every test class shares it; the app reaches it through massage.api.url.
 */
public final class TestServer {
    public static final StandInServer SERVER = StandInServer.start(0);

    static {
        System.setProperty("massage.api.url", SERVER.baseUrl());
        System.setProperty("qiniu.upload.url", SERVER.baseUrl());
    }

    private TestServer() {
    }
}
