/*
 * Serves as both the success and the error listener of one orders request, so fetchOrders passes
 * the same object twice. Every path ends in openMain, including a reply with error set to true and
 * a reply that fails to parse.
 */
package com.jalneto.android.app.activities;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the orders response. On success it replaces the stored orders; whatever the reply,
 * the main screen opens next.
 */
class OrdersListener implements Response.Listener<String>, Response.ErrorListener {

    final splash activity;

    OrdersListener(splash activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Log.d(splash.TAG, "Orders Response: " + response);
        try {
            JSONObject jObj = new JSONObject(response);
            if (!jObj.getBoolean("error")) {
                // Old rows go first, so after the loop the table holds only this reply's orders.
                activity.store.deleteOrders();
                JSONArray orderArray = jObj.getJSONArray("orders");
                // Each row needs all nine keys; a missing one throws, ends the loop and leaves the
                // rows added so far.
                for (int j = 0; j < orderArray.length(); j++) {
                    JSONObject row = orderArray.getJSONObject(j);
                    activity.store.addOrder(row.getString("id"), row.getString("merchant"),
                            row.getString("time"), row.getString("source"), row.getString("sale"),
                            row.getString("cashback"), row.getString("status"),
                            row.getString("remarks"), row.getString("deadline"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.openMain();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(splash.TAG, "Fetching Orders Error: " + error.getMessage());
        activity.openMain();
    }
}
