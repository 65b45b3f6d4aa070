package com.jalneto.android.app.utils;

import android.view.View;

/**
 * View cache.
 *
 * Holds a view together with its position and id.
 */
class ViewHolder
{
	/**
	 * Variable "id".
	 * Value: long
	 */
	public long id;

    /**
     * Variable "position".
     * Value: integer
     */
	public int position;

    /**
     * Variable "view".
     * Value: object of type View
     */
	public View view;
}
