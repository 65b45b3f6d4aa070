/*
 * Recomputes the cashback shown in the calculator each time the amount text changes. Only
 * afterTextChanged does any work, using the fragment's amountField and resultView.
 */
package com.jalneto.android.app.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;
import java.text.NumberFormat;

class CashbackTextWatcher implements TextWatcher {

    final CalculatorFragment fragment;

    CashbackTextWatcher(CalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text skips parsing and shows 0.00 through the else branch.
        if (fragment.amountField.getText().toString().length() > 0) {
            double saleAmount;
            try {
                saleAmount = Double.parseDouble(fragment.amountField.getText().toString());
            } catch (NumberFormatException e) {
                // Text that is not yet a number, such as "." or "-", shows no cashback.
                fragment.resultView.setText("0.00");
                return;
            }
            double myCashback;
            // Below 100 the cashback is proportional, e.g. 50 gives 50*22/700 = 1.57. From 100 up
            // it is a flat amount per band, e.g. 350 gives 10.00 and 15000 gives 200.00. Text
            // parsed as NaN fails every comparison and falls to the final else, giving 0.00.
            if (saleAmount < 100)
                myCashback = (saleAmount * 22) / 700;
            else if (saleAmount < 1000)
                myCashback = 10;
            else if (saleAmount < 2000)
                myCashback = 30;
            else if (saleAmount < 10000)
                myCashback = 50;
            else if (saleAmount < 20000)
                myCashback = 200;
            else if (saleAmount < 50000)
                myCashback = 500;
            else if (saleAmount >= 50000)
                myCashback = 1000;
            else
                myCashback = 0.0;

            NumberFormat formatter = new DecimalFormat("#0.00");
            fragment.resultView.setText(formatter.format(myCashback));
        } else {
            fragment.resultView.setText("0.00");
        }
    }
}
