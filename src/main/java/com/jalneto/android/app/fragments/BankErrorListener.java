/*
 * Volley error callback for the bank withdrawal request: it logs the error, closes the progress
 * dialog that submitRedeem opened, and warns the user with a long toast.
 */
package com.jalneto.android.app.fragments;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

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
        // Closing the dialog here matters because it is not cancelable, so the screen would
        // otherwise stay blocked after a failure.
        fragment.hideProgress();
        Toast.makeText(fragment.getActivity(),
                "Couldn't submit the request. Make sure internet connection is on", Toast.LENGTH_LONG).show();

        // The task posted to run 5000 ms later has an empty body.
        new Handler().postDelayed(
                new BankNoOpRunnable(this),
                5000);
    }
}
