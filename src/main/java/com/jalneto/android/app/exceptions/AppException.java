package com.jalneto.android.app.exceptions;

/**
 * Checked exception carrying only a message. Callers of getOffers must catch or declare it.
 */
public class AppException extends Exception {

    //Constructor that accepts a message
    public AppException(String message)
    {
        super(message);
    }
}
