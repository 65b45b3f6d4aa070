/*
 * Launcher screen that shows a non-cancelable Loading dialog and starts the offers request as soon
 * as it is created. The request classes and listeners in this package read store, progressDialog
 * and TAG directly. openMain is the single exit: it dismisses the dialog, starts MainActivity and
 * finishes this activity.
 */
package com.jalneto.android.app.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.jalneto.android.app.other.MyApplication;
import com.jalneto.android.app.utils.ApiDatabaseHelper;

/**
 * Launcher. Loads the offers, then the user's orders, then opens the main screen.
 */
public class splash extends Activity {

    static String TAG = splash.class.getSimpleName();

    ApiDatabaseHelper store;

    ProgressDialog progressDialog;

    /**
     * Starts at zero for each launch; SplashTest expects 1 after one failed offers fetch and its
     * delayed retry.
     */
    int offersRetries = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store = new ApiDatabaseHelper(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        fetchOffers();
    }

    void fetchOffers() {
        // Fresh listener objects are made on every call, so each retry has its own.
        OffersRequest offersReq = new OffersRequest(this, Request.Method.POST,
                "https://www.api.example/task_manager/v2/offers", new OffersListener(this),
                new OffersErrorListener(this));
        MyApplication.getInstance().addToRequestQueue(offersReq, "req_offers");
    }

    void fetchOrders() {
        OrdersListener listener = new OrdersListener(this);
        OrdersRequest ordersReq = new OrdersRequest(this, Request.Method.POST,
                "https://www.api.example/task_manager/v2/orders", listener, listener);
        MyApplication.getInstance().addToRequestQueue(ordersReq, "req_orders");
    }

    /**
     * Opens the main screen and closes this one, whether or not the orders could be loaded.
     */
    void openMain() {
        // Dismissing before finish keeps the dialog's window from outliving the activity.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
