/*
 * Declares control of a UVC camera source: starting and stopping capture with size, rate and
 * bitrate, pan-tilt-zoom moves and presets, key-frame requests, and a consumer for its output.
 */
package org.webrtc;

public interface IUVCInterface {
    boolean PTZControl(int command, int value);

    boolean PTZPreset(int preset, int action);

    void Release();

    boolean Reset();

    boolean Start(int width, int height, int framerate, int bitrate, int format, boolean flag);

    void Stop();

    void change_bitrate(int bitrate);

    void change_resolution(int width, int height);

    int getPTZPosition(int axis);

    void request_keyframe(boolean force);

    void setPTZPosition(int axis, int position, int speed);

    void setUVCConsumer(UVCConsumer consumer);
}
