/*
 * Keeps two separate lists of message IDs, one for received and one for sent messages, so callers
 * can test whether an ID was already recorded. Each list is built with a size of 200, and destroy
 * empties both.
 */
package com.pelvavex.live.im.util;

import java.util.LinkedList;

public class DuplicateManager {
    public static volatile DuplicateManager INSTANCE;

    public ZGLFixedList<String> mMsgIdList = new ZGLFixedList<>(200);
    public ZGLFixedList<String> mSendMsgIdList = new ZGLFixedList<>(200);

    public static DuplicateManager getInstance() {
        if (INSTANCE == null) {
            synchronized (DuplicateManager.class) {
                INSTANCE = new DuplicateManager();
            }
        }
        return INSTANCE;
    }

    public boolean contains(String msgId) {
        return mMsgIdList.contains(msgId);
    }

    public boolean containsSend(String msgId) {
        return mSendMsgIdList.contains(msgId);
    }

    public void add(String msgId) {
        this.mMsgIdList.add(msgId);
    }

    /**
     * Adds every ID of the given list to the received list; addAllSend does the same for sent IDs.
     */
    public void addAll(LinkedList<String> LinkedList) {
        this.mMsgIdList.addAll(LinkedList);
    }

    public void addSend(String msgId) {
        this.mSendMsgIdList.add(msgId);
    }

    public void addAllSend(LinkedList<String> LinkedList) {
        this.mSendMsgIdList.addAll(LinkedList);
    }

    public void destroy() {
        if (mMsgIdList != null) {
            mMsgIdList.clear();
        }
        if (mSendMsgIdList != null) {
            mSendMsgIdList.clear();
        }
    }
}
