/*
 * Exception carrying only a message, which it hands to the AppException constructor; it has no
 * constructor that takes a cause.
 */
package com.jalneto.android.app.exceptions;

/**
 * Thrown when stored data can't be read, for example when a table is empty.
 */
public class DatabaseException extends AppException {

    public DatabaseException(String message)
    {
        super(message);
    }
}
