/*
 * Login POST whose form body carries tag=login and the email and password it was built with;
 * Volley encodes the map from getParams as the request body.
 */
package com.jalneto.android.app.activities;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends StringRequest {

    final String email;

    final String password;
    final LoginActivity activity;

    LoginRequest(LoginActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                 String email, String password) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    /**
     * Volley calls this when it builds the body of a POST request.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tag", "login");
        params.put("email", email);
        params.put("password", password);
        return params;
    }
}
