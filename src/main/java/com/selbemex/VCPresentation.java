package com.selbemex;

/**
 * A presentation sent in a conference; it can be disconnected.
 */
public interface VCPresentation {
    void disconnect();
}
