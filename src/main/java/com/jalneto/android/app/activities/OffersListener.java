/*
 * Handles the server reply to the offers request for the splash activity. The JSON body carries an
 * error flag: when it is false, the activity's stored offers are replaced by the rows of the
 * merchants array, and the activity then moves on to fetchOrders. When it is true, the server's
 * message is shown as a toast. A parsing failure is only printed, so neither the toast nor
 * fetchOrders happens then.
 */
package com.jalneto.android.app.activities;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OffersListener implements Response.Listener<String> {

    final splash activity;

    OffersListener(splash activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
            Log.d(splash.TAG, "Offers Response: " + response.toString());
            try {
                JSONObject jObj = new JSONObject(response);
                boolean error = jObj.getBoolean("error");
                // Check for error node in json
                if (!error) {
                    // Replace the stored offers with the received ones
                    activity.store.deleteOffers();
                    // The old offers are already deleted at this point, so a row missing any of
                    // these keys throws JSONException mid-loop. That leaves only the rows added
                    // before it in the store, and fetchOrders is skipped.
                    JSONArray merchantArray = jObj.getJSONArray("merchants");
                    for (int j = 0; j < merchantArray.length(); j++) {
                        JSONObject row = merchantArray.getJSONObject(j);
                        String oid = row.getString("id");
                        String name = row.getString("name");
                        String merchant = row.getString("merchant");
                        String network = row.getString("network");
                        // The server's cashback field is stored as the offer's commission.
                        String commission = row.getString("cashback");
                        String baselink = row.getString("baselink");
                        String utms = row.getString("utms");
                        String url_var = row.getString("url_var");
                        String subid_var = row.getString("subid_var");
                        String logo = row.getString("logo");

                        activity.store.addOffer(oid, name, merchant, network, commission, baselink, utms, url_var, subid_var, logo);
                    }
                    activity.fetchOrders();
                } else {
                    // Error
                    String errorMsg = jObj.getString("message");
                    Toast.makeText(activity.getApplicationContext(),
                            errorMsg, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }
}
