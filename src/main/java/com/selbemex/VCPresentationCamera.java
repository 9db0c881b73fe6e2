/*
 * Shares a camera as a WebRTC presentation stream. makeCall sets ACTIVE and connect opens peer
 * connection pcID, but capture starts only when sendPresentationCamera supplies a device id. The
 * local stream id is handed to CameraListener before the stream is added. When ICE gathering
 * completes, the offer is posted; the answer, an ack and the move to CONNECTED follow, and the
 * outcome is reported through selbemex.listener.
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

/**
 *  分享 相机
 */
public class VCPresentationCamera {

  public static final String TAG = SELBEMEX.TAG;

  public SELBEMEX selbemex;
  public SELBEMEX.State state;
  public int pcID = 1;
  public String localStream = null;
  public boolean audioSource = false;
  public boolean videoSource = false;
  public boolean recvAudio = false;
  public boolean recvVideo = false;
  public String callUUID = null;
  public String remoteSdp = "";
  public String localSdp = "";
  /**
   * Must be set through setCameraListener before capture succeeds, because the success callback
   * calls it unconditionally.
   */
  public CameraListener listener;

  /**
   * Width and height come from the preferences, fps is fixed at 30, and deviceId goes in as
   * sourceId. On failure, the first callback argument, if there is one, becomes the reported
   * message.
   */
  private void getMedia(String deviceId) {
    Map constraints = new HashMap<>();
    constraints.put("audio", audioSource);
    constraints.put("video", videoSource);
    Map video = new HashMap<>();
    Map mandatory = new HashMap<>();
    mandatory.put("width", selbemex.prefs.getVideoPresentationWidthCapture());
    mandatory.put("height", selbemex.prefs.getVideoPresentationHeightCapture());
    mandatory.put("fps", 30);
    mandatory.put("mediaSource", "cameraPresentation");
    video.put("mandatory", mandatory);
    video.put("sourceId", deviceId);
    constraints.remove("video");
    constraints.put("video", video);
    RTCManager.getInstance().getUserMedia(constraints, args -> {
      localStream = args[0].toString();
      // Runs before the stream is added, so the listener sees the stream id before any offer
      // exists.
      listener.onLocalStream(localStream);
      RTCManager.getInstance().peerConnectionAddStream(localStream, pcID);
      pcCreateOffer();
    }, args ->{
      Log.i(TAG, "getUserMedia failed");
      selbemex.listener.onPresentationShareState(false, args != null && args.length > 0 ? String.valueOf(args[0]) : "getUserMedia failed");
    });
  }

  /**
   * Hands the answer and the ordered list H264_BASE, VP8, VP9, H264_PROFILE to SDPTransform; the
   * offer method below uses the same list with the offer-side transform.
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
    RTCManager.getInstance().peerConnectionCreateOffer(pcID, offerMap, args -> {
      // This is cast with no type check, so a result whose first argument is not a HashMap throws
      // here.
      HashMap offerSdp = (HashMap) args[0];
      pcOfferCreated((String) offerSdp.get("sdp"));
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
    // Only an offer made while CONNECTING is posted; earlier offers are applied locally only. The
    // slides attribute goes only into the posted copy.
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
      Log.i(TAG, "video presentation calls failed,code:" + code + " response:" + message);
      selbemex.listener.onPresentationShareState(false, message);
      return;
    }
    try {
      Log.i(TAG, "processAnswer:" + message);
      // The result field is JSON stored as a string. When it is missing, the empty string fails to
      // parse and the exception is only printed, with no listener call.
      String dataResult = new JSONObject(message).optString("result");
      JSONObject resultJSON = new JSONObject(dataResult);
      callUUID = resultJSON.optString("call_uuid");
      String sdp = resultJSON.optString("sdp");
      // The flagged platform takes the answer as received; the others reorder it with the offer's
      // codec list.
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
            // Returns when disconnect ran while the ack was in flight, so no success is reported.
            if (state.equals(SELBEMEX.State.DISCONNECTED)) return;
            state = SELBEMEX.State.CONNECTED;
            selbemex.listener.onPresentationShareState(true, "success");
            // Uses 10 * 1000L, which is 10000, and 30 fps, matching the capture rate set in
            // getMedia.
            RTCManager.getInstance().setRtpSenderParameters(pcID, 10 * 1000L, selbemex.prefs.getBandwidthPresentation(),30);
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
      // Sets CONNECTING on COMPLETE so that the offer created next is posted.
      if(newState.equals("COMPLETE")){
        state = SELBEMEX.State.CONNECTING;
        pcCreateOffer();
      }
    }
  };

  /**
   * Opens the connection only; getMedia is not called here but from sendPresentationCamera.
   */
  public void connect() {
    Map rtcConfig = new HashMap<>();
    if (selbemex.stuns != null) {
      rtcConfig.put("iceServers", selbemex.stuns);
    }
    RTCManager.getInstance().peerConnectionInit(rtcConfig, pcID, pcListener);
  }

  /**
   * Only the first call changes state and posts the disconnect, and only with a token and a
   * callUUID. Releasing the stream and closing pcID happen every time.
   */
  public void disconnect() {
    if (!state.equals(SELBEMEX.State.DISCONNECTED)) {
      state = SELBEMEX.State.DISCONNECTED;
      if (selbemex.token != null && !TextUtils.isEmpty(callUUID)) {
        selbemex.sendCallRequest("calls/" + callUUID + "/disconnect", "POST", null, null, args -> {
        });
      }
    }
    RTCManager.getInstance().mediaStreamRelease(localStream);
    RTCManager.getInstance().peerConnectionClose(pcID);
  }

  public void makeCall(SELBEMEX vc) {
    state = SELBEMEX.State.ACTIVE;
    // Must be set before connect, which reads stuns from it.
    selbemex = vc;
    connect();
  }

  public void setCameraListener(CameraListener listener){
    this.listener = listener;
  }

  /**
   * Starts capture from the given camera; call makeCall first so that selbemex, which getMedia
   * reads, is set.
   */
  public void sendPresentationCamera(String deviceId){
    getMedia(deviceId);
  }

  /**
   * Receives the local stream id as soon as capture succeeds.
   */
  public interface CameraListener{
    void onLocalStream(String stream);
  }
}
