/*
 * Swaps the main_fragment container over to a new RechargeFragment with an open transition. The
 * transaction is not added to the back stack, so Back does not return to the bank screen.
 */
package com.jalneto.android.app.fragments;

import android.app.FragmentTransaction;
import android.view.View;

import com.jalneto.android.app.R;

class BankLinkClickListener implements View.OnClickListener {

    final BankFragment fragment;

    BankLinkClickListener(BankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().getFragmentManager().beginTransaction()
                .replace(R.id.main_fragment, new RechargeFragment(), "fragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
    }
}
