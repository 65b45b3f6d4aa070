/*
 * Volley error callback for the recharge request: it logs the error, closes the non-cancelable
 * progress dialog that submitRecharge opened so the screen is usable again, and shows a long toast
 * about the connection.
 */
package com.jalneto.android.app.fragments;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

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
        // hideProgress relies on the fragment's dialog still existing from onCreateView.
        fragment.hideProgress();
        Toast.makeText(fragment.getActivity(),
                "Couldn't recharge. Make sure internet connection is on", Toast.LENGTH_LONG).show();

        // The task posted to run 5000 ms later has an empty body.
        new Handler().postDelayed(
                new RechargeNoOpRunnable(this),
                5000);
    }
}
