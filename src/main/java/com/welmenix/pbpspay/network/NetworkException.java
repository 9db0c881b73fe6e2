/*
 * Checked exception for network errors, created from a message or wrapping another exception as
 * its cause.
 */
package com.welmenix.pbpspay.network;

public class NetworkException extends Exception {

    public static final long serialVersionUID = 475022994858770424L;

    public NetworkException(String msg) {
        super(msg);
    }

    public NetworkException(Exception e) {
        super(e);
    }
}
