/*
 * Receives peer connection events and passes them to the registered PCListener. It keeps maps from
 * tags to remote streams and tracks, and lists of the local streams and RTP senders it attached.
 * Local media goes through addStream, which records one sender per track. close then detaches that
 * media, either by senders or by streams, disposes the connection and clears the remote maps.
 * setPCListener must be called before events arrive, because every forwarding callback uses
 * listener directly.
 */
package com.selbemex.webrtc;

import android.util.Log;

import com.selbemex.callbacks.VCCallback;
import com.selbemex.listeners.PCListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.VideoTrack;

/**
 * PeerConnection observer.
 */
public class PeerConnectionObserver  implements PeerConnection.Observer  {
    public static final String TAG = RTCManager.TAG;
    public final List<MediaStream> localStreams = new ArrayList<>();
    /**
     * Keys are random UUID tags from onAddStream or track ids from onAddTrack, so one stream can
     * appear under several keys.
     */
    public final Map<String, MediaStream> remoteStreams = new HashMap<>();
    public final Map<String, MediaStreamTrack> remoteTracks = new HashMap<>();
    /**
     * Holds only video tracks, keyed by track id.
     */
    public final Map<String, MediaStreamTrack> SIPTracks = new HashMap<>();
    public PeerConnection peerConnection;
    public final List<RtpSender> senders = new ArrayList<>();

    public PCListener listener;

    /**
     * Returns the first key whose value equals the stream, or null when the stream is not
     * registered under any key.
     */
    private String getReactTagForStream(MediaStream stream) {
        for (HashMap.Entry<String, MediaStream> o : remoteStreams.entrySet()) {
            if (o.getValue().equals(stream)) {
                return o.getKey();
            }
        }
        return null;
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
    }

    @Override
    public void onIceConnectionChange(final PeerConnection.IceConnectionState iceConnectionState) {
        // The ICE connection state is passed by enum name to the listener's onIceGatheringChange.
        listener.onIceGatheringChange(iceConnectionState.name());
    }

    @Override
    public void onConnectionChange(final PeerConnection.PeerConnectionState newState) {
        // Delegates to the interface's default handling.
        PeerConnection.Observer.super.onConnectionChange(newState);
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {

    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        listener.onICEGatheringState(iceGatheringState.name());
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {

    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {

    }

    @Override
    public void onAddStream(MediaStream stream) {
        String streamId = stream.getId();
        String reactTag = null;

        // An existing tag is reused only for a stream whose id is "default". For example, a stream
        // with id "s1" gets a new UUID tag and a second map entry each time it is added.
        if ("default".equals(streamId)) {
            for (HashMap.Entry<String, MediaStream> o : remoteStreams.entrySet()) {
                if (o.getValue().equals(stream)) {
                    reactTag = o.getKey();
                    break;
                }
            }
        }

        if(reactTag == null) {
            reactTag = UUID.randomUUID().toString();
            remoteStreams.put(reactTag, stream);
        }

        listener.onAddStream(streamId, reactTag);
    }

    public void setPCListener(PCListener pcListener) {
        this.listener = pcListener;
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        String trackId = rtpReceiver.track().id();
        String trackKind = rtpReceiver.track().kind();
        // Requires at least one stream in the array, because an empty array throws here. Each
        // track of a stream adds its own entry keyed by the track id.
        remoteStreams.put(trackId, mediaStreams[0]);

        if(trackKind.equals("video")){
            SIPTracks.put(trackId, rtpReceiver.track());
        }

        // The track kind is forwarded as the library reports it, and only "video" tracks are also
        // stored in SIPTracks.
        listener.onAddRemoteTrack(trackId, trackKind);
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
        // Streams added through onAddTrack are found too, and their tag is then the track id.
        String streamReactTag = getReactTagForStream(stream);
        String streamId = stream.getId();
        if (streamReactTag == null) {
            Log.w(TAG, "onRemoveStream - no remote stream for id: " + stream.getId());
            return;
        }

        // Each track is dropped from remoteTracks before disposal, so no disposed track can still
        // be looked up.
        for (VideoTrack track : stream.videoTracks) {
            remoteTracks.remove(track.id());
            track.dispose();
        }
        for (AudioTrack track : stream.audioTracks) {
            remoteTracks.remove(track.id());
            track.dispose();
        }

        remoteStreams.remove(streamReactTag);
        listener.onRemoveStream(streamId, streamReactTag);
    }

    /**
     * Adds every audio track, then every video track, each with a one-element stream-id list, and
     * keeps the returned senders for removeTrack. Returns false and changes nothing when no
     * connection is set.
     */
    public boolean addStream(MediaStream stream) {
        if (peerConnection != null) {
            for(MediaStreamTrack track:stream.audioTracks){
                List<String> list=new ArrayList<>();
                list.add(stream.getId());
                RtpSender sender =  peerConnection.addTrack(track,list);
                senders.add(sender);
            }
            for(MediaStreamTrack track:stream.videoTracks){
                List<String> list=new ArrayList<>();
                list.add(stream.getId());
                RtpSender sender =  peerConnection.addTrack(track,list);
                senders.add(sender);
            }

            localStreams.add(stream);
            return true;
        }
        else {
            return false;
        }
    }

    public boolean removeStream(MediaStream stream) {
        if(this.peerConnection !=null) {
            peerConnection.removeStream(stream);
        }
        // Returns whether the stream was in localStreams, whether or not a connection was set.
        return localStreams.remove(stream);
    }

    public void removeTrack(){
        try {
            if (peerConnection != null) {
                // Every sender recorded so far is removed. The list itself is left as it is.
                for (RtpSender sender : senders) {
                    peerConnection.removeTrack(sender);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void close() {
        try {
            this.peerConnection.close();
            // Detach local tracks or streams before disposing the connection
            if(RTCManager.use_sip){
                removeTrack();
            }else {
                // Iterates over a copy because removeStream deletes from localStreams, and
                // removing from the live list during iteration would throw
                // ConcurrentModificationException.
                ArrayList<MediaStream> streams = new ArrayList<>(this.localStreams);
                for (MediaStream stream : streams) {
                    removeStream(stream);
                }
            }
            this.peerConnection.dispose();
            this.peerConnection = null;
        } catch (Exception e) {}

        this.remoteStreams.clear();
        this.remoteTracks.clear();
    }

    public void setPeerConnection(PeerConnection pc) {
        this.peerConnection = pc;
    }

    public PeerConnection getPeerConnection() {
        return this.peerConnection;
    }

    public void getStats(final VCCallback callback) {
        // Works asynchronously: the callback receives the stats map later, when the library
        // delivers the report. A connection must be set first.
        this.peerConnection.getStats(new RTCStatsCollectorCallback() {
            @Override
            public void onStatsDelivered(RTCStatsReport rtcStatsReport) {
                callback.invoke(rtcStatsReport.getStatsMap());
            }
        });
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
    }

    @Override
    public void onKeyFrameRequsting(String ssrc) {
        listener.onKeyFrameRequsting(ssrc);
    }
}
