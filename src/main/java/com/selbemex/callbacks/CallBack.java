/*
 * Two-outcome callback: success passes back a JSON string and failure a description string.
 */
package com.selbemex.callbacks;

public interface CallBack {
    void success(String jsonData);

    void failure(String desc);
}
