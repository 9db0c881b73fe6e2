// Plain stand-in for the Tencent IM SDK (com.tencent.imsdk, not served; an IM and sign-in service),
// called members only; see TIMManager.
package com.tencent.imsdk;

import java.util.List;

/** Told of the messages a client receives. */
public interface TIMMessageListener {
    void onNewMessages(List<TIMMessage> msgs);
}
