/*
 * Robolectric tests of the main screen: menu switching with the tracker's screen names, the offers
 * list built from the store, a tap that opens BrowserActivity, the empty list and the cashback
 * calculator. Fragment transactions are asynchronous, so checks go through shown, which idles the
 * main looper first.
 */
package com.jalneto.android.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.jalneto.android.app.R;
import com.jalneto.android.app.TestApi;
import com.jalneto.android.app.fragments.CalculatorFragment;
import com.jalneto.android.app.fragments.OffersFragment;
import com.jalneto.android.app.fragments.RechargeFragment;
import com.jalneto.android.app.other.MyApplication;
import com.jalneto.android.app.utils.ApiDatabaseHelper;

import api.ApiServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Fragment shown(MainActivity activity) {
        // Runs pending work, including the replace commit, before the container is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.main_fragment);
    }

    private String lastScreen() {
        // Reads the newest tracker hit and takes its &cd entry, which the test treats as the
        // screen name.
        Map<String, String> hit = MyApplication.getTracker().hits.get(MyApplication.getTracker().hits.size() - 1);
        return hit.get("&cd");
    }

    @Test
    public void menuSwitchesScreensAndTrackerSeesEachName() {
        // setupActivity runs onCreate with no saved state, so the offers screen is added.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(shown(activity) instanceof OffersFragment);
        assertEquals("Offers Screen", lastScreen());

        shadowOf(activity).clickMenuItem(R.id.action_calculator);
        assertTrue(shown(activity) instanceof CalculatorFragment);
        assertEquals("Calculator Screen", lastScreen());

        shadowOf(activity).clickMenuItem(R.id.action_recharge);
        assertTrue(shown(activity) instanceof RechargeFragment);
        assertEquals("Recharge Screen", lastScreen());

        shadowOf(activity).clickMenuItem(R.id.action_offers);
        // Returning to offers builds a new OffersFragment instance.
        assertTrue(shown(activity) instanceof OffersFragment);
    }

    @Test
    public void offersListShowsStoredOffersAndATapOpensTheBrowser() throws Exception {
        ApiServer server = TestApi.start();
        ApiDatabaseHelper store = new ApiDatabaseHelper(RuntimeEnvironment.getApplication());
        // Zeta is stored before Alpha, yet the list below is expected in the order Alpha, Zeta.
        store.addOffer("1", "Zeta", "z", "net", "5%", "https://z.example/?s=", "", "", "", "https://www.api.example/logos/1.png");
        store.addOffer("2", "Alpha", "a", "net", "3%", "https://a.example/?s=", "", "", "", "https://www.api.example/logos/2.png");
        // The stored user's uid u-1001 is what the tapped offer's URL is expected to end with.
        store.addUser("Asha", "asha@mail.example", "u-1001", "2026-01-05", "tok");

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.Offerlistview);
        shadowOf(list).populateItems();
        assertEquals(2, list.getCount());
        assertEquals("Alpha", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Zeta", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
        // The logo URL is on the API host, so MyApplication rewrites it to the local ApiServer
        // started above; await waits until the image has loaded.
        NetworkImageView logo = (NetworkImageView) list.getChildAt(0).findViewById(R.id.logo);
        TestApi.await(() -> logo.getDrawable() != null);
        // The server stops before the tap, so opening the browser must not need the API.
        server.stop();

        // Position 1 is Zeta, so the expected extra is Zeta's stored url followed by u-1001.
        shadowOf(list).performItemClick(1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://z.example/?s=u-1001", started.getStringExtra("URL"));

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
        // setContentView(webView) makes the WebView the only child of the content frame.
        WebView webView = (WebView) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://z.example/?s=u-1001", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void emptyStoreShowsAnEmptyList() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Nothing is stored in this test, so the list has no rows.
        assertEquals(0, ((ListView) activity.findViewById(R.id.Offerlistview)).getCount());
    }

    @Test
    public void calculatorShowsCashbackForTheTypedAmount() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_calculator);
        // Lets the calculator fragment's transaction commit before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        EditText amount = (EditText) activity.findViewById(R.id.sale_amount);
        TextView result = (TextView) activity.findViewById(R.id.cashback_result);

        // The result is read right after setText, so it must update synchronously on each text
        // change, formatted with two decimals.
        amount.setText("50");
        assertEquals("1.57", result.getText().toString());
        amount.setText("1500");
        assertEquals("30.00", result.getText().toString());
        // A lone dot and empty text are not numbers; both must show 0.00 rather than fail.
        amount.setText(".");
        assertEquals("0.00", result.getText().toString());
        amount.setText("");
        assertEquals("0.00", result.getText().toString());
    }
}
