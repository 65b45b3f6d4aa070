/*
 * List screen for offers kept in the local store. onCreateView loads them once through
 * ApiDatabaseHelper.getOffers, hands the list to an OffersAdapter on the ListView, and turns on
 * the options menu. It also attaches OfferItemClickListener, which opens the tapped offer. Nothing
 * in this class reloads the list after onCreateView, so the list changes only when the view is
 * created again.
 */
package com.jalneto.android.app.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalneto.android.app.R;
import com.jalneto.android.app.adapters.OffersAdapter;
import com.jalneto.android.app.exceptions.AppException;
import com.jalneto.android.app.models.Offer;
import com.jalneto.android.app.other.MyApplication;
import com.jalneto.android.app.utils.ApiDatabaseHelper;
import com.google.android.gms.analytics.o;

import java.util.ArrayList;
import java.util.List;

public class OffersFragment extends Fragment implements View.OnClickListener {

    private ListView offersList;
    private OffersAdapter adapter;
    /**
     * Package-private because OfferItemClickListener replaces it on each click.
     */
    ApiDatabaseHelper store;

    /**
     * Starts empty, so if getOffers throws the adapter still gets a list; on a recreated view, a
     * failed load keeps the previous list.
     */
    private List<Offer> offers = new ArrayList<>();

    public OffersFragment() {
        // Required empty public constructor
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.offers, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this Fragment
        View rootView = inflater.inflate(R.layout.fragment_offer, container, false);

        offersList = (ListView) rootView.findViewById(R.id.Offerlistview);
        offersList.setFastScrollEnabled(true);

        MyApplication.getTracker().a("Offers Screen");
        MyApplication.getTracker().a(new o().a());
        store = new ApiDatabaseHelper(getActivity());

        try {
            offers = store.getOffers();
        } catch (AppException ce) {
            ce.printStackTrace();
        }

        adapter = new OffersAdapter(getActivity(), offers);
        offersList.setAdapter(adapter);

        setHasOptionsMenu(true);

        OfferItemClickListener offerItemListener = new OfferItemClickListener(OffersFragment.this);
        offersList.setOnItemClickListener(offerItemListener);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }
        return true;
    }
}
