package com.pelvavex.redcamp.utils.tic.core;

import com.tencent.imsdk.TIMMessage;

/**
 * A {@link TICManager.TICMessageListener} that ignores every message; listeners override what they
 * handle.
 */
public class TICMessageListenerAdapter implements TICManager.TICMessageListener {
    /**
     * Empty bodies let a subclass override only the callbacks it needs and still satisfy the whole
     * interface.
     */
    @Override
    public void onTICRecvTextMessage(String fromId, String text) {
    }

    @Override
    public void onTICRecvGroupTextMessage(String fromId, String text) {
    }

    @Override
    public void onTICRecvMessage(TIMMessage message) {
    }
}
