package com.jalneto.android.app.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.jalneto.android.app.models.Offer;
import com.jalneto.android.app.exceptions.DatabaseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * SQLiteOpenHelper
 *
 * The SQLiteOpenHelper class contains practical management methods for working with the database.
 * SQLiteOpenHelper manages the database creation and versioning for you. All you need to do is define the SQL tables and the version of your database.
 */
public class ApiDatabaseHelper extends SQLiteOpenHelper
{
	// Database Version
	private static final int DATABASE_VERSION = 5;

	// Database Name
	private static final String DATABASE_NAME = "android_api";

	/**
	 * TAG
	 */
	// ApiDatabaseHelper's TAG
	private static final String TAG = ApiDatabaseHelper.class.getSimpleName();

	// Constructor
	public ApiDatabaseHelper(Context context)
	{
		// Raising DATABASE_VERSION makes onUpgrade run on existing installs, which drops all three
		// tables and every stored row.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}


    /**
     * Create tables in SQLite.
     *
     * @param db database
     */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Create tables SQL execution
		String CREATE_ORDER_TABLE = "CREATE TABLE orders(" + "id INTEGER PRIMARY KEY," + "merchant TEXT,"
				+ "time TEXT," + "source TEXT," + "sale TEXT," + "cashback TEXT,"
				+ "status TEXT," + "remarks TEXT," + "deadline TEXT" + ")";

		// getOffers reads these columns by position (0 id, 1 name, 5 baselink, 9 logo), so the
		// columns must keep this order.
		String CREATE_OFFER_TABLE = "CREATE TABLE offers(" + "id INTEGER PRIMARY KEY," + "name TEXT,"
				+ "merchant TEXT," + "network TEXT," + "cashback TEXT," + "baselink TEXT,"
				+ "utms TEXT," + "url_var TEXT," + "subid_var TEXT," + "logo TEXT" + ")";

		// getUserDetails reads columns 1 to 5 by position. Because email is UNIQUE, adding a user
		// whose email is already stored makes the insert fail.
		String CREATE_LOGIN_TABLE = "CREATE TABLE login(" + "id INTEGER PRIMARY KEY," + "name TEXT,"
				+ "email TEXT UNIQUE," + "uid TEXT," + "created_at TEXT," + "token TEXT" + ")";

		// Execute SQL
		db.execSQL(CREATE_ORDER_TABLE);
		db.execSQL(CREATE_OFFER_TABLE);
		db.execSQL(CREATE_LOGIN_TABLE);

		Log.d(TAG, "Database tables created");
	}


    /**
     * Upgrade the SQLite database to apply a new schema.
     * This method drops existing tables, then calls onCreate() to create new ones.
     *
     * @param db database
     * @param oldVersion old version of SQLite
     * @param newVersion new version of SQLite
     */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Drop older table if exists
		db.execSQL("DROP TABLE IF EXISTS login");
		db.execSQL("DROP TABLE IF EXISTS offers");
		db.execSQL("DROP TABLE IF EXISTS orders");

		// Create tables again
		onCreate(db);
	}

    /**
     * Store user details in SQLite database.
     *
     * @param name user's name
     * @param email user's email
     * @param uid user's uid
     * @param created_at the time when the user's account was created
     * @param token API token
     */
	public void addUser(String name, String email, String uid, String created_at, String token)
	{
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("name", name); // Name
		values.put("email", email); // Email
		values.put("uid", uid); // Uid
		values.put("created_at", created_at); // Created At
        values.put("token", token); // Token

		// Insert rows
		long id = db.insert("login", null, values);

		// Close database connection
		db.close();

		// id is the new row id, or -1 when the insert failed, for example on a duplicate email.
		Log.d(TAG, "New user inserted into sqlite: " + id);
	}

    /**
     * Store order details in SQLite database.
     *
     * @param id id of order
     * @param merchant the name of the merchant from which the order was created
     * @param time the time when the order was created
     * @param source source
     * @param sale sale
     * @param cashback cashback
     * @param status the status of the order
     * @param remarks remarks
     * @param deadline deadline
     */
	public void addOrder(String id, String merchant, String time, String source, String sale,
			String cashback, String status, String remarks, String deadline)
	{
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// The text id goes into an INTEGER PRIMARY KEY column. A duplicate id makes insert fail
		// and return -1 instead of throwing.
		values.put("id", id); // Id
		values.put("merchant", merchant); // Merchant
		values.put("time", time); // Time
		values.put("source", source); // Source
		values.put("sale", sale); // Sale
		values.put("cashback", cashback); // Cashback
		values.put("status", status); // Status
		values.put("remarks", remarks); // Remarks
		values.put("deadline", deadline);

        // Insert row
		db.insert("orders", null, values);

        // Close database connection
		db.close();
	}

	/**
     * Store offer details in SQLite database.
     *
	 * @param id id of offer
	 * @param name offer name
	 * @param merchant the name of the merchant of the offer
	 * @param network the affiliate network of the offer
	 * @param cashback cashback
	 * @param baselink baselink
	 * @param utms utms
	 * @param url_var url_var
	 * @param subid_var subid_var
	 * @param logo logo
     */
	public void addOffer(String id, String name, String merchant, String network,
			String cashback, String baselink, String utms, String url_var, String subid_var,
			String logo)
	{
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// As in addOrder, a duplicate id makes the insert return -1 rather than throw an
		// exception.
		values.put("id", id);
        values.put("name", name);
		values.put("merchant", merchant);
		values.put("network", network);
		values.put("cashback", cashback);
		values.put("baselink", baselink);
		values.put("utms", utms);
		values.put("url_var", url_var);
		values.put("subid_var", subid_var);
		values.put("logo", logo);

        // Insert row
		db.insert("offers", null, values);

        // Close database connection
		db.close();
	}

    /**
     * Count the status changes between consecutive orders sorted by status,
     * starting from "#".
     *
     * @return number of status changes
     */

	public int countOrders()
	{
		SQLiteDatabase db = this.getReadableDatabase();

		// Sorting by status puts equal statuses next to each other, so counting changes between
		// neighbours counts each group once.
		String select_query = "SELECT  * FROM orders ORDER BY status ASC";

        Cursor cursor = db.rawQuery(select_query, null);

        // "#" makes the first row count as a change, unless its status is "#" itself. An empty
        // table returns 0.
        String status = "#";

		int count_res = 0;

		if (cursor != null)
		{
			if (cursor.moveToFirst())
			{
				do
				{
					// Column 6 is status in the orders table layout.
					String current = cursor.getString(6);

					// Count each status that differs from the previous row's
					if (current.equalsIgnoreCase(status))
					{
						current = status;
					}
					else
					{
						// For statuses Approved, Approved, Pending, the count goes 1, 1, 2.
						count_res++;
					}

					status = current;
				}
				while (cursor.moveToNext());
			}

			cursor.close();
		}

        // Close database connection
		db.close();

		return count_res;
	}


	/**
     * Get user details from SQLite database.
     *
	 * @return user's details
	 */
	public HashMap getUserDetails()
	{
		HashMap<String, String> user = new HashMap<String, String>();

		String selectQuery = "SELECT  * FROM login";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectQuery, null);

		// Move to first row
		cursor.moveToFirst();
		// Only the first row is read. When no user is stored, the map is returned empty.
		if (cursor.getCount() > 0)
		{
			user.put("name", cursor.getString(1));
			user.put("email", cursor.getString(2));
			user.put("uid", cursor.getString(3));
			user.put("created_at", cursor.getString(4));
            user.put("token", cursor.getString(5));
		}

		cursor.close();
        // Close database connection
		db.close();

		return user;
	}

	/**
     * Delete user details in SQLite database.
  	 */
	public void deleteUser()
	{
		// This clears only the login table. The login flag kept by SessionManager is not changed.
		SQLiteDatabase db = this.getWritableDatabase();

        // Delete all rows
		db.delete("login", null, null);

        // Close database connection
		db.close();

		Log.d(TAG, "Deleted all user info from sqlite");
	}

	/**
     * Delete offer details in SQLite database.
	 */
	public void deleteOffers()
	{
		SQLiteDatabase db = this.getWritableDatabase();

		// Delete all rows
		db.delete("offers", null, null);

		db.close();

		Log.d(TAG, "Deleted all offer info from sqlite");
	}

	/**
     * Delete order details in SQLite database.
	 */
	public void deleteOrders()
	{
		SQLiteDatabase db = this.getWritableDatabase();

		// Delete all rows
		db.delete("orders", null, null);

		db.close();

		Log.d(TAG, "Deleted all offer info from sqlite");
	}

	/**
     * Get offer details from SQLite database.
     *
	 * @return offers list
     * @throws DatabaseException if the offers couldn't be selected or the table is empty
	 */
	public List getOffers() throws DatabaseException
	{
		List<Offer> list = new ArrayList<Offer>();

		SQLiteDatabase db = this.getReadableDatabase();

		String select_query = "SELECT  * FROM offers ORDER BY name ASC";

		Cursor cursor = db.rawQuery(select_query, null);

		if (cursor == null)
		{
			throw new DatabaseException("Could not select Offer");
		}

		// An empty table throws instead of returning an empty list, so callers must handle
		// DatabaseException for that case too.
		if (!cursor.moveToFirst())
		{
			cursor.close();
			db.close();
			throw new DatabaseException("Offers table is empty");
		}

		do
		{
			// Arguments are passed in the order id, name, logo, baselink, taken from those column
			// positions.
			Offer offer = new Offer(cursor.getString(0), cursor.getString(1), cursor.getString(9),
					cursor.getString(5));
			list.add(offer);

		}
		while (cursor.moveToNext());

        cursor.close();

		db.close();

		return list;
	}

}
