/*
 * Groups a list of message bodies with a version number and an lrms string, each readable through
 * its own getter.
 */
package com.pelvavex.live.im.bean;

import java.util.List;

public class SessionUnreadWrapper {
    public List<OIMMsgBody> msg_list;
    public int version;
    public String lrms;

    public List<OIMMsgBody> getMsg_list() {
        return msg_list;

    }

    public int getVersion() {
        return version;
    }

    public String getLrms() {
        return lrms;
    }
}
