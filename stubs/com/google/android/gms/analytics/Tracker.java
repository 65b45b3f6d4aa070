package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics' tracker, which can't be had here: a(String) sets the current
 * screen, a(Map) records a hit with that screen and logs it instead of sending it.
 */
public class Tracker {

    private String screenName;

    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    public void a(String screenName) {
        this.screenName = screenName;
    }

    public void a(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<String, String>(hit);
        sent.put("&cd", screenName);
        hits.add(sent);
        Log.d("Tracker", "Hit: " + sent);
    }
}
