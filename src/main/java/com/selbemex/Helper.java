package com.selbemex;

import com.selbemex.callbacks.VCCallback;

/**
 * Callback adapters of the SDK's requests.
 */
public class Helper {
    /**
     * A request's result handler: the arguments a request hands back are passed on to onCompleted.
     */
    public abstract static class IHttpHandler implements VCCallback {
        public abstract void onCompleted(Object... params);

        @Override
        public void invoke(Object... args) {
            // The varargs array is passed through as is, so a null array reaches onCompleted as
            // null.
            onCompleted(args);
        }
    }
}
