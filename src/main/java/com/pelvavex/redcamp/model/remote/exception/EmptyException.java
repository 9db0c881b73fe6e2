/*
 * A checked exception that always carries the fixed message "empty".
 */
package com.pelvavex.redcamp.model.remote.exception;

public final class EmptyException extends Exception {
    public EmptyException(int emptyType) {
        super("empty");
    }
}
