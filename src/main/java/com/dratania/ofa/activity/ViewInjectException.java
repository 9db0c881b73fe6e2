package com.dratania.ofa.activity;

import com.dratania.ofa.exception.BocopException;

/**
 * Annotation inject view is happened the error, will be cast this exception.
 *
 *
 */
public class ViewInjectException extends BocopException {

    /**
     * Same four constructor forms as BocopException: no arguments, message, message with cause, or
     * cause.
     */
    public ViewInjectException() {
        super();
    }

    public ViewInjectException(String errorDescription) {
        super(errorDescription);
    }

    public ViewInjectException(String errorDescription, Throwable cause) {
        super(errorDescription, cause);
    }

    public ViewInjectException(Throwable cause) {
        super(cause);
    }
}
