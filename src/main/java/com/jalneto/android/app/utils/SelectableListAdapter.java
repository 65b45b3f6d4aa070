package com.jalneto.android.app.utils;

import android.widget.ListAdapter;

/**
 * Adapter for list items.
 *
 * The Adapter acts as a bridge between an AdapterView and the underlying data for that view.
 * The Adapter provides access to the data items. The Adapter is also responsible for making
 * a View for each item in the data set.
 */
public interface SelectableListAdapter extends ListAdapter
	{
	/**
	 * Positions use the same indexing as the items this ListAdapter provides.
	 */
	boolean isItemSelectable(int position);
}
