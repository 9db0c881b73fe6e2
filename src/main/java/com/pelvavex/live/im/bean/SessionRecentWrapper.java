/*
 * Holds a list of recent-session entries, exposed through one getter.
 */
package com.pelvavex.live.im.bean;

import java.util.List;

public class SessionRecentWrapper {

    public List<OIMSessionRecentInfo> sessions;

    public List<OIMSessionRecentInfo> getSessions() {
        return sessions;
    }
}
