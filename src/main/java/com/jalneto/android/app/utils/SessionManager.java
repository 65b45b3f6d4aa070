package com.jalneto.android.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * SharedPreferences.
 *
 * SharedPreferences can be used to save customized settings such as user preferences.
 * You only need to save the object's attributes that you want to keep. In this case,
 * it's the "login status".
 */
public class SessionManager {
	// LogCat tag
	private static String TAG = SessionManager.class.getSimpleName();

	// Shared Preferences
	SharedPreferences pref;

	SharedPreferences.Editor editor;

	Context _context;

	// Shared pref mode
	int PRIVATE_MODE = Context.MODE_PRIVATE;

	// Sharedpref file name
	private static final String PREF_NAME = "AndroidHiveLogin";

	// All Shared Preferences Keys
	private static final String KEY_IS_LOGGEDIN = "isLoggedIn";

	// Constructor
	public SessionManager(Context context) {
		this._context = context;
		// Only this app can read the file.
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();
	}

	public void setLogin(boolean isLoggedIn)
    {
		// commit writes synchronously, so the flag is stored before this method returns.
		editor.putBoolean(KEY_IS_LOGGEDIN, isLoggedIn);

		// commit changes
		editor.commit();

		Log.d(TAG, "User login session modified!");
	}

	/**
	 * Returns false until a value has been stored.
	 */
	public boolean isLoggedIn()
    {
        // Check if user is logged in
		return pref.getBoolean(KEY_IS_LOGGEDIN, false);
	}
}
