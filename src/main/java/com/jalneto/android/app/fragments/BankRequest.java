/*
 * POST request for a bank withdrawal that carries the form fields and an auth header. Volley reads
 * both overrides when it sends the request, so the token comes from the fragment's store at send
 * time.
 */
package com.jalneto.android.app.fragments;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class BankRequest extends StringRequest {

    final String amount;

    final String payeeName;

    final String ifsc;

    final String accountNo;
    final BankFragment fragment;

    BankRequest(BankFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                String amount, String payeeName, String ifsc, String accountNo) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.amount = amount;
        this.payeeName = payeeName;
        this.ifsc = ifsc;
        this.accountNo = accountNo;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();
        // Needs BankFragment.store to be set, which onCreateView does; a missing token key puts
        // null into the Auth header entry.
        HashMap<String, String> user = fragment.store.getUserDetails();
        String token = user.get("token");
        params.put("Auth", token);
        return params;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Volley encodes this map as the form body of the POST; tag and mode are fixed for this
        // request type.
        params.put("tag", "bank");
        params.put("mode", "bank");
        params.put("amount", amount);
        params.put("payeename", payeeName);
        params.put("ifsc", ifsc);
        params.put("accountno", accountNo);
        return params;
    }
}
