/*
 * Replaces the main_fragment container's content with a new BankFragment using a fade transition.
 * With no back stack entry, pressing Back does not return to the recharge screen.
 */
package com.jalneto.android.app.fragments;

import android.app.FragmentTransaction;
import android.view.View;

import com.jalneto.android.app.R;

class RechargeLinkClickListener implements View.OnClickListener {

    final RechargeFragment fragment;

    RechargeLinkClickListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().getFragmentManager().beginTransaction()
                .replace(R.id.main_fragment, new BankFragment(), "fragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }
}
