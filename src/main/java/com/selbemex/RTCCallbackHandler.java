package com.selbemex;

import com.selbemex.callbacks.VCCallback;

/**
 * A callback of the RTC calls that takes their results as one array.
 */
public abstract class RTCCallbackHandler implements VCCallback {
    /**
     * Receives every result of a call as the one array invoke gets; it may be empty.
     */
    public abstract void handler(Object[] results);

    @Override
    public void invoke(Object... args) {
        // The varargs reach the handler as a single array, passed as is.
        handler(args);
    }
}
