/*
 * Handles a failed login request: it logs the Volley error, closes the progress dialog through
 * hideProgress and shows a long toast, leaving the login screen open for another try.
 */
package com.jalneto.android.app.activities;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener implements Response.ErrorListener {

    final LoginActivity activity;

    LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("LoginActivity", "Login Error: " + error.getMessage());
        activity.hideProgress();
        Toast.makeText(activity.getApplicationContext(),
                "Couldn't log in. Make sure internet connection is on", Toast.LENGTH_LONG).show();
    }
}
