/*
 * Runs an outgoing presentation over WebRTC whose video is H.264 read from the image file path in
 * prefs. makeCall sets ACTIVE and stores SELBEMEX, and connect opens the default peer connection
 * and requests two streams: one for preview and one to send. An offer is made once the send stream
 * is added, but it is posted to "calls" only after ICE gathering completes and the ICE listener
 * has moved state to CONNECTING. The answer is codec-adjusted, applied and acknowledged, which
 * yields CONNECTED and sender limits. disconnect ends the server call, then releases both streams
 * and closes the peer connection.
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

public class VCPresentationRawH264 {
    public static final String TAG = SELBEMEX.TAG;

    /**
     * The same default id as VCPresentationHDMIIN, so both cannot hold separate peer connections
     * unless one is given another id.
     */
    public int pcID = 1;
    /**
     * The preview stream handed to rawH264Listener and never added to the peer connection.
     */
    public String localStream;
    /**
     * The stream that is actually sent, taken from the second getUserMedia result.
     */
    public String sendStream;
    /**
     * Null until makeCall sets ACTIVE, then CONNECTING, CONNECTED and DISCONNECTED as the call
     * moves on.
     */
    public SELBEMEX.State state;
    public SELBEMEX selbemex;
    public boolean audioSource = false;
    public boolean videoSource = false;
    /**
     * With both receive flags false, the offer asks to receive nothing.
     */
    public boolean recvAudio = false;
    public boolean recvVideo = false;
    /**
     * Filled from the answer and needed by both the ack and the disconnect requests.
     */
    public String callUUID = null;

    public String remoteSdp = "";
    /**
     * Keeps the posted offer without the slides attribute that is added only to the request.
     */
    public String localSdp = "";

    public RawH264Listener rawH264Listener;

    public void connect() {
        Map<String, Object> config = new HashMap<>();
        // 设置 iceServer
        if (selbemex.stuns != null) {
            config.put("iceServers", selbemex.stuns);
        }
        // Uses the default init rather than the HDMI one, and registers pcListener, whose ICE
        // callback posts the offer.
        RTCManager.getInstance().peerConnectionInit(config, pcID, pcListener);
        getMedia();
    }

    public void disconnect() {
        // The guard stops a second server disconnect, but both streams are released and the peer
        // connection closed every time.
        if(!state.equals(SELBEMEX.State.DISCONNECTED)) {
            state = SELBEMEX.State.DISCONNECTED;

            if (selbemex.token != null && ! TextUtils.isEmpty(callUUID)) {
                selbemex.sendCallRequest("calls/" + callUUID + "/disconnect", "POST", null, null, (msg) -> {

                });
            }
        }
        RTCManager.getInstance().mediaStreamRelease(localStream);
        RTCManager.getInstance().mediaStreamRelease(sendStream);

        RTCManager.getInstance().peerConnectionClose(pcID);
    }

    public void makeCall(SELBEMEX selbemex) {
        state = SELBEMEX.State.ACTIVE;
        this.selbemex = selbemex;
        // Because state is ACTIVE when connect starts, the first offer is set locally but not
        // posted.
        connect();
    }

    // 获取本地媒体流
    private void getMedia() {
        Map<Object, Object> constraints = new HashMap<>();
        constraints.put("audio", audioSource);
        constraints.put("video", videoSource);
        // 宽高尝试从 setting 中获取
        Map<Object, Object> videoConstraints = new HashMap<>();
        Map<Object, Object> mandatory = new HashMap<>();
        mandatory.put("width", selbemex.prefs.getVideoPresentationWidthCapture());
        mandatory.put("height", selbemex.prefs.getVideoPresentationHeightCapture());
        // Unlike the HDMI class, fps is fixed at 60 rather than read from prefs; filePath tells
        // the rawH264 source which file to read.
        mandatory.put("fps", 60);
        mandatory.put("mediaSource","rawH264");
        mandatory.put("filePath", selbemex.prefs.getImageFilePath());
        videoConstraints.put("mandatory", mandatory);
        constraints.put("video",videoConstraints);
        RTCManager.getInstance().getUserMedia(constraints , (objects) -> {
            // 触发回调后做了两件事:
            // 1. 将 localstream 传递给 rawH264Listener
            // 2. 开始走 sdp 和 ice 的协商过程
            localStream = objects[0].toString();
            // Expects getUserMedia to return at least two stream ids; index 0 is for preview and
            // index 1 is for sending.
            sendStream = objects[1].toString();

            rawH264Listener.onLocalStream(localStream);

            // 这里传递 sendStream
            RTCManager.getInstance().peerConnectionAddStream(sendStream, pcID);

            //开始走 sdp 和 ice 的协商过程
            pcCreateOffer();
        }, (e) -> {
            // 获取 localstream 时的错误处理
            Log.i(TAG, "RawH264 getUserMedia error" + e.toString());
            // Media failures reach the app as a failed share state, and negotiation never starts.
            selbemex.listener.onPresentationShareState(false, "getUserMedia error");
        });
    }

    // 按 codec 对 answer 的 sdp 进行 mutate
    private String mutateAnswerSDP(String sdp){
        List<String> codecs = new ArrayList<String>();
        codecs.add("H264_BASE");
        codecs.add("VP8");
        codecs.add("VP9");
        codecs.add("H264_PROFILE");
        // Reorders the answer's payloads by the codec list, whose first entry is H264_BASE.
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

    // Stage 1 - 建立一个 webrtc 通信请求
    private void pcCreateOffer() {
        // 根据实现需要，建立一个 webrtc 通信请求
        HashMap<String, String> offerOptions = new HashMap<String, String>();
        offerOptions.put("OfferToReceiveAudio", recvAudio?"true":"false");
        offerOptions.put("OfferToReceiveVideo", recvVideo?"true":"false");
        // Offers whose callback argument is not a map are dropped, leaving state unchanged.
        RTCManager.getInstance().peerConnectionCreateOffer(pcID,offerOptions,(args) -> {
            if (args[0] instanceof HashMap) {
                // 回调后返回一个带有 sdp 数据的 webrtc 信息请求
                pcOfferCreated((String)((HashMap<String, String>)args[0]).get("sdp"));
            }
        });
    }

    // Stage 1 - SDK  会携带媒体协商的 sdp 提交给服务端
    private void pcOfferCreated(String sdp) {
        Log.i(TAG, "pcOfferCreated:" + sdp);

        // 可以在这里根据特定需求更改 sdp
        sdp = SDPTransform.modifySdpScreenSendSsrcLines(sdp);
        // The SSRC rewrite precedes the codec rewrite, and the same finalSdp is used locally and
        // sent to the server, so both sides agree.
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

        // Only the offer made after ICE completion passes this check, so the SDP posted carries
        // the gathered candidates.
        if(state.equals(SELBEMEX.State.CONNECTING)) {
            // 创建一个 json 请求
            localSdp = finalSdp;
            JSONObject json = new JSONObject();
            try {
                json.put("call_type", "WEBRTC");
                json.put("sdp",finalSdp + "a=content:slides\r\n");
                json.put("present", "send");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // args[0] is the HTTP status as an Integer and args[1] is the body, which
            // processAnswer parses.
            selbemex.sendCallRequest("calls", "POST", null, json.toString(), (args)-> {
                // 发送请求后跳至 stage 2
                processAnswer((Integer)args[0], args[1].toString());
            });
        }
    }

    // stage 2 - SDK 处理接收到的 answer 消息
    private void processAnswer(int code, String str) {
        // Any status other than 200 ends negotiation and reports the response text as the failure
        // reason.
        if (code != 200) {
            Log.i(TAG, "rawH264 presentation calls failed,code:" + code +" response:" + str);
            // 统一在出错的时候通知客户端，前提是这个方法一定要回调
            selbemex.listener.onPresentationShareState(false, str);
            return;
        }
        try {
            Log.i(TAG, "processAnswer:" + str);
            // 通过 JSON 获取 call result
            JSONObject json = new JSONObject(str);
            String result = json.optString("result");
            // result holds an escaped JSON object, so it needs a second parse to reach call_uuid
            // and sdp; JSON errors are only printed.
            json = new JSONObject(result);
            // 解析出 sdp 和 call_uuid
            callUUID = json.optString("call_uuid");
            String sdp = json.optString("sdp");

            /**
             * Mutate the answer sdp codecs order filter out the videos we don't care about
             */
            if(RTCManager.isIsShitongPlatform()){
                remoteSdp = sdp;
            }else{
                // Applies the codec reorder unless RTCManager's platform check says to use the
                // answer as is.
                remoteSdp = mutateAnswerSDP(sdp);
            }
            // 生成一个包含 type 和 sdp 信息的请求
            HashMap<String, String> description = new HashMap<String, String>();
            description.put("type", "answer");
            description.put("sdp", remoteSdp);
            RTCManager.getInstance().peerConnectionSetRemoteDescription(description, pcID, (args) -> {
                Log.i(TAG, "set remote Description " + (boolean)args[0]);
                // The ack is skipped when the remote description fails to apply, so state stays
                // CONNECTING.
                if((boolean)args[0]) {
                    // 发送 callUUID 向对端发送 ack
                    selbemex.sendCallRequest("calls/" + callUUID + "/ack", "POST", null, null, (arg) -> {
                        // A disconnect that happens before the ack reply stops the call from being
                        // marked connected or reported as a success.
                        if (state.equals(SELBEMEX.State.DISCONNECTED)) return;
                        state = SELBEMEX.State.CONNECTED;
                        selbemex.listener.onPresentationShareState(true, "success");
                        RTCManager.getInstance().setRtpSenderParameters(pcID,10000L, selbemex.prefs.getBandwidthPresentation(), selbemex.prefs.getFpsPresentationMax());
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before connect, because the media callback uses this listener.
     */
    public void setRawH264Listener(RawH264Listener rawH264Listener) {
        this.rawH264Listener = rawH264Listener;
    }

    public PCListener pcListener = new PCListenerImpl() {

        @Override
        public void onICEGatheringState(String state) {
            Log.i(TAG, "gathering state:" + state);
            // COMPLETE is the only gathering state acted on; switching to CONNECTING before
            // pcCreateOffer lets this offer be posted.
            if (state.equals("COMPLETE")) {
                /**
                 * 当 ICE 收集过程结束之后（或者说是第一次 candidate 信息收集完成之后），就该将候选 candidate 信息发送到其他端了，
                 * 当端收到一个 ICE 候选信息之后，与远端就多了一个可选的 ICE 通路，接下来当该端在进行 offer 或 answer 的创建时，
                 * 就已经将这些 candidate 信息添加到 SDP 当中了。
                 */
                VCPresentationRawH264.this.state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }
        }
    };

    public interface RawH264Listener{
        public void onLocalStream(String stream);
    }
}
