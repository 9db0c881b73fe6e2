/*
 * Gives every PCListener method an empty body, so a subclass can override just the callbacks it
 * needs while all other events are silently dropped.
 */
package com.selbemex.listeners;

public class PCListenerImpl implements PCListener {
    @Override
    public void onKeyFrameRequsting(String peerId) {
    
    }
    
    @Override
    public void onICEGatheringState(String gateringState) {
    
    }
    
    @Override
    public void onAddRemoteTrack(String streamId, String trackId) {
    
    }
    
    @Override
    public void onIceGatheringChange(String streamId) {
    
    }
    
    @Override
    public void onAddStream(String peerId, String streamId) {
    
    }
    
    @Override
    public void onRemoveStream(String peerId, String streamId) {
    
    }

}
