/*
 * Cashback calculator screen: it inflates the fragment_help layout, finds the sale amount field
 * and the result view, and attaches a CashbackTextWatcher that reads the field and writes the
 * result on every edit.
 */
package com.jalneto.android.app.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalneto.android.app.R;
import com.jalneto.android.app.other.MyApplication;
import com.google.android.gms.analytics.o;

public class CalculatorFragment extends Fragment {

    /**
     * Package-private so CashbackTextWatcher can read the amount and write resultView directly;
     * both are set only in onCreateView.
     */
    EditText amountField;
    TextView resultView;

    public CalculatorFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_help, container, false);

        MyApplication.getTracker().a("Calculator Screen");
        MyApplication.getTracker().a(new o().a());
        amountField = (EditText) rootView.findViewById(R.id.sale_amount);
        resultView = (TextView) rootView.findViewById(R.id.cashback_result);
        amountField.addTextChangedListener(new CashbackTextWatcher(this));
        return rootView;
    }


}
