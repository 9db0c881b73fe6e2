// Plain stand-in for the Tencent IM SDK (com.tencent.imsdk, not served; an IM and sign-in service),
// called members only; see TIMManager.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** A message: its elements, and once sent its sender and group. */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    String sender;
    String groupId;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public String getSender() {
        return sender;
    }

    /** The group the message was sent to. */
    public String getGroupId() {
        return groupId;
    }
}
