/*
 * Receives a presentation from another party over WebRTC on peer connection 2. makeCall sets the
 * offer to receive video only, and connect chooses a software-decoding or default peer connection
 * before making an offer at once, since there is no local media. As in the sending classes, only
 * the offer made again after ICE completion, in CONNECTING, is posted, with present set to
 * receive. The answer is applied and acknowledged to reach CONNECTED, and remote streams reach the
 * SELBEMEXCallListener through onAddStream.
 */
package com.selbemex;

import android.text.TextUtils;
import android.util.Log;

import com.selbemex.listeners.PCListener;
import com.selbemex.listeners.PCListenerImpl;
import com.selbemex.listeners.SELBEMEXCallListener;
import com.selbemex.webrtc.RTCManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VCPresentationReceive {
    public static final String TAG = SELBEMEX.TAG;

    /**
     * Id 2 keeps this receiving peer connection apart from the sending classes, which use 1.
     */
    public int pcID = 2;
    public SELBEMEX.State state;
    public SELBEMEX selbemex;
    public boolean recvAudio = false;
    public boolean recvVideo = false;
    public String callUUID = null;

    public String remoteSdp = "";
    public String localSdp = "";

    /**
     * Must be set before connecting, because onAddStream calls onRemoteStream on it.
     */
    public SELBEMEXCallListener listener;

    public void setSELBEMEXCallListener(SELBEMEXCallListener listener){
        this.listener = listener;
    }

    public PCListener pcListener = new PCListenerImpl() {
        @Override
        public void onAddStream(String streamId, String stream) {
            // Only the stream is forwarded; streamId is dropped.
            VCPresentationReceive.this.listener.onRemoteStream(stream);
        }

        @Override
        public void onICEGatheringState(String state) {
            Log.i(TAG, "gathering state:" + state);
            // Only COMPLETE triggers the offer that gets posted, because it sets CONNECTING first.
            if (state.equals("COMPLETE")) {
                /**
                 * 当 ICE 收集过程结束之后（或者说是第一次 candidate 信息收集完成之后），就该将候选 candidate 信息发送到其他端了，
                 * 当端收到一个 ICE 候选信息之后，与远端就多了一个可选的 ICE 通路，接下来当该端在进行 offer 或 answer 的创建时，
                 * 就已经将这些 candidate 信息添加到 SDP 当中了。
                 */
                VCPresentationReceive.this.state = SELBEMEX.State.CONNECTING;
                pcCreateOffer();
            }
        }
    };

    public void connect() {
        Map<String, Object> config = new HashMap<>();
        // 设置 iceServer
        if (selbemex.stuns != null) {
            config.put("iceServers", selbemex.stuns);
        }
        // The SELBEMEX flag chooses the software-decoding peer connection over the default one.
        if(selbemex.useSoftwareDecoderReceivePresentation) {
            RTCManager.getInstance().peerConnectionInitSoftware(config, pcID, pcListener);
        } else {
            RTCManager.getInstance().peerConnectionInit(config, pcID, pcListener);
        }
        // With no media to wait for, the first offer is made straight away and only sets the local
        // description, since state is still ACTIVE.
        pcCreateOffer();
    }

    public void disconnect() {
        // Only the first disconnect can post the server request.
        if(!state.equals(SELBEMEX.State.DISCONNECTED)) {
            state = SELBEMEX.State.DISCONNECTED;

            if (selbemex.token != null && ! TextUtils.isEmpty(callUUID)) {
                selbemex.sendCallRequest("calls/" + callUUID + "/disconnect", "POST", null, null, (msg) -> {

                });
            }
        }

        // There are no local streams, so only the peer connection is closed.
        RTCManager.getInstance().peerConnectionClose(pcID);
    }

    public void makeCall(SELBEMEX selbemex) {
        state = SELBEMEX.State.ACTIVE;
        this.selbemex = selbemex;
        // Replaces any values set earlier, so the offer always asks for video and no audio.
        recvAudio = false;
        recvVideo = true;
        connect();
    }

    // 按 codec 对 answer 的 sdp 进行 mutate
    private String mutateAnswerSDP(String sdp){
        List<String> codecs = new ArrayList<String>();
        codecs.add("H264_BASE");
        codecs.add("VP8");
        codecs.add("VP9");
        codecs.add("H264_PROFILE");
        // The codec order matches the sending classes: H264_BASE, VP8, VP9, H264_PROFILE.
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
        RTCManager.getInstance().peerConnectionCreateOffer(pcID,offerOptions,(args) -> {
            if (args[0] instanceof HashMap) {
                // 回调后返回一个带有 sdp 数据的 webrtc 信息请求
                pcOfferCreated((String)((HashMap<String, String>)args[0]).get("sdp"));
            }
        });
    }

    // Stage 1 - SDK  会携带媒体协商的 sdp 提交给服务端
    private void pcOfferCreated(String sdp) {

        // 可以在这里根据特定需求更改 sdp
        String finalSdp = mutateOfferSDP(sdp);
        // Unlike the sending classes, no SSRC rewrite is done; only the codec rewrite is applied.
        Log.i(TAG, "mutateOfferSDP:" +finalSdp);
        // 生成一个包含 type 和 sdp 信息的请求
        HashMap<String, String> description = new HashMap<String, String>();
        description.put("type", "offer");
        description.put("sdp", finalSdp);
        // 通过 RTCManager 获取 WebRTC 实例并设置 LocalDescription
        RTCManager.getInstance().peerConnectionSetLocalDescription(description, pcID, (args) -> {
            Log.i(TAG, "set Local Description " + (boolean)args[0]);
        });

        // Offers made while ACTIVE stop here, so the server sees only the offer made after ICE
        // gathering.
        if(state.equals(SELBEMEX.State.CONNECTING)) {
            // 创建一个 json 请求
            localSdp = finalSdp;
            JSONObject json = new JSONObject();
            try {
                json.put("call_type", "WEBRTC");
                json.put("sdp",finalSdp + "a=content:slides\r\n");
                // present is "receive" here, where the sharing classes send "send".
                json.put("present", "receive");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            selbemex.sendCallRequest("calls", "POST", null, json.toString(), (args)-> {
                // 发送请求后跳至 stage 2
                processAnswer((Integer)args[0], args[1].toString());
            });
        }
    }

    // stage 2 - SDK 处理接收到的 answer 消息
    private void processAnswer(int code, String str) {
        // A failure is only logged, and unlike the sending classes no listener is told.
        if (code != 200) {
            Log.i(TAG, "receive presentation calls failed,code:" + code +" response:" + str);
            return;
        }
        try {
            Log.i(TAG, "processAnswer:" + str);
            // 通过 JSON 获取 call result
            JSONObject json = new JSONObject(str);
            String result = json.optString("result");
            // The nested result string is parsed a second time to read call_uuid and sdp.
            json = new JSONObject(result);
            // 解析出 sdp 和 call_uuid
            callUUID = json.optString("call_uuid");
            String sdp = json.optString("sdp");

            // When RTCManager's platform check is true, the answer is used unchanged.
            if(RTCManager.isIsShitongPlatform()){
                remoteSdp = sdp;
            }else{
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
                        // A disconnect during the ack keeps DISCONNECTED, and no share state is
                        // reported on success.
                        if (state.equals(SELBEMEX.State.DISCONNECTED)) return;
                        state = SELBEMEX.State.CONNECTED;
                        // Applies the presentation bandwidth and max fps prefs to this peer
                        // connection once the call is connected.
                        RTCManager.getInstance().setRtpSenderParameters(pcID,10000L, selbemex.prefs.getBandwidthPresentation(), selbemex.prefs.getFpsPresentationMax());
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
