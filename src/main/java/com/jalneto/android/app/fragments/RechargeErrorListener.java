package com.jalneto.android.app.fragments;

import android.os.Handler;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RechargeErrorListener implements Response.ErrorListener {

    final RechargeFragment fragment;

    RechargeErrorListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("RechargeFragment", "Registration Error: " + error.getMessage());

        // The failure is only logged. The task posted to run 5000 ms later has an empty body.
        new Handler().postDelayed(
                new RechargeNoOpRunnable(    this),
                5000);
    }
}
