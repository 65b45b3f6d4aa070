/*
 * Click handler for the recharge button: it reads amount, mobile and operator from the fragment's
 * fields and calls submitRecharge only when all three are non-empty. Otherwise a toast asks for
 * details and nothing is sent.
 */
package com.jalneto.android.app.fragments;

import android.view.View;
import android.widget.Toast;

class RechargeClickListener implements View.OnClickListener {

    final RechargeFragment fragment;

    RechargeClickListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String amount = fragment.amountField.getText().toString();
        String mobile = fragment.mobileField.getText().toString();
        String operator = fragment.operatorField.getText().toString();

        if (!amount.isEmpty() && !mobile.isEmpty() && !operator.isEmpty()) {
            fragment.submitRecharge(amount, mobile, operator);

        } else {
            Toast.makeText(fragment.getActivity(),
                    "Please enter your details!", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
