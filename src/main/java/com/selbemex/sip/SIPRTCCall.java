/*
 * Runs one SIP video call whose media goes through a WebRTC peer connection, with a second video
 * stream for presentations whose floor is arbitrated over BFCP. makeCall or answerCall sets up the
 * peer connection and captures camera and presentation media. The first offer only sets the local
 * description. Once ICE gathering completes, the offer is built again and sent through the bound
 * SIP service, either as plain RTP/AVP SDP or, for an incoming call, as an answer negotiated
 * against the remote offer. Remote SDP from the service callback is rewritten into a WebRTC answer
 * and applied, sometimes after a reinvite that adds or removes the BFCP m-line. BFCP callbacks
 * move floor_status, and each change rewrites the presentation direction in the stored
 * descriptions and reapplies them; internal_disconnect resets the shared fields for the next call.
 */
package com.selbemex.sip;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.selbemex.ISIPAidlCallback;
import com.selbemex.ISIPAidlInterface;
import com.selbemex.SDPTransform;
import com.selbemex.SELBEMEX;
import com.selbemex.SELBEMEXPreferences;
import com.selbemex.SELBEMEXStatistics;
import com.selbemex.callbacks.VCCallback;
import com.selbemex.entities.ErrorCode;
import com.selbemex.listeners.PCListener;
import com.selbemex.listeners.PCListenerImpl;
import com.selbemex.listeners.SELBEMEXListener;
import com.selbemex.utils.LogcatUtil;
import com.selbemex.utils.VCUtil;
import com.selbemex.webrtc.RTCManager;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import org.webrtc.BFCPCallback;
import org.webrtc.BFCPConnection;
import org.webrtc.BFCPServerCallback;
import org.webrtc.DtmfSender;
import org.webrtc.Logging;

/**
 * Implements both BFCP callback interfaces, so one instance receives floor events whether its
 * BFCPConnection runs in client or server mode; the instance passes itself twice when it creates a
 * connection. The object can be reused after a call, because internal_disconnect resets the
 * per-call fields and binds the SIP service again.
 */
public class SIPRTCCall implements BFCPCallback, BFCPServerCallback {
    public static final String TAG = "SIPRTCCALL";

    public Context context;
    public SELBEMEXListener rtclistener;
    public SELBEMEXPreferences prefs;
    public SELBEMEXStatistics statistics;

    /**
     * Id of the peer connection inside RTCManager. Every RTCManager call in this class passes it,
     * and nothing here changes it from 0.
     */
    public int pcID = 0;
    /**
     * Moves from IDLE to ACTIVE (connect), CONNECTING (ICE gathering complete), CONNECTED (remote
     * description applied) and DISCONNECTED. pcOfferCreated only signals the SIP peer while the
     * state is CONNECTING.
     */
    public SELBEMEX.State state = SELBEMEX.State.IDLE;

    // Store local media stream.
    public String localStream = null; // camera
    public String presentationStream = null; // presentation
    public String presentationPreviewStream = null; // HDMI IN image preview
    public String localStream2 = null;
    /**
     * Third element of the camera getUserMedia result, when one is returned. addStream adds this
     * stream, not localStream, to the peer connection.
     */
    public String bigStream = null;
    /**
     * Id of the first remote video stream. Any later remote video track is reported to the
     * listener as presentation; the field is cleared on disconnect so the next call starts over.
     */
    public String remoteMainVideo = null;
    /**
     * Remote audio stream id, the only stream setRemoteAudioEnable acts on.
     */
    public String audioStream = null;
    /**
     * audioSource and videoSource fill the audio and video entries of the camera getUserMedia
     * request; recvAudio and recvVideo become the OfferToReceive constraints of each offer.
     */
    public boolean audioSource = true;
    public boolean videoSource = true;
    public boolean recvAudio = true;
    public boolean recvVideo = true;
    /**
     * When true, the main capture asks for the imageCamera source and passes the image file path
     * from preferences; reset to false on disconnect.
     */
    public boolean imageCamera = false;

    /**
     * Track ids keyed by kind, taken from the second element of the camera getUserMedia result.
     * The enable, switch and image methods only look up the audio and video keys, and do nothing
     * while this is null.
     */
    public Map<String, String> tracks;

    /**
     * remoteSdp holds the last remote SDP after modifySIPSDP4RTC, and localSdp the mutated local
     * offer. Both go back to empty strings on disconnect.
     */
    public String remoteSdp = "";
    public String localSdp = "";
    public String iceConnectionState = "";

    /**
     * remote_sipurl is the dial target after makeCall adds any domain; remote_offer is the raw SDP
     * the SIP peer last offered, used when building an answer.
     */
    public String remote_sipurl;
    public String remote_offer;
    public String localIp = "";
    public String mOutboundProxy = "203.0.113.10:5060";

    public String transport;
    /**
     * Set by answerCall and cleared by makeCall. It selects answerCall versus makeCall in
     * pcOfferCreated, and changes how reinvites and the BFCP floorctrl modes are handled.
     */
    public boolean is_incoming;

    /**
     * While true, a=crypto lines are dropped from the local offer, from the SDP sent to SIP and
     * from remote SDP before WebRTC sees it.
     */
    public boolean disable_encryption = true;
    /**
     * Only read by getPeerUri, where it decides whether a bare remote name gets the configured SIP
     * server appended.
     */
    public boolean registered;
    /**
     * Transport selectors for createBFCPConnection; this class only ever passes BFCP_OVER_UDP.
     */
    public static final int BFCP_OVER_UDP = 2;
    public static final int BFCP_OVER_TCP = 0;

    /**
     * BFCP progress as this class sets it: 1 means nothing is set up yet.
     * checkAndInitialBFCPConnection sets 3 on entry and leaves it when no BFCP can be used. 2
     * means a connection is ready for floor requests. 4 means a server-mode connection was created
     * for an incoming c-s offer and becomes 2 on hello ack, on a floor event, or 6000 ms later in
     * startPresentation.
     */
    public int bfcp_state = 0;
    /**
     * One of the FLOOR_CONTROL constants: INITIALIZE keeps the presentation inactive, TAKEN
     * receives the remote presentation, and REQUEST sends the local one.
     */
    public int floor_status = FLOOR_CONTROL_INITIALIZE;
    /**
     * Set by a forced changePresentationStatus and cleared once the remote description is applied
     * again, so a second forced call in the meantime does nothing.
     */
    public boolean presentiontion_force_state;

    /**
     * SDP last built for the SIP peer, either the offer from alternateLocal4SIP or the answer from
     * negotiateCapabilites. onReInvite returns it when nothing is renegotiated.
     */
    public String localsdp_forremote;
    /**
     * Local SDP with a BFCP m-line appended, built by appendInitialBFCP or processAnswer. While it
     * is set, getLocalSDP prefers it to localSdp.
     */
    public String bfcp_localsdp = null;
    /**
     * The local offer and remote answer as last applied to the peer connection.
     * changePresentationStatus rewrites the presentation direction in these copies and applies
     * them again.
     */
    public String local_sdp_rtc;
    public String remote_sdp_rtc;
    /**
     * Bitrates last pushed to the main and presentation RTP senders by changePresentationStatus,
     * both derived from bandwidthOut.
     */
    public int main_video_bandwidth;
    public int presentation_video_bandwidth;
    /**
     * Local IPv4 address written into c= lines and the BFCP m-line: the first non-loopback IN IP4
     * address found in the local SDP.
     */
    public String bfcp_ip;
    /**
     * Replaced in the constructor by the first UDP port from 10038 upward that getBFCPPort can
     * bind.
     */
    public int bfcp_port = 10040;

    /**
     * bandwidthIn goes into the b=AS line sent to SIP; bandwidthOut limits what this side sends.
     * answerCall and modifySIPSDP4RTC lower bandwidthOut from the remote b= lines, and SDP
     * expresses these values in kilobits per second.
     */
    public int bandwidthIn = 1024;
    public int bandwidthOut = 1024;
    /**
     * Proxy to the bound SIP service. It is null until onServiceConnected and again after the
     * binding dies, so every call through it sits in a try block or behind a null check.
     */
    public ISIPAidlInterface sipAidlInterface;
    /**
     * True once pcOfferCreated has asked for the local offer to be set. processAnswer clears it
     * after each answer, so a later answer first sets the stored local offer again, because WebRTC
     * only accepts an answer while a local offer is pending.
     */
    public boolean localsdp_set = false;

    /**
     * presentationLock serialises changePresentationStatus, and setSdpLock serialises applying
     * remote SDP in processAnswer.
     */
    public Object presentationLock = new Object();
    public Object setSdpLock = new Object();
    public Object disconnectLock = new Object();

    // calculate the compatible audio and video codecs.
    public HashMap<String, String> local_audio_codecs = new HashMap<String, String>();
    /**
     * Payload id mapped to the upper-case rtpmap name, for the main video and presentation
     * sections. An H264 payload whose fmtp line carries a profile is renamed to an H264_BASE,
     * H264_BASE0 or H264_HIGH tag, so both sides are compared by profile rather than by the plain
     * H264 name.
     */
    public HashMap<String, String> local_video_codecs = new HashMap<String, String>();
    public HashMap<String, String> local_presentation_codecs = new HashMap<String, String>();

    // here we use Vector to keep them in sequence, the key here is the payload ID.
    public Vector local_audio_seq = new Vector();
    public Vector local_video_seq = new Vector();
    public Vector local_presentation_seq = new Vector();
    /**
     * Stream labels read from the remote a=label: lines and put into picture_fast_update messages.
     * The defaults 1 and 3 match the a=label values this class writes for the main and slides
     * sections.
     */
    public String remote_main_label = "1";
    public String remote_presentation_label = "3";
    public String local_main_label = "1";
    public String local_presentation_label = "3";

    // enable rtx or not.
    public boolean enable_rtx = false;

    // codec names used to order the local video payloads.
    public static final String CODEC_H264_PROFILE = "H264_PROFILE";
    public static final String CODEC_H264_BASE = "H264_BASE";
    public static final String CODEC_H264_BASE0 = "H264_BASE0";

    // DTMF sender of the peer connection, fetched on first use.
    public DtmfSender current_dtmpsender = null;
    /**
     * True when this side runs the BFCP floor server: the remote advertised c-only or an empty
     * floorctrl, or sent c-s on an incoming call. It is reset to false at the start of each BFCP
     * setup.
     */
    public boolean bfcp_server_mode = false;

    /**
     * getBFCPPort runs before the service is bound, so bfcp_port is settled before any SDP is
     * built. The service connection completes later on the main looper, so sipAidlInterface is
     * still null when the constructor returns.
     */
    public SIPRTCCall(Context _context, SELBEMEXListener _rtclistener) {
        rtclistener = _rtclistener;
        context = _context;
        prefs = new SELBEMEXPreferences(_context);
        statistics = new SELBEMEXStatistics();
        enable_rtx = prefs.isSipRtxEnable();
        bfcp_state = 1;
        registered = false;

        RTCManager.getInstance().setActivityContext(_context);
        getBFCPPort();
        bindService();

        if (prefs.isPrintLogs()) {
            LogcatUtil.getInstance().start();
        }
    }

    /**
     * Runs the statistics task from startUpdateStats on the timer's own thread. One timer is
     * created per instance and reused across calls; only the task is cancelled.
     */
    public final Timer timer = new Timer();

    /**
     * After a remote description is applied, may_reinvite_heartbeat is true and the reinvite_last
     * fields hold the applied local SDP and the remote SDP without its o= line, so that a reinvite
     * repeating the same media can be ignored.
     */
    public boolean may_reinvite_heartbeat = false;
    public String reinvite_lastremotesdp = null;
    public String reinvite_lastlocalsdp = null;
    public String latest_bfcp_line = null; // record latest bfcp_line
    /**
     * Time the candidate server connection (state 4) was created. startPresentation treats that
     * state as ready once 6000 ms have passed since then.
     */
    public long latest_bfcp_time = System.currentTimeMillis();
    /**
     * Bound to the main looper. It delays the forced presentation status change for 500 ms after
     * the call connects.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. Any exception is dropped, which
     * leaves sipAidlInterface null.
     */
    private void bindService() {
        try {
            Intent intent = new Intent(context, SIPService.class);
            context.bindService(intent, sipClientConn, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {

        }
    }

    /**
     * service callback
     */
    public ServiceConnection sipClientConn = new ServiceConnection() {

        // Leaves sipAidlInterface as it is; only onBindingDied clears it.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // Registering the callback is what lets the service deliver reinvites, answers, key
            // frame requests and hang-ups to this object.
            sipAidlInterface = ISIPAidlInterface.Stub.asInterface(service);
            try {
                sipAidlInterface.registerCallback(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onNullBinding(ComponentName name) {
        }

        @Override
        public void onBindingDied(ComponentName name) {
            sipAidlInterface = null;
        }

    };

    /**
     * sip callback
     */
    public ISIPAidlCallback callback = new ISIPAidlCallback.Stub() {

        // The callback methods run on whatever thread the service call arrives on. They forward to
        // the listener or to processAnswer without switching to the main looper.
        @Override
        public void onDecline(String reason) throws RemoteException {
            Log.d(TAG, "onDecline:" + reason);
            rtclistener.onDecline(reason);
        }

        @Override
        public void onCallDisconnect(String reason) throws RemoteException {
            Log.d(TAG, "onCallDisconnect:" + reason);
            rtclistener.onCallDisconnect(reason);
        }

        @Override
        public String onReInvite(String remote_sdp_str) throws RemoteException {
            remote_offer = remote_sdp_str;
            Log.i(TAG, "reinvite,remote_offer=" + remote_offer + " incoming=" + is_incoming + " bfcp_state=" + bfcp_state);
            try {

                if (is_incoming) {
                    // State 1 (no BFCP yet) or 4 (candidate server) means the BFCP part can still
                    // change, so the answer is negotiated again against the new offer.
                    if (bfcp_state == 1 || bfcp_state == 4) {
                        localsdp_forremote = negotiateCapabilites(remote_offer, localSdp);
                    } else if (may_reinvite_heartbeat && reinvite_lastremotesdp != null && !reinvite_lastremotesdp.equalsIgnoreCase(filterOLine(remote_offer))) {
                        localsdp_forremote = negotiateCapabilites(remote_offer, localSdp);
                    }
                    return localsdp_forremote;
                } else {
                    // For an outgoing call with BFCP ready, the SDP that includes the BFCP m-line
                    // is returned, so the session keeps it.
                    if (bfcp_state == 2) {
                        // return current stream!
                        return bfcp_localsdp;
                    } else {
                        return localsdp_forremote;
                    }
                }


            } catch (Exception e) {
                Log.e(TAG, "answer failed:", e);
            }
            return localsdp_forremote;
        }

        @Override
        public String getLocalSDP() throws RemoteException {
            if (bfcp_localsdp != null) {
                return bfcp_localsdp;
            } else {
                return localSdp;
            }
        }

        @Override
        public void setRemoteSDP(String remote_sdp_str, boolean isack) throws RemoteException {

            processAnswer(remote_sdp_str, isack);

        }

        @Override
        public void requestKeyFrame(boolean video) {
            RTCManager.getInstance().requestSipKeyFrame(video);
        }

    };

    /**
     * PeerConnectionListener Callback.
     */
    public PCListener pcListener = new PCListenerImpl() {
        @Override
        public void onAddRemoteTrack(String streamid, String type) {
            if (type.equals("video")) {
                if (remoteMainVideo == null) {
                    remoteMainVideo = streamid;
                } else {
                    type = "presentation";
                }
            }

            Log.d(TAG, "Onremote streamid=" + streamid + " type=" + type);
            rtclistener.onRemoteStream(null, streamid, type);

            if (type.equals("audio")) {
                audioStream = streamid;
            }
        }

        @Override
        public void onRemoveStream(String streamid, String type) {

        }

        @Override
        public void onAddStream(String streamid, String type) {

        }

        @Override
        public void onICEGatheringState(String state) {

            Log.d(TAG, "onICEGatheringState: " + state);
            if (state.equals("COMPLETE")) {
                SIPRTCCall.this.state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }

        }

        @Override
        public void onIceGatheringChange(String state) {
            Log.d(TAG, "onIceGatheringChange: " + state);
            if (state.equals("FAILED") && SIPRTCCall.this.state.equals(SELBEMEX.State.CONNECTED)) {
                rtclistener.onMediaDisconnect();
            }
            SIPRTCCall.this.iceConnectionState = state;
        }


        @Override
        public void onKeyFrameRequsting(String requesting) {
            Log.i(TAG, "need to send keyframe request");
            // send file & media control to remote asap.

            String to_send_keyframe_stream = remote_main_label;
            for (int i = 0; i < 2; i++) {
                String fur_msg_body = "<?xml version = \"1.0\" encoding=\"utf-8\" ?><media_control><vc_primitive><to_encoder><picture_fast_update></picture_fast_update></to_encoder><stream_id>" + to_send_keyframe_stream + "</stream_id></vc_primitive></media_control>";
                try {
                    sipAidlInterface.sendFurRequest(fur_msg_body);
                } catch (Exception e) {
                    Log.w(TAG, "got exception when send keyframe fur request" + e.getMessage());
                }
                // In any other floor status the loop stops after the first pass, so only the main
                // stream is asked for a key frame.
                if (floor_status != FLOOR_CONTROL_TAKEN) {
                    break;
                } else {
                    to_send_keyframe_stream = remote_presentation_label;
                }
            }
        }
    };

    /**
     * Get both audioTracks and videoTracks for local stream.
     *
     * @param _videoCallEnabled
     */
    public void getMedia(final boolean _videoCallEnabled) {
        Map<String, Object> mediainfo = new HashMap<>();
        mediainfo.put("audio", audioSource);
        mediainfo.put("video", videoSource);

        final String[] videoDevices = RTCManager.getInstance().getCameraDevices();
        // A missing camera is reported to the listener, but setup goes on with an empty device
        // list.
        if (videoDevices == null || videoDevices.length == 0) {
            rtclistener.onError(ErrorCode.noCameraFound, "no camera device found.");
            Log.e(TAG, "Not found video camera.");
        }

        String cams = "";
        String first_cam = "";
        // backup_cam ends up as the last device whose name contains Camera 0, or an empty string,
        // and is used later as the presentation sourceId.
        for (String cam : videoDevices == null ? new String[0] : videoDevices) {
            cams += cam + ";";
            if (cam.contains("Camera 0")) {
                first_cam = cam;
            }
        }
        Log.i(TAG, "cameras:" + cams);
        final String backup_cam = first_cam;

        // Asks for facing information on the sources and sets facingMode to user when any video
        // source faces front, and to environment otherwise.
        RTCManager.getInstance().mediaStreamTrackGetSources((cameras) -> {
            boolean findFrontCamera = false;
            for (int i = 0; i < cameras.length; i++) {
                List<Map<String, String>> sources = (List<Map<String, String>>) cameras[i];
                for (int j = 0; j < sources.size(); j++) {
                    Map<String, String> source = sources.get(j);
                    if (source.get("kind").equals("video") && source.get("facing").equals("front")) {
                        findFrontCamera = true;
                        break;
                    }
                }
            }
            if (!findFrontCamera) {
                Log.e(TAG, "Not found front camera.");
            }

            // Set video
            if ((Boolean) mediainfo.get("video")) {
                Map<String, Object> vconstraints = new HashMap<>();
                Map<String, Object> mConstraints = new HashMap<>();
                mConstraints.put("width", prefs.getVideoWidthCapture());
                mConstraints.put("height", prefs.getVideoHeightCapture());
                mConstraints.put("fps", prefs.getFpsCapture());
                if (imageCamera) {
                    mConstraints.put("mediaSource", "imageCamera");
                } else {
                    mConstraints.put("mediaSource", "camera");
                }
                mConstraints.put("filePath", prefs.getImageFilePath());
                vconstraints.put("mandatory", mConstraints);
                vconstraints.put("facingMode", findFrontCamera ? "user" : "environment");
                mediainfo.put("video", vconstraints);
            }

            // Get both audioTracks and videoTracks for Local Media.
            RTCManager.getInstance().getUserMedia(mediainfo, (streams) -> {

                // The result is positional: element 0 is the local stream, element 1 the track
                // map, element 2 the stream added to the peer connection, and element 4 a second
                // capture stream when exactly five elements arrive.
                localStream = streams[0].toString();
                tracks = (Map<String, String>) streams[1];
                if (streams.length > 2) {
                    bigStream = streams[2].toString();
                }
                if (streams.length == 5) {
                    localStream2 = streams[4].toString();
                }
                rtclistener.onLocalStream(null, localStream, "camera");

                // Do get presentation media and call afterwards!
                getPresentationMedia(backup_cam);
            }, (err) -> {
                Log.i(TAG, "getUserMedia error" + err.toString());
                rtclistener.onError(ErrorCode.joinConferenceFailed, "getUserMedia error" + Arrays.toString(err));
            });

        });
    }

    /**
     * Requests a video-only stream for presentations with the presentation capture size and the
     * sipPresentation media source, and the camera found by getMedia as sourceId. On success it
     * reports the stream and hands over to addStream; on failure it only reports
     * joinConferenceFailed.
     */
    private void getPresentationMedia(String camera_id) {
        Map<String, Object> presentationInfo = new HashMap<>();
        presentationInfo.put("audio", false);
        presentationInfo.put("video", true);

        Map<String, Object> vconstraints = new HashMap<>();
        Map<String, Object> mConstraints = new HashMap<>();
        mConstraints.put("width", prefs.getVideoPresentationWidthCapture());
        mConstraints.put("height", prefs.getVideoPresentationHeightCapture());
        mConstraints.put("fps", prefs.getFpsPresentationCapture());

        String videoSource = "sipPresentation";
        mConstraints.put("mediaSource", videoSource);
        vconstraints.put("mandatory", mConstraints);
        vconstraints.put("sourceId", camera_id);
        presentationInfo.put("video", vconstraints);
        RTCManager.getInstance().getUserMedia(presentationInfo, (streams) -> {

            presentationStream = streams[0].toString();
            rtclistener.onLocalStream(null, presentationStream, "presentation");
            // A second element, when present, is the HDMI-in preview and is reported to the
            // listener under its own type.
            if (streams.length > 1 && streams[1] != null) {
                presentationPreviewStream = streams[1].toString();
                rtclistener.onLocalStream(null, presentationPreviewStream, "HDMI_IN");
            }

            addStream();

        }, (err) -> {
            Log.i(TAG, "Bitmap getUserMedia error" + err.toString());
            rtclistener.onError(ErrorCode.joinConferenceFailed, "getUserMedia error" + Arrays.toString(err));
        });

    }

    /**
     * Adds the main and presentation streams in that order and creates the first offer. The local
     * offer therefore carries audio, a main video and a presentation video section, which the
     * later SDP rewriting depends on.
     */
    private void addStream() {
        RTCManager.getInstance().peerConnectionAddStream(bigStream, pcID);
        RTCManager.getInstance().peerConnectionAddStream(presentationStream, pcID);
        pcCreateOffer();
    }


    /**
     * Creates and issues an offer for the peer connection.
     */
    private void pcCreateOffer() {

        Map<String, Object> offerOrAnswerConstraints = new HashMap<>();
        offerOrAnswerConstraints.put("OfferToReceiveAudio", recvAudio ? "true" : "false");
        offerOrAnswerConstraints.put("OfferToReceiveVideo", recvVideo ? "true" : "false");

        RTCManager.getInstance().peerConnectionCreateOffer(pcID, offerOrAnswerConstraints, (params) -> {
            if (params[0] instanceof Map) {
                HashMap<String, String> sdpInfo = (HashMap<String, String>) params[0];
                String sdp = sdpInfo.get("sdp");

                pcOfferCreated(sdp);
            }
        });

    }

    /**
     * Process the initial offer for the peer connection.
     */
    private void pcOfferCreated(String offerSdp) {
        Log.i(TAG, "pcOfferCreated:" + offerSdp);
        offerSdp = mutateOfferSDP(offerSdp);
        Log.i(TAG, "mutateOfferSDP:" + offerSdp);
        localSdp = offerSdp;

        Map<String, Object> descriptionInfo = new HashMap<>();
        descriptionInfo.put("type", "offer");
        descriptionInfo.put("sdp", offerSdp);
        // Marked before the asynchronous set completes, so a remote answer that arrives meanwhile
        // does not set the offer a second time.
        localsdp_set = true;

        RTCManager.getInstance().peerConnectionSetLocalDescription(descriptionInfo, pcID, (params) -> {
            Log.i(TAG, "set Local Description " + (Boolean) params[0]);
            if ((Boolean) params[0]) {
                local_sdp_rtc = localSdp;
            }
            // Runs in the callback whether or not setting the offer succeeded, so the codec tables
            // always follow the latest localSdp.
            getLocalCapabilities(localSdp);
        });

        if (SELBEMEX.State.CONNECTING.equals(state)) {
            try {
                // Each new SIP exchange starts BFCP from state 1 and clears the heartbeat memory,
                // so the first answer goes through the BFCP reinvite step in processAnswer.
                bfcp_state = 1;

                if (is_incoming) {
                    // An incoming call answers the stored remote offer with the negotiated SDP. An
                    // outgoing call sends the SIP form of the offer with the initial BFCP m-line
                    // appended.
                    localsdp_forremote = negotiateCapabilites(remote_offer, localSdp);
                    may_reinvite_heartbeat = false;
                    reinvite_lastremotesdp = null;
                    reinvite_lastlocalsdp = null;
                    sipAidlInterface.answerCall(localsdp_forremote);
                } else {
                    localsdp_forremote = alternateLocal4SIP(localSdp);
                    Log.i(TAG, "sendOfferSDP:" + localsdp_forremote);
                    may_reinvite_heartbeat = false;
                    reinvite_lastremotesdp = null;
                    reinvite_lastlocalsdp = null;
                    sipAidlInterface.makeCall(getPeerUri(), appendInitialBFCP(localsdp_forremote));
                }
            } catch (Exception error) {
                Log.e(TAG, "call failed:", error);
                rtclistener.onCallDisconnect("call failed: IO Error sending request");
            }
        }
    }

    /**
     * save local capabilities.
     *
     * @param offer
     */
    private void getLocalCapabilities(String offer) {
        // Rebuilds the six codec tables from scratch on each call. The first m=video section
        // counts as main video and any later one as presentation, and an rtpmap line is only taken
        // when it has exactly a payload id and a name.
        String[] lines = offer.split("\r\n");
        local_audio_codecs.clear();
        local_audio_seq.clear();
        local_video_codecs.clear();
        local_video_seq.clear();
        local_presentation_codecs.clear();
        local_presentation_seq.clear();

        int cur_mline = 0;
        boolean is_first_video = true;
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith("m=audio")) {
                // m=audio 26032 UDP/TLS/RTP/SAVPF 103 104
                cur_mline = 1;
            }
            if (lines[i].startsWith("m=video")) {
                cur_mline = is_first_video ? 2 : 3;
                is_first_video = false;
            }

            if (lines[i].startsWith("a=rtpmap:")) {
                String[] rtps = lines[i].substring(9).split("\\s+");
                if (rtps.length == 2) {
                    // we use put here since they will not appear at the same time.
                    if (cur_mline == 1) {
                        local_audio_codecs.put(rtps[0], rtps[1].toUpperCase());
                        local_audio_seq.add(rtps[0]);
                    } else if (cur_mline == 2) {
                        local_video_codecs.put(rtps[0], rtps[1].toUpperCase());
                        local_video_seq.add(rtps[0]);
                    } else if (cur_mline == 3) {
                        local_presentation_codecs.put(rtps[0], rtps[1].toUpperCase());
                        local_presentation_seq.add(rtps[0]);
                    }
                }
            }


            // save profiles for further checking in the negotitaion.
            int pid = lines[i].indexOf("profile-level-id=");
            // Reads the two hex digits after profile-level-id= and the payload id between a=fmtp:
            // and the first space. For a=fmtp:102 with profile-level-id=42e01f and
            // packetization-mode=1, payload 102 becomes H264_BASE, replacing the H264/90000 name
            // its rtpmap line stored earlier.
            if (pid > 0) {
                String profile = lines[i].substring(pid + 17, pid + 19);
                int fmtp_pos = lines[i].indexOf("a=fmtp:");
                String rate = null;
                if (fmtp_pos >= 0) {
                    int fmt_end = lines[i].indexOf(' ');
                    if (fmt_end > fmtp_pos) {
                        rate = lines[i].substring(fmtp_pos + 7, fmt_end);
                    }
                }
                if (profile.equals("42") && rate != null) {
                    if (!lines[i].contains("packetization-mode=1")) {

                        profile = CODEC_H264_BASE0;
                    } else {

                        profile = CODEC_H264_BASE;
                    }

                    if (cur_mline == 2) {
                        local_video_codecs.put(rate, profile);
                    }
                    if (cur_mline == 3) {
                        local_presentation_codecs.put(rate, profile);
                    }
                }
                // Profile 64 becomes H264_HIGH on this side whatever its packetization mode, while
                // the remote side separates H264_HIGH and H264_HIGH0.
                if (profile.equals("64") && rate != null) {
                    if (cur_mline == 2) {
                        local_video_codecs.put(rate, "H264_HIGH");
                    }
                    if (cur_mline == 3) {
                        local_presentation_codecs.put(rate, "H264_HIGH");
                    }
                }
            }
        }
    }

    /**
     * Starts either call direction: the state becomes ACTIVE, statistics polling starts, the peer
     * connection is initialised with this class's listener, and media capture begins. For an
     * outgoing call a non-zero last_bandwidth sets both directions, and 0 means the SIP bandwidth
     * from preferences.
     */
    private void connect(int last_bandwidth) {

        may_reinvite_heartbeat = false;
        Log.i(TAG, "User-Agent:" + VCUtil.getUserAgent());

        state = SELBEMEX.State.ACTIVE;
        startUpdateStats();
        if (!is_incoming) {
            if (last_bandwidth != 0) {
                bandwidthOut = last_bandwidth;
                bandwidthIn = last_bandwidth;
            } else {
                bandwidthOut = prefs.getSipBandwidth();
                bandwidthIn = prefs.getSipBandwidth();
            }

        }

        HashMap<String, Object> config = new HashMap<String, Object>();
        RTCManager.getInstance().peerConnectionInit(config, pcID, pcListener);
        getMedia(true);
    }

    /**
     * Rewrites the video SSRCs and transport names first, then the H264 profiles and payload
     * order; adjustLocalVideoCodecs relies on the m=video lines this first step leaves in place.
     */
    private String mutateOfferSDP(String offerSdp) {
        String newSdp = modifySdpVideoSsrcLines(offerSdp);
        newSdp = adjustLocalVideoCodecs(newSdp);
        return newSdp;
    }

    /**
     * Stores the remote offer and sets the receive bandwidth from preferences before starting
     * media. The answer itself is sent later from pcOfferCreated, once ICE gathering has
     * completed.
     */
    public void answerCall(String offer) {
        is_incoming = true;
        remote_offer = offer;

        bandwidthIn = prefs.getSipBandwidth();
        Log.w(TAG, "Incoming call offersdp=" + remote_offer.length());
        // try to check bandwidth settings, make bandwidthOut the minial.
        try {
            String[] lines = remote_offer.split("\r\n");
            for (int i = 0; i < lines.length; i++) {
                // Only the first b=AS line counts, and bandwidthOut becomes the smaller of it and
                // the preference: with a preference of 1024, b=AS:768 gives 768 and b=AS:2048
                // gives 1024. A line that does not parse leaves bandwidthOut unchanged.
                if (lines[i].startsWith("b=AS") && lines[i].length() > 5) {
                    String b_as = lines[i].substring(5, lines[i].length());
                    Log.i(TAG, "incoming call, bandwidth:" + b_as);
                    int bw = Integer.parseInt(b_as);
                    if (bw <= prefs.getSipBandwidth()) {
                        bandwidthOut = bw;
                    } else {
                        bandwidthOut = prefs.getSipBandwidth();
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            //ignore it!
        }

        connect(0);
    }

    /**
     * Sets the direction attribute of the presentation section, which is every section from the
     * second m=video on, since only m=audio clears the flag. Every direction line there is
     * replaced. When none is found, the attribute is appended at the end, where it falls into the
     * last section; the result always ends with CRLF.
     */
    public String changePresentationDirection(String sdp, String dir) {
        if (sdp == null) {
            Logging.e(TAG, "sdp should not be null");
            return null;
        }
        String[] lines = sdp.split("\r\n");
        List<String> sdpLines = new ArrayList<>();
        boolean presentation = false;
        boolean is_first_video = true;
        boolean replaced = false;

        for (int i = 0; i < lines.length; i++) {
            if (lines[i].contains("m=audio")) {
                presentation = false;
            }

            if (lines[i].contains("m=video")) {
                presentation = is_first_video ? false : true;
                is_first_video = false;
            }

            if (presentation) {
                if (lines[i].startsWith("a=sendrecv") || lines[i].startsWith("a=sendonly")
                        || lines[i].startsWith("a=recvonly") || lines[i].startsWith("a=inactive")) {
                    sdpLines.add("a=" + dir);
                    replaced = true;
                } else {
                    sdpLines.add(lines[i]);
                }
            } else {
                sdpLines.add(lines[i]);
            }
        }

        // if we can not find "a=**" , add it at the end!
        if (!replaced) {
            sdpLines.add("a=" + dir);
        }

        Object[] array = sdpLines.toArray();
        return joinOri(array, "\r\n") + "\r\n";
    }

    /**
     * Process the remote sdp from SIP and apply it to the peer connection.
     *
     * @param params
     */
    private void processAnswer(String params, boolean isack) {
        String sip_answer = null;
        Log.i(TAG, " bfcp_state=" + bfcp_state + " isack=" + isack + " Got RemoteSdp:" + params);

        if (!isack && bfcp_state == 1) {

            // checkAndInitialBFCPConnection sets bfcp_state itself, and the result picks the
            // reinvite. State 2 sends the SDP with the returned BFCP line appended. State 1 or 3
            // drops the presentation video and is recorded as 3, so this step does not run again.
            sip_answer = checkAndInitialBFCPConnection(params);
            try {
                if (bfcp_state == 1) {
                    bfcp_state = 3;
                    localsdp_forremote = removeSecondVideo4SIP(localsdp_forremote);
                    sipAidlInterface.sendReinvite(localsdp_forremote);
                    return;
                } else if (bfcp_state == 2) {
                    // build the bfcp string!
                    bfcp_localsdp = localsdp_forremote + sip_answer;
                    // send the remote bfcp offer for reinvite!
                    sipAidlInterface.sendReinvite(bfcp_localsdp);
                    return;
                } else if (bfcp_state == 3) {
                    bfcp_state = 3;
                    localsdp_forremote = removeSecondVideo4SIP(localsdp_forremote);
                    sipAidlInterface.sendReinvite(localsdp_forremote);
                    return;
                }

            } catch (Exception ex) {
                Log.e(TAG, "Something is wrong with %s!" + ex);
            }
        }

        synchronized (setSdpLock) {
            // modify the remote sdp, which is used to take advantage of AVPF.
            remoteSdp = modifySIPSDP4RTC(params);
            // A null result means the remote SDP had neither audio nor video that could be used,
            // or that synthetic candidates could not be added to a video-only SDP.
            if (remoteSdp == null) {
                rtclistener.onError(ErrorCode.siperror, "Illegal remote sdp!");
                return;
            }


            Log.i(TAG, "remote mutated sdp (4RTC):" + remoteSdp);
            // A reinvite whose remote media, without the o= line, and whose local offer both equal
            // what was last applied is ignored. The session version in the o= line changes on
            // every reinvite, which is why that line is excluded.
            if (may_reinvite_heartbeat) {
                if (reinvite_lastremotesdp != null && reinvite_lastremotesdp.equalsIgnoreCase(filterOLine(remoteSdp))) {
                    if (reinvite_lastlocalsdp != null && reinvite_lastlocalsdp.equalsIgnoreCase(localSdp)) {
                        Log.w(TAG, "reinvite heartbeat, ignore it...");
                        return;
                    }
                }
            }

            Map<String, Object> descriptionInfo = new HashMap<>();
            // When the local offer is no longer pending, it is set again first and the answer is
            // applied from its callback, because the answer is only accepted after that step.
            if (!localsdp_set) {
                descriptionInfo.put("type", "offer");
                descriptionInfo.put("sdp", localSdp);
                Log.i(TAG, "setlocal first :" + localSdp);
                RTCManager.getInstance().peerConnectionSetLocalDescription(descriptionInfo, pcID, (localresult) -> {
                    Log.i(TAG, "set Local Description " + (Boolean) localresult[0]);
                    if ((Boolean) localresult[0]) { // Local Description
                        local_sdp_rtc = localSdp;
                        Map<String, Object> remoteInfo = new HashMap<>();
                        remoteInfo.put("type", "answer");
                        remoteInfo.put("sdp", remoteSdp);
                        remote_sdp_rtc = remoteSdp;
                        RTCManager.getInstance().peerConnectionSetRemoteDescription(remoteInfo, pcID, (remoteresult) -> {
                            Log.i(TAG, "set remote Description " + (Boolean) remoteresult[0]);
                            if ((Boolean) remoteresult[0]) { // Remote Description
                                state = SELBEMEX.State.CONNECTED;
                                may_reinvite_heartbeat = true;
                                reinvite_lastlocalsdp = localSdp;
                                reinvite_lastremotesdp = filterOLine(remoteSdp);
                                rtclistener.onCallConnected();
                                // The delay lets the connected state settle before the current
                                // floor status is forced onto the presentation direction and
                                // bitrates.
                                mHandler.postDelayed(()->{
                                    changePresentationStatus(floor_status, true);
                                },500);
                            } else {
                                Log.i(TAG, "set remote Description Failure:" + remoteresult[1].toString());
                            }
                        });
                    }
                });
            } else {
                descriptionInfo.clear();
                descriptionInfo.put("type", "answer");
                descriptionInfo.put("sdp", remoteSdp);
                remote_sdp_rtc = remoteSdp;
                RTCManager.getInstance().peerConnectionSetRemoteDescription(descriptionInfo, pcID, (remoteresult) -> {
                    Log.i(TAG, "set remote Description " + (Boolean) remoteresult[0]);
                    if ((Boolean) remoteresult[0]) { // Remote Description
                        state = SELBEMEX.State.CONNECTED;
                        may_reinvite_heartbeat = true;
                        reinvite_lastlocalsdp = localSdp;
                        reinvite_lastremotesdp = filterOLine(remoteSdp);
                        rtclistener.onCallConnected();
                        mHandler.postDelayed(()->{
                            changePresentationStatus(floor_status, true);
                        },500);
                    }
                });

            }
            // Cleared here so that the next answer sets the local offer again first.
            localsdp_set = false;
        }
    }

    /**
     * Builds a BFCP m-line that offers the local port and address as the active, client-or-server
     * side with floor 1. It stores the full SDP in bfcp_localsdp, which getLocalSDP then returns.
     */
    private String appendInitialBFCP(String offer) {

        String illSdp = "m=application " + bfcp_port + " UDP/BFCP *\r\nc=IN IP4 " + bfcp_ip + "\r\n";
        illSdp += "a=sendrecv\r\na=setup:active\r\na=connection:new\r\n";
        illSdp += "a=floorctrl:c-s\r\n";
        illSdp += "a=floorid:1\r\n";
        // append SDP for BFCP
        bfcp_localsdp = offer + illSdp;
        return bfcp_localsdp;
    }

    /**
     * Disconnet the call.
     */
    public void disconnect() {

        internal_disconnect(true);

    }

    /**
     * Tears down in this order: the peer connection and media, the SIP call (only when the hang-up
     * is local, since a remote hang-up has already ended the SIP side), and the BFCP connection.
     * Then the service is unbound and bound again, statistics stop, and every per-call field
     * returns to its start value so the object can take the next call.
     */
    public void internal_disconnect(boolean is_local) {
        Log.d(TAG, "internal_disconnect islocal:" + is_local + " state:" + state);
        state = SELBEMEX.State.DISCONNECTED;
        RTCManager.getInstance().peerConnectionClose(pcID);
        RTCManager.getInstance().mediaStreamReleaseAll();
        if (is_local) {
            try {
                sipAidlInterface.endCall();
            } catch (Exception e) {
                Log.e(TAG, "end call exception:", e);
            }
        }
        Log.d(TAG, "internal_disconnect sipCall.endCall()");
        if (bfcp_conn != null) {
            bfcp_conn.Release();
        }
        Log.d(TAG, "internal_disconnect bfcp_conn.Release()");
        // Binding again right away gives the next call a fresh service connection and a newly
        // registered callback.
        unbindService();
        bindService();
        stopUpdateStats();
        bfcp_conn = null;
        bfcp_state = 1;
        floor_status = FLOOR_CONTROL_INITIALIZE;
        presentiontion_force_state = false;
        localsdp_forremote = null;
        bfcp_localsdp = null;
        localStream = null;
        bigStream = null;
        remoteMainVideo = null;
        localStream2 = null;
        tracks = null;
        localSdp = "";
        remoteSdp = "";
        imageCamera = false;
        current_dtmpsender = null;
        if (prefs.isPrintLogs()) {
            LogcatUtil.getInstance().stop();
        }
        Log.d(TAG, "internal_disconnect end");
    }

    public void makeCall(String url, int bandwidth) {

        // With registration enabled, a target that is neither an IP address nor contains an at
        // sign gets the configured domain appended, so 1001 becomes 1001 at that domain.
        if (prefs.isSipRegisterEnable() && !VCUtil.isIPAddress(url) && !url.contains("@")) {
            String domain = prefs.getSipDomain();
            url = url + "@" + domain;
        }
        Log.e(TAG, "makeCall destination_uri:" + url + " bandwidth:" + bandwidth);
        is_incoming = false;
        may_reinvite_heartbeat = false;

        remote_sipurl = url;
        connect(bandwidth);
    }

    /**
     * get IP address.
     *
     * @return
     */
    public String getLocalIp() {
        String localIp = "127.0.0.1";
        try {
            DatagramSocket sock = new DatagramSocket();
            sock.connect(InetAddress.getByName("192.168.1.1"), 80);
            localIp = sock.getLocalAddress().getHostAddress();
        } catch (IOException e) {
            Log.w(TAG, "getLocalIp(): " + e);
        }
        return localIp;
    }

    /**
     * Enable or Disable video during a call
     *
     * @param enable <p>true: video is enabled.
     *               false: video is disabled.</p>
     */
    public void setVideoEnable(boolean... enable) {
        // set all video tracks.
        if (tracks != null) {
            for (String key : tracks.keySet()) {
                if ("video".equals(key)) {
                    RTCManager.getInstance().mediaStreamTrackSetEnabled(tracks.get(key), enable[0], (enable.length > 1 && enable[1]) ? true : false);
                }
            }
        }
    }

    /**
     * Enable or Disable audio during a call
     *
     * @param enable <p>true: audio is enabled.
     *               false: audio is disabled.</p>
     */
    public void setAudioEnable(boolean enable) {
        // set all audio tracks.
        if (tracks != null) {
            for (String key : tracks.keySet()) {
                if ("audio".equals(key)) {
                    RTCManager.getInstance().mediaStreamTrackSetEnabled(tracks.get(key), enable, false);
                }
            }
        }
    }

    /**
     * Enable or Disable remote audio during a call
     *
     * @param enable <p>true: audio is enabled.
     *               false: audio is disabled.</p>
     */
    public void setRemoteAudioEnable(boolean enable) {
        if (audioStream != null) {
            RTCManager.getInstance().remoteMediaStreamTrackSetEnabled(audioStream, enable);
        }

    }

    /**
     * Switch the camera(when there are front and rear camera)
     */
    public void switchCamera() {
        // switch all video tracks.
        if (tracks != null) {
            for (String key : tracks.keySet()) {
                if ("video".equals(key)) {
                    RTCManager.getInstance().mediaStreamTrackSwitchCamera(tracks.get(key));
                }
            }
        }
    }

    /**
     * Switch the camera(when there are more camera)
     *
     * @param deviceName <p> the deviceName of camer.
     *                   </p>
     */
    public void switchCamera(String deviceName) {
        // switch all video tracks.
        if (tracks != null) {
            for (String key : tracks.keySet()) {
                if ("video".equals(key)) {
                    RTCManager.getInstance().mediaStreamTrackSwitchCamera(tracks.get(key), deviceName);
                }
            }
        }
    }

    /**
     * Send DTMF in a call
     *
     * @param dtmf <p> the String of digits.
     *             </p>
     */
    public boolean sendDtmf(String dtmf) {

        // Sends the tones with 40 ms per tone and a 30 ms gap.
        return sendDtmf(dtmf, 40, 30);
    }

    /**
     * Used to send DTMF tones(RFC 2833).
     *
     * @param tones        <code>String</code> of tones to be sent.
     * @param duration     duration of each tone in milliseconds.
     * @param interToneGap pause between tones in milliseconds.
     */
    public boolean sendDtmf(String tones, int duration, int interToneGap) {
        Log.d(TAG, "sendDtmf:" + tones);
        try {

            if (current_dtmpsender == null) {
                current_dtmpsender = RTCManager.getInstance().getCurrentDTMFSender(pcID);
            }
            if (current_dtmpsender == null) {
                rtclistener.onError(ErrorCode.siperror, "no DTMF sender");
                return false;
            }
            if (!current_dtmpsender.canInsertDtmf()) {
                rtclistener.onError(ErrorCode.siperror, "DTMF sender is not ready?");
                return false;
            }
            current_dtmpsender.insertDtmf(tones, duration, interToneGap);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * check if presentation enabled or not
     */

    public boolean isPrensetationEnabled() {
        boolean isEnabled = false;

        if (bfcp_state == 2) {
            isEnabled = true;
        }
        return isEnabled;
    }

    /**
     * Asks the BFCP connection for the floor and returns true once the request is sent, not when
     * it is granted. The grant arrives later through remoteFloorTaken or remoteFloorTakenServer,
     * which switch the presentation to sending.
     */
    public boolean startPresentation() {
        // A candidate server connection with no hello ack or floor event is taken as ready once
        // 6000 ms have passed since it was created.
        if ((bfcp_state == 4) && System.currentTimeMillis() - latest_bfcp_time >= 6000) {
            // treat the candidate bfcp state as ready after 6 seconds
            bfcp_state = 2;
        }

        if (bfcp_conn != null) {
            if (bfcp_state == 2) {
                Log.d(TAG, "bfcp requestFloor:" + bfcp_conn.requestFloor());
            } else {
                Log.w(TAG, "bfcp not initilized, bfcp_state=" + bfcp_state);
                rtclistener.onError(ErrorCode.siperror, "bfcp not initilized!");
                return false;
            }

        } else {
            Log.w(TAG, "bfcp not initilized, bfcp_state=" + bfcp_state);
            rtclistener.onError(ErrorCode.siperror, "bfcp not initilized!");
            return false;
        }

        return true;
    }

    /**
     * Releases the floor and stops the presentation capture. It returns false without stopping
     * capture when BFCP is not ready; the floor status itself changes only through the release
     * callbacks.
     */
    public boolean stopPresentation() {
        if (bfcp_conn != null) {
            if (bfcp_state == 2) {
                Log.d(TAG, "bfcp releaseFloor:" + bfcp_conn.releaseFloor());
            } else {
                Log.w(TAG, "bfcp not initilized!");
                return false;
            }

        } else {
            Log.w(TAG, "bfcp not initilized!");
            return false;
        }

        RTCManager.getInstance().stopSipPresentationCapture();
        return true;
    }

    /**
     * The sendPresentation methods start their capture source only after startPresentation has
     * sent the floor request, so a refused request stops the share through the callbacks.
     */
    public void sendPresentationSrceen() {

        if (startPresentation()) {
            RTCManager.getInstance().startSipPresentationCapture("screen");
        }
    }

    public void sendPresentationHDMIIN() {

        // For encoder settings 5, 6 and 7 this returns without requesting the floor.
        if (prefs.getVideoEncoder() == 5 || prefs.getVideoEncoder() == 7 || prefs.getVideoEncoder() == 6) {
            // no hdmi presentation for these video encoders
            return;
        }
        if (startPresentation()) {
            RTCManager.getInstance().startSipPresentationCapture("hdmiin");
        }
    }

    public void sendPresentationCamera() {
        if (startPresentation()) {
            RTCManager.getInstance().startSipPresentationCapture("cameraPresentation");
        }
    }

    public void sendPresentationImage(final Bitmap _bitmap) {
        if (startPresentation()) {
            RTCManager.getInstance().startSipPresentationCapture("image", _bitmap);
        }
    }

    public void sendPresentationCast() {

        if (startPresentation()) {
            RTCManager.getInstance().startSipPresentationCapture("cast");
        }
    }

    /**
     * The current BFCP connection, or null. It is created in checkAndInitialBFCPConnection and
     * released on disconnect, on a failed create, or when a renegotiated offer has no BFCP.
     */
    public BFCPConnection bfcp_conn;

    /**
     * Probes ports upward from 10038, binding and closing a UDP socket on each one; the first port
     * that binds becomes bfcp_port. The loop runs until a bind succeeds.
     */
    private void getBFCPPort() {
        int port = 10038;
        do {
            try {

                DatagramSocket socket = new DatagramSocket(port);
                socket.close();
                bfcp_port = port;
                break;
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.d(TAG, "getBFCPPort Exception:" + ex.getMessage());
            }
            port++;
        } while (true);

    }

    public void updateVideoImage(Bitmap bitmap) {
        // image enabled camera!
        if (tracks != null) {
            for (String key : tracks.keySet()) {
                if ("video".equals(key)) {
                    RTCManager.getInstance().mediaStreamTrackUpdateImage(tracks.get(key), bitmap, false);
                }
            }
        }
    }

    public void switchCapture(boolean isSwitch) {
        if (localStream2 != null) {
            RTCManager.getInstance().mediaStreamTrackSwitchCapture(localStream2, isSwitch);
        }
    }

    /**
     * Get the statistics for local stream.
     *
     * @return
     */
    public Map<String, SELBEMEXStatistics.VCStreamStats> getMediaStatistics() {

        return statistics.getStats();
    }

    /**
     * Get the statistics for LocalAudioTrack.
     *
     * @param _callback
     */
    public void getAudioStatistics(VCCallback _callback) {
        if (statistics != null) {
            statistics.getAudioStats(_callback);
        } else {
            _callback.invoke();
        }
    }

    /**
     * unBind sipservice from activity.
     */
    private void unbindService() {
        try {
            if (sipAidlInterface != null) {
                try {
                    sipAidlInterface.unregisterCallback(callback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }
            context.unbindService(sipClientConn);
        } catch (Exception ex) {

        }
    }

    /**
     * Polls the statistics every 2000 ms, starting 2000 ms after the call starts. Each call
     * creates a new task, and stopUpdateStats cancels only the one held in updateStatsTask.
     */
    private void startUpdateStats() {
        updateStatsTask = new TimerTask() {
            public void run() {
                statistics.updateStats();
            }
        };
        timer.schedule(updateStatsTask, 2000, 2000);
    }

    /**
     * Also clears the collected stream statistics, so getMediaStatistics starts empty for the next
     * call.
     */
    private void stopUpdateStats() {

        if (updateStatsTask != null) {
            updateStatsTask.cancel();
            updateStatsTask = null;
        }
        statistics.clearStreamStats();
    }

    public TimerTask updateStatsTask;

    /**
     * Joins the items with the delimiter between them and none at the end; the callers add the
     * final CRLF themselves.
     */
    private <T> String joinOri(T[] s, T delimiter) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < s.length; i++) {
            builder.append(s[i]);
            if (i != s.length - 1) {
                builder.append(delimiter);
            }
        }
        return builder.toString();
    }

    /**
     * Gives every video section fixed SSRCs that match MAIN_VIDEO_SSRC and
     * PRESENTATION_VIDEO_SSRC: 1000 in the first m=video and 10000 in later ones. It also turns
     * SAVPF into AVPF on audio and video m-lines and drops a=crypto lines while encryption is
     * disabled.
     */
    public String modifySdpVideoSsrcLines(String sdp) {
        String[] lines = sdp.split("\r\n");
        List<String> sdpLines = new ArrayList<>();
        String ssrc = "1000";
        boolean is_first_video = true;
        boolean in_video = false;
        int ssrc_groups = 0;
        int ssrc_lines = 0;
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].contains("m=audio")) {
                lines[i] = lines[i].replace("SAVPF", "AVPF");
                in_video = false;
                ssrc_groups = 0;
            }
            if (lines[i].contains("m=video")) {
                if (!is_first_video) {
                    ssrc = "10000";
                }
                lines[i] = lines[i].replace("SAVPF", "AVPF");
                is_first_video = false;
                in_video = true;
                ssrc_groups = 0;
                ssrc_lines = 0;
            }
            if (disable_encryption && lines[i].startsWith("a=crypto:")) {
                continue;
            }
            if (in_video) {
                // Only the first a=ssrc-group line of a section starts rewriting. A second group
                // line makes the count 2 and stops it, and lines before the first group pass
                // through unchanged.
                if (lines[i].contains("a=ssrc-group:")) {
                    ssrc_groups++;
                }
                if (ssrc_groups == 1 && ssrc_lines == 0) {
                    // replace the first ssrc of the group line
                    int first = lines[i].indexOf(" ");
                    int last = lines[i].lastIndexOf(" ");
                    // Keeps the text up to the first space and from the last space:
                    // a=ssrc-group:FID 111 222 becomes a=ssrc-group:FID 1000 222 in the main
                    // section, so only the first SSRC of the group changes.
                    sdpLines.add(lines[i].substring(0, first + 1) + ssrc + lines[i].substring(last));
                } else if (ssrc_groups == 1 && ssrc_lines <= 4) {
                    // replace the ssrc of the following a=ssrc: lines
                    int first = lines[i].indexOf(" ");
                    // The next four lines after the group line keep their first seven characters,
                    // the a=ssrc: prefix, and get the fixed SSRC before their first space:
                    // a=ssrc:111 cname:x becomes a=ssrc:1000 cname:x.
                    sdpLines.add(lines[i].substring(0, 7) + ssrc + lines[i].substring(first));
                } else {
                    sdpLines.add(lines[i]);
                    continue;
                }
                ssrc_lines++;
            } else {
                sdpLines.add(lines[i]);
            }
        }
        return joinOri(sdpLines.toArray(), "\r\n") + "\r\n";
    }

    /**
     * Turns the WebRTC offer into the SDP sent in a SIP INVITE. AVPF becomes AVP, BUNDLE, ICE,
     * candidate, extmap and SSRC lines are dropped, and each a=mid line becomes content and label
     * lines: main with label 1 for the first video and slides with label 3 for later ones.
     */
    private String alternateLocal4SIP(String localSdp) {

        String[] lines = localSdp.split("\r\n");

        int cur_mline = 0;
        int video_cnt = 0;

        List<String> sdpLines = new ArrayList<>();
        // The first non-loopback IPv4 address in the local SDP serves as the media and BFCP
        // address in every c= line written from here on.
        bfcp_ip = getDefaultRemoteIP(localSdp);
        for (int i = 0; i < lines.length; i++) {

            if (lines[i].startsWith("m=audio")) {
                cur_mline = 1;
                lines[i] = lines[i].replace("AVPF", "AVP");
                sdpLines.add(lines[i]);

            } else if (lines[i].startsWith("m=video")) {
                ++video_cnt;
                cur_mline = (video_cnt < 2) ? 2 : 3;
                lines[i] = lines[i].replace("AVPF", "AVP");
                sdpLines.add(lines[i]);
            } else {
                if (cur_mline == 0) {
                    if (!lines[i].startsWith("a=group:BUNDLE")) {

                        // A session-level c= line and the b=AS bandwidth go in just before the t=
                        // line, where SDP expects them.
                        if (lines[i].startsWith("t=")) {
                            sdpLines.add("c=IN IP4 " + bfcp_ip);
                            sdpLines.add("b=AS:" + bandwidthIn);
                        }
                        sdpLines.add(lines[i]);
                    }
                } else {
                    // Nothing is written for audio a=mid lines, so the audio section carries no
                    // mid or label.
                    if (lines[i].startsWith("a=mid:")) {

                        if (cur_mline == 2) {
                            sdpLines.add("a=content:main");
                            sdpLines.add("a=label:1");
                        }
                        if (cur_mline == 3) {
                            sdpLines.add("a=content:slides");
                            sdpLines.add("a=label:3");
                        }
                    } else if (!lines[i].startsWith("a=candidate:")
                            && !lines[i].startsWith("a=extmap:")
                            && !lines[i].startsWith("a=ice-")
                            && !lines[i].startsWith("a=ssrc-group:")
                            && !lines[i].startsWith("a=ssrc:")
                            && (!lines[i].startsWith("a=rtcp-fb:") || enable_rtx)
                            && !(disable_encryption && lines[i].startsWith("a=crypto:"))) {
                        // Local codec names with a b or c suffix go out as plain G7221 or G719;
                        // the bitrate that tells them apart stays in their fmtp lines.
                        if (cur_mline == 1 && lines[i].contains("G7221c")) {
                            lines[i] = lines[i].replace("G7221c", "G7221");
                        } else if (cur_mline == 1 && lines[i].contains("G7221b")) {
                            lines[i] = lines[i].replace("G7221b", "G7221");
                        } else if (cur_mline == 1 && lines[i].contains("G719b")) {
                            lines[i] = lines[i].replace("G719b", "G719");
                        } else if (cur_mline == 1 && lines[i].contains("G719c")) {
                            lines[i] = lines[i].replace("G719c", "G719");
                        }
                        sdpLines.add(lines[i]);
                    }
                }
            }
        }

        Object[] array = sdpLines.toArray();
        return joinOri(array, "\r\n") + "\r\n";
    }

    /**
     * Negotiate the local sdp against the remote offer and build the answer for SIP.
     *
     * @param remote_offer
     * @param localSdp
     * @return negoed answer
     */
    private String negotiateCapabilites(String remote_offer, String localSdp) {
        String[] lines = localSdp.split("\r\n");
        String[] rlines = remote_offer.split("\r\n");
        List<String> r_audio_codecs = new ArrayList<>();
        List<String> r_video_codecs = new ArrayList<>();
        List<String> r_presentation_codecs = new ArrayList<>();
        List<String> sharedAudioCodecs = new ArrayList<>();
        List<String> sharedVideoCodecs = new ArrayList<>();
        List<String> sharedPresentationCodecs = new ArrayList<>();
        List<String> nonSharedAudioCodecs = new ArrayList<>();
        List<String> nonSharedVideoCodecs = new ArrayList<>();
        List<String> nonSharedPresentationCodecs = new ArrayList<>();
        List<String> sdpLines = new ArrayList<>();
        HashMap r_g7221_rtpmaps = new HashMap();
        HashMap r_g719_rtpmaps = new HashMap();
        // collect codecs
        int cur_mline = 0;
        boolean has_mbfcp = false;
        String mbfcp_line = null;
        boolean has_presentation = false;
        boolean is_first_video = true;
        Log.w(TAG, "nego incoming call remote_offfer=" + remote_offer.length());
        // Sections without usable media, and the session c= line, use this local address.
        bfcp_ip = getDefaultRemoteIP(localSdp);
        List<String> mlines_tag = new ArrayList<String>();
        Map<String, String> mlines_hashs = new HashMap<String, String>();
        int misc_index = 1; // used for i1, i2 etc..
        // Records each remote m-line in order as audio, video, presentation, bfcp, or i1, i2 and
        // so on for other kinds. adjustMlineSequence uses that list to mirror the remote order.
        for (int i = 0; i < rlines.length; i++) {
            if (rlines[i].startsWith("m=audio")) {

                mlines_tag.add("audio");
                // m=audio 26032 UDP/TLS/RTP/SAVPF 103 104
                cur_mline = 1;

            } else if (rlines[i].startsWith("m=video")) {
                if (is_first_video) {
                    mlines_tag.add("video");
                    cur_mline = 2;
                } else {
                    mlines_tag.add("presentation");
                    cur_mline = 3;
                    has_presentation = true;
                }
                is_first_video = false;


            } else if (rlines[i].startsWith("m=") && rlines[i].indexOf("UDP/BFCP") < 0) {
                // Other media kinds are echoed back refused, with port 0: m=application 5070
                // TCP/TLS/BFCP * becomes m=application 0 TCP/TLS/BFCP 0.
                String[] substrs = rlines[i].split("\\s+");
                // replace address with all 0s!
                if (substrs.length >= 2) {
                    substrs[1] = "0";
                }
                if (substrs[0].startsWith("m=application") && substrs.length > 3) {
                    substrs[3] = "0";
                }
                mlines_hashs.put("i" + misc_index, joinOri(substrs, " ") + "\r\n");
                mlines_tag.add("i" + misc_index);
                ++misc_index;
            } else if (rlines[i].startsWith("m=") && rlines[i].indexOf("UDP/BFCP") > 0) {

                mlines_tag.add("bfcp");
            }

            if (rlines[i].startsWith("a=rtpmap:")) {
                String[] rtps = rlines[i].substring(9).split("\\s+");
                if (rtps.length == 2) {
                    if (cur_mline == 1) {
                        Log.w(TAG, "nego audio codec=" + rtps[0] + " " + rtps[1]);
                        // G7221 and G719 rtpmaps are held by payload id, because their names only
                        // become comparable once the fmtp line shows the bitrate.
                        if (rlines[i].contains("G7221")) {
                            r_g7221_rtpmaps.put(rtps[0], rtps[1].toUpperCase());
                        } else if (rlines[i].contains("G719")) {
                            r_g719_rtpmaps.put(rtps[0], rtps[1].toUpperCase());
                        } else {
                            r_audio_codecs.add(rtps[1].toUpperCase());
                        }
                    } else if (cur_mline == 2) {
                        r_video_codecs.add(rtps[1].toUpperCase());
                    } else if (cur_mline == 3) {
                        r_presentation_codecs.add(rtps[1].toUpperCase());
                    }
                }
            }

            // add bitrate check here!
            if (cur_mline == 1 && (rlines[i].startsWith("a=fmtp:")) && (rlines[i].contains("bitrate=") || rlines[i].contains("CBR="))) {
                String[] vars = rlines[i].split("\\s+")[0].split(":");
                if (vars.length == 2 && r_g7221_rtpmaps.containsKey(vars[1])) {
                    String g7221_name = (String) r_g7221_rtpmaps.get(vars[1]);
                    String g7221_bitrate = "G7221";
                    if (rlines[i].contains("bitrate=32000")) {
                        g7221_bitrate = "G7221B";
                    }
                    if (rlines[i].contains("bitrate=24000")) {
                        g7221_bitrate = "G7221C";
                    }

                    r_audio_codecs.add(g7221_name.replace("G7221", g7221_bitrate));

                } else if (vars.length == 2 && r_g719_rtpmaps.containsKey(vars[1])) {
                    String g719_name = (String) r_g719_rtpmaps.get(vars[1]);
                    String g719_bitrate = "G719";
                    if (rlines[i].contains("=48000")) {
                        g719_bitrate = "G719B";
                    }
                    if (rlines[i].contains("=32000")) {
                        g719_bitrate = "G719C";
                    }
                    r_audio_codecs.add(g719_name.replace("G719", g719_bitrate));
                }
            }

            // save profiles for further checking in the negotitaion.
            int pid = rlines[i].indexOf("profile-level-id=");
            // Adds a profile tag for each fmtp with profile-level-id in the video sections: 42
            // gives H264_BASE, or H264_BASE0 without packetization-mode=1, and 64 gives H264_HIGH
            // or H264_HIGH0. The local tables use the same tags, so the profiles are compared.
            if (pid > 0) {
                String profile = rlines[i].substring(pid + 17, pid + 19);
                if (profile.equals("42")) {

                    if (!rlines[i].contains("packetization-mode=1")) {

                        profile = CODEC_H264_BASE0;
                    } else {

                        profile = CODEC_H264_BASE;
                    }
                    if (cur_mline == 2) {
                        r_video_codecs.add(profile);
                    }
                    if (cur_mline == 3) {
                        r_presentation_codecs.add(profile);
                    }
                }
                if (profile.equals("64")) {
                    if (!rlines[i].contains("packetization-mode=1")) {

                        profile = CODEC_H264_HIGH0;
                    } else {

                        profile = CODEC_H264_HIGH;
                    }
                    if (cur_mline == 2) {
                        r_video_codecs.add(profile);
                    }
                    if (cur_mline == 3) {
                        r_presentation_codecs.add(profile);
                    }

                }
            }
        }

        // step 1, check audios
        int i = 0;
        for (i = 0; i < local_audio_seq.size(); i++) {
            String local_pid = (String) local_audio_seq.get(i);
            String codecname = local_audio_codecs.get(local_pid);
            Log.w(TAG, "nego local audio codec=" + codecname);

            // append the channel count when it is missing.
            String codecname_ch = codecname;
            // A local name without a channel count is also tried with /1, so local G722/8000
            // matches a remote G722/8000/1. OPUS/48000 matches with or without a count.
            if (!codecname.endsWith("/1") && !codecname.endsWith("/2")) {
                codecname_ch = codecname + "/1";
            }
            if (r_audio_codecs.contains(codecname_ch) || r_audio_codecs.contains(codecname)) {
                Log.w(TAG, "nego got the common audio codecname=" + codecname);
                sharedAudioCodecs.add(local_pid);
            } else {
                // special case, OPUS is not using the channel id?
                if (codecname.startsWith("OPUS/48000") && (r_audio_codecs.contains("OPUS/48000")
                        || r_audio_codecs.contains("OPUS/48000/1"))) {
                    Log.w(TAG, "nego got the common audio codecname(2)=" + codecname);
                    sharedAudioCodecs.add(local_pid);
                } else {
                    nonSharedAudioCodecs.add(local_pid);
                }
            }
        }

        // step2, check main video
        for (i = 0; i < local_video_seq.size(); i++) {
            // Video and presentation payloads match only by exact name, which for H264 with a
            // profile is the profile tag.
            String local_pid = (String) local_video_seq.get(i);
            String codecname = local_video_codecs.get(local_pid);
            if (r_video_codecs.contains(codecname)) {
                Log.w(TAG, "nego the common video codecname=" + codecname);
                sharedVideoCodecs.add(local_pid);
            } else {
                nonSharedVideoCodecs.add(local_pid);
            }
        }

        // step3, check presentation
        for (i = 0; i < local_presentation_seq.size(); i++) {
            String local_pid = (String) local_presentation_seq.get(i);
            String codecname = local_presentation_codecs.get(local_pid);
            Log.w(TAG, "local presentation codec=" + codecname);
            if (r_presentation_codecs.contains(codecname)) {
                Log.w(TAG, "nego got the common presentation codecname=" + codecname);

                sharedPresentationCodecs.add(local_pid);
            } else {
                nonSharedPresentationCodecs.add(local_pid);
            }
        }
        // Each section with no shared codec is either answered with an inactive placeholder or
        // left out further down.
        boolean invalid_audio = (sharedAudioCodecs.size() == 0);
        boolean invalid_video = (sharedVideoCodecs.size() == 0);
        boolean invalid_presentation = (sharedPresentationCodecs.size() == 0);

        has_mbfcp = remote_offer.contains("UDP/BFCP ");
        Log.w(TAG, "nego has_mbfcp=" + has_mbfcp);
        // A remote offer with UDP/BFCP sets up BFCP unless a connection is already ready or
        // waiting, in which case the last BFCP line is reused and the state counts as ready. An
        // offer without BFCP releases an existing connection, but bfcp_state stays as it was.
        if (has_mbfcp) {
            if (bfcp_state != 4 && bfcp_state != 2) {
                mbfcp_line = checkAndInitialBFCPConnection(remote_offer, has_presentation);
            } else {
                // use current bfcp_line
                mbfcp_line = latest_bfcp_line;
                bfcp_state = 2;
            }
        } else {
            // we need to clean bfcp connection here!
            if (bfcp_state == 2 || bfcp_state == 4) {
                if (bfcp_conn != null) {
                    bfcp_conn.Release();
                    bfcp_conn = null;
                }
            }

        }

        List<String> shared_codecs = null;
        List<String> nonshared_ones = null;
        is_first_video = true;
        // step 5: an rtx payload whose codec is not shared is not shared either.
        for (i = 0; i < lines.length; i++) {
            // Step 5 drops from the shared lists any retransmission payload whose apt target is
            // not shared: with a=fmtp:97 apt=96 and 96 not shared, payload 97 moves to non-shared.
            // This has to happen before step 6 writes the m-lines.
            if (lines[i].startsWith("m=audio")) {
                shared_codecs = sharedAudioCodecs;
                nonshared_ones = nonSharedAudioCodecs;
            } else if (lines[i].startsWith("m=video")) {
                if (is_first_video) {
                    shared_codecs = sharedVideoCodecs;
                    nonshared_ones = nonSharedVideoCodecs;
                } else {
                    shared_codecs = sharedPresentationCodecs;
                    nonshared_ones = nonSharedPresentationCodecs;
                }
                is_first_video = false;
            } else if (nonshared_ones != null && lines[i].startsWith("a=fmtp:")) {
                int apt_pos = lines[i].indexOf(" apt=");
                if (apt_pos > 0) {
                    String[] apt = lines[i].substring(apt_pos + 1).split("=");
                    if (apt.length == 2 && !shared_codecs.contains(apt[1])) {
                        String[] fmtp = lines[i].split("\\s+")[0].split(":");
                        if (fmtp.length == 2 && shared_codecs.contains(fmtp[1])) {
                            nonshared_ones.add(fmtp[1]);
                            shared_codecs.remove(fmtp[1]);
                        }
                    }
                }
            }

        }

        cur_mline = 0;
        is_first_video = true;
        nonshared_ones = null;
        // step 6: remove all non shared codecs.
        for (i = 0; i < lines.length; i++) {
            // Keeps the m-line up to and including RTP/AVPF and its space, turns it into AVP and
            // lists only the shared payloads. For example, m=audio 9 UDP/TLS/RTP/AVPF 111 0 8 with
            // 0 and 8 shared becomes m=audio 9 UDP/TLS/RTP/AVP 0 8.
            if (lines[i].startsWith("m=audio")) {
                if (sharedAudioCodecs.size() > 0) {
                    int avpf_pos = lines[i].indexOf("RTP/AVPF");
                    sdpLines.add(lines[i].substring(0, avpf_pos + 9).replace("AVPF", "AVP") + joinOri(sharedAudioCodecs.toArray(), " "));
                } else {
                    // we remove audio directly!
                    sdpLines.add("m=audio 0 RTP/AVPF 0 8");
                    sdpLines.add("c=IN IP4 " + bfcp_ip);
                    sdpLines.add("a=inactive");
                    sdpLines.add("a=rtpmap:0 PCMU/8000");
                    sdpLines.add("a=rtpmap:8 PCMA/8000");

                    // The inactive placeholder with port 0 still answers the section, and marking
                    // audio invalid keeps the local attribute lines of that section out.
                    invalid_audio = true; // to avoid appending to any rtpmaps!
                }
                nonshared_ones = nonSharedAudioCodecs;
                cur_mline = 1;//audio
            } else if (lines[i].startsWith("m=video")) {
                if (is_first_video) {
                    if (sharedVideoCodecs.size() > 0) {
                        int avpf_pos = lines[i].indexOf("RTP/AVPF");
                        sdpLines.add(lines[i].substring(0, avpf_pos + 9).replace("AVPF", "AVP") + joinOri(sharedVideoCodecs.toArray(), " "));
                    } else {
                        // remove video directly!
                        sdpLines.add("m=video 0 RTP/AVPF 100");
                        sdpLines.add("c=IN IP4 " + bfcp_ip);
                        sdpLines.add("a=inactive");
                        sdpLines.add("a=rtpmap:100 H264/90000");

                        invalid_video = true;
                    }
                    nonshared_ones = nonSharedVideoCodecs;
                    is_first_video = false;
                    cur_mline = 2; // video

                } else {
                    // While BFCP is disabled (state 3), a remote BFCP offer gets a port-0
                    // presentation line. Otherwise the presentation section is written only when
                    // the remote offered one and some codec is shared.
                    if (bfcp_state != 3) {
                        if (has_presentation && !invalid_presentation) {
                            int avpf_pos = lines[i].indexOf("RTP/AVPF");
                            sdpLines.add(lines[i].substring(0, avpf_pos + 9).replace("AVPF", "AVP") + joinOri(sharedPresentationCodecs.toArray(), " "));
                        }
                    } else if (has_mbfcp) {
                        sdpLines.add("m=video 0 RTP/AVPF 100");
                        invalid_presentation = true;
                    }
                    nonshared_ones = nonSharedPresentationCodecs;
                    cur_mline = 3; // presentaiton
                }
            } else if ((cur_mline != 1 || !invalid_audio) && (cur_mline != 2 || !invalid_video)
                    && (cur_mline != 3 || (!invalid_presentation && has_mbfcp && bfcp_state != 3))) {
                // At session level, BUNDLE is dropped, c= and b=AS go before t=, and a tool
                // attribute follows it.
                if (cur_mline == 0) {
                    if (!lines[i].startsWith("a=group:BUNDLE")) {
                        if (lines[i].startsWith("t=")) {
                            sdpLines.add("c=IN IP4 " + bfcp_ip);
                            sdpLines.add("b=AS:" + bandwidthIn);
                        }
                        sdpLines.add(lines[i]);
                        if (lines[i].startsWith("t=")) {
                            sdpLines.add("a=tools:webrtcsip 1.0");
                        }
                    }
                } else if (lines[i].startsWith("a=mid:")) {
                    if (cur_mline == 2) {
                        sdpLines.add("a=content:main");
                        sdpLines.add("a=label:1");
                    }
                    if (cur_mline == 3) {
                        sdpLines.add("a=content:slides");
                        sdpLines.add("a=label:3");
                    }
                } else {
                    // rtcp-fb, rtpmap and fmtp lines of non-shared payloads are skipped by their
                    // payload id, and so is any line whose apt= points at a non-shared payload.
                    if (lines[i].startsWith("a=rtcp-fb:") || lines[i].startsWith("a=rtpmap:") || lines[i].startsWith("a=fmtp:")) {
                        String[] vars = lines[i].split("\\s+")[0].split(":");
                        if (vars.length == 2 && nonshared_ones.indexOf(vars[1]) >= 0) {
                            continue;
                        }
                    }
                    int apt_pos = lines[i].indexOf(" apt=");
                    if (apt_pos > 0) {
                        String[] apt = lines[i].substring(apt_pos + 1).split("=");
                        if (apt.length == 2 && nonshared_ones.indexOf(apt[1]) >= 0) {
                            continue;
                        }
                    }
                    // Unlike the SIP offer, the answer also drops a=rtcp-mux, and it keeps
                    // a=crypto lines; those were already removed from localSdp while encryption is
                    // disabled.
                    if (!lines[i].startsWith("a=candidate:")
                            && !lines[i].startsWith("a=extmap:")
                            && !lines[i].startsWith("a=ice-")
                            && !lines[i].startsWith("a=rtcp-mux")
                            && !lines[i].startsWith("a=ssrc-group:")
                            && !lines[i].startsWith("a=ssrc:")
                            && (!lines[i].startsWith("a=rtcp-fb:") || enable_rtx)) {
                        if (cur_mline == 1 && lines[i].contains("G7221c")) {
                            sdpLines.add(lines[i].replace("G7221c", "G7221"));
                        } else if (cur_mline == 1 && lines[i].contains("G7221b")) {
                            sdpLines.add(lines[i].replace("G7221b", "G7221"));
                        } else if (cur_mline == 1 && lines[i].contains("G719c")) {
                            sdpLines.add(lines[i].replace("G719c", "G719"));
                        } else if (cur_mline == 1 && lines[i].contains("G719b")) {
                            sdpLines.add(lines[i].replace("G719b", "G719"));
                        } else {
                            sdpLines.add(lines[i]);
                        }
                    }
                }
            }
        }
        // negotiateCapabilites always writes one m=audio and a first m=video, as placeholders when
        // needed, which adjustMlineSequence needs to split the sections.
        return adjustMlineSequence(joinOri(sdpLines.toArray(), "\r\n") + "\r\n", mlines_tag, mbfcp_line, mlines_hashs);
    }

    /***
     * adjust media line sequence to match the remote sdp.
     *
     * @param localsdp
     * @param mline_tags
     * @param bfcp_line  : bfcp line founded in remote
     * @return reseqed sdp
     */

    private String adjustMlineSequence(String localsdp, List<String> mline_tags, String bfcp_line, Map<String, String> mlines_may_hash) {
        // split the mlines to hash
        int audio_index = localsdp.indexOf("m=audio");
        // Splits the answer at the first m=audio, the first m=video and any second m=video,
        // assuming audio comes before video. It then appends the parts in the remote's m-line
        // order, so a section the remote did not offer is left out and the answer has as many
        // m-lines as the offer.
        String header = localsdp.substring(0, audio_index);
        int e_index = localsdp.indexOf("m=video");
        String audio = localsdp.substring(audio_index, e_index);

        // try to find 2nd video stream
        String video = null;
        String presentation = "";
        // Everything from the second m=video to the end counts as presentation; an answer without
        // it appends an empty string for that tag.
        int second_index = localsdp.indexOf("m=video", e_index + 7);
        if (second_index > 0) {
            video = localsdp.substring(e_index, second_index);
            presentation = localsdp.substring(second_index);

        } else {
            video = localsdp.substring(e_index);
        }


        // mutation starts!
        Object[] objects = mline_tags.toArray(); // here just simply switch string to object type!
        Log.w(TAG, " nego bfcp_state=" + bfcp_state + " mlines=" + objects.length + " result len=" + localsdp.length());
        for (int i = 0; i < objects.length; i++) {
            String stream_tag = (String) objects[i];
            if (stream_tag.equals("audio")) {
                header = header + audio;
            }
            if (stream_tag.equals("video")) {
                header = header + video;
            }
            if (stream_tag.equals("presentation")) {
                header = header + presentation;
            }
            if (stream_tag.equals("bfcp")) {

                // send a blank bfcp media line when there is no usable bfcp line.
                if (bfcp_line != null && bfcp_state != 3) {
                    // The remote BFCP line is answered with the BFCP line built here, or refused
                    // with port 0 when there is none or BFCP is disabled.
                    header = header + bfcp_line;
                } else {
                    header = header + "m=application 0 UDP/BFCP *\r\nc=IN IP4 " + bfcp_ip + "\r\n";
                }
            }
            // Other kinds go back as their port-0 copies stored under the same iN key.
            if (stream_tag.startsWith("i")) {
                if (mlines_may_hash.get(stream_tag) != null) {
                    header = header + mlines_may_hash.get(stream_tag);
                }
            }
        }

        Log.w(TAG, "nego After negotiate:" + header + " bfcp_state=" + bfcp_state);
        return header;
    }

    /**
     * Rewrites H264 profile-level-id values in the offer: 42e01f becomes 42e028, and every value
     * starting with 64 becomes 640029. It then passes the main video section and the presentation
     * section separately to SDPTransform with the preferred codec order, leaving everything before
     * the first m=video untouched.
     */
    private String adjustLocalVideoCodecs(String localsdp) {
        localsdp = localsdp.replaceAll("profile-level-id=42e01f", "profile-level-id=42e028");
        // Try to replace profile 640032 and 6400c0, 6400b0 to 640029,
        localsdp = localsdp.replaceAll("profile-level-id=64[0-9,a-f]+", "profile-level-id=640029");

        List<String> p_list = new ArrayList<>();
        SDPTransform.setRTXStatus(enable_rtx);

        p_list.add(CODEC_H264_PROFILE);
        p_list.add(CODEC_H264_BASE);
        p_list.add(CODEC_H264_BASE0);
        // Searching for CRLF before m=video skips a first line that starts with m=video, and
        // p_start plus 2 is the start of that m-line.
        int p_start = localsdp.indexOf("\r\nm=video");

        // find the 1st video
        String b_sections = "";
        String p_sections = "";
        // Without any m=video, the SDP is returned with only the profile rewrite applied.
        if (p_start > 0) {
            b_sections = localsdp.substring(p_start + 2);
            int p_end = b_sections.indexOf("\r\nm=video", 7);
            // we get 2nd video. so let's go...

            if (p_end > 0) {
                p_sections = b_sections.substring(p_end + 2);
                b_sections = b_sections.substring(0, p_end + 2);

            }

            // The RTX setting is handed to SDPTransform just before this call, so that it matches
            // enable_rtx.
            b_sections = SDPTransform.uniformOfferSDPCodecsPayload(b_sections, p_list);

            if (p_sections.length() > 0) {
                // no H265 for the presentation mline
                p_list.remove(CODEC_H265);
                p_sections = SDPTransform.uniformOfferSDPCodecsPayload(p_sections, p_list);
            }
            localsdp = localsdp.substring(0, p_start + 2) + b_sections + p_sections;
        }
        return localsdp;
    }

    /**
     * Drops every line from the second m=video onward, which removes the presentation section and
     * anything after it.
     */
    private String removeSecondVideo4SIP(String offer_sdp) {
        String[] lines = offer_sdp.split("\r\n");
        List<String> sipSdpLines = new ArrayList<>();
        int video_cnts = 0;
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith("m=video")) {
                ++video_cnts;
            }
            if (video_cnts < 2) {
                sipSdpLines.add(lines[i]);
            }
        }

        Object[] array = sipSdpLines.toArray();
        String sdpStr = joinOri(array, "\r\n") + "\r\n";
        return sdpStr;
    }

    /**
     * Removes the o= line, whose session version changes on every reinvite, so that two SDPs with
     * the same media compare equal.
     */
    private String filterOLine(String sdp) {
        String[] lines = sdp.split("\r\n");
        List<String> newSdpLines = new ArrayList<>();
        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].startsWith("o=")) {
                newSdpLines.add(lines[i]);
            }
        }
        return joinOri(newSdpLines.toArray(), "\r\n") + "\r\n";
    }

    /**
     * Turns SIP SDP into an answer WebRTC accepts for the local three-section offer. It keeps
     * audio and up to two video sections, the second only while BFCP is not disabled, and gives
     * them mids 0, 1 and 2. It strips ICE, SSRC and mux lines, fixes up c= lines, candidates and
     * codec names, and adds inactive placeholders for missing video. It returns null when no audio
     * or video is usable.
     */
    private String modifySIPSDP4RTC(String offer) {
        String[] lines = offer.split("\r\n");
        List<String> sdpLines = new ArrayList<>();
        int videos = 0;
        int cur_mline = 0;// no mline
        int b_in = 0;
        boolean valid = true; // for some BFCP line
        boolean has_audio = false;
        boolean mline_begin = false; // c= and a=mid: not yet written for the current mline
        int mid_index = -1;
        // The first non-loopback IPv4 address in the remote SDP stands in wherever a section has
        // no c= line of its own.
        String a_c_ip = getDefaultRemoteIP(offer);
        // Media ports and RTCP ports per section (index 0 audio, 1 main, 2 presentation), kept for
        // the host candidates built when the remote SDP has none.
        int rtcp_ports[] = new int[]{0, 0, 0};
        int rtcp_id = 0;
        String audio_video_udp_ports[] = new String[]{"0", "0", "0"};
        HashMap g7221_maps = new HashMap();
        HashMap g719_maps = new HashMap();
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith("m=audio")) {
                cur_mline = 1;
                mline_begin = true;
                mid_index = 0;
                valid = true;
                has_audio = true;
            } else if (lines[i].startsWith("m=video")) {
                ++videos;
                mid_index = videos;
                cur_mline = videos + 1;
                mline_begin = true;
                // Only the first two video sections are kept, and the second only when BFCP is not
                // disabled. Any other kind of m-line, such as BFCP, switches valid off until the
                // next audio or video m-line.
                valid = (videos < 2 || (videos == 2 && bfcp_state != 3)) ? true : false;

            } else if (lines[i].startsWith("m=")) {
                // all non presetnation m lines are ignored!
                valid = false;
            }

            // Everything is dropped in a skipped section. In a kept section, the lines that clash
            // with WebRTC's own setup are dropped, including the remote mids, which are rewritten
            // below.
            if (valid && !((lines[i].startsWith("a=extmap:")
                    || lines[i].startsWith("a=ice-")
                    || lines[i].startsWith("a=mid:")
                    || lines[i].startsWith("a=fingerprint")
                    || lines[i].startsWith("a=rtcp-mux")
                    || lines[i].startsWith("a=ssrc-group:")
                    || lines[i].startsWith("a=ssrc:")
                    || (lines[i].startsWith("a=rtcp-fb:") && !enable_rtx))
                    || (disable_encryption && lines[i].startsWith("a=crypto:")))) {

                // Removes /TLS from the transport and records the section's port for candidate
                // building.
                if (lines[i].startsWith("m=")) {
                    sdpLines.add(lines[i].replace("/TLS", ""));
                    if (cur_mline >= 1 && cur_mline <= 3) {
                        String[] sub = lines[i].split("\\s+");
                        if (sub.length > 2) {
                            audio_video_udp_ports[cur_mline - 1] = sub[1];
                        }
                    }

                } else if (lines[i].startsWith("c=IN IP4 ")) {
                    sdpLines.add(lines[i]);
                    // A section's own c= line is followed at once by the generated a=mid line.
                    // When the first kept line after the m-line is anything else, a c= line with
                    // the default address and the mid go in before it.
                    if (mline_begin && mid_index >= 0) {
                        sdpLines.add("a=mid:" + mid_index);
                    }
                    mline_begin = false;
                } else {
                    if (mline_begin) {
                        sdpLines.add("c=IN IP4 " + a_c_ip);
                        sdpLines.add("a=mid:" + mid_index);
                        mline_begin = false;
                    }

                    // An a=rtcp port is kept by section, so the RTCP candidate can use it instead
                    // of the media port plus one.
                    if (lines[i].startsWith("a=rtcp:") && (cur_mline >= 1 && cur_mline <= 3)) {
                        String[] sub = lines[i].split("\\s+")[0].split(":");
                        if (sub.length == 2) {
                            try {
                                rtcp_id = Integer.parseInt(sub[1]);
                            } catch (Exception ex) {
                                rtcp_id = 0;
                            }
                            rtcp_ports[cur_mline - 1] = rtcp_id;
                        }
                    }

                    // Remote labels for the main and presentation sections replace the defaults
                    // used in key frame requests.
                    if (lines[i].startsWith("a=label:") && (cur_mline == 2 || cur_mline == 3)) {
                        String[] sub = lines[i].split("\\s+")[0].split(":");
                        if (sub.length == 2) {
                            if (cur_mline == 2) {
                                remote_main_label = sub[1];
                            } else {
                                remote_presentation_label = sub[1];
                            }
                        }
                    }

                    // b=AS and b=CT lines are kept, and the largest value across all sections is
                    // tracked: b=AS:512 in audio and b=AS:1500 in video give 1500, which lowers
                    // bandwidthOut only if it is smaller.
                    if (lines[i].startsWith("b=AS:") || lines[i].startsWith("b=CT:")) {
                        String[] sub = lines[i].split("\\s+")[0].split(":");
                        try {
                            int new_bwidth = Integer.parseInt(sub[1]);

                            if (new_bwidth > b_in) {
                                b_in = new_bwidth;
                            }
                        } catch (Exception ex) {
                            Log.w(TAG, "nego exception:" + ex.getMessage());
                        }

                        sdpLines.add(lines[i]);
                    } else {
                        // try to check G7221/B, G7221/C
                        boolean held = false; // rtpmap is written together with its fmtp line
                        // G7221 and G719 rtpmap lines are held back by payload id. A held line
                        // reaches the output only when a later fmtp line for the same payload
                        // carries bitrate= or CBR=.
                        if (lines[i].startsWith("a=rtpmap:") && lines[i].contains("G7221")) {
                            String[] vars = lines[i].split("\\s+")[0].split(":");
                            Log.w(TAG, "G7221(G719):" + vars.length + " " + vars[1] + " lines[i]=" + lines[i]);
                            if (vars.length == 2) {
                                g7221_maps.put(vars[1], lines[i]);
                                held = true;
                            }
                        } else if (lines[i].startsWith("a=rtpmap:") && lines[i].contains("G719")) {
                            String[] vars = lines[i].split("\\s+")[0].split(":");
                            Log.w(TAG, "G719:" + vars.length + " " + vars[1] + " lines[i]=" + lines[i]);
                            if (vars.length == 2) {
                                g719_maps.put(vars[1], lines[i]);
                                held = true;
                            }
                        }

                        if (held) {
                            // written with the fmtp line
                        } else if (lines[i].startsWith("a=fmtp:") && (lines[i].contains("bitrate=") || lines[i].contains("CBR="))) {
                            String[] vars = lines[i].split("\\s+")[0].split(":");
                            Log.w(TAG, "(may) G719:" + vars.length + " " + vars[1] + " line=" + lines[i]);
                            if (vars.length == 2 && g7221_maps.containsKey(vars[1])) {
                                String g7221 = "G7221";
                                // The held rtpmap is written renamed, then its fmtp line: rtpmap
                                // 121 G7221/16000 with bitrate=24000 becomes G7221c/16000, and
                                // bitrate=32000 gives G7221b. For G719, =48000 gives b and =32000
                                // gives c, matching the local WebRTC codec names.
                                if (lines[i].contains("bitrate=32000")) {
                                    g7221 = "G7221b";
                                }
                                if (lines[i].contains("bitrate=24000")) {
                                    g7221 = "G7221c";
                                }
                                sdpLines.add(((String) g7221_maps.get(vars[1])).replace("G7221", g7221));
                                sdpLines.add(lines[i]);
                            } else if (vars.length == 2 && g719_maps.containsKey(vars[1])) {
                                String g719 = "G719";
                                if (lines[i].contains("=48000")) {
                                    g719 = "G719b";
                                }
                                if (lines[i].contains("=32000")) {
                                    g719 = "G719c";
                                }
                                sdpLines.add(((String) g719_maps.get(vars[1])).replace("G719", g719));
                                sdpLines.add(lines[i]);
                            } else {
                                sdpLines.add(lines[i]);
                            }

                        } else {
                            sdpLines.add(lines[i]);
                        }
                    }
                }
            }
        }

        if (b_in != 0 && b_in < bandwidthOut) {
            // adjust bandwith to lower one.
            bandwidthOut = b_in;
        }

        // Without audio and without video nothing can be applied, and the caller reports an
        // illegal remote SDP.
        if (!has_audio && videos == 0) {
            return null;
        }

        Log.w(TAG, "Adjust mline findAudio = " + has_audio + " videos=" + videos + " rtcp_ports" + rtcp_ports[0] + " label=" + remote_main_label + " plabel=" + remote_presentation_label);
        // The local offer has three m-sections, and the answer must match that count, so missing
        // video sections are filled with inactive H264 placeholders: two when the remote had none,
        // or one with mid 2 when presentation is missing or BFCP is disabled.
        if (videos == 0) {
            int tmp_index = 1;
            for (int i = 0; i < 2; i++) {
                sdpLines.add("m=video 10000 RTP/AVPF 100");
                sdpLines.add("c=IN IP4 " + a_c_ip);
                sdpLines.add("a=inactive");
                sdpLines.add("a=rtpmap:100 H264/90000");
                sdpLines.add("a=mid:" + tmp_index);
                sdpLines.add("a=fmtp:100 profile-level-id=42c014;max-br=3732;max-mbps=245760;max-fs=8192;max-smbps=245760;max-fps=3000;packetization-mode=1;level-asymmetry-allowed=1");
                ++tmp_index;
            }
        } else if (videos < 2 || bfcp_state == 3) {
            // let's add video inactive stream
            sdpLines.add("m=video 10000 RTP/AVPF 100");
            sdpLines.add("c=IN IP4 " + a_c_ip);
            sdpLines.add("a=inactive");
            sdpLines.add("a=mid:2");
            sdpLines.add("a=rtpmap:100 H264/90000");
            sdpLines.add("a=fmtp:100 profile-level-id=42c014;max-br=3732;max-mbps=245760;max-fs=8192;max-smbps=245760;max-fps=3000;packetization-mode=1;level-asymmetry-allowed=1");
        }

        // Without remote audio, an inactive audio section with mid 0 goes before the first video.
        // The result is returned only if it already has candidates; otherwise the method returns
        // null.
        if (!has_audio) {
            String sdp = joinOri(sdpLines.toArray(), "\r\n") + "\r\n";
            int pos = sdp.indexOf("m=video ");
            if (pos >= 0) {
                String audio_h = "m=audio 0 RTP/AVPF 0 8\r\nc=IN IP4 " + a_c_ip + "\r\na=inactive\r\na=mid:0\r\na=rtpmap:0 PCMU/8000\r\na=rtpmap:8 PCMA/8000\r\n";
                sdp = sdp.substring(0, pos) + audio_h + sdp.substring(pos);
                if (sdp.contains("a=candidate:")) {
                    return sdp;
                } else {
                    String[] sll = sdp.split("\r\n");
                }
            }
            return null;
        } else {
            // check if we need to insert candidates!
            String sdp = joinOri(sdpLines.toArray(), "\r\n") + "\r\n";
            if (sdp.contains("a=candidate:")) {
                return sdp;
            } else {
                // When the remote SDP has no candidates, two host candidates are added after each
                // kept section's a=mid line. Component 1 uses the media port, and component 2 uses
                // the a=rtcp port or the media port plus one, so audio on port 5004 without a=rtcp
                // gives 5004 and 5005.
                String[] sll = sdp.split("\r\n");
                sdpLines.clear();
                int a_cnts = 0;
                cur_mline = 0;
                for (int i = 0; i < sll.length; i++) {
                    if (sll[i].startsWith("m=audio")) {
                        cur_mline = 1;
                    }
                    if (sll[i].startsWith("m=video")) {
                        cur_mline = ++a_cnts + 1;
                    }

                    sdpLines.add(sll[i]);
                    if (sll[i].startsWith("a=mid:") && (cur_mline >= 1 && cur_mline <= 3)) {
                        // Sections with port 0, which includes the placeholders added above, get
                        // no candidates.
                        if (audio_video_udp_ports[cur_mline - 1].equals("0")) {
                            continue;
                        }
                        // The candidate lines use fixed priority and generation values; the
                        // foundation is the section number, 1 to 3.
                        sdpLines.add("a=candidate:" + cur_mline + " 1 UDP 678678 " + a_c_ip + " " + audio_video_udp_ports[cur_mline - 1] + " typ host generation 9876");

                        int r_id = rtcp_ports[cur_mline - 1];
                        if (r_id == 0) {
                            try {
                                r_id = Integer.parseInt(audio_video_udp_ports[cur_mline - 1]) + 1;
                            } catch (Exception nonex) {

                            }
                        }
                        sdpLines.add("a=candidate:" + cur_mline + " 2 UDP 678678 " + a_c_ip + " " + r_id + " typ host generation 9876");
                    }

                }
                sdp = joinOri(sdpLines.toArray(), "\r\n") + "\r\n";
                return sdp;
            }

        }
    }

    /**
     * A target without an at sign after its first character gets the configured SIP server
     * appended when registered. Otherwise the stored target is used as it is.
     */
    private String getPeerUri() {
        if (remote_sipurl.indexOf('@') <= 0) {
            if (registered) {
                String targetUri = prefs.getSipServer();
                if (targetUri != null) {
                    targetUri = remote_sipurl + "@" + targetUri;
                } else {
                    targetUri = remote_sipurl;
                }
                return targetUri;
            } else {
                return remote_sipurl;
            }
        } else {
            return remote_sipurl;
        }
    }

    /**
     * Used when the offer came from this side, so a presentation video is always assumed to be
     * present.
     */
    private String checkAndInitialBFCPConnection(String remote_offer) {
        return checkAndInitialBFCPConnection(remote_offer, true);
    }

    /***
     * server, client are relative to application.
     * @param remote_offer
     * @return
     */
    private String checkAndInitialBFCPConnection(String remote_offer, boolean has_valid_video) {

        // Any return that does not set another state leaves BFCP disabled (3). The server address
        // defaults to the first non-loopback address in the SDP and is replaced by a c= line found
        // after the BFCP m-line.
        bfcp_state = 3;
        String server_ip = getDefaultRemoteIP(remote_offer); // default remote IP!
        boolean bfcp_found = false;
        bfcp_server_mode = false;
        // Only lines from the first m=application with UDP/BFCP onward are read, collecting the
        // port, floorctrl, floorid, stream tag, confid and userid. A parse error stops the scan
        // but keeps the values read so far.
        if (remote_offer != null && remote_offer.indexOf(" UDP/BFCP ") >= 0) {
            String[] sub_sdp_lines = remote_offer.split("\r\n");

            String floor_control = null;
            int floorid = -1;
            int userid = -1;
            int confid = -1;
            int server_port = 0;
            String mstrmTag = " m-stream";
            int mstream = 3; // presentation stream number
            try {
                for (int i = 0; i < sub_sdp_lines.length; i++) {
                    if (sub_sdp_lines[i].startsWith("m=application")) {
                        String line_section = sub_sdp_lines[i].substring(14);
                        int pos;
                        if ((pos = line_section.indexOf(" UDP/BFCP ")) > 0) {
                            server_port = Integer.parseInt(line_section.substring(0, pos));
                            // Port 0 means the remote refused BFCP, so the method returns null
                            // with BFCP disabled.
                            if (server_port == 0) {
                                Log.w(TAG, "BFCP port is zero, BFCP will be disabled!");
                                return null;
                            } else {
                                Log.i(TAG, "foundbfcp, bfcp port=" + server_port);
                                bfcp_found = true;
                            }
                        }
                    }
                    if (!bfcp_found) {
                        continue;
                    }
                    // find the server ip!
                    if (sub_sdp_lines[i].startsWith("c=IN IP4 ")) {
                        server_ip = sub_sdp_lines[i].substring(9);
                    }

                    if (sub_sdp_lines[i].startsWith("a=floorctrl:")) {
                        // we assume only have one floor control here
                        floor_control = sub_sdp_lines[i].substring(12);
                        // A remote that is only a client, or gives no role, makes this side the
                        // floor server.
                        if (floor_control.equals("c-only") || floor_control.equals("")) {
                            Log.w(TAG, "floorctl=" + floor_control + "try to use BFCP s-only!");
                            bfcp_server_mode = true;
                        }
                    }
                    // find the floorid if exsits!
                    if (sub_sdp_lines[i].startsWith("a=floorid:")) {
                        Log.i(TAG, "foundbfcp,floorid=" + sub_sdp_lines[i]);
                        String floor_section = sub_sdp_lines[i].substring(10);
                        int pos = floor_section.indexOf(' ');
                        if (pos > 0) {
                            floor_section = floor_section.substring(0, pos);
                        }
                        // For a=floorid:2 mstrm:3, floorid becomes 2, the tag becomes mstrm and
                        // mstream becomes 3. The BFCP lines written back always use that tag with
                        // stream 3.
                        floorid = Integer.parseInt(floor_section);

                        // find the m-stream tag here, some vendors are case insenstive
                        pos = sub_sdp_lines[i].indexOf("mstrm:");
                        if (pos > 0) {
                            mstrmTag = " mstrm";
                            try {
                                mstream = Integer.parseInt(sub_sdp_lines[i].substring(pos + 6));
                            } catch (Exception ex2) {

                            }
                        } else {
                            pos = sub_sdp_lines[i].indexOf("m-stream:");
                            if (pos > 0) {
                                try {
                                    mstream = Integer.parseInt(sub_sdp_lines[i].substring(pos + 9));
                                } catch (Exception ex2) {

                                }
                            }
                        }
                    }
                    // find the confid if exists!
                    if (sub_sdp_lines[i].startsWith("a=confid:")) {
                        Log.i(TAG, "foundbfcp,confid=" + sub_sdp_lines[i]);
                        String conid_section = sub_sdp_lines[i].substring(9);
                        int pos = conid_section.indexOf(' ');
                        if (pos > 0) {
                            conid_section = conid_section.substring(0, pos);
                        }
                        confid = Integer.parseInt(conid_section);
                    }

                    // find the userid if exists!
                    if (sub_sdp_lines[i].startsWith("a=userid:")) {
                        String userid_section = sub_sdp_lines[i].substring(9);
                        Log.i(TAG, "foundbfcp,userid=" + userid_section);
                        int pos = userid_section.indexOf(' ');
                        if (pos > 0) {
                            userid_section = userid_section.substring(0, pos);
                        }
                        userid = Integer.parseInt(userid_section);

                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (!bfcp_found) {
                Log.w(TAG, "no supported BFCP found!");
                return null;
            }
            // As server, missing ids default to 1. On success BFCP is ready at once and the answer
            // line offers this side as s-only and passive; a failed create releases the connection
            // and returns null.
            if (bfcp_server_mode) {
                Log.w(TAG, "rowan bfcp use server mode!");

                if (floorid < 0) {
                    floorid = 1;
                }
                if (userid < 0) {
                    userid = 1;
                }
                if (confid < 0) {
                    confid = 1;
                }
                bfcp_conn = new BFCPConnection(userid, confid, floorid, 3, true, this, this);
                if (bfcp_conn.createBFCPConnection(bfcp_ip, bfcp_port, server_ip, server_port, BFCP_OVER_UDP)) {
                    bfcp_state = 2;
                    floor_status = FLOOR_CONTROL_INITIALIZE;
                    presentiontion_force_state = false;
                    latest_bfcp_line = "m=application " + bfcp_port + " UDP/BFCP *\r\nc=IN IP4 " + bfcp_ip + "\r\n";
                    latest_bfcp_line = latest_bfcp_line + "a=sendrecv\r\na=floorctrl:s-only\r\na=floorid:" + floorid + mstrmTag + ":3\r\na=setup:passive\r\na=confid:" + confid + "\r\na=userid:" + userid + "\r\n";
                }else {
                    Log.e(TAG,"failed to create bfcp connection in server mode!");
                    bfcp_conn.Release();
                    bfcp_conn = null;
                    return null;
                }
                return latest_bfcp_line;
            }

            // An incoming s-only offer with no usable presentation video gets a c-only line
            // without any connection, and the state goes back to 1.
            if ("s-only".equals(floor_control) && is_incoming && !has_valid_video) {
                // just make the media active!

                bfcp_state = 1;
                return "m=application " + bfcp_port + " UDP/BFCP *\r\nc=IN IP4 " + bfcp_ip + "\r\na=sendrecv\r\na=setup:active\r\na=connection:new\r\n" + "a=floorctrl:c-only\r\n";
            }

            // An incoming c-s offer with presentation video gets a server-mode connection in
            // candidate state 4, waiting for hello ack, a floor event or the 6000 ms limit. If the
            // create fails, the connection is released and the client path below runs.
            if ("c-s".equals(floor_control) && is_incoming) {

                bfcp_state = 1;
                if (floorid < 0) {
                    floorid = 1;
                }
                if (userid < 0) {
                    userid = 1;
                }
                if (confid < 0) {
                    confid = 1;
                }
                if (has_valid_video) {
                    bfcp_conn = new BFCPConnection(userid, confid, floorid, 3, true, this, this);
                    // check if we need to create a server mode bfcp!
                    if (bfcp_conn.createBFCPConnection(bfcp_ip, bfcp_port, server_ip, server_port, BFCP_OVER_UDP)) {
                        bfcp_state = 4;
                        latest_bfcp_time = System.currentTimeMillis();
                        latest_bfcp_line = "m=application " + bfcp_port + " UDP/BFCP *\r\nc=IN IP4 " + bfcp_ip + "\r\n";
                        latest_bfcp_line = latest_bfcp_line + "a=sendrecv\r\na=floorctrl:s-only\r\na=floorid:" + floorid + mstrmTag + ":3\r\na=setup:passive\r\na=confid:" + confid + "\r\na=userid:" + userid + "\r\n";
                        presentiontion_force_state = false;
                        floor_status = FLOOR_CONTROL_INITIALIZE;
                        bfcp_server_mode = true;
                        return latest_bfcp_line;
                    }
                    Log.e(TAG, "failed to create bfcp connection in server mode!");
                    bfcp_conn.Release();
                    bfcp_conn = null;
                }

            }
            // workaround in case that remoteside does not have confid/userid/floorid!

            if (floor_control != null && (floor_control.contains("c-s") || floor_control.contains("s-only")) && (userid < 0 && confid < 0 && floorid < 0)) {


                // A c-s or s-only remote that sent no ids at all gets a c-only line without a
                // connection, and the state goes back to 1.
                bfcp_state = 1;
                return "m=application " + bfcp_port + " UDP/BFCP *\r\nc=IN IP4 " + bfcp_ip + "\r\na=sendrecv\r\na=setup:active\r\na=connection:new\r\n" + "a=floorctrl:c-only\r\n";
            } else {
                // still try c-only
                int origin_userid = userid;
                // As client, a missing userid becomes 2 and a missing confid becomes 1, and a
                // missing floorid ends the setup. Ids that were missing are echoed in the answer
                // line so the remote learns the values in use.
                int origin_confid = confid;
                if (userid < 0) {
                    Log.w(TAG, "no BFCP attribute userid found, force to 0, will be replaced by helloack!");
                    userid = 2;
                    origin_userid = -1;
                }
                if (confid < 0) {
                    Log.w(TAG, "no BFCP attribute confid found,force to 0, will be replaced by helloack!");
                    confid = 1;
                    origin_confid = -1;
                }
                if (floorid < 0) {
                    Log.w(TAG, "no BFCP attribute floorid found!");
                    return null;
                }

                // Unlike server mode, the client connection uses the stream number read from the
                // floorid line, whose default is 3.
                bfcp_conn = new BFCPConnection(userid, confid, floorid, mstream, false, this, this);
                if (bfcp_conn.createBFCPConnection(bfcp_ip, bfcp_port, server_ip, server_port, BFCP_OVER_UDP)) {
                    Log.w(TAG, "rowan bfcp use client mode,floorid=" + floorid + " confid=" + confid + " userid=" + userid);
                    bfcp_server_mode = false;
                    bfcp_state = 2;
                    floor_status = FLOOR_CONTROL_INITIALIZE;
                    presentiontion_force_state = false;
                    latest_bfcp_line = "m=application " + bfcp_port + " UDP/BFCP *\r\nc=IN IP4 " + bfcp_ip + "\r\na=sendrecv\r\na=setup:active\r\na=connection:new\r\n" + "a=floorctrl:c-only\r\na=floorid:" + floorid + mstrmTag + ":3\r\n";
                    if (origin_confid < 0) {
                        latest_bfcp_line += "a=confid:" + confid + "\r\n";
                    }
                    if (origin_userid < 0) {
                        latest_bfcp_line += "a=userid:" + userid + "\r\n";
                    }

                    return latest_bfcp_line;
                } else {
                    Log.e(TAG, "failed to create bfcp connection in client mode!");
                    bfcp_conn.Release();
                    bfcp_conn = null;
                    return null;
                }

            }

        } else {
            Log.w(TAG, "No UDP BFCP, bfcp disabled!");
        }

        return null;

    }

    /**
     * Returns the first IN IP4 address that is not loopback. When only loopback appears, loopback
     * is returned; without any IN IP4 entry, or when the first one has no CRLF after it, the
     * result is null.
     */
    private String getDefaultRemoteIP(String remote_offer) {
        String server_ip = null;
        int cur_pos = -1;
        while ((cur_pos = remote_offer.indexOf("IN IP4 ", cur_pos + 1)) > 0) {
            cur_pos = cur_pos + 7;
            int end = remote_offer.indexOf("\r\n", cur_pos);
            if (end < 0) {
                return server_ip;
            }
            server_ip = remote_offer.substring(cur_pos, end);
            if (server_ip.equals("127.0.0.1")) {
                cur_pos = end + 1;
                continue;
            }
            return server_ip;
        }
        return server_ip;
    }

    /**
     * The remote side took the floor, so the presentation section switches to receiving, and a
     * candidate connection counts as ready.
     */
    @Override
    public void localFloorTaken() {
        Log.i(TAG, "onbfcp rowan local floor taken, start receiving presentation!");
        if (bfcp_state == 4) {
            Log.i(TAG, "onbfcp rowan change bfcp state from candidate(4) to ready! ");
            bfcp_state = 2;
        }
        rtclistener.onPresentation(true, "remote");
        changePresentationStatus(FLOOR_CONTROL_TAKEN, false);
    }

    /**
     * The server-side counterpart does the same as localFloorTaken: a candidate becomes ready and
     * the presentation switches to receiving.
     */
    @Override
    public void localFloorTakenServer() {
        Log.i(TAG, "onbfcp rowan(server) local floor taken, start receiving presentation!");
        if (bfcp_state == 4) {
            Log.i(TAG, "onbfcp rowan(server) change bfcp state from candidate(4) to ready! ");
            bfcp_state = 2;
        }
        rtclistener.onPresentation(true, "remote");
        changePresentationStatus(FLOOR_CONTROL_TAKEN, false);
    }

    /**
     * Switches the presentation back to inactive only if this side was receiving; a release while
     * this side is sending leaves floor_status alone.
     */
    @Override
    public void localFloorReleased() {
        Log.i(TAG, "onbfcp rowan local floor released, stop receiving presentation!");
        rtclistener.onPresentation(false, "remote");
        if (floor_status == FLOOR_CONTROL_TAKEN) {
            changePresentationStatus(FLOOR_CONTROL_INITIALIZE, false);
        }
    }

    @Override
    public void localFloorReleasedServer() {
        Log.i(TAG, "onbfcp rowan(server) local floor released, stop receiving presentation!");
        rtclistener.onPresentation(false, "remote");
        if (floor_status == FLOOR_CONTROL_TAKEN) {
            changePresentationStatus(FLOOR_CONTROL_INITIALIZE, false);
        }
    }

    /**
     * Unlike localFloorTaken, the direction only changes when the floor is not already TAKEN, and
     * the listener hears of it afterwards.
     */
    @Override
    public void localFloorRequested(boolean requested) {
        Log.i(TAG, "onbfcp rowan local floor requested, start receiving prensentation!");
        if (bfcp_state == 4) {
            Log.i(TAG, "onbfcp rowan change bfcp state from candidate(4) to ready! ");
            bfcp_state = 2;
        }
        if (floor_status != FLOOR_CONTROL_TAKEN) {
            changePresentationStatus(FLOOR_CONTROL_TAKEN, false);
        }
        rtclistener.onPresentation(true, "remote");

    }

    /**
     * As server, this side grants every floor request it receives and starts receiving the
     * presentation.
     */
    @Override
    public void localFloorRequestedServer(boolean requested) {
        Log.i(TAG, "onbfcp rowan(server) local floor requested, grant it!");
        if (bfcp_state == 4) {
            Log.i(TAG, "onbfcp rowan(server) change bfcp state from candidate(4) to ready! ");
            bfcp_state = 2;
        }

        if (bfcp_conn != null) {
            bfcp_conn.grantFloor();
        }
        if (floor_status != FLOOR_CONTROL_TAKEN) {
            rtclistener.onPresentation(true, "remote");
            changePresentationStatus(FLOOR_CONTROL_TAKEN, false);
        }


    }

    /**
     * The floor was granted to this side, so the presentation section switches to sending and the
     * bitrate is split towards it.
     */
    @Override
    public void remoteFloorTakenServer() {
        // grant from remote!
        Log.i(TAG, "onbfcp rowan(rowan) remote floor taken, presentation can be sent!");
        rtclistener.onPresentationShareState(true, "");
        changePresentationStatus(FLOOR_CONTROL_REQUEST, false);
    }

    @Override
    public void remoteFloorReleased(boolean by_dis) {
        Log.i(TAG, "onbfcp rowan remote floor released!");
        // Only a release while this side was sending ends the local share; the listener is told in
        // every case, and by_dis selects the reason text.
        if (floor_status == FLOOR_CONTROL_REQUEST) {
            // make sure we are sending presentation to remotes!
            Log.i(TAG, "onbfcp rowan remote floor released,stop send presentation...");
            rtclistener.onPresentation(false, "remote");
            changePresentationStatus(FLOOR_CONTROL_INITIALIZE, false);

        }
        String reasonDescription = by_dis ? "disconnect by peer" : "stop successfully!";
        rtclistener.onPresentationShareState(false, reasonDescription);
    }

    @Override
    public void remoteFloorReleasedServer(boolean by_dis) {
        Log.i(TAG, "onbfcp rowan remote floor released,stop send presentation...");
        if (floor_status == FLOOR_CONTROL_REQUEST) {
            changePresentationStatus(FLOOR_CONTROL_INITIALIZE, false);
            rtclistener.onPresentation(false, "remote");
        }
        String reasonDescription = by_dis ? "disconnect by peer" : "stop successfully!";
        rtclistener.onPresentationShareState(false, reasonDescription);
    }

    /**
     * A refused request undoes a REQUEST status and tells the listener the share was refused.
     */
    @Override
    public void remoteRefuseFloorRequest() {
        Log.i(TAG, "onbfcp rowan floor request was refused, current floor_status=" + floor_status);
        if (floor_status == FLOOR_CONTROL_REQUEST) {
            changePresentationStatus(FLOOR_CONTROL_INITIALIZE, false);
        }
        rtclistener.onPresentationShareState(false, "refused by peer!");

    }

    @Override
    public void remoteFloorTaken() {
        Log.i(TAG, "onbfcp rowan remote floor taken, presentation can be sent!");
        rtclistener.onPresentationShareState(true, "");
        changePresentationStatus(FLOOR_CONTROL_REQUEST, false);
    }

    @Override
    public void remoteRefuseFloorRequestServer() {
        Log.i(TAG, "onbfcp rowan floor request was refused, current floor_status=" + floor_status);
        if (floor_status == FLOOR_CONTROL_REQUEST) {
            changePresentationStatus(FLOOR_CONTROL_INITIALIZE, false);
        }
        rtclistener.onPresentationShareState(false, "refused by peer!");

    }

    /**
     * A hello ack from the peer promotes a candidate connection to ready, so floor requests can be
     * made.
     */
    @Override
    public void BFCPHelloAck() {
        if (bfcp_state == 4) {
            Log.i(TAG, "onbfcp rowan change bfcp state from candidate(4) to ready! presentation can be sent!");
            bfcp_state = 2;
        }

    }

    /**
     * floor_status values; changePresentationStatus maps INITIALIZE to inactive, TAKEN to
     * receiving and REQUEST to sending.
     */
    private static final int FLOOR_CONTROL_INITIALIZE = 1;
    private static final int FLOOR_CONTROL_REQUEST = 2;
    private static final int FLOOR_CONTROL_TAKEN = 3;

    // change the presentation direction on both local and remote descriptions.
    private void changePresentationStatus(int new_status, boolean force) {
        // Applies a floor status to the peer connection. It rewrites the presentation direction in
        // the stored local offer and remote answer, sets them again in that order, then pushes
        // bitrates to the main and presentation senders by their fixed SSRCs. force re-applies an
        // unchanged status once until the remote description has been set.
        synchronized (presentationLock) {
            // A floor status of zero leaves everything untouched.
            if (floor_status == 0) {
                return;
            }
            // always reset bandwidth while changing presentation states
            main_video_bandwidth = bandwidthOut;
            // Outside REQUEST the presentation gets a tenth of the bandwidth: with bandwidthOut
            // 1024, main is 1024 and presentation 102.
            presentation_video_bandwidth = main_video_bandwidth / 10;
            Logging.w(TAG, "change presentation status, new_status=" + new_status + " force_state=" + presentiontion_force_state);
            // floor_status is updated before the SDP checks, so a missing description still
            // records the new status without applying it.
            if (new_status != floor_status || (force && !presentiontion_force_state)) {
                floor_status = new_status;
                if (force) {
                    presentiontion_force_state = true;
                }

                if (local_sdp_rtc == null) {
                    Logging.w(TAG, "change presentation status, local_sdp_rtc should not be null here!");
                    return;
                }

                if (remote_sdp_rtc == null) {
                    Logging.w(TAG, "change presentation status, remote_sdp_rtc should not be null here!");
                    return;
                }
                // The local and remote copies always get opposite directions, so that the answer
                // is consistent with the offer.
                switch (floor_status) {
                    case FLOOR_CONTROL_INITIALIZE:
                        local_sdp_rtc = changePresentationDirection(local_sdp_rtc, "inactive");
                        remote_sdp_rtc = changePresentationDirection(remote_sdp_rtc, "inactive");
                        break;
                    case FLOOR_CONTROL_TAKEN:
                        local_sdp_rtc = changePresentationDirection(local_sdp_rtc, "recvonly");
                        remote_sdp_rtc = changePresentationDirection(remote_sdp_rtc, "sendonly");
                        break;
                    case FLOOR_CONTROL_REQUEST:
                        local_sdp_rtc = changePresentationDirection(local_sdp_rtc, "sendonly");
                        remote_sdp_rtc = changePresentationDirection(remote_sdp_rtc, "recvonly");
                        // if presentation is sending, we should swap bandiwidth here.
                        presentation_video_bandwidth = (main_video_bandwidth * 6 / 10);
                        // While sending, the presentation takes 60 percent: with bandwidthOut
                        // 1024, presentation is 1024 times 6 divided by 10, which truncates to
                        // 614, and main gets the remaining 410.
                        main_video_bandwidth = bandwidthOut - presentation_video_bandwidth;
                        break;
                }

                // first, re-set descriptions!
                if (local_sdp_rtc == null || remote_sdp_rtc == null) {
                    Logging.e(TAG, "local/remote sdp should not be null here!!!!");
                    return;
                }
                Map<String, Object> descriptionInfo = new HashMap<>();
                descriptionInfo.put("type", "offer");
                descriptionInfo.put("sdp", local_sdp_rtc);

                // Bitrates are set in the local description callback even when setting it failed;
                // the remote answer is applied only after a successful set.
                RTCManager.getInstance().peerConnectionSetLocalDescription(descriptionInfo, pcID, (localresult) -> {
                    Log.i(TAG, "set Local Description " + (Boolean) localresult[0] + " main bandwidth=" + main_video_bandwidth);
                    RTCManager.getInstance().changeCameraEncoderBitrate(main_video_bandwidth);
                    RTCManager.getInstance().setRtpSenderParameters(pcID, MAIN_VIDEO_SSRC, main_video_bandwidth, prefs.getFpsMax());
                    RTCManager.getInstance().setRtpSenderParameters(pcID, PRESENTATION_VIDEO_SSRC, presentation_video_bandwidth, prefs.getFpsPresentationMax());
                    if ((Boolean) localresult[0]) {
                        descriptionInfo.clear();
                        descriptionInfo.put("type", "answer");
                        descriptionInfo.put("sdp", remote_sdp_rtc);
                        RTCManager.getInstance().peerConnectionSetRemoteDescription(descriptionInfo, pcID, (result) -> {
                            Log.i(TAG, "set remote Description " + (Boolean) result[0]);
                            // Clearing the flag here lets the next forced change through once the
                            // descriptions are back in a stable state.
                            presentiontion_force_state = false;
                        });
                    }
                });
            }
        }
    }


    /**
     * Constant for the SSRC of media streams.
     */
    private static final long MAIN_VIDEO_SSRC = 1000L;
    /**
     * The SSRCs here equal the values modifySdpVideoSsrcLines writes into the main video section
     * (1000) and the presentation section (10000), which is how setRtpSenderParameters reaches
     * each sender.
     */
    private static final long PRESENTATION_VIDEO_SSRC = 10000L;

    /**
     * The two H264_HIGH tags are what negotiateCapabilites assigns to remote profile 64 offers
     * with and without packetization-mode=1; H265 names the codec adjustLocalVideoCodecs removes
     * from the presentation list.
     */
    private static final String CODEC_H265 = "H265";
    private static final String CODEC_H264_HIGH0 = "H264_HIGH0";
    private static final String CODEC_H264_HIGH = "H264_HIGH";



}
