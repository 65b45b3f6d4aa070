/*
 * POST request for a mobile recharge, carrying amount, mobile and operator as form fields and the
 * user's token in an Auth header. Volley calls both overrides when it sends the request, not when
 * it is built.
 */
package com.jalneto.android.app.fragments;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class RechargeRequest extends StringRequest {

    final String amount;

    final String mobile;

    final String operator;
    final RechargeFragment fragment;

    RechargeRequest(RechargeFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                    String amount, String mobile, String operator) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.amount = amount;
        this.mobile = mobile;
        this.operator = operator;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        // Depends on RechargeFragment.store having been set in onCreateView; without a token entry
        // the header value is null.
        HashMap<String, String> user = fragment.store.getUserDetails();
        String token = user.get("token");
        params.put("Auth", token);
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Fixed tag and mode values sent with every recharge request.
        params.put("tag", "redeem");
        params.put("mode", "recharge");
        params.put("amount", amount);
        params.put("mobile", mobile);
        params.put("operator", operator);
        return params;
    }
}
