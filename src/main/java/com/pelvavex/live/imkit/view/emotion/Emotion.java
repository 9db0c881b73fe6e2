/*
 * One emotion, made of its name and drawable; getText gives the bracketed form that
 * EmojiSpanBuilder turns back into the image.
 */
package com.pelvavex.live.imkit.view.emotion;

/**
 * 一个表情：名字（在文字里写作 [名字]）与图片
 */
public class Emotion {
    public String name;
    public int resId;

    public Emotion(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getText() {
        return "[" + name + "]";
    }
}
