/*
 * Parses the login reply as JSON with a boolean error field. On success it replaces the stored
 * user with the reply's user object, raises the session's logged-in flag and closes LoginActivity.
 * When error is true, it toasts the reply's message instead.
 */
package com.jalneto.android.app.activities;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener<String> {

    final LoginActivity activity;

    LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d("LoginActivity", "Login Response: " + response);
        // The dialog closes before parsing, so it also closes when the reply is not valid JSON.
        activity.hideProgress();
        try {
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");
            if (!error) {
                // Replace the stored user with the one that logged in
                JSONObject user = jObj.getJSONObject("user");
                activity.store.deleteUser();
                activity.store.addUser(user.getString("name"), user.getString("email"),
                        user.getString("uid"), user.getString("created_at"), user.getString("token"));
                activity.authHelper.setLogin(true);
                activity.finish();
            } else {
                String errorMsg = jObj.getString("message");
                Toast.makeText(activity.getApplicationContext(),
                        errorMsg, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A malformed reply or a missing field only prints the trace; no toast appears and the
            // screen stays open.
            e.printStackTrace();
        }
    }
}
