/*
 * Opens a tapped offer in BrowserActivity. It takes the Offer at the clicked position from the
 * adapter, reads the uid through a fresh ApiDatabaseHelper stored on the fragment, and passes the
 * offer URL plus the uid as the URL extra.
 */
package com.jalneto.android.app.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalneto.android.app.activities.BrowserActivity;
import com.jalneto.android.app.models.Offer;
import com.jalneto.android.app.utils.ApiDatabaseHelper;

import java.util.HashMap;

class OfferItemClickListener implements AdapterView.OnItemClickListener {

    final OffersFragment fragment;

    OfferItemClickListener(OffersFragment offersFragment) {
        this.fragment = offersFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Offer offer = (Offer) parent.getAdapter().getItem(position);
        // Every click replaces the fragment's store with a new instance.
        fragment.store = new ApiDatabaseHelper(fragment.getActivity());

        HashMap<String, String> user = fragment.store.getUserDetails();
        String uid = user.get("uid");
        Intent intent = new Intent(fragment.getActivity(), BrowserActivity.class);
        // Plain concatenation: URL X with uid 42 gives X42, and a missing uid appends the text
        // null.
        intent.putExtra("URL", offer.getUrl() + uid);

        fragment.startActivity(intent);
    }
}
