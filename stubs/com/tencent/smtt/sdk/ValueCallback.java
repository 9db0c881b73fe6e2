// Stand-in for Tencent X5/TBS value callback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
