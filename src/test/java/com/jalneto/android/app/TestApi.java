/*
 * Helpers shared by the Robolectric tests. start sets the api.url property that MyApplication's
 * URL rewriting reads. await lets network work on other threads finish while Robolectric's main
 * looper delivers its results.
 */
package com.jalneto.android.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import api.ApiServer;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the API stand-in on a free port and points the app's api.url setting at it. */
public final class TestApi {

    public static ApiServer start() throws Exception {
        // Port 0 is passed, and the port actually chosen is read back through port().
        ApiServer server = new ApiServer(0, Paths.get("stubs/api/data.tsv"));
        System.setProperty("api.url", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** Runs the main looper, its clock going with the time waited, until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Each pass waits 20 ms of real time and advances the main looper clock by 20 ms, so a
        // posted delay of 1000 ms fires after about 50 passes.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
