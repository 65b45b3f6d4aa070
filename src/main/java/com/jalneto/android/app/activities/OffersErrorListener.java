/*
 * Error callback for the splash screen's offers request, holding that activity. Every failure both
 * toasts and posts a retry, so repeated failures give one toast per attempt, as SplashTest checks
 * with its second toast.
 */
package com.jalneto.android.app.activities;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OffersErrorListener implements Response.ErrorListener {

    final splash activity;

    OffersErrorListener(splash activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Runs on any network or HTTP failure. It shows a toast and schedules another offers
        // fetch.
        Log.e(splash.TAG, "Fetching Offer Error: " + error.getMessage());
        // The toast uses the application context rather than the activity's window.
        Toast.makeText(activity.getApplicationContext(),
                "Couldn't load. Make sure internet connection is on", Toast.LENGTH_SHORT).show();
        // The retry runs 1000 ms later on the Looper of the thread that created this Handler.
        new Handler().postDelayed(
                new RetryOffersRunnable(this), 1000);
    }
}
