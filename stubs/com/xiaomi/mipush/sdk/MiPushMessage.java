// Stand-in for the Xiaomi MiPush SDK message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{" + content + "}";
    }
}
