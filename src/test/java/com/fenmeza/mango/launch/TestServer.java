package com.fenmeza.mango.launch;

import java.nio.file.Paths;

import stubserver.StubServer;

/** The backend stand-in, started once per Robolectric sandbox (so every test that uses it runs under Robolectric) on a free loopback port; the app reaches it through fenmeza.server. */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized StubServer get() {
        if (server == null) {
            String root = System.getProperty("src.root", System.getProperty("user.dir"));
            server = StubServer.start(0, Paths.get(root, "stubs/server/seed.json"));
        }
        // A sandbox of other settings (a graphics mode) has a server of its own; the app reaches the current sandbox's.
        System.setProperty("fenmeza.server", server.baseUrl());
        return server;
    }
}
