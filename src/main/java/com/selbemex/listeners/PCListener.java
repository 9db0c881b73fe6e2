/*
 * Callbacks for peer-connection events, each identified only by peer, stream or track id strings
 * or a gathering-state string.
 */
package com.selbemex.listeners;

public interface PCListener {
    void onKeyFrameRequsting(String peerId);

    void onICEGatheringState(String gateringState);

    void onAddRemoteTrack(String streamId, String trackId);
    
    void onIceGatheringChange(String streamId);

    void onAddStream(String peerId, String streamId);
    
    void onRemoveStream(String peerId, String streamId);
}
