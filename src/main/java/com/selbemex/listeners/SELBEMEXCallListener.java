/*
 * Declares call-level callbacks, each passing stream or peer ids as strings; onConnected takes no
 * arguments.
 */
package com.selbemex.listeners;

public interface SELBEMEXCallListener {
    void onLocalStream(String streamId, String mediaType);

    void onRemoteStream(String streamId);

    void onAddStream(String peerId, String trackType);
    
    void onRemoveStream(String peerId, String streamId);

    void onConnected();

    void onCameraStream(String streamId);
}
