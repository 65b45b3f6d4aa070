/*
 * Screen for requesting a bank withdrawal. onCreateView binds the input fields, builds a
 * non-cancelable progress dialog and an ApiDatabaseHelper, and wires RedeemClickListener and
 * BankLinkClickListener. The redeem listener validates the fields and calls submitRedeem, which
 * queues a BankRequest. Its response and error listeners both close the dialog through
 * hideProgress. Fields left package-private are read directly by those helper classes.
 */
package com.jalneto.android.app.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.jalneto.android.app.R;
import com.jalneto.android.app.other.MyApplication;
import com.jalneto.android.app.utils.ApiDatabaseHelper;
import com.jalneto.android.app.utils.SessionManager;
import com.google.android.gms.analytics.o;

public class BankFragment extends Fragment {
    EditText amountField;
    EditText ifscField;
    EditText accountField;
    private Button redeemButton;
    EditText payeeNameField;
    private ProgressDialog progressDialog;
    private SessionManager authHelper;
    private Button linkButton;
    /**
     * Read by BankRequest.getHeaders when Volley sends the request, to get the auth token.
     */
    ApiDatabaseHelper store;

    public BankFragment() {
        // Required empty public constructor
    }

    private void showProgress()
    {
        if(!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Arguments come as amount, ifsc, payee name, account number, but BankRequest takes amount,
     * payee name, ifsc, account number; keep both orders in step. The request is queued under the
     * tag req_bank.
     */
    final void submitRedeem(final String amount, final String ifsc, final String payeename, final String accountno)
    {
        progressDialog.setMessage("Submiting Request...");
        showProgress();
        BankRequest redeemReq = new BankRequest(this, Request.Method.POST,
                "https://www.api.example/task_manager/v2/withdraw", new BankResponseListener(this),
                new BankErrorListener(this), amount, payeename, ifsc, accountno);
        MyApplication.getInstance().addToRequestQueue(redeemReq, "req_bank");
    }

    /**
     * Called by both result listeners; it dismisses only when the dialog is showing, so a repeated
     * call does nothing.
     */
    final void hideProgress()
    {
        if(progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the keyboard mode on the hosting activity's window, so it stays in effect after
        // this fragment is replaced.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        MyApplication.getTracker().a("Bank Screen");
        MyApplication.getTracker().a(new o().a());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_bank, container, false);

        amountField = (EditText) rootView.findViewById(R.id.amount);
        ifscField = (EditText) rootView.findViewById(R.id.ifsc);
        accountField = (EditText) rootView.findViewById(R.id.account);
        payeeNameField = (EditText) rootView.findViewById(R.id.payeename);
        redeemButton = (Button) rootView.findViewById(R.id.btnRedeem);
        linkButton = (Button) rootView.findViewById(R.id.btnLinkToRechargeScreen);

        progressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the user cannot close it; only hideProgress does.
        progressDialog.setCancelable(false);

        authHelper = new SessionManager(getActivity());
        store = new ApiDatabaseHelper(getActivity());

        redeemButton.setOnClickListener(new RedeemClickListener(BankFragment.this));
        linkButton.setOnClickListener(new BankLinkClickListener(BankFragment.this));

        return rootView;
    }


}
