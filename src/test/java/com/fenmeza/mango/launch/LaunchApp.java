package com.fenmeza.mango.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The start command: the backend stand-in, then the launcher activity under Robolectric (see README). */
public final class LaunchApp {
    private LaunchApp() {
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchScreen.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Robolectric leaves non-daemon threads behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
