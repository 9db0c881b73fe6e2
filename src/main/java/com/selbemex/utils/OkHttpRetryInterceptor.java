/*
 * intercept calls the rest of the chain in a loop, counting attempts from 1. It returns the first
 * successful response, or else the last attempt's response whatever its status, and it rethrows an
 * I/O failure only when that failure happens on the last attempt. Builder values are fixed at
 * build(). The defaults, one attempt and no wait, make a single try with no retry. An
 * executionCount of 0 or less behaves like 1.
 */
package com.selbemex.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tries a request again after an I/O failure or an unsuccessful answer, up to executionCount tries
 * in all, waiting retryInterval milliseconds between them.
 */
public class OkHttpRetryInterceptor implements Interceptor {
    private final int executionCount;
    private final long retryInterval;

    private OkHttpRetryInterceptor(Builder builder) {
        executionCount = builder.executionCount;
        retryInterval = builder.retryInterval;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        IOException failure = null;
        for (int attempt = 1; ; attempt++) {
            try {
                Response response = chain.proceed(chain.request());
                // For example, with executionCount 3, two I/O failures followed by a 500 answer
                // end with that 500 response being returned.
                if (response.isSuccessful() || attempt >= executionCount) {
                    return response;
                }
                // The unsuccessful response is closed so its body and connection are released
                // before the request is sent again.
                response.close();
            } catch (IOException e) {
                failure = e;
                if (attempt >= executionCount) {
                    throw failure;
                }
            }
            try {
                Thread.sleep(retryInterval);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before giving up, and the last I/O failure is
                // thrown if there was one.
                Thread.currentThread().interrupt();
                throw failure != null ? failure : new IOException("interrupted", e);
            }
        }
    }

    public static class Builder {
        private int executionCount = 1;
        private long retryInterval;

        public Builder executionCount(int executionCount) {
            this.executionCount = executionCount;
            return this;
        }

        public Builder retryInterval(long retryInterval) {
            this.retryInterval = retryInterval;
            return this;
        }

        public OkHttpRetryInterceptor build() {
            return new OkHttpRetryInterceptor(this);
        }
    }
}
