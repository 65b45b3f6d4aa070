/*
 * Orders POST with the body tag=orders and an Auth header holding the stored user's token.
 */
package com.jalneto.android.app.activities;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class OrdersRequest extends StringRequest {

    final splash activity;

    OrdersRequest(splash activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        // The token is read from the store when Volley asks for the headers, so the user stored at
        // send time counts, not the one stored at construction.
        HashMap<String, String> user = activity.store.getUserDetails();
        params.put("Auth", user.get("token"));
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tag", "orders");
        return params;
    }
}
