package com.jalneto.android.app.fragments;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class BankErrorListener implements Response.ErrorListener {

    final BankFragment fragment;

    BankErrorListener(BankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("BankFragment", "Redeemption Error: " + error.getMessage());

        // The failure is only logged. The task posted to run 5000 ms later has an empty body.
        new Handler().postDelayed(
                new BankNoOpRunnable(  this),
                5000);
    }
}
