/*
 * Immutable value whose four strings are set once in the constructor; the list rows read name and
 * logo, and getUrl returns url exactly as it was passed in.
 */
package com.jalneto.android.app.models;

/**
 * An offer as stored on the device. getUrl is the offer's baselink, to which the user's id is
 * appended.
 */
public class Offer {

    private final String id;

    private final String name;

    private final String logo;

    private final String url;

    public Offer(String id, String name, String logo, String url) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }
}
