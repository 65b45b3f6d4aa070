/*
 * Click handler for the bank redeem button: it reads the four fields and calls submitRedeem when
 * amount, IFSC and account number are non-empty. The payee name is passed on even when empty.
 * Missing required fields produce a toast and no request.
 */
package com.jalneto.android.app.fragments;

import android.view.View;
import android.widget.Toast;

class RedeemClickListener implements View.OnClickListener {

    final BankFragment fragment;

    RedeemClickListener(BankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String amount = fragment.amountField.getText().toString();
        String ifsc = fragment.ifscField.getText().toString();
        String accountno = fragment.accountField.getText().toString();
        String payeename = fragment.payeeNameField.getText().toString();

        if (!amount.isEmpty() && !ifsc.isEmpty() && !accountno.isEmpty()) {
            fragment.submitRedeem(amount, ifsc, payeename, accountno);

        } else {
            Toast.makeText(fragment.getActivity(),
                    "Please enter your details!", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
