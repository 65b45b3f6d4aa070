/*
 * Success callback for the bank withdrawal request. It closes the progress dialog before parsing,
 * so the dialog closes whatever the body holds. An error flag of false opens MainActivity, and
 * true shows the server's message. A body that is not the expected JSON is only printed, which
 * leaves the user with no feedback.
 */
package com.jalneto.android.app.fragments;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.jalneto.android.app.activities.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

class BankResponseListener implements Response.Listener<String> {

    final BankFragment fragment;

    BankResponseListener(BankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response)
    {
        Log.d("BankFragment", "Redeem bank Response: " + response.toString());
        fragment.hideProgress();
        try {
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");
            // Check for error node in json
            if (!error) {
                Intent transition = new Intent(fragment.getActivity(),
                        MainActivity.class);
                fragment.startActivity(transition);
            } else {
                // Error
                String errorMsg = jObj.getString("message");
                Toast.makeText(fragment.getActivity(),
                        errorMsg, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
