/*
 * Runs one outgoing presentation over WebRTC whose video comes from an HDMI input source. makeCall
 * stores the SELBEMEX instance and sets ACTIVE, then connect opens peer connection pcID and
 * requests media. When media arrives, the stream is added and an offer is made. That offer is only
 * posted to "calls" once the ICE listener has moved state to CONNECTING and made the offer again.
 * The answer is applied as the remote description, the call is acknowledged, and state becomes
 * CONNECTED, while disconnect ends the server call and frees the streams and the peer connection.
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

public class VCPresentationHDMIIN {
    public static final String TAG = SELBEMEX.TAG;

    /**
     * Id passed to every RTCManager call here; VCPresentationRawH264 also uses 1 while
     * VCPresentationReceive uses 2.
     */
    public int pcID = 1;
    /**
     * Given to the HDMIINListener for preview, and also used as the send stream when getUserMedia
     * yields only one stream.
     */
    public String localStream;
    /**
     * Set only when getUserMedia returns two streams; it is then the one added to the peer
     * connection.
     */
    public String localStream2;
    /**
     * Null until makeCall sets ACTIVE, then CONNECTING on ICE completion, CONNECTED after the ack
     * and DISCONNECTED in disconnect.
     */
    public SELBEMEX.State state;
    public SELBEMEX selbemex;
    public boolean audioSource = false;
    public boolean videoSource = false;
    /**
     * Both receive flags default to false, so the offer only sends unless a caller sets them
     * first.
     */
    public boolean recvAudio = false;
    public boolean recvVideo = false;
    public String callUUID = null;

    public String remoteSdp = "";
    public String localSdp = "";

    /**
     * Must be set before the getMedia success callback runs, because that callback calls
     * onLocalStream on it.
     */
    public HDMIINListener listener;

    public interface HDMIINListener{
        public void onLocalStream(String stream);
    }

    public void setHDMIINListener(HDMIINListener listener){
        this.listener = listener;
    }

    public PCListener pcListener = new PCListenerImpl() {
        @Override
        public void onICEGatheringState(String state) {
            Log.i(TAG, "gathering state:" + state);
            // Moving to CONNECTING here is what lets pcOfferCreated post the offer; the earlier
            // offer from getMedia ran while the state was still ACTIVE.
            if (state.equals("COMPLETE")) {
                /**
                 * 当 ICE 收集过程结束之后（或者说是第一次 candidate 信息收集完成之后），就该将候选 candidate 信息发送到其他端了，
                 * 当端收到一个 ICE 候选信息之后，与远端就多了一个可选的 ICE 通路，接下来当该端在进行 offer 或 answer 的创建时，
                 * 就已经将这些 candidate 信息添加到 SDP 当中了。
                 */
                VCPresentationHDMIIN.this.state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }
        }
    };

    /**
     * Needs selbemex, which makeCall sets first; iceServers is added only when stuns is non-null.
     */
    public void connect() {
        Map<String, Object> config = new HashMap<>();
        // 设置 iceServer
        if (selbemex.stuns != null) {
            config.put("iceServers", selbemex.stuns);
        }
        // Uses the HDMI-specific init; the listener registered here drives the second offer.
        RTCManager.getInstance().peerConnectionInitHDMI(config, pcID, pcListener);
        getMedia();
    }

    public void disconnect() {
        // A repeated call skips the server request, but the release and close below run on every
        // call.
        if(!state.equals(SELBEMEX.State.DISCONNECTED)) {
            state = SELBEMEX.State.DISCONNECTED;

            // Sent only with a token and a callUUID from a parsed answer, so a call torn down
            // before the answer arrives never posts a disconnect.
            if (selbemex.token != null && ! TextUtils.isEmpty(callUUID)) {
                selbemex.sendCallRequest("calls/" + callUUID + "/disconnect", "POST", null, null, (msg) -> {

                });
            }
        }
        RTCManager.getInstance().mediaStreamRelease(localStream);
        RTCManager.getInstance().mediaStreamRelease(localStream2);

        RTCManager.getInstance().peerConnectionClose(pcID);
    }

    public void makeCall(SELBEMEX selbemex) {
        state = SELBEMEX.State.ACTIVE;
        this.selbemex = selbemex;
        connect();
    }

    // 获取本地媒体流
    private void getMedia() {
        // The mandatory block takes capture width, height and fps from the presentation prefs and
        // selects the HDMI input as mediaSource.
        Map<Object, Object> constraints = new HashMap<>();
        constraints.put("audio", audioSource);
        constraints.put("video", videoSource);
        // 宽高尝试从 setting 中获取
        Map<Object, Object> videoConstraints = new HashMap<>();
        Map<Object, Object> mandatory = new HashMap<>();
        mandatory.put("width", selbemex.prefs.getVideoPresentationWidthCapture());
        mandatory.put("height", selbemex.prefs.getVideoPresentationHeightCapture());
        mandatory.put("fps", selbemex.prefs.getFpsPresentationCapture());
        mandatory.put("mediaSource", "HDMI_IN");
        videoConstraints.put("mandatory", mandatory);
        constraints.put("video",videoConstraints);
        // If RTCManager returns the stream ids [a, b], a goes to the listener for preview and b is
        // sent; if it returns only [a], a does both.
        RTCManager.getInstance().getUserMedia(constraints , (objects) -> {
            localStream = objects[0].toString();
            listener.onLocalStream(localStream);
            if (objects.length == 2) {
                localStream2 = objects[1].toString();
                RTCManager.getInstance().peerConnectionAddStream(localStream2, pcID);
            } else {
                RTCManager.getInstance().peerConnectionAddStream(localStream, pcID);
            }

            //开始走 sdp 和 ice 的协商过程
            pcCreateOffer();
        }, (e) -> {
            // 获取 localstream 时的错误处理
            Log.i(TAG, "HDMIIN getUserMedia error" + e.toString());
            // On a media failure the app gets a failed share state and no offer is made.
            selbemex.listener.onPresentationShareState(false, "getUserMedia error");
        });
    }

    // 按 codec 对 answer 的 sdp 进行 mutate
    private String mutateAnswerSDP(String sdp){
        // Both SDP rewrites use the same preference order: H264_BASE, VP8, VP9, H264_PROFILE.
        List<String> codecs = new ArrayList<String>();
        codecs.add("H264_BASE");
        codecs.add("VP8");
        codecs.add("VP9");
        codecs.add("H264_PROFILE");
        return SDPTransform.rearrangeAnswerPayloadOrder(sdp,codecs);
    }

    // 按 codec 对 offer 的sdp 进行 mutate
    private String mutateOfferSDP(String sdp){
        List<String> codecs = new ArrayList<String>();
        codecs.add("H264_BASE");
        codecs.add("VP8");
        codecs.add("VP9");
        codecs.add("H264_PROFILE");
        return SDPTransform.uniformOfferSDPCodecsPayload(sdp,codecs);
    }

    /**
     * Runs twice in a normal call, once after the stream is added and once on ICE completion; only
     * the run made in CONNECTING reaches the server.
     */
    private void pcCreateOffer() {
        // 根据实现需要，建立一个 webrtc 通信请求
        // 这里 OfferToReceiveAudio OfferToReceiveVideo 是都可以是 false
        HashMap<String, String> offerOptions = new HashMap<String, String>();
        offerOptions.put("OfferToReceiveAudio", recvAudio?"true":"false");
        offerOptions.put("OfferToReceiveVideo", recvVideo?"true":"false");
        RTCManager.getInstance().peerConnectionCreateOffer(pcID,offerOptions,(args) -> {
            if (args[0] instanceof HashMap) {
                // 回调后返回一个带有 sdp 数据的 webrtc 信息请求
                pcOfferCreated((String)((HashMap<String, String>)args[0]).get("sdp"));
            }
        });
    }

    private void pcOfferCreated(String sdp) {
        Log.i(TAG, "pcOfferCreated:" + sdp);

        // 可以在这里根据特定需求更改 sdp
        sdp = SDPTransform.modifySdpScreenSendSsrcLines(sdp);

        // The SSRC change comes first and then the codec rewrite; the result becomes both the
        // local description and the posted SDP.
        String finalSdp = mutateOfferSDP(sdp);

        Log.i(TAG, "mutateOfferSDP:" +finalSdp);

        // 生成一个包含 type 和 sdp 信息的请求
        HashMap<String, String> description = new HashMap<String, String>();
        description.put("type", "offer");
        description.put("sdp", finalSdp);
        // 通过 RTCManager 获取 WebRTC 实例并设置 LocalDescription
        RTCManager.getInstance().peerConnectionSetLocalDescription(description, pcID, (args) -> {
            Log.i(TAG, "set Local Description " + (boolean)args[0]);
        });

        if(state.equals(SELBEMEX.State.CONNECTING)) {
            // 创建一个 json 请求
            localSdp = finalSdp;
            JSONObject json = new JSONObject();
            try {
                json.put("call_type", "WEBRTC");
                // The slides content attribute goes only into the request body, not into localSdp
                // or the local description.
                json.put("sdp",finalSdp+ "a=content:slides\r\n");
                json.put("present", "send");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The callback's args are the HTTP status and the response body.
            selbemex.sendCallRequest("calls", "POST", null, json.toString(), (args)-> {
                processAnswer((Integer)args[0], args[1].toString());
            });
        }
    }

    // stage 2 - SDK 处理接收到的 answer 消息
    private void processAnswer(int code, String str) {
        if (code != 200) {
            Log.i(TAG, "hdmi in presentation calls failed,code:" + code +" response:" + str);

            selbemex.listener.onPresentationShareState(false, str);
            return;
        }
        try {
            Log.i(TAG, "processAnswer:" + str);
            // 通过 JSON 获取 call result
            JSONObject json = new JSONObject(str);
            String result = json.optString("result");
            // The result field is itself a JSON string holding call_uuid and sdp, so it is parsed
            // a second time; a malformed body ends in the catch, which only prints the error.
            json = new JSONObject(result);
            // 解析出 sdp 和 call_uuid
            callUUID = json.optString("call_uuid");
            String sdp = json.optString("sdp");

            /**
             * Mutate the answer sdp codecs order filter out the videos we don't care about
             */
            if (RTCManager.isIsShitongPlatform()) {
                // When RTCManager's platform check is true, the answer is applied as received and
                // the codec reorder is skipped.
                remoteSdp = sdp;
            } else {
                remoteSdp = mutateAnswerSDP(sdp);
            }
            // 生成一个包含 type 和 sdp 信息的请求
            HashMap<String, String> description = new HashMap<String, String>();
            description.put("type", "answer");
            description.put("sdp", remoteSdp);
            RTCManager.getInstance().peerConnectionSetRemoteDescription(description, pcID, (args) -> {
                Log.i(TAG, "set remote Description " + (boolean)args[0]);
                if((boolean)args[0]) {
                    // 发送 callUUID 向对端发送 ack
                    selbemex.sendCallRequest("calls/" + callUUID + "/ack", "POST", null, null, (arg) -> {
                        // If a disconnect lands while the ack is in flight, it wins; without this
                        // check a torn-down call would be marked CONNECTED and reported as a
                        // success.
                        if (state.equals(SELBEMEX.State.DISCONNECTED)) return;
                        state = SELBEMEX.State.CONNECTED;
                        selbemex.listener.onPresentationShareState(true, "success");
                        // The sender limits come from the presentation bandwidth and max fps prefs
                        // and are applied only once the call is connected.
                        RTCManager.getInstance().setRtpSenderParameters(pcID,10000L, selbemex.prefs.getBandwidthPresentation(), selbemex.prefs.getFpsPresentationMax());
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
