/*
 * Keeps a static handle to itself, set in onCreate, so code without a Context can reach the one
 * Volley queue and the image loader, both built lazily on first use. Every request goes through
 * addToRequestQueue, which tags it and hands it to the queue. The queue's HTTP stack rewrites URLs
 * on the API host when the api.url system property is set.
 */
package com.jalneto.android.app.other;

import android.app.Application;
import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: holds the one Volley request queue, the image loader over it and the
 * analytics tracker.
 */
public class MyApplication extends Application {

    private static final String API_HOST = "https://www.api.example";

    private static MyApplication instance;

    private static Tracker tracker;

    private RequestQueue requestQueue;

    private ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this has run.
        instance = this;
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public static synchronized Tracker getTracker() {
        if (tracker == null)
            tracker = new Tracker();
        return tracker;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The setting api.url, when set, replaces the API's host, so the app can reach a
            // server on this machine.
            requestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String url) {
                    // The property is read on every request, so setting it later still redirects
                    // an existing queue. API_HOST is 23 characters long, so those 23 are cut and
                    // the rest, such as /task_manager/v2/login, is appended to api.url.
                    String apiUrl = System.getProperty("api.url");
                    if (apiUrl != null && url.startsWith(API_HOST))
                        return apiUrl + url.substring(API_HOST.length());
                    return url;
                }
            }));
        }
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                // A plain HashMap keyed by URL. Entries are never removed, so every loaded bitmap
                // stays for the loader's lifetime.
                private final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

                @Override
                public Bitmap getBitmap(String url) {
                    return bitmaps.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    bitmaps.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // The tag is what Volley's cancelAll(tag) matches on.
        req.setTag(tag);
        getRequestQueue().add(req);
    }
}
