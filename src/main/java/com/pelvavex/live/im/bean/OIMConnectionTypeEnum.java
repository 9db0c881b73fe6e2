/*
 * Transport choices for the connection, each carrying a lowercase name, "kcp" or "websocket", read
 * through getConnectionType.
 */
package com.pelvavex.live.im.bean;

/**
 * 连接类型
 */
public enum  OIMConnectionTypeEnum {

    /**
     * KCP
     */
    KCP("kcp"),

    /**
     * websocket
     */
    WEBSOCKET("websocket")
    ;
    public String connectionType;

    OIMConnectionTypeEnum(String connectionType) {
        this.connectionType = connectionType;
    }

    public String getConnectionType() {
        return connectionType;
    }
}
