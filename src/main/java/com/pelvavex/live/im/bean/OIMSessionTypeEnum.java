/*
 * Numeric session kinds: one-to-one or team.
 */
package com.pelvavex.live.im.bean;

/**
 * 会话类型
 */
public enum OIMSessionTypeEnum {
    P2P(1),
    TEAM(2);

    public int type;

    OIMSessionTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
