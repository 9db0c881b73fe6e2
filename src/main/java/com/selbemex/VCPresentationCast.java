/*
 * Shares a cast capture source as a WebRTC presentation stream. makeCall sets ACTIVE and connect
 * opens peer connection pcID through the cast-specific init, then requests the cast track. Once
 * ICE gathering completes, the offer is posted to the calls endpoint. The answer is applied, an
 * ack is posted, and on CONNECTED a timer asks RTCManager for a key frame every five seconds until
 * disconnect cancels it.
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
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  分享 cast
 */
public class VCPresentationCast {

  public static final String TAG = SELBEMEX.TAG;

  public SELBEMEX selbemex;
  public SELBEMEX.State state;
  public int pcID = 1;
  public String localStream;
  /**
   * Created with the object and cancelled by disconnect; a cancelled java.util.Timer rejects any
   * later schedule call.
   */
  public Timer keyframeTimer = new Timer();
  public boolean audioSource = false;
  public boolean videoSource = false;
  public boolean recvAudio = false;
  public boolean recvVideo = false;
  public String callUUID = null;
  public String remoteSdp = "";
  public String localSdp = "";

  /**
   * Requests a cast-sourced track at the capture width and height preferences and 30 fps. The
   * plain videoSource flag under "video" is replaced by the nested map. Success adds the stream
   * and creates an offer; failure reports false.
   */
  private void getMedia() {
    Map constraints = new HashMap<>();
    constraints.put("audio", audioSource);
    constraints.put("video", videoSource);
    Map video = new HashMap<>();
    Map mandatory = new HashMap<>();
    mandatory.put("width", selbemex.prefs.getVideoPresentationWidthCapture());
    mandatory.put("height", selbemex.prefs.getVideoPresentationHeightCapture());
    mandatory.put("fps", 30);
    mandatory.put("mediaSource", "cast");
    video.put("mandatory", mandatory);
    constraints.put("video", video);
    RTCManager.getInstance().getUserMedia(constraints, args -> {
      localStream = args[0].toString();

      RTCManager.getInstance().peerConnectionAddStream(localStream, pcID);
      pcCreateOffer();
    },args ->{
      Log.i(TAG,"Cast getUserMedia error" + args.toString());
      selbemex.listener.onPresentationShareState(false, "getUserMedia error");
    });

  }

  /**
   * Hands the answer and the list H264_BASE, VP8, VP9, H264_PROFILE, in that order, to
   * SDPTransform; the offer method below uses the same list with the offer-side transform.
   */
  private String mutateAnswerSDP(String sdp) {
    List<String> firstIdList = new ArrayList<String>();
    firstIdList.add("H264_BASE");
    firstIdList.add("VP8");
    firstIdList.add("VP9");
    firstIdList.add("H264_PROFILE");
    String newSDP = SDPTransform.rearrangeAnswerPayloadOrder(sdp, firstIdList);
    return newSDP;
  }

  private String mutateOfferSDP(String sdp) {
    List<String> firstIdList = new ArrayList<String>();
    firstIdList.add("H264_BASE");
    firstIdList.add("VP8");
    firstIdList.add("VP9");
    firstIdList.add("H264_PROFILE");

    String newSDP = SDPTransform.uniformOfferSDPCodecsPayload(sdp, firstIdList);
    return newSDP;
  }

  private void pcCreateOffer() {
    HashMap<String, String> offerMap = new HashMap<String, String>();
    offerMap.put("OfferToReceiveAudio", recvAudio ? "true" : "false");
    offerMap.put("OfferToReceiveVideo", recvVideo ? "true" : "false");
    // Results whose first argument is not a HashMap are dropped.
    RTCManager.getInstance().peerConnectionCreateOffer(pcID, offerMap, args -> {
      if (args[0] instanceof HashMap) {
        HashMap offerSdp = (HashMap) args[0];
        pcOfferCreated((String) offerSdp.get("sdp"));
      }
    });
  }

  private void pcOfferCreated(String sdp) {
    Log.i(TAG, "pcOfferCreated:" + sdp);
    sdp = SDPTransform.modifySdpScreenSendSsrcLines(sdp);
    sdp = this.mutateOfferSDP(sdp);
    Log.i(TAG, "mutateOfferSDP:" + sdp);
    HashMap<String, String> offerSdp = new HashMap<String, String>();
    offerSdp.put("type", "offer");
    offerSdp.put("sdp", sdp);
    RTCManager.getInstance().peerConnectionSetLocalDescription(offerSdp, pcID, args -> {
      Log.i(TAG, "set Local Description " + (boolean) args[0]);
    });
    // Offers made before gathering completes are set locally only. The posted copy alone carries
    // the slides attribute.
    if (this.state.equals(SELBEMEX.State.CONNECTING)) {
      localSdp = sdp;
      JSONObject calls = new JSONObject();
      try {
        calls.put("call_type", "WEBRTC");
        calls.put("sdp", sdp + "a=content:slides\r\n");
        calls.put("present", "send");
      } catch (JSONException e) {
        e.printStackTrace();
      }
      selbemex.sendCallRequest("calls", "POST", null, calls.toString(), args -> processAnswer((int) args[0], args[1].toString()));
    }
  }

  private void processAnswer(int code, String message) {
    if (code != 200) {
      Log.i(TAG, "cast presentation calls failed,code:" + code + " response:" + message);
      selbemex.listener.onPresentationShareState(false, message);
      return;
    }
    try {
      Log.i(TAG, "processAnswer:" + message);
      // The result field is JSON stored as a string; a missing field yields an empty string whose
      // parse throws, and the exception is only printed.
      String dataResult = new JSONObject(message).optString("result");
      JSONObject resultJSON = new JSONObject(dataResult);
      callUUID = resultJSON.optString("call_uuid");
      String sdp = resultJSON.optString("sdp");
      // The flagged platform keeps the answer as received; otherwise it is reordered with the
      // offer's codec list.
      if (RTCManager.isIsShitongPlatform()) {
        remoteSdp = sdp;
      } else {
        remoteSdp = this.mutateAnswerSDP(sdp);
      }
      HashMap<String, String> remoteSdpMap = new HashMap<String, String>();
      remoteSdpMap.put("type", "answer");
      remoteSdpMap.put("sdp", remoteSdp);
      RTCManager.getInstance().peerConnectionSetRemoteDescription(remoteSdpMap, pcID, args -> {
        Log.i(TAG, "set remote Description " + (boolean) args[0]);
        if ((boolean) args[0]) {
          selbemex.sendCallRequest("calls/" + callUUID + "/ack", "POST", null, null, args1 ->{
            // An ack arriving after disconnect leaves state alone and starts no timer.
            if (state.equals(SELBEMEX.State.DISCONNECTED)) return;
            state = SELBEMEX.State.CONNECTED;
            selbemex.listener.onPresentationShareState(true, "success");
            RTCManager.getInstance().setRtpSenderParameters(pcID, 10 * 1000L, selbemex.prefs.getBandwidthPresentation(),selbemex.prefs.getFpsPresentationMax());

            // periodically ask for a key frame while casting
            keyframeTimer.schedule(new TimerTask() {
              @Override
              public void run() {
                Log.i(TAG, "cast presentation request keyframe");
                RTCManager.getInstance().requestCastKeyFrame();
              }
            },5000,5000);
          });
        }
      });
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public PCListener pcListener = new PCListenerImpl() {
    @Override
    public void onICEGatheringState(String newState) {
      Log.i(TAG, "gathering state:" + newState);
      if(newState.equals("COMPLETE")){
        state = SELBEMEX.State.CONNECTING;
        pcCreateOffer();
      }
    }
  };

  public void connect() {
    Map rtcConfig = new HashMap<>();
    if (selbemex.stuns != null) {
      rtcConfig.put("iceServers", selbemex.stuns);
    }
    // The first argument is true exactly when RTCManager's platform check is false.
    RTCManager.getInstance().peerConnectionInitCast(!RTCManager.isIsShitongPlatform(), rtcConfig, pcID, pcListener);
    getMedia();
  }

  /**
   * Only the first call changes state and posts the disconnect, and only with a token and a
   * callUUID. Cancelling the timer, releasing the stream and closing pcID run on every call.
   */
  public void disconnect() {
    if (!state.equals(SELBEMEX.State.DISCONNECTED)) {
      state = SELBEMEX.State.DISCONNECTED;
      if (selbemex.token != null && !TextUtils.isEmpty(callUUID)) {
        selbemex.sendCallRequest("calls/" + callUUID + "/disconnect", "POST", null, null, args -> {
        });
      }
    }
    try {
      // Any exception from cancel is swallowed so that the stream release and close below still
      // run.
      keyframeTimer.cancel();
    }catch (Exception e){}
    RTCManager.getInstance().mediaStreamRelease(localStream);
    RTCManager.getInstance().peerConnectionClose(pcID);
  }

  public void makeCall(SELBEMEX vc) {
    state = SELBEMEX.State.ACTIVE;
    // Must precede connect, which reads stuns and prefs through selbemex.
    selbemex = vc;
    connect();
  }

}
