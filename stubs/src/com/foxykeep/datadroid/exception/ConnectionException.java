package com.foxykeep.datadroid.exception;

/**
 * Replacement of DataDroid's ConnectionException (DataDroid is served by no registry): a failed HTTP call,
 * with the status code that the server answered, or -1 where no answer came.
 */
public class ConnectionException extends Exception {

    private final int statusCode;

    public ConnectionException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
