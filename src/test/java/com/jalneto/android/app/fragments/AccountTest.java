package com.jalneto.android.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jalneto.android.app.R;
import com.jalneto.android.app.TestApi;
import com.jalneto.android.app.activities.LoginActivity;
import com.jalneto.android.app.activities.MainActivity;
import com.jalneto.android.app.other.MyApplication;
import com.jalneto.android.app.utils.ApiDatabaseHelper;
import com.jalneto.android.app.utils.SessionManager;

import api.ApiServer;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private ApiServer server;
    private final ApiDatabaseHelper store = new ApiDatabaseHelper(RuntimeEnvironment.getApplication());
    private final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());

    @Before
    public void startApi() throws Exception {
        server = TestApi.start();
    }

    @After
    public void stopApi() {
        server.stop();
    }

    private MainActivity openRecharge() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(activity).clickMenuItem(R.id.action_recharge);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void awaitToast(String text) throws InterruptedException {
        TestApi.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rechargeWhileLoggedOutOpensLoginWhichStoresTheUser() throws Exception {
        Intent login = shadowOf(openRecharge()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();

        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter the credentials!", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.email, "asha@mail.example");
        type(activity, R.id.password, "wrong");
        activity.findViewById(R.id.btnLogin).performClick();
        awaitToast("Login credentials are wrong. Please try again!");
        assertFalse(session.isLoggedIn());

        type(activity, R.id.password, "secret1");
        activity.findViewById(R.id.btnLogin).performClick();
        TestApi.await(activity::isFinishing);
        Map<String, String> user = store.getUserDetails();
        assertEquals("Asha Rao", user.get("name"));
        assertEquals("asha@mail.example", user.get("email"));
        assertEquals("u-1001", user.get("uid"));
        assertEquals("2026-01-05 10:00:00", user.get("created_at"));
        assertEquals("tok-asha-7f3a", user.get("token"));
        assertTrue(session.isLoggedIn());
    }

    @Test
    public void rechargeIsSentWithTheTokenAndTheNumberIsSuggestedNextTime() throws Exception {
        store.addUser("Asha Rao", "asha@mail.example", "u-1001", "2026-01-05 10:00:00", "tok-asha-7f3a");
        session.setLogin(true);
        MainActivity activity = openRecharge();
        RechargeFragment fragment = (RechargeFragment) activity.getFragmentManager().findFragmentById(R.id.main_fragment);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.list_of_operators).length,
                fragment.operatorField.getAdapter().getCount());

        activity.findViewById(R.id.btnRedeem).performClick();
        assertEquals("Please enter your details!", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.amount, "50");
        type(activity, R.id.mobile, "9876543210");
        type(activity, R.id.operator, "Jio");
        activity.findViewById(R.id.btnRedeem).performClick();
        awaitToast("Your recharge request of 50 has been received");
        Map<String, String> sent = server.withdrawals.get(0);
        assertEquals("u-1001", sent.get("uid"));
        assertEquals("9876543210", sent.get("mobile"));
        assertEquals("Jio", sent.get("operator"));

        shadowOf(activity).clickMenuItem(R.id.action_recharge);
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (RechargeFragment) activity.getFragmentManager().findFragmentById(R.id.main_fragment);
        assertEquals(1, fragment.mobileField.getAdapter().getCount());
        assertEquals("9876543210", fragment.mobileField.getAdapter().getItem(0));
    }

    @Test
    public void bankWithdrawalOpensMainOrToastsTheRefusal() throws Exception {
        store.addUser("Asha Rao", "asha@mail.example", "u-1001", "2026-01-05 10:00:00", "tok-asha-7f3a");
        session.setLogin(true);
        MainActivity activity = openRecharge();
        activity.findViewById(R.id.btnLinkToBankScreen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.main_fragment) instanceof BankFragment);
        List<Map<String, String>> hits = MyApplication.getTracker().hits;
        assertEquals("Bank Screen", hits.get(hits.size() - 1).get("&cd"));

        activity.findViewById(R.id.btnRedeem).performClick();
        assertEquals("Please enter your details!", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.amount, "0");
        type(activity, R.id.ifsc, "SBIN0001234");
        type(activity, R.id.account, "12345678");
        type(activity, R.id.payeename, "Asha Rao");
        activity.findViewById(R.id.btnRedeem).performClick();
        awaitToast("Amount must be a positive number");

        type(activity, R.id.amount, "250");
        activity.findViewById(R.id.btnRedeem).performClick();
        TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> sent = server.withdrawals.get(0);
        assertEquals("250", sent.get("amount"));
        assertEquals("SBIN0001234", sent.get("ifsc"));
        assertEquals("12345678", sent.get("accountno"));
        assertEquals("Asha Rao", sent.get("payeename"));

        activity.findViewById(R.id.btnLinkToRechargeScreen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.main_fragment) instanceof RechargeFragment);
    }

    private void redeemFailsWith(MainActivity activity, String message) throws InterruptedException {
        activity.findViewById(R.id.btnRedeem).performClick();
        awaitToast(message);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedRequestsCloseTheDialogAndToast() throws Exception {
        store.addUser("Asha Rao", "asha@mail.example", "u-1001", "2026-01-05 10:00:00", "tok-asha-7f3a");
        session.setLogin(true);
        server.stop();
        MainActivity activity = openRecharge();
        type(activity, R.id.amount, "50");
        type(activity, R.id.mobile, "9876543210");
        type(activity, R.id.operator, "Jio");
        redeemFailsWith(activity, "Couldn't recharge. Make sure internet connection is on");

        activity.findViewById(R.id.btnLinkToBankScreen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(activity, R.id.amount, "250");
        type(activity, R.id.ifsc, "SBIN0001234");
        type(activity, R.id.account, "12345678");
        type(activity, R.id.payeename, "Asha Rao");
        redeemFailsWith(activity, "Couldn't submit the request. Make sure internet connection is on");
    }
}
