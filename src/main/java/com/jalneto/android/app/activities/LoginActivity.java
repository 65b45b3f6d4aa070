/*
 * Reads the trimmed email and password when the login button is clicked. When both are non-empty,
 * it sends them as a POST through the app's shared Volley queue under the tag req_login. A
 * non-cancelable progress dialog shows until LoginResponseListener or LoginErrorListener calls
 * hideProgress. Those listeners also reach authHelper and store directly, which is why the fields
 * are package-visible.
 */
package com.jalneto.android.app.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.jalneto.android.app.R;
import com.jalneto.android.app.other.MyApplication;
import com.jalneto.android.app.utils.ApiDatabaseHelper;
import com.jalneto.android.app.utils.SessionManager;

/**
 * Login screen. A successful login stores the user and the logged-in flag and closes the screen.
 */
public class LoginActivity extends Activity implements View.OnClickListener {

    private EditText emailField;
    private EditText passwordField;
    ProgressDialog progressDialog;
    SessionManager authHelper;
    ApiDatabaseHelper store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        emailField = (EditText) findViewById(R.id.email);
        passwordField = (EditText) findViewById(R.id.password);
        findViewById(R.id.btnLogin).setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
        // Back presses can't dismiss the dialog, so it stays until hideProgress closes it.
        progressDialog.setCancelable(false);

        authHelper = new SessionManager(this);
        store = new ApiDatabaseHelper(this);
    }

    @Override
    public void onClick(View v) {
        String email = emailField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();

        // Trimming first means input of only spaces counts as empty and gets the toast below.
        if (!email.isEmpty() && !password.isEmpty()) {
            progressDialog.setMessage("Logging in ...");
            // The isShowing check keeps a second click from calling show again on an open dialog.
            if (!progressDialog.isShowing())
                progressDialog.show();
            LoginRequest loginReq = new LoginRequest(this, Request.Method.POST,
                    "https://www.api.example/task_manager/v2/login", new LoginResponseListener(this),
                    new LoginErrorListener(this), email, password);
            MyApplication.getInstance().addToRequestQueue(loginReq, "req_login");
        } else {
            Toast.makeText(getApplicationContext(),
                    "Please enter the credentials!", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Both listeners call this; with the dialog already closed the call does nothing.
     */
    final void hideProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
