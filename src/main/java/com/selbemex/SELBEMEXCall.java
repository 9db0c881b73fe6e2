/*
 * Runs one WebRTC call through RTCManager and a call-signalling HTTP API reached via the owning
 * SELBEMEX instance. makeCall turns a CallType into send and receive flags, connect opens peer
 * connection pcID, and getMedia captures local media before addStream attaches it and creates an
 * offer. The offer is posted to the server only after ICE gathering reports COMPLETE, which moves
 * state to CONNECTING. processAnswer then applies the server's SDP, acks it and marks the call
 * CONNECTED. The stream ids, the tracks map and callUUID feed the later track, camera and layout
 * methods, which do nothing until media or a call id exists.
 */
package com.selbemex;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.selbemex.entities.ErrorCode;
import com.selbemex.listeners.PCListener;
import com.selbemex.listeners.PCListenerImpl;
import com.selbemex.listeners.SELBEMEXCallListener;
import com.selbemex.webrtc.RTCManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener must be set through setSELBEMEXCallListener before makeCall, because the media and
 * peer-connection callbacks call it without a null check.
 */
public class SELBEMEXCall {
    public static final String TAG = SELBEMEX.TAG;

    /**
     * Peer connection id passed to every RTCManager call; nothing in this class changes it from 0.
     */
    public int pcID;

    public SELBEMEX selbemex;
    public SELBEMEX.State state;
    /**
     * localStream is the first getUserMedia result, bigStream and smallStream are set only when
     * there are more than two results, and localStream2 only when there are exactly five.
     */
    public String localStream;
    public String localStream2;
    public String bigStream;
    public String smallStream;

    /**
     * First remote stream id seen by onAddStream; setRemoteAudioEnable toggles it, and disconnect
     * does not clear it.
     */
    public String audioStream;
    /**
     * Track ids keyed by kind, taken from the second getUserMedia result; only the "audio" and
     * "video" keys are read by the control methods below.
     */
    public Map<String, String> tracks;

    /**
     * Set by makeCall: the two source flags become getUserMedia constraints, the two recv flags
     * become offer constraints, and imageCamera picks the "imageCamera" media source.
     */
    public boolean audioSource;
    public boolean videoSource;
    public boolean recvAudio;
    public boolean recvVideo;
    public boolean imageCamera;

    public String callUUID;

    /**
     * Empty until an offer or answer has been applied, and reset to empty by disconnect.
     */
    public String remoteSdp;
    public String localSdp;
    public String iceConnectionState;

    public SELBEMEXCallListener listener;

    /**
     * Defaults describe a full two-way video call; callUUID stays null until connect or
     * processAnswer fills it.
     */
    public SELBEMEXCall(SELBEMEX selbemex) {
        this.pcID = 0;
        this.state = SELBEMEX.State.IDLE;
        this.localStream = null;
        this.localStream2 = null;
        this.bigStream = null;
        this.smallStream = null;
        this.audioStream = null;
        this.audioSource = true;
        this.videoSource = true;
        this.recvAudio = true;
        this.recvVideo = true;
        this.imageCamera = false;

        this.callUUID = null;
        this.remoteSdp = "";
        this.localSdp = "";
        this.iceConnectionState = "";

        this.selbemex = selbemex;
    }

    /**
     * localStream2 takes precedence over smallStream for the "cameraSmall" label. bigStream is
     * always handed to the peer connection, while smallStream is added only when it is non-empty
     * and prefs.isSendSmallStream() is true. Example: four capture results with isSendSmallStream
     * false report camera, cameraBig and cameraSmall, but attach only bigStream. The offer is
     * created last, so every attached stream is part of it.
     */
    private void addStream() {
        if (this.localStream != null) {
            this.listener.onLocalStream(this.localStream, "camera");
        }

        if (this.bigStream != null) {
            this.listener.onLocalStream(this.bigStream, "cameraBig");
        }

        if (this.localStream2 != null) {
            this.listener.onLocalStream(this.localStream2, "cameraSmall");
        } else if (this.smallStream != null) {
            this.listener.onLocalStream(this.smallStream, "cameraSmall");
        }

        RTCManager.getInstance().peerConnectionAddStream(this.bigStream, this.pcID);
        if (!TextUtils.isEmpty(this.smallStream) && this.selbemex.prefs.isSendSmallStream()) {
            RTCManager.getInstance().peerConnectionAddStream(this.smallStream, this.pcID);
        }

        this.pcCreateOffer();
    }

    // Retries every second until the local stream is available.
    public Runnable tryAddStream = new Runnable() {
        // Within this class localStream is assigned only by getMedia's success callback, so the
        // loop ends once getMedia has run for this call; connect posts this for video calls
        // instead of capturing itself.
        public void run() {
            if (localStream != null) {
                addStream();
            }else{
                selbemex.mHandler.postDelayed(this, 1000);
            }
        }
    };

    private void connect(SELBEMEX.CallType callType) {
        // Reuses the call id stored on selbemex by an earlier answer, so a reconnect refers to the
        // same call.
        if (this.selbemex.callUUID != null) {
            this.callUUID = this.selbemex.callUUID;
        }

        Map<String, Object> configuration = new HashMap<>();
        // Without selbemex.stuns the configuration map is passed empty.
        if (this.selbemex.stuns != null) {
            configuration.put("iceServers", this.selbemex.stuns);
        }

        RTCManager.getInstance().peerConnectionInit(configuration, this.pcID, this.pcListener);

        // Receive-only types have no local media, so the offer is made at once. Video waits
        // through tryAddStream. Every other type captures now with getMedia(true), which ends in
        // addStream.
        if (callType.equals(SELBEMEX.CallType.recvOnly) || callType.equals(SELBEMEX.CallType.recvOnlyVideo)) {
            this.pcCreateOffer();
        } else {
            if (callType.equals(SELBEMEX.CallType.video)) {
                this.selbemex.mHandler.post(this.tryAddStream);
            } else {
                this.getMedia(true);
            }
        }
    }

    /**
     * The full teardown runs once per call; calling again while DISCONNECTED skips it. With
     * isReconnecting true nothing is closed or cleared, and only state becomes RECONNECTING.
     */
    public void disconnect(boolean isReconnecting) {
        if (!isReconnecting && !SELBEMEX.State.DISCONNECTED.equals(this.state)) {
            this.state = SELBEMEX.State.DISCONNECTED;
            // The server is told only when there is both a token and a call id, and the response
            // is ignored. callUUID itself is kept.
            if (this.selbemex.token != null && !TextUtils.isEmpty(this.callUUID)) {
                this.selbemex.sendCallRequest("calls/" + this.callUUID + "/disconnect", "POST", null, null, new Helper.IHttpHandler() {
                    @Override
                    public void onCompleted(Object... params) {
                    }
                });
            }

            RTCManager.getInstance().peerConnectionClose(this.pcID);

            this.localStream = null;
            this.bigStream = null;
            this.smallStream = null;
            this.localStream2 = null;
            this.tracks = null;
            this.localSdp = "";
            this.remoteSdp = "";
            this.imageCamera = false;
        }

        if (isReconnecting) {
            this.state = SELBEMEX.State.RECONNECTING;
        }
    }
    /**
     * Both SDP helpers use the same codec preference order, H264_BASE first and H264_PROFILE last.
     * Answers go through rearrangeAnswerPayloadOrder and offers through
     * uniformOfferSDPCodecsPayload.
     */
    private String mutateAnswerSDP(String sdp) {
        List<String> mutatedResolutionOrder = new ArrayList<>();
        mutatedResolutionOrder.add("H264_BASE");
        mutatedResolutionOrder.add("VP8");
        mutatedResolutionOrder.add("VP9");
        mutatedResolutionOrder.add("H264_PROFILE");
        return SDPTransform.rearrangeAnswerPayloadOrder(sdp, mutatedResolutionOrder);
    }

    private String mutateOfferSDP(String sdp) {
        List<String> mutatedResolutionOrder = new ArrayList<>();
        mutatedResolutionOrder.add("H264_BASE");
        mutatedResolutionOrder.add("VP8");
        mutatedResolutionOrder.add("VP9");
        mutatedResolutionOrder.add("H264_PROFILE");
        return SDPTransform.uniformOfferSDPCodecsPayload(sdp, mutatedResolutionOrder);
    }

    /**
     * The constraints hold the strings "true" or "false", not booleans; an audio call has
     * recvVideo false, so OfferToReceiveVideo is "false". Results whose first element is not a Map
     * are ignored, so the flow stops there without any callback.
     */
    private void pcCreateOffer() {
        final Map<String, Object> constraints = new HashMap<>();
        constraints.put("OfferToReceiveAudio", this.recvAudio ? "true" : "false");
        constraints.put("OfferToReceiveVideo", this.recvVideo ? "true" : "false");
        RTCManager.getInstance().peerConnectionCreateOffer(this.pcID, constraints, new Helper.IHttpHandler() {
            @Override
            public void onCompleted(Object... params) {
                if (params[0] instanceof Map) {
                    pcOfferCreated((String) ((HashMap) params[0]).get("sdp"));
                }
            }
        });
    }

    /**
     * Runs twice per connection. The first time state is ACTIVE and only the local description is
     * set, which starts ICE gathering. The second run follows gathering COMPLETE, which has set
     * CONNECTING, so the offer is also posted.
     */
    private void pcOfferCreated(String sdp) {
        Log.i(TAG, "pcOfferCreated:" + sdp);
        // Transform order is SSRC lines, codec order, a total bandwidth cap from
        // selbemex.bandwidthOut, and then audio RTX.
        sdp = SDPTransform.modifySdpVideoSsrcLines(sdp);
        sdp = mutateOfferSDP(sdp);
        sdp = SDPTransform.changeDownTotalBandwidth(sdp, this.selbemex.bandwidthOut);
        sdp = SDPTransform.insertAudioRTX(sdp);
        
        // localSdp and the local description hold the SDP before insertOfferAudioSsreGroup; only
        // the copy posted to the server gets that extra step.
        this.localSdp = sdp;

        Log.i(TAG, "mutateOfferSDP:" + sdp);

        Map<String, Object> description = new HashMap<>();
        description.put("type", "offer");
        description.put("sdp", sdp);
        RTCManager.getInstance().peerConnectionSetLocalDescription(description, this.pcID, new Helper.IHttpHandler() {
            @Override
            public void onCompleted(Object... params) {
                Log.i(TAG, "set Local Description " + (boolean) params[0]);
            }
        });

        if (this.state.equals(SELBEMEX.State.CONNECTING)) {
            sdp = SDPTransform.insertOfferAudioSsreGroup(sdp);

            Log.i(TAG, "sendOfferSDP:" + sdp);

            JSONObject postData = new JSONObject();
            try {
                postData.put("call_type", "WEBRTC");
                postData.put("sdp", sdp);
                if (this.selbemex.prefs.isSimulcast()) {
                    postData.put("multistream", true);
                    postData.put("clayout", this.selbemex.clayout);
                }

                if (this.selbemex.prefs.isMultistream()) {
                    postData.put("simulcast", true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String apiPath = "calls";
            // The update path is used only when the SELBEMEX instance, not this call, is RECONNECTING
            // on that platform. Otherwise a new call is created.
            if (this.selbemex.state.equals(SELBEMEX.State.RECONNECTING) && RTCManager.isIsShitongPlatform()) {
                apiPath = "calls/" + this.callUUID + "/update";
            }
            // params[0] is the HTTP status and params[1] the response body.
            this.selbemex.sendCallRequest(apiPath, "POST", null, postData.toString(), new Helper.IHttpHandler() {
                @Override
                public void onCompleted(Object... params) {
                    processAnswer((Integer) params[0], params[1].toString());
                }
            });
        }
    }

    /**
     * Bridges RTCManager's peer-connection events to this call's listener and state.
     */
    public PCListener pcListener = new PCListenerImpl() {
        @Override
        public void onAddStream(String label, String id) {
            // With the simulcast pref on, the label is forwarded too; otherwise only the id goes
            // to onRemoteStream.
            if (selbemex.prefs.isSimulcast()) {
                listener.onAddStream(label, id);
            } else {
                listener.onRemoteStream(id);
            }

            // Only the first remote stream is kept; later streams do not replace it.
            if (audioStream == null) {
                audioStream = id;
            }
        }

        @Override
        public void onRemoveStream(String label, String id) {
            // Without the simulcast pref, removals are not forwarded at all.
            if (selbemex.prefs.isSimulcast()) {
                listener.onRemoveStream(label, id);
            }
        }

        @Override
        public void onIceGatheringChange(String gatherChange) {
            Log.i(TAG, "onIceGatheringChange: " + gatherChange);
            // A media disconnect is reported only for a call that is already CONNECTED; a "FAILED"
            // during setup is just stored.
            if (gatherChange.equals("FAILED") && state.equals(SELBEMEX.State.CONNECTED)) {
                selbemex.listener.onMediaDisconnect();
            }
            iceConnectionState = gatherChange;
        }

        @Override
        public void onICEGatheringState(String gatherState) {
            Log.i(TAG, "onICEGatheringState: " + gatherState);
            // This transition is what lets pcOfferCreated post the offer. A fresh offer is created
            // rather than reusing the earlier SDP.
            if (gatherState.equals("COMPLETE")) {
                state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }
        }
    };

    /**
     * Success needs HTTP 200 and a body whose "status" is not "failed". Its "result" field is
     * itself a JSON string that carries call_uuid and sdp. A body that is not JSON throws
     * JSONException, which is only printed, so no listener is called.
     */
    private void processAnswer(int status, String result) {
        try {
            String remoteResult = null;

            JSONObject answerResult = new JSONObject(result);

            if (status == 200 && !answerResult.optString("status").equals("failed")) {
                Log.i(TAG, "processAnswer:" + result);
                remoteResult = answerResult.optString("result");
                JSONObject remoteJson = new JSONObject(remoteResult);
                // The UUID is copied to selbemex as well, so a later connect can reuse it and
                // RECONNECTING can post to calls/<uuid>/update.
                this.callUUID = remoteJson.optString("call_uuid");
                this.selbemex.callUUID = this.callUUID;
                remoteResult = remoteJson.optString("sdp");
                // When RTCManager.isIsShitongPlatform() is true, the answer SDP is applied exactly
                // as received.
                if (RTCManager.isIsShitongPlatform()) {
                    this.remoteSdp = remoteResult;
                }else{
                    this.remoteSdp = this.mutateAnswerSDP(remoteResult);
                    Log.i(TAG, "mutateAnswerSDP:" + this.remoteSdp);
                }

                HashMap<String, Object> description = new HashMap<String, Object>();
                description.put("type", "answer");
                description.put("sdp", this.remoteSdp);

                RTCManager.getInstance().peerConnectionSetRemoteDescription(description, pcID, new Helper.IHttpHandler() {
                    @Override
                    public void onCompleted(Object... params) {
                        Log.i(TAG, "set remote Description " + (boolean) params[0]);
                        // Ack, CONNECTED, onConnected and the bitrate settings happen only when
                        // the remote description is applied. A failure leaves state CONNECTING
                        // with no callback.
                        if ((boolean) params[0] == true) {
                            selbemex.sendCallRequest("calls/" + callUUID + "/ack", "POST", null, null, new Helper.IHttpHandler() {
                                @Override
                                public void onCompleted(Object... params) {
                                }
                            });
                            state = SELBEMEX.State.CONNECTED;
                            listener.onConnected();
                            RTCManager.getInstance().changeCameraEncoderBitrate(selbemex.bandwidthOut);
                            // The first sender gets bandwidthOut and prefs.getFpsMax(). With
                            // multistream on, a second sender gets the small-stream bandwidth and
                            // fps.
                            RTCManager.getInstance().setRtpSenderParameters(pcID, 1000L, selbemex.bandwidthOut, selbemex.prefs.getFpsMax());
                            if (selbemex.prefs.isMultistream()) {
                                RTCManager.getInstance().setRtpSenderParameters(pcID, 1001L, selbemex.prefs.getBandwidthSmall(), selbemex.prefs.getFpsSmall());
                            }
                        }
                    }
                });
            } else {
                // The error text is the "result" field when present, otherwise the whole body;
                // status 500 with {"result":"busy"} reports "busy".
                if (answerResult.has("result")) {
                    remoteResult = answerResult.optString("result");
                } else {
                    remoteResult = result;
                }
                Log.i(TAG, "calls failed,code:" + status + " response:" + result);
                this.selbemex.listener.onError(ErrorCode.joinConferenceFailed, remoteResult);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With isAddStream true, capture continues into addStream and the offer; with false, it only
     * captures and reports the camera stream.
     */
    public void getMedia(final boolean isAddStream) {
        final Map<String, Object> constraints = new HashMap<>();
        constraints.put("audio", this.audioSource);
        constraints.put("video", this.videoSource);

        String[] mCameraNames = RTCManager.getInstance().getCameraDevices();
        // A missing camera is reported through onError, but capture is still attempted.
        if (mCameraNames == null || mCameraNames.length == 0) {
            this.selbemex.listener.onError(ErrorCode.noCameraFound, "no camera device found.");
            Log.e(SELBEMEX.TAG, "Not found video camera.");
        }
        String tempCameraNames = "";
        int mCameraNamesLength = mCameraNames == null ? 0 : mCameraNames.length;
        for (int i = 0; i < mCameraNamesLength; i++) {
            tempCameraNames += mCameraNames[i] + ";";
        }
        Log.i(SELBEMEX.TAG, "cameras:" + tempCameraNames);

        RTCManager.getInstance().mediaStreamTrackGetSources(new Helper.IHttpHandler() {
            @Override
            public void onCompleted(Object... params) {
                boolean hasFrontCamera = false;
                // Each params element is a list of source maps. The break leaves only the inner
                // loop, so the remaining lists are still scanned.
                for (int i = 0; i < params.length; ++i) {
                    List<Map<String, String>> trackList = (List<Map<String, String>>) params[i];
                    for (int j = 0; j < trackList.size(); j++) {
                        Map<String, String> track = trackList.get(j);
                        if (track.get("kind").equals("video")) {
                            if (track.get("facing").equals("front")) {
                                hasFrontCamera = true;
                                break;
                            }
                        }
                    }
                }

                if (hasFrontCamera == false) {
                    Log.e(SELBEMEX.TAG, "Not found front camera.");
                }
                // The boolean "video" constraint is replaced by a nested map only when video is
                // requested. Size, fps and image file path come from prefs. facingMode is "user"
                // only when a front camera exists and selbemex.frontCameraEnable is set; a front
                // camera with the flag off gives "environment".
                if ((boolean)constraints.get("video")) {
                    Map<String, Object> videoConstraints = new HashMap<>();
                    Map<String, Object> mandatory = new HashMap<>();
                    mandatory.put("width", selbemex.prefs.getVideoWidthCapture());
                    mandatory.put("height", selbemex.prefs.getVideoHeightCapture());
                    mandatory.put("fps", selbemex.prefs.getFpsCapture());
                    if (imageCamera) {
                        mandatory.put("mediaSource", "imageCamera");
                    }else{
                        mandatory.put("mediaSource", "camera");
                    }
                    mandatory.put("filePath", selbemex.prefs.getImageFilePath());
                    videoConstraints.put("mandatory", mandatory);
                    videoConstraints.put("facingMode", (hasFrontCamera && selbemex.frontCameraEnable) ? "user" : "environment");
                    constraints.put("video", videoConstraints);
                }

                RTCManager.getInstance().getUserMedia(constraints, new Helper.IHttpHandler() {
                    @Override
                    public void onCompleted(Object... params) {
                        // Results are laid out as local stream, tracks map, big stream, small
                        // stream and optional second local stream. With four results, localStream2
                        // stays null, so switchCapture does nothing.
                        localStream = params[0].toString();
                        tracks = (Map<String, String>) params[1];
                        if (params.length > 2) {
                            bigStream = params[2].toString();
                            smallStream = params[3].toString();
                        }

                        if (params.length == 5) {
                            localStream2 = params[4].toString();
                        }

                        // onCameraStream fires before any stream is attached to the peer
                        // connection.
                        listener.onCameraStream(localStream);

                        if (isAddStream) {
                            addStream();
                        }
                    }
                }, new Helper.IHttpHandler() {
                    @Override
                    public void onCompleted(Object... params) {
                        // A capture failure is reported as joinConferenceFailed with the raw error
                        // params, and no offer is made.
                        Log.i(TAG, "getUserMedia error" + Arrays.toString(params));
                        selbemex.listener.onError(ErrorCode.joinConferenceFailed, "getUserMedia error" + Arrays.toString(params));
                    }
                });
            }
        });
    }

    public void setSELBEMEXCallListener(SELBEMEXCallListener listener) {
        this.listener = listener;
    }

    /**
     * An unrecognised type leaves the flags as they were. imageCamera is only ever set to true
     * here; disconnect is what clears it. Example: recvAndSendAudio sends only audio, receives
     * both, and sets imageCamera, which has no effect because videoSource is false.
     */
    public void makeCall(SELBEMEX.CallType callType) {
        this.state = SELBEMEX.State.ACTIVE;

        if (callType.equals(SELBEMEX.CallType.video)) {
            this.audioSource = true;
            this.videoSource = true;
            this.recvAudio = true;
            this.recvVideo = true;
        } else if (callType.equals(SELBEMEX.CallType.audio)) {
            this.audioSource = true;
            this.videoSource = false;
            this.recvAudio = true;
            this.recvVideo = false;
        } else if (callType.equals(SELBEMEX.CallType.recvOnly)) {
            this.audioSource = false;
            this.videoSource = false;
            this.recvAudio = true;
            this.recvVideo = true;
        } else if (callType.equals(SELBEMEX.CallType.recvOnlyVideo)) {
            this.audioSource = false;
            this.videoSource = false;
            this.recvAudio = false;
            this.recvVideo = true;
        } else if (callType.equals(SELBEMEX.CallType.recvAndSendAudio)) {
            this.audioSource = true;
            this.videoSource = false;
            this.recvAudio = true;
            this.recvVideo = true;
            this.imageCamera = true;
        } else if (callType.equals(SELBEMEX.CallType.recvAndSendVideo)) {
            this.audioSource = false;
            this.videoSource = true;
            this.recvAudio = true;
            this.recvVideo = true;
        } else if (callType.equals(SELBEMEX.CallType.recvAndSendAudioBitmap)) {
            this.audioSource = true;
            this.videoSource = true;
            this.recvAudio = true;
            this.recvVideo = true;
            this.imageCamera = true;
        } else if (callType.equals(SELBEMEX.CallType.recvAndSendBitmap)) {
            this.audioSource = false;
            this.videoSource = true;
            this.recvAudio = true;
            this.recvVideo = true;
            this.imageCamera = true;
        }

        this.connect(callType);
    }

    /**
     * Only the "audio" entry is touched. tracks is null before capture and after disconnect, so
     * the call does nothing then.
     */
    public void setAudioEnable(boolean enable) {
        if (this.tracks != null) {
            for (String key: this.tracks.keySet()) {
                if ("audio".equals(key)) {
                    RTCManager.getInstance().mediaStreamTrackSetEnabled((String) this.tracks.get(key), enable, false);
                }
            }
        }
    }

    /**
     * At least one argument is required because enables[0] is read; an optional second flag is
     * passed on, and defaults to false when absent.
     */
    public void setVideoEnable(boolean... enables) {
        if (this.tracks != null) {
            for (String key: this.tracks.keySet()) {
                if ("video".equals(key)) {
                    RTCManager.getInstance().mediaStreamTrackSetEnabled((String) this.tracks.get(key), enables[0], (enables.length > 1 && enables[1]) ? true : false);
                }
            }
        }
    }

    /**
     * Acts only on the "video" track, and only once capture has filled tracks.
     */
    public void setVirtualBackGroundEnable(boolean enable) {
        if (this.tracks != null) {
            for (String key: this.tracks.keySet()) {
                if ("video".equals(key)) {
                    RTCManager.getInstance().setVirtualBackGroundEnable((String) this.tracks.get(key), enable);
                }
            }
        }
    }

    public void switchCamera() {
        if (this.tracks != null) {
            for (String key: this.tracks.keySet()) {
                if ("video".equals(key)) {
                    RTCManager.getInstance().mediaStreamTrackSwitchCamera(this.tracks.get(key));
                }
            }
        }
    }

    /**
     * localStream2 exists only when getUserMedia returned five results.
     */
    public void switchCapture(boolean enable) {
        if (this.localStream2 != null) {
            RTCManager.getInstance().mediaStreamTrackSwitchCapture(this.localStream2, enable);
        }
    }

    public void updateVideoImage(Bitmap bitmap) {
        if (this.tracks != null) {
            for (String key: this.tracks.keySet()) {
                if ("video".equals(key)) {
                    RTCManager.getInstance().mediaStreamTrackUpdateImage(this.tracks.get(key), bitmap, false);
                }
            }
        }
    }

    public void reloadVirtualBackGround() {
        if (this.tracks != null) {
            for (String key: this.tracks.keySet()) {
                if ("video".equals(key)) {
                    RTCManager.getInstance().reloadVirtualBackGround(this.tracks.get(key));
                }
            }
        }
    }

    /**
     * Acts on the first remote stream recorded by onAddStream, whatever its kind.
     */
    public void setRemoteAudioEnable(boolean enable) {
        if (this.audioStream != null) {
            RTCManager.getInstance().remoteMediaStreamTrackSetEnabled(this.audioStream, enable);
        }
    }

    /**
     * Same as switchCamera() but selects the given device id.
     */
    public void switchCamera(String deviceId) {
        if (this.tracks != null) {
            for (String key: this.tracks.keySet()) {
                if ("video".equals(key)) {
                    RTCManager.getInstance().mediaStreamTrackSwitchCamera(this.tracks.get(key), deviceId);
                }
            }
        }
    }

    /**
     * Does nothing until a call id is known, and the response is ignored.
     */
    public void updateClayout(String clayout) {
        if (TextUtils.isEmpty(this.callUUID)) {
            return;
        }

        String apiPath = "calls/" + this.callUUID + "/clayout";

        JSONObject postData = new JSONObject();
        try {
            postData.put("clayout", clayout);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.selbemex.sendCallRequest(apiPath, "POST", null, postData.toString(), new Helper.IHttpHandler() {
            @Override
            public void onCompleted(Object... params) {

            }
        });
    }
    
    /**
     * With ec false only {"ec": false} is sent. With ec true, layout, vad_backfill, focus and the
     * uuids in list order are added, so overrideIds must be non-null in that case.
     */
    public void overrideClayout(boolean ec, String layoutMode, List<String> overrideIds, boolean vadBackfill, boolean focus) {
        if (TextUtils.isEmpty(this.callUUID)) {
            return;
        }

        String apiPath = "calls/" + this.callUUID + "/override_clayout";

        JSONObject postData = new JSONObject();
        try {
            postData.put("ec", ec);
            if (ec) {
                postData.put("layout", layoutMode);
                postData.put("vad_backfill", vadBackfill);
                postData.put("focus", focus);
                JSONArray uuids = new JSONArray();
                for(int i = 0;i < overrideIds.size(); ++i){
                    uuids.put(overrideIds.get(i));
                }
                postData.put("uuids", uuids);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.selbemex.sendCallRequest(apiPath, "POST", null, postData.toString(), new Helper.IHttpHandler() {
            @Override
            public void onCompleted(Object... params) {

            }
        });
    }

}
