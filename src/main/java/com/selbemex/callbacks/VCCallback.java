/*
 * Generic callback with any number of untyped arguments, so callers must agree on their order and
 * types.
 */
package com.selbemex.callbacks;

public interface VCCallback {
    void invoke(Object... args);
}
