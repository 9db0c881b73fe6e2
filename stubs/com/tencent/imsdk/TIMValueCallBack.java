// Plain stand-in for the Tencent IM SDK (com.tencent.imsdk, not served; an IM and sign-in service),
// called members only; see TIMManager.
package com.tencent.imsdk;

/** The result of an IM operation with a value. */
public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
