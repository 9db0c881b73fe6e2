// Plain stand-in for the Tencent IM SDK (com.tencent.imsdk, not served; an IM and sign-in service),
// called members only; see TIMManager.
package com.tencent.imsdk;

/** Told when the same user logs in on another client, which signs this one out. */
public interface TIMUserStatusListener {
    void onForceOffline();
}
