/*
 * Pairs a content string with a type tag, where only the exact lowercase tag "image" marks image
 * content.
 */
package com.pelvavex.live.im.bean;

public class ZGLMqttContentDataBean {

    public String type;
    public String data;


    public ZGLMqttContentDataBean(String data, String type) {
        this.data = data;
        this.type = type;

    }


    public boolean isImage() {
        return "image".equals(type);
    }

    /**
     * 都不是图片时返回true
     */
    public boolean isAlike(ZGLMqttContentDataBean mqttContentDataBean) {
        boolean isImage = false;

        // The argument must be non-null; a null type counts as not an image, so two beans with
        // null types are alike.
        if (isImage() || mqttContentDataBean.isImage()) {
            isImage = true;
        }

        return !isImage;
    }
}
