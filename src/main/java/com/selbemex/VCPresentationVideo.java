/*
 * Sends a video file as a presentation over its own WebRTC peer connection, negotiated with the
 * server through HTTP call requests. makeCall stores the session, sets ACTIVE and opens the
 * connection with no settings; sendPresentationVideo later requests media from the file and
 * creates an offer that, while the state is ACTIVE, is only applied locally. When ICE gathering
 * reports COMPLETE the listener sets CONNECTING and creates another offer, which is posted to
 * "calls". processAnswer applies the answer, acknowledges it and then reports success, unless
 * disconnect has set DISCONNECTED while the ack was pending.
 */
package com.selbemex;

import android.text.TextUtils;
import android.util.Log;

import com.selbemex.listeners.PCListener;
import com.selbemex.listeners.PCListenerImpl;
import com.selbemex.webrtc.RTCManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VCPresentationVideo {
    public static final String TAG = SELBEMEX.TAG;
    /**
     * Key for this peer connection in RTCManager, passed by every RTCManager call in the class.
     */
    public int pcID = 1;
    /**
     * Stream id from getUserMedia; it stays null until sendPresentationVideo succeeds, and
     * disconnect passes it to release either way.
     */
    public String localStream = null;
    public boolean audioSource = false;
    public boolean videoSource = false;

    public SELBEMEX selbemex;
    /**
     * Become the "true"/"false" strings of the receive options in each offer; both default to
     * false.
     */
    public boolean recvAudio = false;
    public boolean recvVideo = false;
    /**
     * Null until makeCall sets ACTIVE; moved to CONNECTING by the ICE listener, CONNECTED by the
     * ack callback and DISCONNECTED by disconnect.
     */
    public SELBEMEX.State state;
    /**
     * Taken from the server answer; null or empty means disconnect sends no request.
     */
    public String callUUID = null;
    public String remoteSdp = "";
    public String localSdp = "";
    /**
     * Passes null settings, so, unlike the screen class, no ICE servers are given and no media is
     * requested here; the file stream comes later through sendPresentationVideo.
     */
    public void connect() {
        RTCManager.getInstance().peerConnectionInit(null, pcID, pcListener);
    }

    public void disconnect() {
        if (!state.equals(SELBEMEX.State.DISCONNECTED)) {
            state = SELBEMEX.State.DISCONNECTED;
            // Notifies the server only with a token and a known call id; the state changes even
            // when no request is sent.
            if ( selbemex.token != null && !TextUtils.isEmpty(callUUID) ) {
                selbemex.sendCallRequest("calls/" + callUUID + "/disconnect", "POST", null, null, parameters -> {});
            }
        }
        // Releases and closes every time, even if the state was already DISCONNECTED.
        RTCManager.getInstance().mediaStreamRelease(localStream);
        RTCManager.getInstance().peerConnectionClose(pcID);
    }

    /**
     * Gathering COMPLETE sets CONNECTING so the offer created next is posted; other states are
     * only logged.
     */
    public PCListener pcListener = new PCListenerImpl(){
        @Override
        public void onICEGatheringState(String state) {
            Log.i(TAG, "gathering state:" + state);
            if (state.equals("COMPLETE")) {
                VCPresentationVideo.this.state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }
        }
    };

    /**
     * The request carries video constraints with the prefs size and frame rate, mediaSource
     * videoFile and the given path.
     */
    private void getMedia(String filePath) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("audio", audioSource);
        param.put("video", videoSource);
        Map<String, Object> videoParam = new HashMap<String, Object>();
        Map<String, Object> mandatory = new HashMap<String, Object>();
        mandatory.put("width", selbemex.prefs.getVideoPresentationWidthCapture());
        mandatory.put("height", selbemex.prefs.getVideoPresentationHeightCapture());
        mandatory.put("fps",selbemex.prefs.getFpsPresentationCapture());
        mandatory.put("mediaSource","videoFile");
        mandatory.put("filePath",filePath);
        videoParam.put("mandatory", mandatory);
        param.remove("video");
        param.put("video", videoParam);

        // Success keeps the stream id, adds it and makes an offer that, while the state is ACTIVE,
        // is applied locally only. Any failure reports false with a fixed message and leaves the
        // connection open.
        RTCManager.getInstance().getUserMedia(param, parameters -> {
            localStream = parameters[0].toString();
            RTCManager.getInstance().peerConnectionAddStream(localStream, pcID);
            pcCreateOffer();
        }, parameters -> selbemex.listener.onPresentationShareState(false, "getUserMedia error"));
    }

    /**
     * Codec order H264_BASE, VP8, VP9, H264_PROFILE for SDPTransform.rearrangeAnswerPayloadOrder;
     * mutateOfferSDP repeats the list, so change both together.
     */
    private String mutateAnswerSDP(String sdp) {
        List<String> videoCodecs = new ArrayList<>();
        videoCodecs.add("H264_BASE");
        videoCodecs.add("VP8");
        videoCodecs.add("VP9");
        videoCodecs.add("H264_PROFILE");
        return SDPTransform.rearrangeAnswerPayloadOrder(sdp, videoCodecs);
    }

    private String mutateOfferSDP(String sdp) {
        List<String> videoCodecs = new ArrayList<>();
        videoCodecs.add("H264_BASE");
        videoCodecs.add("VP8");
        videoCodecs.add("VP9");
        videoCodecs.add("H264_PROFILE");
        return SDPTransform.uniformOfferSDPCodecsPayload(sdp, videoCodecs);
    }

    private void pcCreateOffer() {
        HashMap<String,Object> param = new HashMap<String, Object>();
        param.put("OfferToReceiveAudio",recvAudio?"true":"false");
        param.put("OfferToReceiveVideo",recvVideo?"true":"false");
        RTCManager.getInstance().peerConnectionCreateOffer(pcID, param, parameters -> {
                // The first result entry is cast to HashMap without a type check, and its sdp
                // entry is passed on.
                HashMap<?, ?> param1 = (HashMap<?, ?>) parameters[0];
                pcOfferCreated((String) param1.get("sdp"));
        });
    }

    private void pcOfferCreated(String sdp) {
        Log.i(TAG, "pcOfferCreated:" + sdp);
        // SSRC lines are rewritten before the codec order, and the result of both is what is
        // applied and posted.
        String candSdp = SDPTransform.modifySdpScreenSendSsrcLines(sdp);
        String mutatedSdp = mutateOfferSDP(candSdp);
        Log.i(TAG, "mutateOfferSDP:" + mutatedSdp);

        HashMap<String, Object> sdpParam = new HashMap<String, Object>();
        sdpParam.put("type", "offer");
        sdpParam.put("sdp", mutatedSdp);
        // Applied for every offer, including the first one from ACTIVE; the callback only logs.
        RTCManager.getInstance().peerConnectionSetLocalDescription(sdpParam, pcID, parameters -> Log.i(TAG, "set Local Description " + (boolean) parameters[0]));

        // Only an offer made after gathering COMPLETE reaches the server.
        if (state.equals(SELBEMEX.State.CONNECTING)) {
            localSdp=mutatedSdp;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("call_type", "WEBRTC");
                // The slides line goes only into the posted copy, not into localSdp or the local
                // description; a JSONException is printed and the request is still sent.
                jsonObject.put("sdp", mutatedSdp + "a=content:slides" + "\r\n");
                jsonObject.put("present", "send");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            selbemex.sendCallRequest("calls", "POST", null, jsonObject.toString(), parameters -> {
                processAnswer((Integer) parameters[0], parameters[1].toString());
            });
        }
    }

    private void processAnswer(int code, String responseText) {
        // Non-200 replies pass the raw body to the listener as the failure reason.
        if (code != 200) {
            Log.i(TAG, "video presentation calls failed,code:"+code+" response:"+responseText);
            selbemex.listener.onPresentationShareState(false,responseText);
            return;
        }
        try {
            Log.i(TAG, "processAnswer:" + responseText);
            JSONObject jsonObject = new JSONObject(responseText);
            // result is read as a string and parsed again; if it is missing, the empty string
            // fails to parse and the exception is only printed, so the listener hears nothing.
            String ret = jsonObject.optString("result");
            JSONObject retObject = new JSONObject(ret);
            callUUID = retObject.optString("call_uuid");
            String answerSDp = retObject.optString("sdp");
            // The platform check decides whether the answer is applied unchanged or with its
            // codecs reordered.
            if (RTCManager.isIsShitongPlatform()) {
                remoteSdp = answerSDp;
            }else {
                String mutatedSdp = mutateAnswerSDP(answerSDp);
                remoteSdp = mutatedSdp;
            }
            HashMap<String, Object> sdpParam = new HashMap<String, Object>();
            sdpParam.put("type", "answer");
            sdpParam.put("sdp", remoteSdp);
            RTCManager.getInstance().peerConnectionSetRemoteDescription(sdpParam, pcID, parameters -> {
                Log.i(TAG, "set remote Description " + (boolean) parameters[0]);
                // Only a successfully applied remote description leads to the ack.
                if ((boolean) parameters[0]) {
                    selbemex.sendCallRequest("calls/" + callUUID + "/ack", "POST", null, null, parameters1 -> {
                        // Stops a session disconnected during the ack from becoming CONNECTED;
                        // unlike the screen class, only the presentation callback fires.
                        if (state.equals(SELBEMEX.State.DISCONNECTED)) return;
                        state = SELBEMEX.State.CONNECTED;
                        selbemex.listener.onPresentationShareState(true,"success");
                        RTCManager.getInstance().setRtpSenderParameters(pcID,10000L,selbemex.prefs.getBandwidthPresentation(),selbemex.prefs.getFpsPresentationMax());
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void makeCall(SELBEMEX selbemex) {
        // ACTIVE is set before connect so the first offer, from sendPresentationVideo, is not
        // posted.
        this.state = SELBEMEX.State.ACTIVE;
        this.selbemex = selbemex;
        connect();
    }

    /**
     * Needs makeCall first so selbemex and the peer connection exist.
     */
    public void sendPresentationVideo(String filePath) {
        // Starts the file capture; the offers and the server exchange follow from its callbacks
        // and the ICE listener.
        getMedia(filePath);
    }
}
