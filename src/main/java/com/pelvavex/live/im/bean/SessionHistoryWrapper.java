/*
 * Wraps one page of session history as a version number and a list of message bodies, exposed
 * through two getters.
 */
package com.pelvavex.live.im.bean;

import java.util.List;

public class SessionHistoryWrapper {
    public int version;
    public List<OIMMsgBody> msg_list;

    public List<OIMMsgBody> getMsgList() {
        return msg_list;
    }

    public int getVersion() {
        return version;
    }
}
