// Stand-in for the vendor WebRTC build's org.webrtc.PeerConnection (the native engine's peer
// connection). No media flows: it keeps its senders and the descriptions it was given, makes an
// offer from its senders, answers with the remote description's media, and calls its observer back.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PeerConnection {
    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public enum CandidateNetworkPolicy { ALL, LOW_COST }

    public enum KeyType { RSA, ECDSA }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public enum SignalingState { STABLE, HAVE_REMOTE_OFFER }

    public enum IceConnectionState { COMPLETED, FAILED }

    public enum PeerConnectionState { }

    public enum IceGatheringState { GATHERING, COMPLETE }

    public static class IceServer {
        public final String uri;

        public IceServer(String uri) { this.uri = uri; }
    }

    public static class RTCConfiguration {
        public final List<IceServer> iceServers;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public CandidateNetworkPolicy candidateNetworkPolicy = CandidateNetworkPolicy.ALL;
        public KeyType keyType = KeyType.ECDSA;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public SdpSemantics sdpSemantics = SdpSemantics.PLAN_B;
        public int audioJitterBufferMaxPackets = 50;
        public boolean audioJitterBufferFastAccelerate;
        public int iceConnectionReceivingTimeout = -1;
        public int iceBackupCandidatePairPingInterval = -1;
        public int iceCandidatePoolSize;
        public boolean pruneTurnPorts;
        public boolean presumeWritableWhenFullyRelayed;
        public Boolean enableDtlsSrtp;

        public RTCConfiguration(List<IceServer> iceServers) { this.iceServers = iceServers; }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        default void onConnectionChange(PeerConnectionState newState) {}

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {}

        /** The vendor build's call when the far end asks for a key frame of the stream with this SSRC. */
        default void onKeyFrameRequsting(String ssrc) {}
    }

    private final RTCConfiguration configuration;
    private final Observer observer;
    private final List<RtpSender> senders = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
    }

    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        RtpSender sender = new RtpSender(track);
        // Each new sender gets one encoding whose SSRC is its 1-based position when it is added,
        // so the third track added to an empty connection gets 3, while WebRTC's engine picks
        // SSRCs itself.
        sender.getParameters().encodings.add(new RtpParameters.Encoding((long) (senders.size() + 1)));
        senders.add(sender);
        return sender;
    }

    public boolean removeTrack(RtpSender sender) { return senders.remove(sender); }

    public void removeStream(MediaStream stream) {
        List<RtpSender> gone = new ArrayList<>();
        for (RtpSender sender : senders) {
            if (stream.audioTracks.contains(sender.track()) || stream.videoTracks.contains(sender.track())) {
                gone.add(sender);
            }
        }
        senders.removeAll(gone);
    }

    public List<RtpSender> getSenders() { return Collections.unmodifiableList(new ArrayList<>(senders)); }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- 0 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (RtpSender sender : senders) {
            MediaStreamTrack track = sender.track();
            sdp.append("m=").append(track.kind()).append(" 9 UDP/TLS/RTP/SAVPF 96\r\n")
                    .append("c=IN IP4 0.0.0.0\r\n")
                    .append("a=sendrecv\r\n")
                    .append("a=msid:- ").append(track.id()).append("\r\n");
        }
        // The offer is built synchronously from the senders, with payload type 96 on each m-line
        // and no codecs or ICE data, while WebRTC creates it natively and calls back later.
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null) {
            sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription.");
            return;
        }
        // The answer is the remote SDP text unchanged, typed ANSWER, with no negotiation of media.
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, remoteDescription.description));
    }

    /** Sets the description; the first one starts ICE gathering, which completes at once (no candidates here). */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        boolean first = localDescription == null;
        localDescription = sdp;
        sdpObserver.onSetSuccess();
        if (first) {
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        }
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remoteDescription = sdp;
        sdpObserver.onSetSuccess();
        // This always succeeds without parsing the SDP: an offer moves to HAVE_REMOTE_OFFER, and
        // an answer to STABLE.
        observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
    }

    public void getStats(RTCStatsCollectorCallback callback) {
        // The report is always empty here.
        callback.onStatsDelivered(new RTCStatsReport(new java.util.HashMap<>()));
    }

    public void close() {
        // Only the senders are dropped here, while WebRTC also closes its transports.
        senders.clear();
    }

    public void dispose() { close(); }
}
