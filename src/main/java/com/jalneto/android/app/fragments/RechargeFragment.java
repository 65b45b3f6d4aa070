/*
 * Screen for a mobile recharge request. onCreateView binds the amount field and two autocomplete
 * fields: one suggests operators from a string array resource, and the other suggests numbers
 * submitted earlier. It builds the non-cancelable progress dialog and the stores, sends users who
 * are not logged in to LoginActivity, and wires RechargeClickListener and
 * RechargeLinkClickListener. submitRecharge records the number, shows the dialog and queues a
 * RechargeRequest, whose response and error listeners close the dialog through hideProgress.
 */
package com.jalneto.android.app.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.jalneto.android.app.R;
import com.jalneto.android.app.activities.LoginActivity;
import com.jalneto.android.app.other.MyApplication;
import com.jalneto.android.app.utils.ApiDatabaseHelper;
import com.jalneto.android.app.utils.SessionManager;
import com.google.android.gms.analytics.o;

import java.util.ArrayList;

public class RechargeFragment extends Fragment {
    EditText amountField;
    AutoCompleteTextView mobileField;
    AutoCompleteTextView operatorField;
    private Button rechargeButton;
    private ProgressDialog progressDialog;
    private SessionManager authHelper;
    /**
     * Read by RechargeRequest.getHeaders when Volley sends the request, to get the auth token.
     */
    ApiDatabaseHelper store;

    private ArrayAdapter mobileAdapter;
    /**
     * Static, so it lasts for the whole process rather than one fragment instance. Every later
     * RechargeFragment builds its mobile suggestions from the numbers submitted before it.
     */
    public static ArrayList mobileHistory = new ArrayList();
    public static ArrayList pastEntries = new ArrayList();
    private Button linkButton;

    public RechargeFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the dialog only when it is not already showing; needs progressDialog from
     * onCreateView.
     */
    private void showProgress()
    {
        if(!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Must run after onCreateView, since it uses progressDialog. The request is queued under the
     * tag req_recharge.
     */
    final void submitRecharge(final String amount, final String mobile, final String operator)
    {
        // The number joins the suggestions, once, so the mobile field offers it next time.
        if (!mobileHistory.contains(mobile))
            mobileHistory.add(mobile);
        progressDialog.setMessage("Recharging ...");
        showProgress();
        RechargeRequest rechReq = new RechargeRequest(this, Request.Method.POST,
                "https://www.api.example/task_manager/v2/withdraw", new RechargeResponseListener(this),
                new RechargeErrorListener(this), amount, mobile, operator);
        MyApplication.getInstance().addToRequestQueue(rechReq, "req_recharge");
    }

    /**
     * Dismisses only when the dialog is showing, so a repeated call does nothing.
     */
    final void hideProgress()
    {
        if(progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_recharge, container, false);

        MyApplication.getTracker().a("Recharge Screen");
        MyApplication.getTracker().a(new o().a());

        String operatorsArray[] = getResources().getStringArray(R.array.list_of_operators);
        ArrayAdapter operatorsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, operatorsArray);

        amountField = (EditText) rootView.findViewById(R.id.amount);
        mobileField = (AutoCompleteTextView) rootView.findViewById(R.id.mobile);
        operatorField = (AutoCompleteTextView) rootView.findViewById(R.id.operator);
        operatorField.setThreshold(1); //will start working from first character
        operatorField.setAdapter(operatorsAdapter);

        rechargeButton = (Button) rootView.findViewById(R.id.btnRedeem);
        linkButton = (Button) rootView.findViewById(R.id.btnLinkToBankScreen);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);

        mobileAdapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_dropdown_item_1line, mobileHistory);
        // A threshold of 1 makes past numbers drop down after one typed character, matching the
        // operator field.
        mobileField.setThreshold(1);
        mobileField.setAdapter(mobileAdapter);

        authHelper = new SessionManager(getActivity());
        store = new ApiDatabaseHelper(getActivity());

        // startActivity does not end this method: the view is still built and returned, with its
        // listeners wired, for a user who is not logged in.
        if(!authHelper.isLoggedIn())
            startActivity(new Intent(getActivity(), LoginActivity.class));

        //Recharge button Click Event
        rechargeButton.setOnClickListener(new RechargeClickListener(RechargeFragment.this));

        //Link to Bank Screen
        linkButton.setOnClickListener(new RechargeLinkClickListener(RechargeFragment.this));

        return rootView;
    }


}
