/*
 * ArrayAdapter over Offer that reuses recycled rows and fills each with the offer's name and a
 * logo fetched through the shared ImageLoader.
 */
package com.jalneto.android.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.jalneto.android.app.R;
import com.jalneto.android.app.models.Offer;
import com.jalneto.android.app.other.MyApplication;

import java.util.List;

/**
 * One row an offer: its name and its logo, loaded through the app's image loader.
 */
public class OffersAdapter extends ArrayAdapter<Offer> {

    public OffersAdapter(Context context, List<Offer> offers) {
        super(context, R.layout.offer_list_item, offers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled convertView is reused as it is; only when none is given is a row inflated,
        // with attachToRoot false because the ListView adds the row itself.
        if (row == null)
            row = LayoutInflater.from(getContext()).inflate(R.layout.offer_list_item, parent, false);

        Offer offer = getItem(position);
        ((TextView) row.findViewById(R.id.name)).setText(offer.getName());
        ((NetworkImageView) row.findViewById(R.id.logo)).setImageUrl(offer.getLogo(),
                MyApplication.getInstance().getImageLoader());
        return row;
    }
}
