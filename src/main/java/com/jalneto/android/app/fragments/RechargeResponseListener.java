/*
 * Success callback for the recharge request: it closes the progress dialog first, then shows the
 * server's message as a toast whether the error flag is true or false. To the user, both outcomes
 * look alike apart from the text, and the screen stays as it is. Malformed JSON, or a body without
 * error or message, is only printed.
 */
package com.jalneto.android.app.fragments;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class RechargeResponseListener implements Response.Listener<String> {

    final RechargeFragment fragment;

    RechargeResponseListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response)
    {
        Log.d("RechargeFragment", "Redeem Response: " + response.toString());
        fragment.hideProgress();
        try {
            JSONObject jObj = new JSONObject(response);
            boolean error = jObj.getBoolean("error");
            // Check for error node in json
            if (!error) {

                String msg = jObj.getString("message");
                Toast.makeText(fragment.getActivity(),
                        msg, Toast.LENGTH_LONG).show();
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
