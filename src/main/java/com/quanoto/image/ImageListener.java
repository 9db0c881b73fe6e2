/*
 * Callback for a load outcome; ImageViewWrapper uses it to toggle its progress and retry views.
 */
package com.quanoto.image;

public interface ImageListener {
    public abstract void onLoadSuc();

    public abstract void onLoadFail();
}
