/*
 * Shares a still image as a WebRTC presentation stream. makeCall stores the SELBEMEX instance and
 * sets ACTIVE, then connect opens peer connection pcID and requests an image-sourced track. Once
 * ICE gathering completes, the offer is posted to the calls endpoint; the answer becomes the
 * remote description, an ack is posted and the state becomes CONNECTED. Every step finishes in a
 * callback, so the state field decides whether an offer is posted and whether a late ack still
 * counts.
 */
package com.selbemex;

import android.graphics.Bitmap;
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
 *  分享 bitmap
 */
public class VCPresentationBitmap {

  public static final String TAG = SELBEMEX.TAG;

  public SELBEMEX selbemex;
  public SELBEMEX.State state;
  public int pcID = 1;
  public String localStream;
  public String track;
  public boolean audioSource = false;
  public boolean videoSource = false;
  public boolean recvAudio = false;
  public boolean recvVideo = false;
  /**
   * Set from the server's answer and used to build the ack and disconnect URLs; disconnect skips
   * the server call while it is empty.
   */
  public String callUUID = null;
  public String remoteSdp = "";
  public String localSdp = "";

  /**
   * Builds constraints from the presentation capture preferences. The plain videoSource flag under
   * "video" is replaced by the nested map before the call. On success it keeps the stream and
   * track ids, adds the stream and creates an offer; on failure it reports false to the listener.
   */
  private void getMedia() {
    Map constraints = new HashMap<>();
    constraints.put("audio", audioSource);
    constraints.put("video", videoSource);
    Map video = new HashMap<>();
    Map mandatory = new HashMap<>();
    mandatory.put("width", selbemex.prefs.getVideoPresentationWidthCapture());
    mandatory.put("height", selbemex.prefs.getVideoPresentationHeightCapture());
    mandatory.put("fps", selbemex.prefs.getFpsPresentationCapture());
    mandatory.put("mediaSource", "image");
    // The first frame comes from selbemex.firstSendBitmap. Later frames are pushed through
    // sendPresentationBitmap.
    mandatory.put("bitmap", selbemex.firstSendBitmap);
    video.put("mandatory", mandatory);
    constraints.put("video", video);
    RTCManager.getInstance().getUserMedia(constraints, args -> {
      localStream = args[0].toString();
      track = args[1].toString();
      RTCManager.getInstance().peerConnectionAddStream(localStream, pcID);
      pcCreateOffer();
    },args -> {
      Log.i(TAG,"Bitmap getUserMedia error" + args.toString());
      selbemex.listener.onPresentationShareState(false, "getUserMedia error");
    });

  }

  /**
   * Hands the answer and the ordered list H264_BASE, VP8, VP9, H264_PROFILE to SDPTransform and
   * returns its result; the offer method below uses the same list with the offer-side transform.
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

  /**
   * Runs twice in a normal flow: after the stream is added and again when gathering completes.
   * Both offers are set locally, but only the one made while CONNECTING is posted. A result whose
   * first argument is not a HashMap is dropped.
   */
  private void pcCreateOffer() {
    HashMap<String, String> offerMap = new HashMap<String, String>();
    offerMap.put("OfferToReceiveAudio", recvAudio ? "true" : "false");
    offerMap.put("OfferToReceiveVideo", recvVideo ? "true" : "false");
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
    // An offer made while still ACTIVE is applied locally and nothing is sent. The slides
    // attribute goes only into the posted copy, so localSdp and the local description lack it.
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
      Log.i(TAG, "bitmap presentation calls failed,code:" + code + " response:" + message);
      selbemex.listener.onPresentationShareState(false, message);
      return;
    }
    try {
      Log.i(TAG, "processAnswer:" + message);
      // The result field holds JSON as a string, so it is parsed twice. If the field is missing,
      // optString gives an empty string, the second parse throws, and the exception is only
      // printed, with no listener call.
      String dataResult = new JSONObject(message).optString("result");
      JSONObject resultJSON = new JSONObject(dataResult);
      callUUID = resultJSON.optString("call_uuid");
      String sdp = resultJSON.optString("sdp");
      // On the platform RTCManager flags, the answer is used as received; otherwise it is
      // reordered with the offer's codec list.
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
            // disconnect may run while the ack is in flight; returning here keeps DISCONNECTED and
            // sends no success report.
            if (state.equals(SELBEMEX.State.DISCONNECTED)) return;
            state = SELBEMEX.State.CONNECTED;
            selbemex.listener.onPresentationShareState(true, "success");
            // The second argument is 10 * 1000L, which is 10000.
            RTCManager.getInstance().setRtpSenderParameters(pcID, 10 * 1000L, selbemex.prefs.getBandwidthPresentation(),selbemex.prefs.getFpsPresentationMax());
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
      // COMPLETE is the only gathering state that moves the call to CONNECTING, which lets the
      // next offer be posted.
      if(newState.equals("COMPLETE")){
        state = SELBEMEX.State.CONNECTING;
        pcCreateOffer();
      }
    }
  };

  /**
   * iceServers is set only when stuns is non-null. useSoftwareEncoderSendPresentation picks the
   * software-encoder init, and getMedia then runs without waiting for ICE.
   */
  public void connect() {
    Map rtcConfig = new HashMap<>();
    if (selbemex.stuns != null) {
      rtcConfig.put("iceServers", selbemex.stuns);
    }
    if(selbemex.useSoftwareEncoderSendPresentation){
      RTCManager.getInstance().peerConnectionInitSoftware(rtcConfig, pcID, pcListener);
    }else{
      RTCManager.getInstance().peerConnectionInit(rtcConfig, pcID, pcListener);
    }
    getMedia();
  }

  /**
   * Only the first call changes state and posts the disconnect, and only when there is a token and
   * a callUUID; its reply is ignored. Releasing the stream and closing pcID happen on every call.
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
    // Must come before connect, which reads stuns and the encoder flag from selbemex.
    selbemex = vc;
    connect();
  }

  /**
   * Frames passed in before getUserMedia has set track are dropped.
   */
  public void sendPresentationBitmap(Bitmap bitmap){
    if(track!=null){
      RTCManager.getInstance().mediaStreamTrackUpdateImage(track,bitmap,true);
    }
  }

}
