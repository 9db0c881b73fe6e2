/*
 * Runs one WebRTC call whose video comes from a custom capture source and is shown by the caller's
 * own rendering. makeCall stores the SELBEMEX owner and calls connect, which opens peer connection
 * pcID and captures media. Once media is ready, an offer is created and applied locally. When ICE
 * gathering completes, the state becomes CONNECTING and a second offer is created, and only that
 * one is posted to the server. The answer is applied as the remote description, after which the
 * call is acknowledged and marked CONNECTED. The per-call state field gates the POST and
 * disconnect, while selbemex.state only chooses the request path for reconnects.
 */
package com.selbemex;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义采集，自定义渲染 SELBEMEXCall 实现
 */
public class SELBEMEXCustomCall {
    public SELBEMEXCallListener listener;
    public SELBEMEX selbemex;
    /**
     * Every RTCManager call in this class passes this ID, so changing it after connect would
     * address a different peer connection.
     */
    public int pcID      = 0;                      // peer connection ID
    public String localStream = null;                   // 本地视频传入的视频流
    public String smallStream = null;                   //小流
    /**
     * Filled by onAddStream with the first remote stream only and used by setRemoteAudioEnable;
     * stays null until a remote stream arrives.
     */
    public String audioStream = null;                   // 第1路媒体流ID
    public boolean audioSource = true;                  // audio switch
    public boolean videoSource = true;                  // video switch
    public boolean recvAudio = true;                  // receive audio switch
    public boolean recvVideo = true;                  // receive video switch
    public String callUUID    = null;                      // 呼叫UUID
    /**
     * Keyed by track kind ("audio", "video") with track IDs as values, so each kind holds at most
     * one entry; set by getMedia and cleared by disconnect.
     */
    public Map<String, String> tracks;                                             // 包含所有track
    public String remoteSdp = "";
    public String localSdp = "";
    public String iceConnectionState = "";

    public void setSELBEMEXCallListener(SELBEMEXCallListener listener){this.listener = listener;}

    public static final String TAG = SELBEMEX.TAG;
    public SELBEMEX.State state;

    // set audio enable flag
    public void setAudioEnable(boolean enable) {
        // Does nothing before getMedia succeeds or after disconnect, when tracks is null; the
        // third argument is always false for audio.
        if (tracks != null) {
            for (String kind : tracks.keySet()) {
                String id = tracks.get(kind);
                if ("audio".equals(kind)) {
                    RTCManager.getInstance().mediaStreamTrackSetEnabled(id, enable, false);
                }
            }
        }
    }

    // 设置远端audio开关
    public void setRemoteAudioEnable(boolean enable) {
        // Has no effect until a remote stream has been reported through onAddStream.
        if (audioStream != null) {
            RTCManager.getInstance().remoteMediaStreamTrackSetEnabled(audioStream, enable);
        }
    }

    // set video enable flag
    public void setVideoEnable(boolean... enableArr) {
        // Needs at least one argument, because enableArr[0] is read whenever a video track exists;
        // the second value is optional and defaults to false, so setVideoEnable(true) sends (true,
        // false).
        if (tracks != null) {
            for (String kind : tracks.keySet()) {
                String id = tracks.get(kind);
                if ("video".equals(kind)) {
                    RTCManager.getInstance().mediaStreamTrackSetEnabled(id, enableArr[0], enableArr.length > 1 && enableArr[1]);
                }
            }
        }
    }


    // peer connection listener
    public PCListener pcListener = new PCListenerImpl() {

        @Override
        public void onIceGatheringChange(String iceGatheringState) {
            Log.d(TAG, "onIceGatheringChange: " + iceGatheringState);
            // A FAILED state is reported as a media disconnect through the SELBEMEX listener, not
            // this call's listener.
            if (iceGatheringState.equals("FAILED")) {
                selbemex.listener.onMediaDisconnect();
            }
            // The latest state string is kept even when it is FAILED, so the field always reflects
            // the last report.
            iceConnectionState = iceGatheringState;
        }

        @Override
        public void onICEGatheringState(String iceGatheringState) {
            Log.d(TAG, "onICEGatheringState: " + iceGatheringState);
            // This is the step that arms sending: the offer created here runs with state
            // CONNECTING, so pcOfferCreated will post it to the server.
            if (iceGatheringState.equals("COMPLETE")) {
                state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }
        }

        @Override
        public void onAddStream(String userID, String streamId) {
            // With simulcast on, the listener gets the user ID and stream; otherwise only the
            // stream ID is passed to onRemoteStream.
            if (selbemex.prefs.isSimulcast()) {
                listener.onAddStream(userID,streamId);
            } else {
                listener.onRemoteStream(streamId);
            }
            if (audioStream == null) {
                audioStream = streamId;
            }
        }

        @Override
        public void onRemoveStream(String userID, String streamId) {
            if (selbemex.prefs.isSimulcast()) {
                listener.onRemoveStream(userID, streamId);
            }
        }
    };

    /******************************  peer connection **********************************/
    private String mutateAnswerSDP(String oldSDP){
        // Preferred video codec order handed to SDPTransform, with H264_BASE first and
        // H264_PROFILE last; mutateOfferSDP uses the same list.
        List<String> newPayloads = new ArrayList<>();
        newPayloads.add("H264_BASE");
        newPayloads.add("VP8");
        newPayloads.add("VP9");
        newPayloads.add("H264_PROFILE");
        return SDPTransform.rearrangeAnswerPayloadOrder(oldSDP, newPayloads);
    }

    private String mutateOfferSDP(String oldSDP){

        List<String> newPayloads = new ArrayList<>();
        newPayloads.add("H264_BASE");
        newPayloads.add("VP8");
        newPayloads.add("VP9");
        newPayloads.add("H264_PROFILE");
        return SDPTransform.uniformOfferSDPCodecsPayload(oldSDP, newPayloads);
    }

    private void pcCreateOffer() {
        final Map<String, String> mediaConstraints = new HashMap<>();
        // The receive switches become string constraints, so recvVideo false gives
        // "OfferToReceiveVideo" = "false".
        mediaConstraints.put("OfferToReceiveAudio", recvAudio ? "true" : "false");
        mediaConstraints.put("OfferToReceiveVideo", recvVideo ? "true" : "false");
        RTCManager.getInstance().peerConnectionCreateOffer(pcID, mediaConstraints, new RTCCallbackHandler() {
            @Override
            public void handler(Object[] results) {
                // Only a map result is handled, and the SDP is read from its "sdp" key; any other
                // result type is ignored and no offer follows.
                if  (results[0] instanceof Map){
                    Map<String, String> MapData = (HashMap<String, String>)results[0];
                    String sdp1 = MapData.get("sdp");
                    pcOfferCreated(sdp1);
                }

            }
        });
    }

    private void pcOfferCreated(String sdp) {
        Log.i(TAG, "pcOfferCreated:" + sdp);

          // The offer is rewritten before it is stored or applied: video ssrc lines are fixed
          // first, then the codec payload order is unified, then the downlink bandwidth from
          // selbemex.bandwidthOut is set, then audio RTX is inserted. The same string becomes both
          // the local description and the body sent to the server.
          String mutateOfferSDP = mutateOfferSDP(SDPTransform.modifySdpVideoSsrcLines(sdp)); // 修正sdp中的video ssrc行
          String sdpWithBandwidth = SDPTransform.insertAudioRTX(SDPTransform.changeDownTotalBandwidth(mutateOfferSDP,selbemex.bandwidthOut));

        // localSdp keeps the version without the audio ssrc group, which is added later only to
        // the copy that is sent.
        localSdp = sdpWithBandwidth;

        Log.i(TAG, "mutateOfferSDP:" + sdpWithBandwidth);
        // 设置offer sdp
        Map<String, String> sdpMap = new HashMap<>();
        sdpMap.put("type", "offer");
        sdpMap.put("sdp",  sdpWithBandwidth);
        RTCManager.getInstance().peerConnectionSetLocalDescription(sdpMap, pcID, new RTCCallbackHandler() {
            @Override
            public void handler(Object[] results) {
                Log.i(TAG, "set Local Description " + (Boolean)results[0]);
            }
        });
        // 发送offer sdp
        if (state.equals(SELBEMEX.State.CONNECTING)) {
            sdpWithBandwidth = SDPTransform.insertOfferAudioSsreGroup(sdpWithBandwidth);
            Log.i(TAG,"sendOfferSDP:" + sdpWithBandwidth);
            JSONObject postData = new JSONObject();
            try {
                postData.put("call_type","WEBRTC");
                postData.put("sdp", sdpWithBandwidth);
                if (selbemex.prefs.isSimulcast()) {
                    postData.put("multistream", true);
                    postData.put("clayout", selbemex.clayout);
                }
                if (selbemex.prefs.isMultistream()) {
                    postData.put("simulcast",true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String action = "calls";
            // On the Shitong platform a reconnect updates the existing call through the callUUID
            // from the earlier answer instead of creating a new call.
            if (selbemex.state.equals(SELBEMEX.State.RECONNECTING) && RTCManager.isIsShitongPlatform()) {
                action = "calls/" + callUUID + "/update";
            }
            selbemex.sendCallRequest(action, "POST", null, postData.toString(), new RTCCallbackHandler() {
                @Override
                public void handler(Object[] results) {
                    int status                      = (int)results[0];
                    // The callback supplies the HTTP status first and the response body second,
                    // and both go straight to processAnswer.
                    String body                      = (String)results[1].toString();
                    processAnswer(status, body);
                }
            });
        }
    }

    private void processAnswer(int status, String body) {
        // For a failed request, a JSON body with status "failed" is replaced by its "result" text;
        // a body that is not JSON is logged and passed to onError unchanged.
        if (status != 200) {
            Log.i(TAG, "calls failed,code:" + status + " response:" + body);
            try {
                JSONObject resultBody = new JSONObject(body);
                String join_status = resultBody.optString("status");
                if (join_status.equals("failed")) {
                    body = resultBody.optString("result");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            selbemex.listener.onError(ErrorCode.joinConferenceFailed,body);
            return;
        }
        try {
            Log.i(TAG,"processAnswer:" + body);
            JSONObject bodyObj = new JSONObject(body);
            String resultStr = bodyObj.optString("result");
            // The "result" field holds JSON as a string, so it is parsed a second time to read
            // call_uuid and sdp.
            JSONObject resultObj = new JSONObject(resultStr);
            callUUID = resultObj.optString("call_uuid");
            String sdp = resultObj.optString("sdp");
            // On the Shitong platform the server SDP is applied as is; elsewhere its codec payload
            // order is rearranged first.
            if (RTCManager.isIsShitongPlatform()) {
                remoteSdp = sdp;
            } else {
                remoteSdp = mutateAnswerSDP(sdp);
                Log.i(TAG, "mutateAnswerSDP:" + remoteSdp);
            }
            // set answer sdp
            Map<String, String> sdpMap = new HashMap<>();
            sdpMap.put("type", "answer");
            sdpMap.put("sdp", remoteSdp);
            RTCManager.getInstance().peerConnectionSetRemoteDescription(sdpMap, pcID, new RTCCallbackHandler() {
                @Override
                public void handler(Object[] results) {
                    Log.i(TAG,"set remote Description " + (Boolean)results[0]);
                    // Only a successful remote description triggers the ack, the CONNECTED state
                    // and onConnected; on failure nothing follows beyond the log line.
                    if ((Boolean)results[0]) {
                        String confAckURL = "calls/" + callUUID + "/ack";
                        selbemex.sendCallRequest(confAckURL, "POST", null, null, new RTCCallbackHandler() {
                            @Override
                            public void handler(Object[] results) {

                            }
                        });
                        state = SELBEMEX.State.CONNECTED;
                        listener.onConnected();
                        // 大流
                        RTCManager.getInstance().setRtpSenderParameters(pcID, 1000L, selbemex.bandwidthOut, selbemex.prefs.getFpsMax() );
                        if (selbemex.prefs.isMultistream()) {
                            // 小流
                            RTCManager.getInstance().setRtpSenderParameters(pcID, 1001L, selbemex.prefs.getBandwidthSmall(), selbemex.prefs.getFpsSmall());
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /******************************  public func **********************************/

    // 用户入口函数
    public void makeCall(final SELBEMEX call) {
        // The owner must be stored before connect, because connect and getMedia read stuns and
        // prefs from it.
        state = SELBEMEX.State.ACTIVE;
        selbemex = call;
        connect();
    }

    // 建立基础连接
    public void connect() {
        // create pc
        final Map<String, Object> config = new HashMap<>();
        final List<String> stunlist = selbemex.stuns;
        // With no stuns list, the config map stays empty and no iceServers key is passed.
        if (stunlist != null) {
            config.put("iceServers", stunlist);
        }
        RTCManager.getInstance().peerConnectionInit(config, pcID, pcListener);
        // create media
        getMedia();

    }

    // 发送bye指令，断开连接
    public void disconnect(boolean isHangup) {
        // A hangup, or a call already DISCONNECTED, returns at once, so repeated calls send at
        // most one disconnect request.
        if (isHangup || SELBEMEX.State.DISCONNECTED.equals(this.state)) {
            return;
        }
        this.state = SELBEMEX.State.DISCONNECTED;
        // The server is told to disconnect only when a token exists and an answer has supplied
        // callUUID; the peer connection is closed either way.
        if (selbemex.token != null && !TextUtils.isEmpty(callUUID)) {
            String byeURL = "calls/" + callUUID + "/disconnect";
            selbemex.sendCallRequest(byeURL, "POST", null, null, new RTCCallbackHandler() {
                @Override
                public void handler(Object[] results) {
                }
            });
        }
        RTCManager.getInstance().peerConnectionClose(pcID);
        localStream = null;
        tracks = null;
        localSdp = "";
        remoteSdp = "";
    }

    // 获得媒体流
    public void getMedia() {
        Map<String, Object> argMap = new HashMap<>();
        argMap.put("audio", audioSource);
        argMap.put("video", videoSource);
        // When video is on, the boolean is replaced by an options map of capture width, height and
        // fps from prefs with mediaSource "custom"; when off, video stays false.
        if ((Boolean)argMap.get("video")) {
            Map<String, Object> videoOpt = new HashMap<>();
            Map<String, Object> mandatoryOpt = new HashMap<>();

            mandatoryOpt.put("width", selbemex.prefs.getVideoWidthCapture());
            mandatoryOpt.put("height", selbemex.prefs.getVideoHeightCapture());
            mandatoryOpt.put("fps", selbemex.prefs.getFpsCapture());
            mandatoryOpt.put("mediaSource", "custom");   //设置自定义视频源

            videoOpt.put("mandatory", mandatoryOpt);
            argMap.put("video", videoOpt);
        }
        RTCManager.getInstance().getUserMedia(argMap, new RTCCallbackHandler() {
            @Override
            public void handler(Object[] results) {
                localStream = results[0].toString();
                // The first result is the local stream ID and the second the kind-to-track map
                // used by the enable methods.
                tracks = (Map<String, String>)results[1];
                listener.onLocalStream(localStream,"localStream");
                RTCManager.getInstance().peerConnectionAddStream(localStream, pcID);
                // A third result means a small stream was created as well; it is reported and
                // added to the same peer connection.
                if (results.length > 2) {
                    smallStream = results[2].toString();
                    listener.onLocalStream(smallStream,"smallStream");
                    RTCManager.getInstance().peerConnectionAddStream(smallStream,pcID);
                }
                // This first offer is applied only locally because state is still ACTIVE; it
                // starts ICE gathering, which later creates the offer that is sent.
                pcCreateOffer();
            }
        }, new RTCCallbackHandler() {
            @Override
            public void handler(Object[] results) {
                // Every error result is joined into one message and reported as
                // joinConferenceFailed through the SELBEMEX listener.
                String error = "getUserMedia error" + Arrays.toString(results);
                Log.i(TAG, error);
                selbemex.listener.onError(ErrorCode.joinConferenceFailed, error);
            }
        });
    }

    /******************************  rest request **********************************/

    //调整视图布局
    public void updateClayout(String clayout) {
        // Skipped until processAnswer has set callUUID, so layout changes made before the call is
        // answered are dropped.
        if (TextUtils.isEmpty(callUUID)) {
            return;
        }
        String action = "calls/" + callUUID + "/clayout";
        JSONObject postData =new JSONObject();
        try {
            postData.put("clayout",clayout);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response is ignored, so a rejected layout change is not reported.
        selbemex.sendCallRequest(action, "POST", null, postData.toString(), new RTCCallbackHandler() {
            @Override
            public void handler(Object[] results) {

            }
        });
    }

}
