/*
 * Offers POST with the form body tag=offers. Unlike the orders request it sends no Auth header, so
 * it works before any user is stored.
 */
package com.jalneto.android.app.activities;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class OffersRequest extends StringRequest {

    final splash activity;

    OffersRequest(splash activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tag", "offers");
        return params;
    }
}
