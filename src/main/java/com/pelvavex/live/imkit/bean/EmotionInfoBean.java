/*
 * Holds a start and end index pair as public, mutable int fields.
 */
package com.pelvavex.live.imkit.bean;

public class EmotionInfoBean {
    public int startIndex;

    public int endIndex;

    public EmotionInfoBean(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
