/*
 * Declares calls to change an HDMI source's codec and manage its context.
 */
package org.webrtc;

public interface IHdmiInterface {
    void changeCodec(String codec);

    void changeCodecParam(String param);

    void createHdmiContext(String context);

    void destoryHdmiContext();
}
