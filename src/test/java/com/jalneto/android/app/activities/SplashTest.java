/*
 * Robolectric tests of the launch sequence against ApiServer. They cover offers and orders being
 * stored before MainActivity starts, the same run without a stored user, a refused connection that
 * toasts and retries, and an error reply to the offers listener.
 */
package com.jalneto.android.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.jalneto.android.app.TestApi;
import com.jalneto.android.app.models.Offer;
import com.jalneto.android.app.utils.ApiDatabaseHelper;

import api.ApiServer;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Built on the same application the activities use, so rows written here are the ones splash's
     * requests and listeners see.
     */
    private final ApiDatabaseHelper store = new ApiDatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void launchStoresOffersAndTheUsersOrdersThenOpensMain() throws Exception {
        ApiServer server = TestApi.start();
        try {
            // A stored user with a token lets OrdersRequest send its Auth header.
            store.addUser("Asha Rao", "asha@mail.example", "u-1001", "2026-01-05 10:00:00", "tok-asha-7f3a");
            Context app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Confirms the manifest makes splash the app's launch activity.
            assertEquals(splash.class.getName(), launcher.getComponent().getClassName());
            splash activity = Robolectric.buildActivity(splash.class, launcher).setup().get();
            // Waits until openMain has started MainActivity, the last step of the chain.
            TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(3, store.getOffers().size());
            assertEquals("Amaze Deals", ((Offer) store.getOffers().get(0)).getName());
            Cursor orders = store.getReadableDatabase().rawQuery("SELECT id FROM orders ORDER BY id", null);
            assertEquals(2, orders.getCount());
            orders.moveToFirst();
            assertEquals("501", orders.getString(0));
            orders.close();
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutAStoredUserTheOrdersAreRefusedAndMainStillOpens() throws Exception {
        ApiServer server = TestApi.start();
        try {
            // No user is stored here, so the orders request goes without a token. The test still
            // expects the offers stored, no orders and splash finishing.
            splash activity = Robolectric.setupActivity(splash.class);
            TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(3, store.getOffers().size());
            assertEquals(0, store.countOrders());
            assertTrue(activity.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void networkFailureToastsAndRetries() throws Exception {
        int closedPort;
        // Opening and closing a socket on port 0 yields a port with no listener, so every
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // No ApiServer runs in this test; the property alone sends both attempts to the closed
        // port.
        System.setProperty("api.url", "http://127.0.0.1:" + closedPort);
        splash activity = Robolectric.setupActivity(splash.class);
        TestApi.await(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Couldn't load. Make sure internet connection is on", ShadowToast.getTextOfLatestToast());

        // Advances the looper past the 1000 ms delay that OffersErrorListener posts, which runs
        // the retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, activity.offersRetries);
        // The retry is expected to count itself and change the dialog text.
        assertEquals("Retrying...", ((ShadowProgressDialog) shadowOf(activity.progressDialog)).getMessage().toString());
        TestApi.await(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void offersErrorReplyToastsItsMessage() throws Exception {
        ApiServer server = TestApi.start();
        try {
            splash activity = Robolectric.setupActivity(splash.class);
            // The listener is called directly with an error reply instead of waiting for the
            // server's answer.
            new OffersListener(activity).onResponse("{\"error\":true,\"message\":\"Service paused\"}");
            assertEquals("Service paused", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
