/*
 * Runs one conference session on Android, from joining through an API server to tearing the media
 * and signalling down. connect posts a join request; on success makeCall asks the MCU host for a
 * session token (new_session), and tokenRequested stores it and schedules token refresh. The
 * callback then opens the event WebSocket and starts media through SELBEMEXCall,
 * SELBEMEXCustomCall or one of the presentation objects. WebSocket events and call callbacks
 * become Message objects handled by mHandler on the main looper, which updates the shared
 * participants, rosters and stages and calls SELBEMEXListener. Simulcast layouts pass through
 * layoutQueue to a timer task and renegotiate SDP, and disconnect cancels the timers and releases
 * everything.
 */
package com.selbemex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.selbemex.callbacks.AudioSamplesCallback;
import com.selbemex.callbacks.CallBack;
import com.selbemex.callbacks.VCCallback;
import com.selbemex.entities.ConferenceStatus;
import com.selbemex.entities.ErrorCode;
import com.selbemex.entities.LayoutBean;
import com.selbemex.entities.MediaStats;
import com.selbemex.entities.Participant;
import com.selbemex.entities.Roster;
import com.selbemex.entities.Stage;
import com.selbemex.entities.WhiteboardPayload;
import com.selbemex.listeners.SELBEMEXCallListener;
import com.selbemex.listeners.SELBEMEXListener;
import com.selbemex.utils.BitmapUtil;
import com.selbemex.utils.LogcatUtil;
import com.selbemex.utils.OkHttpSSLSocketClient;
import com.selbemex.utils.OkHttpUtil;
import com.selbemex.utils.VCUtil;
import com.selbemex.webrtc.RTCManager;
import com.selbemex.widget.WhiteBoardView;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.CameraCapturer;

/**
 * One instance serves one session: disconnect cancels its four Timer objects and nulls context and
 * layoutQueue, and a cancelled java.util.Timer rejects new tasks, so joining again needs a new
 * instance.
 */
public class SELBEMEX {
	
	public static final String TAG = SELBEMEX.class.getName();
	
	/**
	 * Message.what codes for mHandler. Each WebSocket event or call-listener callback is turned
	 * into one of them and dispatched by handleMessage on the main thread, so the values must stay
	 * distinct.
	 */
	public static final int MSG_CAMERA_STREAM = 0;
	public static final int MSG_LOCAL_STREAM = 1;
	public static final int MSG_REMOTE_STREAM = 2;
	public static final int MSG_UPDATE_STREAM = 3;
	public static final int MSG_LAYOUT = 4;
	public static final int MSG_PRESENTATION_STREAM = 5;
	public static final int MSG_PARTICIPANT_CREATE = 6;
	public static final int MSG_PARTICIPANT_UPDATE = 7;
	public static final int MSG_PARTICIPANT_REMOVE = 8;
	public static final int MSG_STAGE = 9;

	public static final int MSG_MESSAGE = 10;
	public static final int MSG_MESSAGE_RECEIVED = 11;
	
	public static final int MSG_DISCONNECT = 12;

    public static final int MSG_CALL_DISCONNECT = 13;

	public static final int MSG_PRESENTATION_START = 14;
	public static final int MSG_PRESENTATION_STOP = 15;

	public static final int MSG_PRESENTATION_FRAME = 16;
	
	public static final int MSG_CONFERENCE_UPDATE = 17;

	public static final int MSG_DECLINE = 18;

	public static final int MSG_UNMUTE_PLS = 19;

	public static final int MSG_WHITEBOARD_UPDATE = 20;

	public static final int MSG_PARTICIPANT_LIST = 21;

	/**
	 * addCall sends video, audio, recvOnly, recvOnlyVideo and the four recvAndSend kinds to the
	 * shared SELBEMEXCall. It sends custom to customCall and every kind from videoFile to
	 * recvPresentation, other than custom, to its own presentation object. none makes makeCall and
	 * reconnectCall skip media entirely.
	 */
	public enum CallType {
		none,
		video,
		audio,
		recvOnly,
		recvOnlyVideo,
		recvAndSendAudio,
		recvAndSendVideo,
		recvAndSendAudioBitmap,
		recvAndSendBitmap,
		videoFile,
		picture,
		bitmap,
		screen,
		camera,
		rawH264,
		HDMI_IN,
		cast,
		recvPresentation,
		custom
	}

	/**
	 * makeCall sets CONNECTING, onConnected sets CONNECTED, reconnectCall sets RECONNECTING and
	 * disconnect sets DISCONNECTED. mHandler reuses the existing views while the state is
	 * RECONNECTING instead of creating new ones.
	 */
	public enum State {
		IDLE,
		ACTIVE,
		CONNECTING,
		CONNECTED,
		DISCONNECTED,
		RECONNECTING
	}

	/**
	 * Overwritten from prefs on each connect. It picks http/https and ws/wss for every URL builder
	 * except getPresentationURL, which always uses https.
	 */
	public boolean useSecure = true;
	public String account;
	public String apiServer;
	public String livingRecorderServer;
	/**
	 * Sent as "checkdup" in new_session when not null.
	 */
	public String checkdup;
	/**
	 * When both bsskey and time are set, connect uses the dot_out_call join request instead of
	 * checkJoin.
	 */
	public String bsskey;
	public String time;
	public String oemID = "default";
	public CallType callType = CallType.video;
	public State state = State.IDLE;
	
	/**
	 * Both defaults are replaced from prefs in makeCall and may then be lowered in tokenRequested,
	 * with a floor of 512. bandwidthOut is also the rate that recoverBigVideoParameters and the
	 * "high" layout quality reapply.
	 */
	public int bandwidthIn = 512;
	public int bandwidthOut = 512;
	
	public boolean allow1080p = false;

	public boolean audioEnable = true;
	public boolean frontCameraEnable = true;
	public boolean videoEnable = true;
	
	public boolean remoteAudioEnable = true;

	public boolean audioModelEnable = false;

	/**
	 * When set, onConnected forces clayout "1:0" on the active call after each connect or
	 * reconnect.
	 */
	public boolean isP2P;
	
	/**
	 * Set true in tokenRequested only for service_type "lecture". setLayout then gives guests the
	 * host_layout argument instead of layout.
	 */
	public boolean isvmr = false;
	public boolean canGuestSendPresent = true;
	public boolean chatEnabled = false;
	public boolean feccEnabled = false;
	public boolean rtmpEnabled = false;
	public boolean rtspEnabled = false;
	public boolean analyticsEnabled = false;

	public String conference;
	public String pin;

    public String callUUID;
	/**
	 * Own participant_uuid from new_session. It builds the participant-scoped URLs and the targets
	 * of raiseHand and sendLocalStatus, and marks which participant_update events carry this
	 * client's role.
	 */
	public String uuid;
	/**
	 * Presenter whose stream is being received. MSG_PRESENTATION_START sets it before
	 * receivePresentation, MSG_PRESENTATION_STOP nulls it, and stats and the presentation stream
	 * are reported under it.
	 */
	public String uuidPresentation;
	/**
	 * Session token from new_session, replaced by each successful refresh_session. getHeader sends
	 * it as a header, and GET requests and WebSocket and presentation URLs carry it as a query
	 * parameter.
	 */
	public String token;
	/**
	 * Sent once as "token" in new_session, then set to null by requestToken.
	 */
	public String oneTimeToken;
	public String owner;
	public String role;
	public String displayName = Build.MODEL;
	/**
	 * Composite layout string, "1:5" by default. updateSSRCByLayout gives the first participant
	 * stream slot 1 when this starts with "1:", and onConnected reapplies it to the calls after a
	 * reconnect.
	 */
	public String clayout = "1:5";

	public String mcuHost;
	public String sipkey;
    public String companyId;
    public String serviceType;
    public String serviceUUID;
    public String remoteCallType;

    public String currentServiceType;

	public int rotation ;
	public boolean isPresentationPNG = false;

    public boolean supportParticipantList;

	/**
	 * Keeps at most one simulcast layout renegotiation running. processLayoutTask sets it before
	 * posting MSG_LAYOUT, and updateSSRCByLayout or setDescription clears it once nothing changed
	 * or both SDP steps have returned.
	 */
	public volatile boolean layoutProcessing = false;
	/**
	 * Capacity one, so only the newest pending layout is kept. Writers clear it before add because
	 * add on a full LinkedBlockingQueue throws IllegalStateException.
	 */
	public LinkedBlockingQueue<LayoutBean> layoutQueue = new LinkedBlockingQueue<>(1);
	/**
	 * Last simulcast layout JSON with its "time" value blanked. It is compared against incoming
	 * layouts so that repeats differing only in time are dropped.
	 */
	public String layoutJson = "";

	/**
	 * SSRCs applied by the previous layout, the baseline for the add/remove diff in
	 * updateSSRCByLayout. reconnectCall empties it so the first layout afterwards counts every
	 * SSRC as added.
	 */
	public List<Long> lastSsrcs = Collections.synchronizedList(new ArrayList<Long>());

	/**
	 * Replaced in place on every "stage" WebSocket event; the same list object is handed to the
	 * listener through MSG_STAGE.
	 */
	public List<Stage>stages = Collections.synchronizedList(new ArrayList<Stage>());

	/**
	 * Keyed by participant uuid, or by "<uuid>-presentation" for a shared screen. Each Roster
	 * holds three stream slots (0, 1, 2) that updateSSRCByLayout fills with SSRCs and that
	 * MSG_UPDATE_STREAM searches by stream id.
	 */
	public Map<String, Roster> rosters = new ConcurrentHashMap<>();

	/**
	 * Filled by participant_list, participant_create and participant_update events and emptied by
	 * participant_delete. It also holds the anonymous_living and anonymous_recorder entries that
	 * switchLiving and switchRecorder look up.
	 */
	public Map<String, Participant>participants = new ConcurrentHashMap<>();

	public Context context;
	public WebSocketClient mWebSocketClient;
	public SELBEMEXView localView;
	public SELBEMEXView remoteView;
	public WhiteBoardView whiteBoardView;

	public SELBEMEXPreferences prefs;

    /**
     * Taken from each conference status update; while true, overrideClayout and updateClayout
     * return without doing anything.
     */
    public boolean forceMcuLayout;

	public SELBEMEXListener listener;
	public SELBEMEXStatistics statistics;
	public SELBEMEXCall call;
	public SELBEMEXCustomCall customCall;
	public VCPresentation presentation;
	public VCPresentationVideo presentationVideo;
	public VCPresentationJPEG presentationJPEG;
	public VCPresentationBitmap presentationBitmap;
	public VCPresentationScreen presentationScreen;
	public VCPresentationCamera presentationCamera;
	public VCPresentationRawH264 presentationRawH264;
	public VCPresentationHDMIIN presentationHDMIIN;
	public VCPresentationCast presentationCast;
	public VCPresentationReceive presentationReceive;

	public boolean useSoftwareEncoderSendPresentation;
	public boolean useSoftwareDecoderReceivePresentation;

	/**
	 * When true, no SELBEMEXView is created or released for local, remote or roster streams, and
	 * only the stream URL callbacks reach the listener.
	 */
	public boolean closeViewCallback;
	/**
	 * When true the session asks for "hideme" and joins or rejoins with a recvOnly call instead of
	 * callType.
	 */
	public boolean hideMe;
    public boolean cleanRender;
	public boolean onlyPresentation;

    /**
     * Set just before a picture or bitmap presentation object is created by addCall; later frames
     * go straight to the existing object instead.
     */
    public Bitmap firstSendBitmap;
	public List<String> stuns;
	public LayoutBean currentLayout;

	/**
	 * Each java.util.Timer runs its tasks on its own thread. disconnect cancels all four, after
	 * which any schedule on them throws IllegalStateException, which the schedule sites catch.
	 */
	public Timer refreshSessionTimer = new Timer("refreshSession");
	public Timer processLayoutTimer = new Timer("processLayout");
	public Timer updateMediaStatsTimer = new Timer("updateMediaStats");
	public Timer webSocketTimer = new Timer("reconnectWebSocket");
	public ConnectWebSocketTask connectWebSocketTask;

	/**
	 * The context is used for preferences, for the RTCManager singleton and later for views and
	 * BitmapUtil. The logcat capture started here is stopped again in disconnect when prefs say
	 * logs are printed.
	 */
	public SELBEMEX(Context context) {
		this.context = context;
		prefs = new SELBEMEXPreferences(context);
		
		RTCManager.getInstance().setActivityContext(context);
		
		if (prefs.isPrintLogs()) {
			LogcatUtil.getInstance().start();
		}
	}
	
	/**
	 * Main call types share the single SELBEMEXCall. Each presentation type owns one object, and
	 * repeated calls while it exists are ignored, except that the main call's makeCall runs again.
	 */
	public void addCall(CallType type) {
		// For these eight types, a call created here for type video starts getMedia(false). When
		// connect has already built the call for callType video, this branch finds it non-null and
		// goes straight to makeCall.
		if (type.equals(CallType.video) || type.equals(CallType.audio) || 
				type.equals(CallType.recvOnly) || type.equals(CallType.recvOnlyVideo) || 
				type.equals(CallType.recvAndSendAudio) || type.equals(CallType.recvAndSendVideo) || 
				type.equals(CallType.recvAndSendAudioBitmap) || type.equals(CallType.recvAndSendBitmap)) {
			if (call == null) {
				call = new SELBEMEXCall(this);
				call.setSELBEMEXCallListener(selbemexCallListener);
				if (type.equals(CallType.video)) {
					call.getMedia(false);
				}
			}
			call.makeCall(type);
		} else  if (type.equals(CallType.custom)) {
			// A custom call is created and started once; a repeated custom request while
			// customCall exists does nothing.
			if (customCall == null) {
				customCall = new SELBEMEXCustomCall();
				customCall.setSELBEMEXCallListener(selbemexCallListener);
				customCall.makeCall(this);
			}
		} else if (type.equals(CallType.picture)) {
			if (presentationJPEG == null) {
				presentationJPEG = new VCPresentationJPEG();
				presentationJPEG.makeCall(this);
			}
		} else if (type.equals(CallType.bitmap)) {
			if (presentationBitmap == null) {
				presentationBitmap = new VCPresentationBitmap();
				presentationBitmap.makeCall(this);
			}
		} else if (type.equals(CallType.screen)) {
			if (presentationScreen == null) {
				presentationScreen = new VCPresentationScreen();
				presentationScreen.makeCall(this);
			}
		} else if (type.equals(CallType.camera)) {
			if (presentationCamera == null) {
				presentationCamera = new VCPresentationCamera();
				// The local camera-presentation stream is posted as MSG_LOCAL_STREAM with type
				// "cameraPresentation". handleMessage builds a view only for type "camera", so
				// this one only reaches listener.onLocalStream.
				presentationCamera.setCameraListener(new VCPresentationCamera.CameraListener() {
					@Override
					public void onLocalStream(String streamURL) {
						Message message = Message.obtain();
						message.what = MSG_LOCAL_STREAM;
						Bundle bundle = new Bundle();
						bundle.putString("streamType", "cameraPresentation");
						bundle.putString("streamURL", streamURL);
						message.setData(bundle);
						mHandler.sendMessage(message);
					}
				});
				presentationCamera.makeCall(this);
			}
		} else if (type.equals(CallType.cast)) {
			if (presentationCast == null) {
				presentationCast = new VCPresentationCast();
				presentationCast.makeCall(this);
			}
		} else if (type.equals(CallType.rawH264)) {
			if (presentationRawH264 == null) {
				presentationRawH264 = new VCPresentationRawH264();
				// Same forwarding as the camera presentation, tagged "rawH264"; the HDMI_IN branch
				// below does the same with its own tag.
				presentationRawH264.setRawH264Listener(new VCPresentationRawH264.RawH264Listener() {
					@Override
					public void onLocalStream(String streamURL) {
						Message message = Message.obtain();
						message.what = MSG_LOCAL_STREAM;
						Bundle bundle = new Bundle();
						bundle.putString("streamType", "rawH264");
						bundle.putString("streamURL", streamURL);
						message.setData(bundle);
						mHandler.sendMessage(message);
					}
				});
				presentationRawH264.makeCall(this);
			}
		} else if (type.equals(CallType.HDMI_IN)) {
			if (presentationHDMIIN == null) {
				presentationHDMIIN = new VCPresentationHDMIIN();
				presentationHDMIIN.setHDMIINListener(new VCPresentationHDMIIN.HDMIINListener() {
					@Override
					public void onLocalStream(String streamURL) {
						Message message = Message.obtain();
						message.what = MSG_LOCAL_STREAM;
						Bundle bundle = new Bundle();
						bundle.putString("streamType", "HDMI_IN");
						bundle.putString("streamURL", streamURL);
						message.setData(bundle);
						mHandler.sendMessage(message);
					}
				});
				presentationHDMIIN.makeCall(this);
			}
		} else if (type.equals(CallType.videoFile)) {
			if (presentationVideo == null) {
				presentationVideo = new VCPresentationVideo();
				presentationVideo.makeCall(this);
			}
		} else if (type.equals(CallType.recvPresentation)) {
			if (presentationReceive == null) {
				presentationReceive = new VCPresentationReceive();
				// Of this listener only onRemoteStream acts: it posts MSG_PRESENTATION_STREAM,
				// which reports the stream under uuidPresentation as type "presentation".
				presentationReceive.setSELBEMEXCallListener(new SELBEMEXCallListener() {
					@Override
					public void onConnected() {
						
					}
					
					@Override
					public void onAddStream(String streamType, String streamURL) {
						
					}
					
					@Override
					public void onRemoteStream(String streamURL) {
						Log.i(TAG, "receive presentation streamURL:" + streamURL);
						Message message = Message.obtain();
						message.what = MSG_PRESENTATION_STREAM;
						Bundle bundle = new Bundle();
						bundle.putString("streamURL", streamURL);
						message.setData(bundle);
						mHandler.sendMessage(message);
					}
					
					@Override
					public void onRemoveStream(String streamType, String streamURL) {
						
					}
					
					@Override
					public void onLocalStream(String streamURL, String streamType) {
						
					}
					
					@Override
					public void onCameraStream(String streamURL) {
						
					}
				});
				presentationReceive.makeCall(this);
			}
		}
	}

	/**
	 * Joins through the API server, then continues through makeCall. callBack only hears about
	 * network failure or a code-200 join; a join refused by the server or an unreadable answer
	 * goes to listener.onError instead.
	 */
	public void connect(String conference, String pin, String displayName, final CallBack callBack) {
		Log.i(TAG, "User-Agent:" + VCUtil.getUserAgent());
		// For a video call a fresh SELBEMEXCall replaces any existing one and getMedia(false) runs
		// before the join request is even sent.
		if (callType.equals(CallType.video)) {
			call = new SELBEMEXCall(this);
			call.setSELBEMEXCallListener(selbemexCallListener);
			call.getMedia(false);
		}
		// An explicit setIsShitongPlatform call sets hasSetPlatform and wins; otherwise the flag
		// comes from prefs on every connect.
		if (!hasSetPlatform) {
			RTCManager.setIsShitongPlatform(prefs.isShiTongPlatform());
		}
		useSecure = prefs.isUseSecure();
		// Server addresses come from prefs only when no setter has supplied them.
		if (apiServer == null) {
			apiServer = prefs.getApiServer();
		}
		if (livingRecorderServer == null) {
			livingRecorderServer = prefs.getLivingRecorderServer();
		}
		this.conference = conference;
		this.pin = pin;
		this.displayName = displayName;
		String url = null;
        String api = null;
        JSONObject jsonObject = new JSONObject();
		// Example: with setTime and setBsskey both called, the body is
		// {"joinAccount":conference,"timestamp":time,"secret_key":bsskey} to dot_out_call.
		// Otherwise it is {"joinAccount","joinPwd","participantName"} to checkJoin.
		if (time != null && bsskey != null) {
            url = getDotOutCallURL();
            api = "dot_out_call";
            try {
                jsonObject.put("joinAccount", conference);
                jsonObject.put("timestamp", time);
                jsonObject.put("secret_key", bsskey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
		    url = getCheckJoinURL();
		    api = "checkJoin";
            try {
                jsonObject.put("joinAccount", conference);
                jsonObject.put("joinPwd", pin);
                jsonObject.put("participantName", displayName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
		Map<String, String> header = new HashMap<>();
		header.put("Accept", "application/json");
        header.put("Content-type", "application/json");
		Log.i(TAG, "connect url:" + url);
		String finalApi = api;
		OkHttpUtil.doPost(url, jsonObject.toString(), header, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				Log.i(TAG, "connect failed :" + e.toString());
				// The error is reported at level 1 under the API name, and only callBack hears
				// about it.
				reportError(1, finalApi, e.getMessage());
				callBack.failure(ErrorCode.apiServerConnectFailed.getDescription());
			}
			
			@Override
			public void onResponse(Call call, Response response) {
				try {
					String body = response.body().string();
                    Log.i(TAG, "connect success :" + body);
					JSONObject jsonObject = new JSONObject(body);
					int code = jsonObject.optInt("code");
					// "code" is read from the JSON body, not the HTTP status; a response without
					// it counts as 0 and takes the failure branch.
					if (code == 200) {
						String results = jsonObject.optString("results");
						JSONObject resultObject = new JSONObject(results);
						mcuHost = resultObject.optString("mcuHost");
						// The server's alias and password replace the conference and pin passed
						// in, and later request URLs and the pin header use them.
						SELBEMEX.this.conference = resultObject.optString("alias");
						sipkey = resultObject.optString("sipkey");
						companyId = resultObject.optString("companyId");
						canRecord = resultObject.optBoolean("isRecord");
						canLive = resultObject.optBoolean("isLive");
						SELBEMEX.this.pin = resultObject.optString("password");
						String platForm = resultObject.optString("platForm");
						// A platForm value equal to the literal here forces the platform flag on
						// and turns simulcast on in prefs, overriding both earlier settings.
						if (resultObject.has("platForm") && "viazijing".equals(platForm)) {
							RTCManager.setIsShitongPlatform(true);
							prefs.setSimulcast(true);
						}
						// callBack.success receives "forbidSimulcast" only when forbidSimulcast is
						// 1, and fires before makeCall starts the token request.
						if (resultObject.has("forbidSimulcast") && resultObject.optInt("forbidSimulcast") == 1) {
							callBack.success("forbidSimulcast");
						} else {
							callBack.success("success");
						}
						makeCall();
					} else {
                        String results = jsonObject.optString("results");
                        reportError(1, finalApi, code, results);
						listener.onError(ErrorCode.joinConferenceFailed, results);
					}
				} catch (Exception e) {
					// Covers a missing body and JSON parse failures, for example results that are
					// not a JSON object.
					e.printStackTrace();
					reportError(1, finalApi, e.getMessage());
					listener.onError(ErrorCode.joinConferenceFailed, e.getMessage());
				}
			}
		});
	}
	
	public boolean isVMR() {
		return isvmr;
	}

    public boolean canGuestSendPresentation() {
		return canGuestSendPresent;
	}

	public boolean canLive() {
		return canLive;
	}

	public boolean canRecord() {
		return canRecord;
	}

	/**
	 * A second call returns at once because the state is already DISCONNECTED. Presentations and
	 * calls are stopped before the RTCManager media is released.
	 */
	public void disconnect() {
		if (state.equals(State.DISCONNECTED)) return;
		
		state = State.DISCONNECTED;
		stopPresentation();
		stopReceivePresentation();
		
		if (call != null) {
			call.disconnect(false);
			call = null;
		}
		if (customCall != null) {
			customCall.disconnect(false);
			customCall = null;
		}

		if (VCUtil.isTVorPad(context)) {
			RTCManager.getInstance().stopAecDump();
		}
		RTCManager.getInstance().mediaStreamReleaseAll();
		RTCManager.getInstance().release();
		try {
			// Timers are cancelled before layoutQueue is set to null, so processLayoutTask stops
			// being scheduled against it.
			refreshSessionTimer.cancel();
			processLayoutTimer.cancel();
			updateMediaStatsTimer.cancel();
			webSocketTimer.cancel();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mWebSocketClient != null) {
			mWebSocketClient.close();
			mWebSocketClient = null;
		}
		if (layoutQueue != null) {
			layoutQueue.clear();
			layoutQueue = null;
		}
		// Drops every pending stream and event message and any delayed task, such as the AEC dump
		// stop or the unauthorized disconnect, so none reaches the listener afterwards.
		mHandler.removeCallbacksAndMessages(null);
		
		// end_session goes out after local teardown; mcuHost and token are still set, so request
		// can build the URL, and the response is ignored.
		sendRequest("end_session", "POST", null, null, new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});

		if (prefs.isPrintLogs()) {
			LogcatUtil.getInstance().stop();
		}
		// context is nulled last because the steps above still use it, for example
		// VCUtil.isTVorPad.
		context = null;
	}

	/**
	 * Posts "disconnect" for the whole service rather than ending only this session; the response
	 * is ignored.
	 */
	public void disconnectAll() {
		sendRequest("disconnect", "POST", null, null, new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}

	/**
	 * Without a statistics object yet, the callback is invoked with no arguments, so callers must
	 * handle an empty args array.
	 */
	public void getAudioStatistics(VCCallback callback) {
		if (statistics != null) {
			statistics.getAudioStats(callback);
		} else {
			callback.invoke();
		}
	}
	
	public String[] getCameraDevices() {
		return RTCManager.getInstance().getCameraDevices();
	}

	public String getRequestURL(String request) {
		return (useSecure ? "https://":"http://") + mcuHost + "/api/services/" + conference + "/" + request;
	}

	/**
	 * Same base as getRequestURL with "participants/<uuid>/" inserted, for requests about this
	 * client's own participant.
	 */
	public String getCallRequestURL(String request) {
		return (useSecure ? "https://":"http://") + mcuHost + "/api/services/" + conference + "/participants/" + uuid + "/" + request;
	}

	/**
	 * Unlike the HTTP calls, the WebSocket sends the token in the query string; createWebSocket
	 * logs only the part before "?".
	 */
	public String getWebSocketAddress() {
		return (useSecure ? "wss://" : "ws://") + mcuHost + "/wapi/services/" + conference + "/wsevents?token=" + token;
	}

	/**
	 * Join endpoint on the API server, not on mcuHost.
	 */
	public String getCheckJoinURL() {
		return (useSecure ? "https://" : "http://") + apiServer + "/api/v3/meet/checkJoin.shtml";
	}

    /**
     * The path segment differs with the platform flag, which connect may have set from prefs just
     * before building this URL.
     */
    public String getDotOutCallURL() {
	    String prefix = useSecure ? "https://":"http://";
	    if (RTCManager.isIsShitongPlatform()) {
            return prefix + apiServer + "/api/v3/meet/conference/meet/dot_out_call.shtml";
        } else {
            return prefix + apiServer + "/api/v3/app/conference/meet/dot_out_call.shtml";
        }
    }

	/**
	 * Set from isRecord and isLive in the join response; switchLiving and switchRecorder return at
	 * once while false.
	 */
	public boolean canLive;
	public boolean canRecord;

	public void setApiServer(String apiServer) {
		this.apiServer = apiServer;
	}
	
	public void setLivingRecorderServer(String livingRecorderServer) {
		this.livingRecorderServer = livingRecorderServer;
	}

    public void setUseSoftwareDecoderReceivePresentation(boolean useSoftwareDecoderReceivePresentation) {
        this.useSoftwareDecoderReceivePresentation = useSoftwareDecoderReceivePresentation;
    }

    public Map<String, Participant> getParticipants() {
        return participants;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    /**
     * Body is {"type":"text/plain","payload":message}. As with the other control requests here,
     * the response is ignored, and only a timeout reaches the listener through request.
     */
    public void sendChatMessage(String message) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type", "text/plain");
			jsonObject.put("payload", message);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendRequest("message", "POST", null, jsonObject.toString(), new VCCallback() {
			@Override
			public void invoke(Object... args) {
			}
		});
	}

	public void setPresentationPolicy(int policy) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("policy", policy);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendRequest("set_presentation_policy", "POST", null, jsonObject.toString(), new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	/**
	 * The same pair of calls is used by changeBigVideoToSmall (320x180, 15 fps, bandwidth 200) and
	 * by recoverBigVideoParameters (prefs sizes and rates with bandwidthOut).
	 */
	public void changeBigVideoParameters(int videoWidth, int videoHeight, int framerate, int maxFps, int bandwidth) {
		RTCManager.getInstance().setRtpSenderParameters(0, 1000, bandwidth, maxFps);
		RTCManager.getInstance().adaptVideoSourceOutputFormat("bigVideo", videoWidth, videoHeight, framerate);
	}

	public void forceSoftwareVideoEncode() {
		RTCManager.getInstance().forceSoftwareVideoEncode();
	}
	
	/**
	 * The boolean is sent as 1 or 0 in "value", the same encoding setChair, setSpeaker and
	 * allowGuestCall use.
	 */
	public void allowComeIn(boolean allowComeIn) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("value", allowComeIn ? 1:0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendRequest("allow_come_in", "POST", null, jsonObject.toString(), new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}

	/**
	 * Example: uuid "p1" with mute true posts to ".../participants/p1/mute" under the service URL,
	 * not the own-participant URL.
	 */
	public void setParticipantMute(String participantUUID, boolean mute) {
		String requestURL = "participants/" + participantUUID +"/" + (mute ? "mute":"unmute");
		sendRequest(requestURL, "POST", null, null, new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	/**
	 * Video mute uses the hard_vmute and hard_uvmute actions, not mute and unmute.
	 */
	public void setParticipantVideoMute(String participantUUID, boolean mute) {
		String requestURL = "participants/" + participantUUID +"/" + (mute ? "hard_vmute":"hard_uvmute");
		sendRequest(requestURL, "POST", null, null, new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	/**
	 * Targets this client's own uuid, so it only works after new_session has set uuid.
	 */
	public void raiseHand() {
		String requestURL = "participants/" + uuid + "/raisehand";
		sendRequest(requestURL, "POST", null, null, new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	/**
	 * The new name is sent as overlay text for that participant.
	 */
	public void setParticipantName(String participantUUID, String newName) {
		String requestURL = null;
		JSONObject jsonObject = new JSONObject();
		try {
			requestURL = "participants/" + participantUUID +"/overlaytext";
			jsonObject.put("text", newName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendRequest(requestURL, "POST", null, jsonObject.toString(), new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	/**
	 * Chooses between spotlighton and spotlightoff for the given participant.
	 */
	public void setParticipantSpotlight(String participantUUID, boolean spotlight) {
		String requestURL = "participants/" + participantUUID +"/" + (spotlight ? "spotlighton":"spotlightoff");
		sendRequest(requestURL, "POST", null, null, new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	/**
	 * Locks or unlocks the whole service with an empty POST body.
	 */
	public void setConferenceLock(boolean lock) {
		String requestURL = lock ? "lock" : "unlock";
		sendRequest(requestURL, "POST", null, null, new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	public void setCallType(CallType callType) {
		this.callType = callType;
	}
	
	public void setFrontCameraEnable(boolean frontCameraEnable) {
		this.frontCameraEnable = frontCameraEnable;
	}
	
	public void reconnectCall() {
		// Ignored while a reconnect is already in progress, and after disconnect.
		if (state.equals(State.RECONNECTING) || state.equals(State.DISCONNECTED)) return;
		state = State.RECONNECTING;
        // Pending stream messages are discarded so stale ones do not hit views that are being
        // reused.
        mHandler.removeMessages(MSG_LOCAL_STREAM);
        mHandler.removeMessages(MSG_REMOTE_STREAM);
        mHandler.removeMessages(MSG_UPDATE_STREAM);
		// Emptying the baseline makes the next layout count every SSRC as added, so the new remote
		// SDP gets all of them.
		lastSsrcs.clear();
		if (statistics != null) {
			statistics.clearStreamStats();
		}
		// disconnect(true) is passed for both calls, unlike the false used by disconnect.
		if (call != null) {
			call.disconnect(true);
			call = null;
		}
		if (customCall != null) {
			customCall.disconnect(true);
			customCall = null;
		}
		// The call is rebuilt as makeCall would, and the state stays RECONNECTING until
		// selbemexCallListener.onConnected reapplies local settings.
		if (!state.equals(State.DISCONNECTED)) {
			if (!callType.equals(CallType.none)) {
				if (hideMe) {
					addCall(CallType.recvOnly);
				} else {
					addCall(callType);
				}
			}
		}
	}

	/**
	 * Compares the call's ICE state string with "COMPLETED"; for any other value, including
	 * "CONNECTED", the media call is rebuilt.
	 */
	public void reconnectMediaCallDueToIceDisconnected() {
		if (call != null && !call.iceConnectionState.equals("COMPLETED")) {
			reconnectOnlyMediaCall();
		}
	}

	/**
	 * Resets the shared HTTP client and stops every outgoing presentation before rebuilding the
	 * media call; the session token and WebSocket are kept.
	 */
	public void reconnectOnlyMediaCall() {
	    OkHttpUtil.resetClient();
		stopPresentation();
		reconnectCall();
	}

    public void reloadVirtualBackGround() {
        if (call != null) {
            call.reloadVirtualBackGround();
        }
    }

	public void setAccount(String account) {
		this.account = account;
	}

	public void setCheckdup(String checkdup) {
		this.checkdup = checkdup;
	}
	
	public void setOneTimeToken(String token) {
		this.oneTimeToken = token;
	}

    public void setTime(String time) {
        this.time = time;
    }

    public void setBsskey(String bsskey) {
        this.bsskey = bsskey;
    }

	public void setOemID(String oemID) {
		this.oemID = oemID;
	}

	/**
	 * The flag is stored even without a call so reconnects can replay it, and sendLocalStatus
	 * reports it once token and uuid exist.
	 */
	public void setAudioEnable(boolean audioEnable) {
		this.audioEnable = audioEnable;
		if (call != null) {
			call.setAudioEnable(audioEnable);
		}
		if (customCall != null) {
			customCall.setAudioEnable(audioEnable);
		}
		sendLocalStatus();
	}
	
	/**
	 * Only the first value is stored, and the whole array goes to the calls; onConnected passes
	 * (videoEnable, true). Called with no arguments it throws ArrayIndexOutOfBoundsException.
	 */
	public void setVideoEnable(boolean... videoEnable) {
		this.videoEnable = videoEnable[0];
		if (call != null) {
			call.setVideoEnable(videoEnable);
		}
		if (customCall != null) {
			customCall.setVideoEnable(videoEnable);
		}
		sendLocalStatus();
	}
	
	public void setOnlyPresentation(boolean onlyPresentation) {
		this.onlyPresentation = onlyPresentation;
	}
	
	public void setRemoteAudioEnable(boolean remoteAudioEnable) {
		this.remoteAudioEnable = remoteAudioEnable;
		if (call != null) {
			call.setRemoteAudioEnable(remoteAudioEnable);
		}
		if (customCall != null) {
			customCall.setRemoteAudioEnable(remoteAudioEnable);
		}
	}

	/**
	 * Only stored and reported as "ismute" through sendLocalStatus; it is not forwarded to the
	 * calls.
	 */
	public void setAudioModelEnable(boolean audioModelEnable) {
        this.audioModelEnable = audioModelEnable;
        sendLocalStatus();
	}
	public void setHideMe(boolean hideMe) {
		this.hideMe = hideMe;
	}

	public void setP2p(boolean isP2P) {
		this.isP2P = isP2P;
	}

	public void setCloseViewCallback(boolean closeViewCallback) {
		this.closeViewCallback = closeViewCallback;
	}

    public void setCleanViewRenderWhenStreamChange(boolean cleanRender) {
        this.cleanRender = cleanRender;
    }

	public void setOwner(String owner) {
		this.owner = owner;
	}
    /**
     * Empty or null input keeps the previous layout string.
     */
    public void setClayout(String clayout) {
        if (!TextUtils.isEmpty(clayout)) {
            this.clayout = clayout;
        }
    }

	public void switchCamera() {
		if (call != null) {
			call.switchCamera();
		}
	}

	public void switchCamera(String cameraId) {
		if (call != null) {
			call.switchCamera(cameraId);
		}
	}
	
	public void switchCapture(boolean isFront) {
		if (call != null) {
			call.switchCapture(isFront);
		}
	}

    /**
     * Goes through the two-argument version with the software-encoder flag false; receiving a
     * presentation and sending one are not kept at the same time.
     */
    public void sendPresentationBitmap(Bitmap bitmap) {
	    stopReceivePresentation();
	    sendPresentationBitmap(bitmap, false);
    }

	/**
	 * When changeBigVideoToSmall is true the camera video drops to the small profile, and
	 * recoverBigVideo records that so stopPresentation restores it.
	 */
	public void sendPresentationHDMIIN(boolean changeBigVideoToSmall) {
        // For video encoder settings 5, 6 and 7 this method does nothing.
        if (prefs.getVideoEncoder() == 5 || prefs.getVideoEncoder() == 6 || prefs.getVideoEncoder() == 7) {
            return;
        }
		stopReceivePresentation();
		// An active HDMI presentation is restarted; stopPresentation stops every presentation
		// kind, not only HDMI, and restores the big video according to the previous
		// recoverBigVideo value.
		if (presentationHDMIIN != null) {
		    stopPresentation();
        }
		addCall(CallType.HDMI_IN);
		recoverBigVideo = changeBigVideoToSmall;
		if (changeBigVideoToSmall) {
            changeBigVideoToSmall();
        }
	}

	/**
	 * Same restart and big-video handling as sendPresentationHDMIIN, without the encoder check.
	 */
	public void sendPresentationCast(boolean changeBigVideoToSmall) {
	    stopReceivePresentation();
		if (presentationCast != null) {
		    stopPresentation();
        }
		addCall(CallType.cast);
        recoverBigVideo = changeBigVideoToSmall;
		if (changeBigVideoToSmall) {
            changeBigVideoToSmall();
        }
	}
	
	/**
	 * The file name is tested with contains, so "a.png.bak" is converted as PNG; other names are
	 * sent unchanged. A newly created JPEG presentation receives the file straight away.
	 */
	public void sendPresentationImage(File imageFile) {
		stopReceivePresentation();
		if (presentationJPEG == null) {
			addCall(CallType.picture);
		}
		File file = imageFile;
		if (imageFile.getPath().contains(".png")) {
			BitmapUtil bitmapUtil = new BitmapUtil(context);
			file = new File(bitmapUtil.pngToJpeg(imageFile.getPath()));
		} else if (imageFile.getPath().contains(".jpg")) {
			BitmapUtil bitmapUtil = new BitmapUtil(context);
			file = new File(bitmapUtil.jpgToJpeg(imageFile.getPath()));
		}
		presentationJPEG.sendPresentationImage(file);
	}
	
	/**
	 * The first bitmap is kept in firstSendBitmap and the presentation object is created; later
	 * bitmaps go straight to that object.
	 */
	public void sendPresentationImage(Bitmap bitmap) {
		stopReceivePresentation();
		if (presentationJPEG == null) {
            firstSendBitmap = bitmap;
			addCall(CallType.picture);
		} else {
			presentationJPEG.sendPresentationImage(bitmap);
		}
	}

	/**
	 * The encoder flag and the shrink to small video apply only on the first call; later calls
	 * only pass the bitmap on.
	 */
	public void sendPresentationBitmap(Bitmap bitmap, boolean useSoftwareEncoderSendPresentation) {
		stopReceivePresentation();
		if (presentationBitmap == null) {
            firstSendBitmap = bitmap;
            SELBEMEX.this.useSoftwareEncoderSendPresentation = useSoftwareEncoderSendPresentation;
			addCall(CallType.bitmap);
            changeBigVideoToSmall();
		} else {
			presentationBitmap.sendPresentationBitmap(bitmap);
		}
	}

	/**
	 * With the platform flag set, bitmaps go out as a software-encoded bitmap stream; otherwise as
	 * JPEG images.
	 */
	public void sendPresentation(Bitmap bitmap) {
		if (RTCManager.isIsShitongPlatform()) {
			sendPresentationBitmap(bitmap, true);
		} else {
			sendPresentationImage(bitmap);
		}
	}

	public void sendPresentationScreen() {
	    sendPresentationScreen(false);
	}

	/**
	 * A running screen share is stopped and restarted, so the encoder flag takes effect; the big
	 * video is always shrunk here.
	 */
	public void sendPresentationScreen(boolean isSoftwarePresentation) {
        stopReceivePresentation();
        if (presentationScreen != null) {
            stopPresentation();
        }
        useSoftwareEncoderSendPresentation = isSoftwarePresentation;
        addCall(CallType.screen);
        changeBigVideoToSmall();
	}
	
	/**
	 * Uploads the bitmap as a new whiteboard with the ismark and allowshare flags as "1" or "0"
	 * form fields.
	 */
	public void startTwoWayWhiteboard(Bitmap bitmap, boolean ismark, boolean allowshare) {
		uploadWhiteboardImage(bitmap, true, ismark, allowshare);
	}
	
	/**
	 * Replaces only the background of the current whiteboard; no flags are sent.
	 */
	public void updateWhiteboardImage(Bitmap bitmap) {
		uploadWhiteboardImage(bitmap, false, true, false);
	}
	
	/**
	 * Fixed small profile: 320x180 capture at 15 fps, maximum 15 fps, bandwidth 200.
	 */
	private void changeBigVideoToSmall() {
        changeBigVideoParameters(320, 180, 15, 15, 200);
    }
	
	public void stopTwoWayWhiteboard() {
		sendRequest("stop_whiteboard", "POST", null, null, new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	/**
	 * The add is saved on the server, and the callback receives the cmdid the server assigns.
	 */
	public void addWhiteboardPayload(WhiteboardPayload payload, VCCallback callback) {
		updateWhiteboard("add", 0, true, payload, callback);
	}
	
	/**
	 * cmdid 0 is dropped by updateWhiteboard, so the delete would go out with no id.
	 */
	public void deleteWhiteboardPayload(int cmdid) {
		updateWhiteboard("delete", cmdid, true, null, null);
	}
	
	public void clearWhiteboardPayload() {
		updateWhiteboard("clear", 0, true, null, null);
	}

	public void setWhiteboardShared(boolean share) {
		updateWhiteboard(share ? "allowshare":"denyshare", 0, true, null, null);
	}

	/**
	 * The first white bitmap, minPointsize wide and maxPointsize high, starts a bitmap
	 * presentation. Each bitmap the view reports afterwards is sent through
	 * sendPresentationBitmap, which stops receiving presentations and reuses the bitmap
	 * presentation.
	 */
	public WhiteBoardView startWhiteboard(int minPointsize, int maxPointsize, int defaultPointsize, float defaultLinespace) {
		whiteBoardView = new WhiteBoardView(context, minPointsize, maxPointsize, defaultPointsize, defaultLinespace);
        whiteBoardView.setBackgroundColor(Color.WHITE);
		Bitmap bitmap = Bitmap.createBitmap(minPointsize, maxPointsize, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
		sendPresentationBitmap(bitmap);
		whiteBoardView.setBitmapCallBack(new WhiteBoardView.BitmapCallBack() {
			@Override
			public void onBitmap(Bitmap newBitmap) {
				sendPresentationBitmap(newBitmap);
			}
		});
		return whiteBoardView;
	}

	/**
	 * Drops the view reference and stops all outgoing presentations, including the bitmap stream
	 * the whiteboard used.
	 */
	public void stopWhiteboard() {
		whiteBoardView = null;
		stopPresentation();
	}

    /**
     * The raw H.264 queue is created before the presentation starts. A repeated call while it runs
     * changes nothing, including recoverBigVideo.
     */
    public void sendPresentationRawH264(boolean changeBigVideoToSmall) {
	    stopReceivePresentation();
	    if (presentationRawH264 == null) {
            RTCManager.getInstance().initRawH264Queue();
            addCall(CallType.rawH264);
            recoverBigVideo = changeBigVideoToSmall;
            if (changeBigVideoToSmall) {
                changeBigVideoToSmall();
            }
        }
    }

    /**
     * Data is dropped while no raw H.264 presentation exists; otherwise it goes to the queue that
     * stopPresentation releases.
     */
    public void putRawH264Data(byte[] data) {
	    if (presentationRawH264 != null) {
            RTCManager.getInstance().putRawH264Data(data);
        }
    }
	
	/**
	 * The presentation object is created once, but sendPresentationCamera runs on every call, so
	 * later calls only switch the camera id.
	 */
	public void sendPresentationCamera(String cameraId, boolean changeBigVideoToSmall) {
	    stopReceivePresentation();
		if (presentationCamera == null) {
            addCall(CallType.camera);
            recoverBigVideo = changeBigVideoToSmall;
            if (changeBigVideoToSmall) {
                changeBigVideoToSmall();
            }
        }
		presentationCamera.sendPresentationCamera(cameraId);
	}

	/**
	 * Creates the video-file presentation once, shrinking the big video, and always hands the path
	 * to it.
	 */
	public void sendPresentationVideo(String videoPath) {
		stopReceivePresentation();
		if (presentationVideo == null) {
			addCall(CallType.videoFile);
			changeBigVideoToSmall();
		}
		presentationVideo.sendPresentationVideo(videoPath);
	}
	
	/**
	 * Each active kind is disconnected and nulled; all except the generic and JPEG ones then call
	 * recoverBigVideo, which restores prefs-based video only when recoverBigVideo is true.
	 */
	public void stopPresentation() {
		if (presentation != null) {
			presentation.disconnect();
			presentation = null;
		}
		if (presentationJPEG != null) {
			presentationJPEG.disconnect();
			presentationJPEG = null;
		}
		if (presentationBitmap != null) {
			presentationBitmap.disconnect();
			presentationBitmap = null;
			recoverBigVideo();
		}
		if (presentationScreen != null) {
			presentationScreen.disconnect();
			presentationScreen = null;
			recoverBigVideo();
		}
		if (presentationCamera != null) {
			presentationCamera.disconnect();
			presentationCamera = null;
            recoverBigVideo();
		}
		if (presentationVideo != null) {
			presentationVideo.disconnect();
			presentationVideo = null;
			recoverBigVideo();
		}
		if (presentationRawH264 != null) {
            presentationRawH264.disconnect();
            presentationRawH264 = null;
            // The raw queue is released after the presentation is disconnected.
            RTCManager.getInstance().releaseRawH264Queue();
            recoverBigVideo();
        }
		if (presentationHDMIIN != null) {
            presentationHDMIIN.disconnect();
            presentationHDMIIN = null;
            recoverBigVideo();
        }
		if (presentationCast != null) {
            presentationCast.disconnect();
            presentationCast = null;
            recoverBigVideo();
        }
	}

	/**
	 * Ends only the incoming presentation stream; outgoing presentations are untouched.
	 */
	public void stopReceivePresentation() {
		if (presentationReceive != null) {
			presentationReceive.disconnect();
			presentationReceive = null;
		}
	}

    /**
     * Any previous receiver is dropped first, so a new presenter always gets a fresh receiving
     * call.
     */
    public void receivePresentation() {
        stopReceivePresentation();
        addCall(CallType.recvPresentation);
    }
	
	public void setChair(String uuid, boolean isChair) {
		String requestURL = "participants/" + uuid + "/set_chair";
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("value", isChair ? 1:0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendRequest(requestURL, "POST", null, jsonObject.toString(), new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	/**
	 * Roles other than "chair" and "guest" are silently ignored and no request is sent.
	 */
	public void setParticipantRole(String uuid, String role) {
		if ("chair".equals(role) || "guest".equals(role)) {
			String requestURL = "participants/" + uuid + "/role";
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("role", role);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			sendRequest(requestURL, "POST", null, jsonObject.toString(), new VCCallback() {
				@Override
				public void invoke(Object... args) {

				}
			});
		}
	}
	
	public void setSpeaker(String uuid, boolean isSpeaker) {
		String requestURL = "participants/" + uuid + "/set_speaker";
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("value", isSpeaker ? 1:0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendRequest(requestURL, "POST", null, jsonObject.toString(), new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	/**
	 * Does nothing while forceMcuLayout is set or there is no main call. An empty clayout keeps
	 * the stored value but is still passed to the call.
	 */
	public void overrideClayout(boolean isVMR, String clayout, List<String> mainParticipantUUIDs, boolean delSelf, boolean frame) {
        if (forceMcuLayout) return;
		if (call != null) {
            if (!TextUtils.isEmpty(clayout)) {
                this.clayout = clayout;
            }
			call.overrideClayout(isVMR, clayout, mainParticipantUUIDs, delSelf, frame);
		}
	}
	
	/**
	 * The stored clayout changes only when the main call exists, though customCall is updated
	 * regardless.
	 */
	public void updateClayout(String clayout) {
        if (forceMcuLayout) return;
        if (!TextUtils.isEmpty(clayout)) {
            if (call != null) {
                this.clayout = clayout;
                call.updateClayout(clayout);
            }
            if (customCall != null) {
                customCall.updateClayout(clayout);
            }
        }
	}
	
	public void updateVideoImage(Bitmap bitmap) {
		if (call != null) {
			call.updateVideoImage(bitmap);
		}
	}
	
	public void allowGuestCall(boolean allow) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("allow", allow ? 1:0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendRequest("allow_guest_call", "POST", null, jsonObject.toString(), new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	public void clearHand(String uuid) {
		String requestURL = "participants/" + uuid + "/clearhand";
		sendRequest(requestURL, "POST", null, null, new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	public void clearAllHand() {
		sendRequest("clearallhand", "POST", null, null, new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	/**
	 * Sends two layout entries, one for the "hosts" audience and one for everyone else. Example:
	 * layout "1:5", host_layout "1:0", isvmr true gives hosts "1:5" and guests "1:0"; with isvmr
	 * false both get "1:5".
	 */
	public void setLayout(String layout, String host_layout) {
		JSONObject jsonQualities = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonHosts = new JSONObject();
        JSONObject jsonGuests = new JSONObject();
        try {
            jsonHosts.put("audience", "hosts");
            jsonHosts.put("actors", new JSONArray());
            jsonHosts.put("vad_backfill", true);
            jsonHosts.put("layout", layout);
            jsonHosts.put("plus_n", "auto");
            jsonHosts.put("actors_overlay_text", "auto");

            jsonGuests.put("audience", "");
            jsonGuests.put("actors", new JSONArray());
            jsonGuests.put("vad_backfill", true);
            jsonGuests.put("layout", isvmr ? host_layout:layout);
            jsonGuests.put("plus_n", "auto");
            jsonGuests.put("actors_overlay_text", "auto");

            jsonArray.put(jsonHosts);
            jsonArray.put(jsonGuests);
            jsonQualities.put("layouts", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest("override_layout", "POST", null, jsonQualities.toString(), new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	public void setVirtualBackGroundEnable(boolean enabled) {
		if (call != null) {
			call.setVirtualBackGroundEnable(enabled);
		}
	}
	
	/**
	 * Three front ends to request. sendCallRequest uses the own-participant URL, sendObjectRequest
	 * uploads a File or Bitmap, and sendRequest uses the service URL with JSON or form parameters.
	 */
	public void sendCallRequest(String request, String method, Map<String, String> params, String jsonParams, VCCallback callback) {
		request(true, request, method, params, jsonParams, null, callback);
	}
	
	public void sendObjectRequest(String request, String method, Object object, VCCallback callback) {
		request(false, request, method, null, null, object, callback);
	}
	
	public void sendRequest(String request, String method, Map<String, String> params, String jsonParams, VCCallback callback) {
		request(false, request, method, params, jsonParams, null, callback);
	}
	
	/**
	 * Restores the camera video to the prefs upload size and frame rates at bandwidthOut, undoing
	 * changeBigVideoToSmall.
	 */
	public void recoverBigVideoParameters() {
		changeBigVideoParameters(prefs.getVideoWidthUp(), prefs.getVideoHeightUP(), prefs.getFpsUp(),  prefs.getFpsMax(), bandwidthOut);
	}

	/**
	 * Starts true. sendPresentationHDMIIN, Cast, RawH264 and Camera set it from their argument, so
	 * bitmap, screen and video-file presentations restore according to the last value those set.
	 */
	public boolean recoverBigVideo = true;
	private void recoverBigVideo() {
		if (recoverBigVideo) {
			recoverBigVideoParameters();
		}
	}
	
	public void sendLocalStatus() {
		// Returns before new_session has supplied both token and uuid; settings made earlier are
		// reported later by onConnected during a reconnect.
		if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uuid)) return;

		// Example: audio on, video off, audio model off and rotation 90 send
		// {"local_audio":0,"local_camera":1,"ismute":0,"rotation":90}.
		String method = "participants/" + uuid + "/changeLocalStatus";
		JSONObject jsonObject = new JSONObject();
		try {
            // local_audio / local_camera: 0 = on, 1 = off; ismute: 1 = muted
            jsonObject.put("local_audio",  audioEnable ? 0 : 1);
            jsonObject.put("local_camera",  videoEnable ? 0 : 1);
            jsonObject.put("ismute", audioModelEnable ? 1 : 0);
			jsonObject.put("rotation",  rotation);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendRequest(method, "POST", null, jsonObject.toString(), new VCCallback() {
			@Override
			public void invoke(Object... args) {
			}
		});
	}

	/**
	 * Every rotation change is reported to the server through sendLocalStatus.
	 */
	public void setRotation(int rotation) {
        this.rotation = rotation;
        sendLocalStatus();
	}
	
	/**
	 * This unlock targets one participant, unlike setConferenceLock, which acts on the whole
	 * service.
	 */
	public void unlockParticipant(String uuid) {
		String requestURL = "participants/" + uuid +"/unlock";
		sendRequest(requestURL, "POST", null, null, new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	/**
	 * Removes another participant; switchLiving and switchRecorder use it to end the streaming
	 * participants.
	 */
	public void disconnectParticipant(String uuid) {
		String requestURL = "participants/" + uuid +"/disconnect";
		sendRequest(requestURL, "POST", null, null, new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	/**
	 * Chooses between stick and unstick for the given participant.
	 */
	public void setParticipantStick(String participantUUID, boolean stick) {
        String requestURL = "participants/" + participantUUID +"/" + (stick ? "stick":"unstick");
        sendRequest(requestURL, "POST", null, null, new VCCallback() {
            @Override
            public void invoke(Object... args) {

            }
        });
    }

    /**
     * Mutes or unmutes all guests with a single service-level request.
     */
    public void setMuteAllGuests(boolean mute) {
		String requestURL = mute ? "muteguests":"unmuteguests";
		sendRequest(requestURL, "POST", null, null, new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}
	
	/**
	 * Sends the host pin in a JSON body to ask for the host role.
	 */
	public void applyHost(String pin) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("pin", pin);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sendRequest("apply_host", "POST", null, jsonObject.toString(), new VCCallback() {
			@Override
			public void invoke(Object... args) {
				
			}
		});
	}

    public void setVideoFrameListener(CameraCapturer.VideoFrameLisener lisener) {
        RTCManager.getInstance().setVideoFrameListener(lisener);
    }

    public void setCustomVideoCapturer(VCVideoCapturer capturer) {
        RTCManager.getInstance().setVCVideoCapturer(capturer);
    }

    public void setAudioSampleCallback(AudioSamplesCallback callback) {
        RTCManager.getInstance().setAudioSamplesCallback(callback);
    }

	/**
	 * Marks the platform as chosen by the caller so connect does not overwrite it from prefs.
	 */
	public void setIsShitongPlatform(boolean isShitongPlatform) {
		RTCManager.setIsShitongPlatform(isShitongPlatform);
		hasSetPlatform = true;
	}

	public boolean hasSetPlatform = false;


	/**
	 * With the platform flag set the dial fields go as a JSON body; otherwise as form parameters.
	 * A non-200 answer goes to listener.onError with the response body.
	 */
	public void dialOut(String destination, String protocol, String display_name, String role) {
		if (RTCManager.isIsShitongPlatform()) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("destination", destination);
				jsonObject.put("protocol", protocol);
				jsonObject.put("remote_display_name", display_name);
				jsonObject.put("role", role);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			sendRequest("dial", "POST", null, jsonObject.toString(), new VCCallback() {
				@Override
				public void invoke(Object... args) {
					if ((Integer)args[0] == 200) {
						try {
							JSONObject jsonObject = new JSONObject(args[1].toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						Log.i(TAG, "dial failed");
						listener.onError(ErrorCode.interfaceRequestFailed, "dial " + args[1].toString());
					}
				}
			});
		} else {
			// The form variant adds streaming=yes for the two anonymous streaming names that
			// switchLiving and switchRecorder dial.
			Map<String, String> params = new HashMap<>();
			params.put("destination", destination);
			params.put("protocol", protocol);
			params.put("remote_display_name", display_name);
			params.put("role", role);
			if (display_name.equals("anonymous_recorder") || display_name.equals("anonymous_living")) {
				params.put("streaming", "yes");
			}
			sendRequest("dial", "POST", params, null, new VCCallback() {
				@Override
				public void invoke(Object... args) {
					if ((Integer)args[0] == 200) {
						try {
							JSONObject jsonObject = new JSONObject(args[1].toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						Log.i(TAG, "dial failed");
						listener.onError(ErrorCode.interfaceRequestFailed, "dial " + args[1].toString());
					}
				}
			});
		}
	}

	/**
	 * The list form sends nothing unless the platform flag is set.
	 */
	public void dialOut(JSONArray destination, String protocol, String display_name, String role) {
		if (RTCManager.isIsShitongPlatform()) {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("destination", destination);
				jsonObject.put("protocol", protocol);
				jsonObject.put("remote_display_name", display_name);
				jsonObject.put("role", role);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			sendRequest("dial", "POST", null, jsonObject.toString(), new VCCallback() {
				@Override
				public void invoke(Object... args) {
					if ((Integer)args[0] == 200) {
						try {
							JSONObject jsonObject = new JSONObject(args[1].toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						Log.i(TAG, "dial failed");
						listener.onError(ErrorCode.interfaceRequestFailed, "dial " + args[1].toString());
					}
				}
			});
		}
	}

	/**
	 * With the platform flag set, the server toggles live streaming. Otherwise this dials or hangs
	 * up an "anonymous_living" RTMP participant, and only a dial with none present or a hang-up
	 * with one present sends a request.
	 */
	public void switchLiving(boolean living) {
		if (!canLive) return;
		
		if (RTCManager.isIsShitongPlatform()) {
			sendRequest(living ? "live":"unlive", "POST", null, null, new VCCallback() {
				@Override
				public void invoke(Object... args) {

				}
			});
		} else {
			// If several participants carry the name, the last one met in map iteration order is
			// used.
			Participant participant = null;
			for (String puuid : participants.keySet()) {
				if (participants.get(puuid).getDisplay_name().equals("anonymous_living")) {
					participant = participants.get(puuid);
				} 
			}
			if (living) {
				if (participant == null) {
					dialOut("rtmp://" + livingRecorderServer + "/living/" + sipkey + "?entid=" + companyId + "&conferenceid=" + sipkey, "rtmp", "anonymous_living", "guest");
				}
			} else {
				if (participant != null) {
					disconnectParticipant(participant.getUuid());
				}
			}
		}
	}

	/**
	 * Mirror of switchLiving for recording, using "anonymous_recorder", record/unrecord and a
	 * "/recorder/" RTMP path.
	 */
	public void switchRecorder(boolean recorder) {
		if (!canRecord) return;
		
		if (RTCManager.isIsShitongPlatform()) {
			sendRequest(recorder ? "record":"unrecord", "POST", null, null, new VCCallback() {
				@Override
				public void invoke(Object... args) {

				}
			});
		} else {
			Participant participant = null;
			for (String puuid : participants.keySet()) {
				if (participants.get(puuid).getDisplay_name().equals("anonymous_recorder")) {
					participant = participants.get(puuid);
				} 
			}
			if (recorder) {
				if (participant == null) {
					dialOut("rtmp://" + livingRecorderServer + "/recorder/" + sipkey + "?entid=" + companyId + "&conferenceid=" + sipkey, "rtmp", "anonymous_recorder", "guest");
				}
			} else {
				if (participant != null) {
					disconnectParticipant(participant.getUuid());
				}
			}
		}
	}

    /**
     * Fetches the saved whiteboard commands. The callback gets a cmdid-to-payload map on the main
     * thread, and only for HTTP 200 with status "success".
     */
    public void joinWhiteboard(VCCallback callback) {
	    String requestURL = "join_whiteboard";
        sendRequest(requestURL, "GET", null, null, new VCCallback() {
            @Override
            public void invoke(Object... args) {
                if ((Integer)args[0] == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(args[1].toString());
                        String status = jsonObject.optString("status");
                        if ("success".equals(status)) {
                            JSONArray jsonArray = jsonObject.optJSONArray("result");
                            final Map<Integer, WhiteboardPayload> wps = new HashMap<>();
                            // A repeated cmdid in the result keeps the last payload.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject whiteboardObject = jsonArray.getJSONObject(i);
                                int cmdid = whiteboardObject.optInt("cmdid");
                                WhiteboardPayload payload = gson.fromJson(whiteboardObject.optString("payload"), WhiteboardPayload.class);
                                wps.put(cmdid, payload);
                            }
                            mHandler.post(() -> {
                                callback.invoke(wps);
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
	
	/**
	 * Turns raw stream stats into MediaStats tagged with the participant they belong to. Incoming
	 * video is matched by SSRC under simulcast; otherwise all incoming video is credited to this
	 * client's uuid.
	 */
	public synchronized List<MediaStats> getMediaStatistics() {
		List<MediaStats> result = new ArrayList<>();
		if (statistics != null) {
			Map<String, SELBEMEXStatistics.VCStreamStats> stats = statistics.getStats();
			for (String rtcstats : stats.keySet()) {
				// Stats keys have the form "VideoIn<ssrc>"; example: "VideoIn1234" matching slot 1
				// of roster "p1" adds an entry for "p1".
				if (prefs.isSimulcast()) {
					for (String uuid : rosters.keySet()) {
						if (rtcstats.equals("VideoIn" + rosters.get(uuid).getStreams()[0].getSsrc())) {
							// A match on a presentation roster's slot 0 only relabels the stat's
							// media type, so the presentation-in check below in the same pass adds
							// it under uuidPresentation.
							if (rosters.get(uuid).getStreams()[0].getStreamType().equals("presentation")) {
								stats.get(rtcstats).setMediaType("presentation");
							} else {
                                result.add(parseStats(stats.get(rtcstats), uuid));
                            }
						} else if (rtcstats.equals("VideoIn" + rosters.get(uuid).getStreams()[1].getSsrc())
								|| rtcstats.equals("VideoIn" + rosters.get(uuid).getStreams()[2].getSsrc())) {

							result.add(parseStats(stats.get(rtcstats), uuid));
						}
					}
				} else {
					if (stats.get(rtcstats).getMediaType().equals("video") && stats.get(rtcstats).getDirection().equals("in")) {
						result.add(parseStats(stats.get(rtcstats), this.uuid));
					}
				}

				// Audio entries carry no participant uuid.
				if (stats.get(rtcstats).getMediaType().equals("audio")) {
					result.add(parseStats(stats.get(rtcstats), null));
				}
				if (stats.get(rtcstats).getMediaType().equals("video") && stats.get(rtcstats).getDirection().equals("out")) {
					result.add(parseStats(stats.get(rtcstats), this.uuid));
				}
				if (stats.get(rtcstats).getMediaType().equals("presentation") && stats.get(rtcstats).getDirection().equals("out")) {
					result.add(parseStats(stats.get(rtcstats), this.uuid));
				}
				if (stats.get(rtcstats).getMediaType().equals("presentation") && stats.get(rtcstats).getDirection().equals("in")) {
					result.add(parseStats(stats.get(rtcstats), this.uuidPresentation));
				}
			}
		}
	    Log.i(TAG, "getMediaStatistics:" + result.toString());
		return result;
	}

    /**
     * Field-by-field copy; the uuid argument, which may be null, is the only value not taken from
     * the stats object.
     */
    private MediaStats parseStats(SELBEMEXStatistics.VCStreamStats stats, String uuid) {
        MediaStats mediaStats = new MediaStats();
        mediaStats.setUuid(uuid);
        mediaStats.setDirection(stats.getDirection());
        mediaStats.setMediaType(stats.getMediaType());
        mediaStats.setResolution(stats.getResolution());
        mediaStats.setCodec(stats.getCodec());
        mediaStats.setFrameRate(stats.getFrameRate());
        mediaStats.setBitrate(stats.getBitrate());
        mediaStats.setPackets(stats.getPackets());
        mediaStats.setPacketsLost(stats.getPacketsLost());
        mediaStats.setFractionLost(stats.getFractionLost());
        mediaStats.setJitter(stats.getJitter());
        return mediaStats;
    }

	public void setSupportParticipantList(boolean supportParticipantList) {
		this.supportParticipantList = supportParticipantList;
	}

    /**
     * Builds the whiteboard update body; cmdid is included only when non-zero and payload only
     * when given. The callback is invoked only with a payload, so of the callers only add receives
     * the new cmdid.
     */
    private void updateWhiteboard(String op, int cmdId, boolean save, WhiteboardPayload payload, VCCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("op", op);
            jsonObject.put("save", save);
            if (cmdId != 0) {
                jsonObject.put("cmdid", cmdId);
            }
            if (payload != null) {
                jsonObject.put("payload", new JSONObject(gson.toJson(payload)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest("update_whiteboard", "POST", null, jsonObject.toString(), new VCCallback() {
            @Override
            public void invoke(Object... args) {
                if ((Integer)args[0] == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(args[1].toString());
                        String status = jsonObject.optString("status");
                        if ("success".equals(status)) {
                            JSONObject result = jsonObject.getJSONObject("result");
                            int cmdid = result.optInt("cmdid");
                            if (payload != null && callback != null) {
                                callback.invoke(cmdid);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
					Log.d(TAG, "updateWhiteboard request failed code:" + args[0]);
				}
            }
        });
    }
	
	private void createWebSocket() {
		String address = getWebSocketAddress();
		// The address is logged only up to "?", so the token is not written to the log.
		Log.i(TAG, "createWebSocket address: " + address.split("\\?")[0]);
		Log.i(TAG, "createWebSocket Real-Owner" + owner);
		URI uri = null;
		try {
			uri = new URI(address);
		} catch (URISyntaxException e) {
			e.printStackTrace();
			return;
		}
        // getHeader is read when the client is built, so the token and pin current at that moment
        // go into the handshake.
        mWebSocketClient = new WebSocketClient(uri, getHeader()) {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                Log.i(TAG, "WebSocket onOpen:");
            }

			@Override
			public void onMessage(String msg) {
			    Log.i(TAG, "WebSocket onMessage: " + msg);

				try {
					JSONObject jsonObject = new JSONObject(msg);
					String _command = jsonObject.optString("_command");
					// Only messages with _command "event" are handled; events are parsed on the
					// socket thread and passed to mHandler as messages.
					if (_command.equals("event")) {
						String eventName = jsonObject.optString("_eventName");
						switch (eventName) {
							case "layout":
								// Layouts are used only in simulcast mode, where processLayoutTask
								// is running.
								if (prefs.isSimulcast()) {
									String data = jsonObject.optString("data");
									JSONObject layoutObject = new JSONObject(data);
									// Blanking "time" before comparing makes two layouts that
									// differ only in time count as equal; the second is dropped.
									if (layoutObject.has("time")) {
										layoutObject.put("time", "");
									}
									if (!layoutObject.toString().equals(layoutJson)) {
										layoutJson = layoutObject.toString();
										LayoutBean layout = gson.fromJson(data, LayoutBean.class);
										// Ignored layouts still update layoutJson but never
										// replace currentLayout or enter the queue.
										if (!layout.isIgnore()) {
											currentLayout = layout;
											layoutQueue.clear();
											layoutQueue.add(layout);
										}
									}
								}
							    break;
							// The list is forwarded as raw JSON text and parsed on the main
							// thread.
							case "participant_list": {
							    String list = jsonObject.optString("data");
                                Message message = Message.obtain();
                                message.what = MSG_PARTICIPANT_LIST;
                                message.obj = list;
                                mHandler.sendMessage(message);
                                break;
                            }
							case "participant_create": {
								String data = jsonObject.optString("data");
								Participant create = gson.fromJson(data, Participant.class);
								JSONObject jsonObject1 = new JSONObject(data);
								// When hand_time is absent, the participant gets -1.0 instead of
								// whatever Gson leaves for a missing field.
								if (!jsonObject1.has("hand_time")) {
									create.setHand_time(-1.0);
								}
								Message message = Message.obtain();
								message.what = MSG_PARTICIPANT_CREATE;
								message.obj = create;
								mHandler.sendMessage(message);
								break;
							}
							case "participant_update":
								String data = jsonObject.optString("data");
								Participant update = gson.fromJson(data, Participant.class);
								JSONObject jsonObject1 = new JSONObject(data);
								if (!jsonObject1.has("hand_time")) {
									update.setHand_time(-1.0);
								}
								Message message = Message.obtain();
								message.what = MSG_PARTICIPANT_UPDATE;
								message.obj = update;
								mHandler.sendMessage(message);
								break;
							// Only the uuid is passed on; the stored Participant supplies the
							// display name the handler needs.
							case "participant_delete":
								String data1 = jsonObject.optString("data");
								JSONObject jsonObject2 = new JSONObject(data1);
								Message message2 = Message.obtain();
								message2.what = MSG_PARTICIPANT_REMOVE;
								message2.obj = jsonObject2.optString("uuid");
								mHandler.sendMessage(message2);
								break;
							case "stage": {
								String data2 = jsonObject.optString("data");
								JSONArray jsonArray = new JSONArray(data2);
                                // The shared list is cleared and refilled on the socket thread,
                                // and the same object is handed to the listener.
                                stages.clear();
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject stageObject = jsonArray.getJSONObject(i);
									Stage entity = gson.fromJson(stageObject.toString(), Stage.class);
									stages.add(entity);
								}
								Message message5 = Message.obtain();
								message5.what = MSG_STAGE;
								message5.obj = stages;
								mHandler.sendMessage(message5);
								break;
							}
							case "message": {
								String data3 = jsonObject.optString("data");
								Message message6 = Message.obtain();
								message6.what = MSG_MESSAGE;
								message6.obj = data3;
								mHandler.sendMessage(message6);
								break;
							}
							case "message_received": {
								String data4 = jsonObject.optString("data");
								Message message7 = Message.obtain();
								message7.what = MSG_MESSAGE_RECEIVED;
								message7.obj = data4;
								mHandler.sendMessage(message7);
								break;
							}
							case "disconnect": {
								String data5 = jsonObject.optString("data");
								Message message8 = Message.obtain();
								message8.what = MSG_DISCONNECT;
								message8.obj = data5;
								mHandler.sendMessage(message8);
								break;
							}
							case "call_disconnected": {
								String data5 = jsonObject.optString("data");
								Message message8 = Message.obtain();
								message8.what = MSG_CALL_DISCONNECT;
								message8.obj = data5;
								mHandler.sendMessage(message8);
								break;
							}
							case "presentation_start": {
								String data5 = jsonObject.optString("data");
								Message message8 = Message.obtain();
								message8.what = MSG_PRESENTATION_START;
								message8.obj = data5;
								mHandler.sendMessage(message8);
								break;
							}
							case "presentation_stop": {
								String data5 = jsonObject.optString("data");
								Message message8 = Message.obtain();
								message8.what = MSG_PRESENTATION_STOP;
								message8.obj = data5;
								mHandler.sendMessage(message8);
								break;
							}
							case "presentation_frame":
                                // Frames are only used when presentations are not received as a
                                // stream; the event id becomes the image id in getPresentationURL.
                                if (!prefs.isReceivePresentationByStream()) {
                                    String data5 = jsonObject.optString("_eventId");
                                    Message message8 = Message.obtain();
                                    message8.what = MSG_PRESENTATION_FRAME;
                                    message8.obj = data5;
                                    mHandler.sendMessage(message8);
                                }
								break;
							case "service_update": {
								String data5 = jsonObject.optString("data");
								// Parsed here so mHandler receives a ready ConferenceStatus, just
								// as the service_status answer does in tokenRequested.
								ConferenceStatus status = gson.fromJson(data5, ConferenceStatus.class);
								Message message8 = Message.obtain();
								message8.what = MSG_CONFERENCE_UPDATE;
								message8.obj = status;
								mHandler.sendMessage(message8);
								break;
							}
							case "Decline": {
								String data5 = jsonObject.optString("data");
								Message message8 = Message.obtain();
								message8.what = MSG_DECLINE;
								message8.obj = data5;
								mHandler.sendMessage(message8);
								break;
							}
							case "unmute_pls": {
								String data5 = jsonObject.optString("data");
								Message message8 = Message.obtain();
								message8.what = MSG_UNMUTE_PLS;
								message8.obj = data5;
								mHandler.sendMessage(message8);
								break;
							}
							case "whiteboard_update": {
								String data5 = jsonObject.optString("data");
								Message message8 = Message.obtain();
								message8.what = MSG_WHITEBOARD_UPDATE;
								message8.obj = data5;
								mHandler.sendMessage(message8);
								break;
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onClose(int code, String reason, boolean remote) {
				Log.i(TAG, "WebSocket onClose: code:" + code + " reason:" + reason + " remote:" + remote );
                // Only close codes 1002 (protocol error) and 1006 (abnormal closure) trigger a
                // reconnect, so the normal close sent by disconnect does not.
                if (code == 1002) {
                    reconnectWebSocket();
                } else if (code == 1006) {
                    reconnectWebSocket();
                }
			}

			@Override
			public void onError(Exception ex) {
			    Log.i(TAG, "WebSocket onError: " + ex.toString());
				// Every socket error is reported to the listener and then triggers a reconnect
				// attempt.
				listener.onError(ErrorCode.webSocketError, ex.toString());
                reconnectWebSocket();
			}
		};
		// Secure sockets use the factory from OkHttpSSLSocketClient.
		if (useSecure) {
        	mWebSocketClient.setSocketFactory(OkHttpSSLSocketClient.getSSLSocketFactory());
		}
		// The library pings and drops the connection when nothing is heard for 60 seconds.
		mWebSocketClient.setConnectionLostTimeout(60);
        mWebSocketClient.connect();
	}

    /**
     * TimerTask that runs createWebSocket on the webSocketTimer thread; a new instance is made for
     * each schedule because a TimerTask cannot be scheduled twice.
     */
    public class ConnectWebSocketTask extends TimerTask {
        private ConnectWebSocketTask() {
        }

        @Override
        public void run() {
            createWebSocket();
        }
    }

    /**
     * Waits for the main call before reconnecting the socket. Example: error at 0 s while the call
     * connects at 2.5 s: the checks at 1 s and 2 s repost, the 3 s check closes the old client and
     * schedules createWebSocket for about 4 s. Without a call it proceeds at once.
     */
    private synchronized void reconnectWebSocket() {
        if (call != null) {
            if (!call.state.equals(State.CONNECTED)) {
                mHandler.postDelayed(() -> reconnectWebSocket(), 1000);
                Log.i(TAG, "vcrtccall has not connected, delay 1000ms to reconnectWebSocket");
                return;
            }
        }
        try {
            // The old client is closed first so that two sockets are not delivering the same
            // events.
            if (mWebSocketClient != null) {
                mWebSocketClient.close();
                mWebSocketClient = null;
            }
            if (connectWebSocketTask != null) {
                connectWebSocketTask.cancel();
            }
            // A pending task is cancelled before the new one, so repeated errors leave one connect
            // scheduled; a schedule on the cancelled timer after disconnect throws and is caught
            // below.
            connectWebSocketTask = new ConnectWebSocketTask();
            webSocketTimer.schedule(connectWebSocketTask, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public void setSELBEMEXListener(SELBEMEXListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Always uses https, whatever useSecure says, and the log line cuts the URL before "&token=".
	 */
	private String getPresentationURL(String image) {
	    String url;
        if (isPresentationPNG) {
            url = "https://" + mcuHost + "/api/services/" + conference + "/presentation.png?id=" + image + "&token=" + token;
        } else {
            url = "https://" + mcuHost + "/api/services/" + conference + "/presentation.jpeg?id=" + image + "&token=" + token;
        }
        Log.i(TAG, "presentation jpeg url:" + url.split("&token=")[0]);
		return url;
	}

    /**
     * Consecutive refresh_session failures; a successful refresh resets it, and onDisconnect fires
     * when it reaches exactly 3.
     */
    public int failedTimes = 0;

	/**
	 * Handles the new_session answer: on 200 it stores session fields and starts refresh and
	 * status. callback still runs after a parse error, so makeCall carries on; on other codes only
	 * listener.onError is called.
	 */
	private void tokenRequested(int code, String msg, VCCallback callback) {
		if (code == 200) {
			try {
                // The "result" value is itself JSON text and is parsed a second time to reach the
                // session fields.
                String token = new JSONObject(msg).optString("result");
                JSONObject jsonObject = new JSONObject(token);
                this.token = jsonObject.optString("token");
                uuid = jsonObject.optString("participant_uuid");
                role = jsonObject.optString("role");
                listener.onRoleUpdate(role);
                owner = jsonObject.optString("owner");
                String serviceType = jsonObject.optString("service_type");
                // Only service_type "lecture" makes isvmr true; any other value, or none, leaves
                // it false.
                switch (serviceType) {
                    case "conference":
                        isvmr = false;
                        break;
                    case "lecture":
                        isvmr = true;
                        break;
                    case "gateway":
                        isvmr = false;
                        break;
                    default:
                        isvmr = false;
                }
                // guests_can_present keeps its previous value when the field is missing.
                if (jsonObject.has("guests_can_present")) {
					canGuestSendPresent = jsonObject.optBoolean("guests_can_present");
				}
				chatEnabled = jsonObject.optBoolean("chat_enabled");
				feccEnabled = jsonObject.optBoolean("fecc_enabled");
				rtmpEnabled = jsonObject.optBoolean("rtmp_enabled");
				rtspEnabled = jsonObject.optBoolean("rtsp_enabled");
				analyticsEnabled = jsonObject.optBoolean("analytics_enabled");
                allow1080p = jsonObject.optBoolean("allow_1080p");
                serviceUUID = jsonObject.optString("service_uuid");
                this.serviceType = jsonObject.optString("service_type");
                remoteCallType = jsonObject.optString("call_type");

                // Only the url of each STUN entry is kept; a new list replaces any earlier one.
                if (jsonObject.has("stun")) {
					stuns = new ArrayList<>();
					JSONArray stunobjs = new JSONArray(jsonObject.optString("stun"));
					for (int i = 0; i < stunobjs.length(); i++) {
						JSONObject obj = (JSONObject) stunobjs.get(i);
						stuns.add(obj.optString("url"));
					}
				}
                // The server's bandwidth_out caps bandwidthIn and bandwidth_in caps bandwidthOut,
                // with 512 as a floor. Example: bandwidthIn 1024 and bandwidth_out 768 give 768,
                // 300 gives 512, and 2000 leaves 1024.
                if (jsonObject.has("bandwidth_out")) {
                    int width = jsonObject.optInt("bandwidth_out");
                    if (width < bandwidthIn) {
                        bandwidthIn = width > 512 ? width : 512;
                    }
                }
                if (jsonObject.has("bandwidth_in")) {
                    int width = jsonObject.optInt("bandwidth_in");
                    if (width < bandwidthOut) {
                        bandwidthOut = width > 512 ? width : 512;
                    }
                }

				if (this.token != null) {
					// Refreshes five times per token lifetime: expires 120 gives 120*1000/5 =
					// 24000 ms, which is also the default without expires.
					int interval = jsonObject.has("expires") ? jsonObject.getInt("expires") * 1000 / 5 : 120 * 1000 / 5;
					try {
                        // The refresh task is a single TimerTask, so a second schedule, for
                        // example after a new connect, throws and is ignored here.
                        refreshSessionTimer.schedule(refreshTokenTask, interval, interval);
                    } catch (Exception e) {

                    }

                    // The initial conference status goes through the same MSG_CONFERENCE_UPDATE
                    // path as later service_update events.
                    sendRequest("service_status", "GET", null, null, new VCCallback() {
                         @Override
                         public void invoke(Object... args) {
                             if ((Integer)args[0] == 200) {
                                 try {
                                     JSONObject jsonObject = new JSONObject(args[1].toString());
                                     String result = jsonObject.optString("result");
                                     ConferenceStatus status = gson.fromJson(result, ConferenceStatus.class);
                                     Message message = Message.obtain();
                                     message.what = MSG_CONFERENCE_UPDATE;
                                     message.obj = status;
									 mHandler.sendMessage(message);
								 }  catch (Exception e) {
									 e.printStackTrace();
								 }
							 } else {
								 Log.i(TAG, "service_status failed");
                                 listener.onError(ErrorCode.interfaceRequestFailed, "service_status " + args[1].toString());
							 }
                         }
                    });
                }
			} catch (JSONException e) {
				e.printStackTrace();
                listener.onError(ErrorCode.interfaceRequestFailed, e.getMessage());
			}
			if (callback != null) {
				callback.invoke();
			}
		} else {
			Log.i(TAG, "tokenRequested faild" + msg);
            try {
				JSONObject jsonObject = new JSONObject(msg);
				String status = jsonObject.optString("status");
				// For a "failed" status the text shown is result when present, else reason, else
				// the raw body.
				if (status.equals("failed")) {
					if (jsonObject.has("result")) {
						msg = jsonObject.optString("result");
					} else if (jsonObject.has("reason")) {
						msg = jsonObject.optString("reason");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			listener.onError(ErrorCode.joinConferenceFailed, msg);
		}
	}
	
	/**
	 * Common HTTP path for signalling requests. callback gets (HTTP code, body) for any response
	 * status but is never called on network failure. Non-200 answers and failures go to
	 * reportError.
	 */
	private void request(boolean call, String request, String method, Map<String, String> mapParams, String jsonParams, Object object, VCCallback callback) {
		// Before the join has supplied mcuHost every request is dropped and its callback never
		// runs.
		if (TextUtils.isEmpty(mcuHost)) return;

		if (method == null) {
			method = "POST";
		}
        String url = null;
        if (call) {
            url = getCallRequestURL(request);
        } else {
            url = getRequestURL(request);
        }
		Log.i(TAG, "sendRequest:" + request + " url:" + url);
		if (mapParams != null) {
			Log.i(TAG, "mapParams:" + mapParams.toString());
		}
		if (jsonParams != null) {
			Log.i(TAG, "jsonParams:" + jsonParams);
		}
		// new_session and calls requests are reported at level 1, everything else at level 2.
		int level = 2;
		if (request.contains("new_session") || request.contains("calls")) level = 1;
		final String fRequest = request;
		final int fLevel = level;
		if ("GET".equals(method)) {
			// GET puts the token in the query as well as the headers.
			OkHttpUtil.doGet(url + "?token=" + token, getHeader(), new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
                    reportError(fLevel, fRequest, e.getMessage());
					if (e instanceof SocketTimeoutException) {
						listener.onError(ErrorCode.networkRequestTimeout, fRequest);
					} else {
						e.printStackTrace();
						Log.i(TAG, fRequest + " request failed:" + e.getMessage());
					}
				}
				
				@Override
				public void onResponse(Call call, Response response) throws IOException {
					int code = response.code();
					String msg = response.body().string();
					callback.invoke(response.code(), msg);
					Log.i(TAG, fRequest + " request response code:" + code + " body:" + msg);
					if (code != 200) {
                        reportError(fLevel, fRequest, code, msg);
                    }
				}
			});
		} else {
			// Copies of the current token, pin and owner; a later change does not affect requests
			// already sent.
			Map<String, String> headers = getHeader();
			if (jsonParams != null) {
				OkHttpUtil.doPost(url, jsonParams, headers, new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						reportError(fLevel, fRequest, e.getMessage());
						// Timeouts reach the listener unless the request name contains "ack".
						// Other failures of new_session or calls are reported as
						// joinConferenceFailed.
						if (e instanceof SocketTimeoutException && !fRequest.contains("ack")) {
							listener.onError(ErrorCode.networkRequestTimeout, fRequest);
						} else {
							e.printStackTrace();
							Log.i(TAG, fRequest + " request failed:" + e.getMessage());
							if ("new_session".equals(fRequest)) {
                                listener.onError(ErrorCode.joinConferenceFailed, "new_session request failed");
							} else if ("calls".equals(fRequest)) {
                                listener.onError(ErrorCode.joinConferenceFailed, "calls request failed");
							}
						}
					}
					
					@Override
					public void onResponse(Call call, Response response) throws IOException {
						int code = response.code();
                        String msg = response.body().string();
						callback.invoke(response.code(), msg);
						Log.i(TAG, fRequest + " request response code:" + code + " body:" + msg);
                        if (code != 200) {
                            reportError(fLevel, fRequest, code, msg);
                        }
					}
				});
			} else if (object != null) {
				// Objects other than File or Bitmap send nothing and never invoke the callback.
				if (object instanceof File) {
					OkHttpUtil.uploadFile(url, (File) object, headers, new Callback() {
						@Override
						public void onFailure(Call call, IOException e) {
                            reportError(fLevel, fRequest, e.getMessage());
							Log.i(TAG, fRequest + " request failed:" + e.toString());
						}
						
						@Override
						public void onResponse(Call call, Response response) throws IOException {
							int code = response.code();
                            String msg = response.body().string();
                            callback.invoke(response.code(), msg);
							Log.i(TAG, fRequest + " request response code:" + code + " body:" + msg);
                            if (code != 200) {
                                reportError(fLevel, fRequest, code, msg);
                            }
						}
					});
				} else if (object instanceof Bitmap) {
					OkHttpUtil.uploadBitmap(url, (Bitmap) object, headers, new Callback() {
						@Override
						public void onFailure(Call call, IOException e) {
                            reportError(fLevel, fRequest, e.getMessage());
							Log.i(TAG, fRequest + " request failed:" + e.toString());
						}
						
						@Override
						public void onResponse(Call call, Response response) throws IOException {
							int code = response.code();
                            String msg = response.body().string();
                            callback.invoke(response.code(), msg);
							Log.i(TAG, fRequest + " request response code:" + code + " body:" + msg);
                            if (code != 200) {
                                reportError(fLevel, fRequest, code, msg);
                            }
						}
					});
				}
			} else {
                // The form branch adds a Content-type header of application/json before passing
                // mapParams to OkHttpUtil.doPost.
                headers.put("Content-type", "application/json");
				OkHttpUtil.doPost(url, mapParams, headers, new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
                        reportError(fLevel, fRequest, e.getMessage());
						if (e instanceof SocketTimeoutException && !fRequest.contains("ack")) {
							listener.onError(ErrorCode.networkRequestTimeout, fRequest);
						} else {
							e.printStackTrace();
							Log.i(TAG, fRequest + " request failed:" + e.getMessage());
						}
					}
					
					@Override
					public void onResponse(Call call, Response response) throws IOException {
						int code = response.code();
                        String msg = response.body().string();
                        callback.invoke(response.code(), msg);
						Log.i(TAG, fRequest + " request response code:" + code + " body:" + msg);
                        if (code != 200) {
                            reportError(fLevel, fRequest, code, msg);
                        }
					}
				});
			}
		}
	}
	
	/**
	 * Posts the bitmap to the service URL. Only the start request carries ismark and allowshare,
	 * and a successful answer is only logged.
	 */
	private void uploadWhiteboardImage(Bitmap bitmap, boolean isNew, boolean ismark, boolean allowshare) {
		String requestURL = getRequestURL(isNew ? "start_whiteboard" : "new_whiteboard_background");
		Map<String, String> headers = getHeader();
		Map<String, String> params = new HashMap<>();
		if (isNew) {
			params.put("ismark", ismark ? "1":"0");
			params.put("allowshare", allowshare ? "1":"0");
		}
		Log.i(TAG, "uploadWhiteboardImage url:" + requestURL + " isMark:" + ismark);
		OkHttpUtil.uploadBitmap(requestURL, bitmap, 50,headers, params, new Callback() {
			
			@Override
			public void onFailure(Call call, IOException e) {
				if (e instanceof SocketTimeoutException) {
					listener.onError(ErrorCode.networkRequestTimeout, "uploadWhiteboardImage");
				} else {
					e.printStackTrace();
					Log.i(TAG, "uploadWhiteboardImage request failed:" + e.getMessage());
				}
			}
			
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String msg = response.body().string();
				Log.i(TAG, "uploadWhiteboardImage request success:" + msg);
			}
		});
	}
	
	/**
	 * Builds per-request headers from the current session: token and pin when not null, Real-Owner
	 * only when non-empty.
	 */
	public Map<String, String> getHeader() {
		Map<String, String> header = new HashMap<>();
		if (token != null) {
			header.put("token", token);
		}
		if (pin != null) {
			header.put("pin", pin);
		}
		if (!TextUtils.isEmpty(owner)) {
			header.put("Real-Owner", owner);
		}
		return header;
	}

	/**
	 * Shared Gson instance used for every entity parsed from events and responses.
	 */
	public Gson gson = new Gson();
	
	/**
	 * Bound to the main looper, so every listener call made from handleMessage runs on the main
	 * thread; listener calls made elsewhere, such as onError in request callbacks, are not routed
	 * through it.
	 */
	@SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
		
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_CAMERA_STREAM:
				String cameraStreamURL = msg.obj.toString();
                listener.onCameraStream(cameraStreamURL);
				break;
			// onLocalStream is always called; a view is built only for the "camera" stream when
			// view callbacks are on. While reconnecting the existing localView gets the new URL,
			// so the app keeps the view it already holds.
			case MSG_LOCAL_STREAM:
				Bundle localBundle = msg.getData();
				listener.onLocalStream(uuid, localBundle.getString("streamURL"), localBundle.getString("streamType"));
				if (localBundle.getString("streamType").equals("camera") && !closeViewCallback) {
					if (state.equals(State.RECONNECTING)) {
						localView.setStreamURL(localBundle.getString("streamURL"));
					} else {
						localView = new SELBEMEXView(context);
						localView.setCleanRender(cleanRender);
						localView.setStreamURL(localBundle.getString("streamURL"));
						listener.onLocalVideo(uuid, localView);
					}
				}
				
				break;
			// Same reuse rule as the local view, keyed by the main call's callUUID, which requires
			// call to be non-null here.
			case MSG_REMOTE_STREAM:
				String remoteStreamURL = msg.obj.toString();
				if (!closeViewCallback) {
					if (state.equals(State.RECONNECTING)) {
						remoteView.setStreamURL(remoteStreamURL);
					} else {
						remoteView = new SELBEMEXView(context);
						remoteView.setCleanRender(cleanRender);
						remoteView.setStreamURL(remoteStreamURL);
						listener.onRemoteVideo(call.callUUID, remoteView);
					}
				}
				listener.onRemoteStream(call.callUUID, remoteStreamURL, "video");
				break;
			// Searches each roster's three slots for the stream id. Only slot 0 updates the
			// roster's view; slots 1 and 2 only notify the listener, and slot 2 is checked only
			// when slot 1 did not match.
			case MSG_UPDATE_STREAM:
				Bundle updateBundle = msg.getData();
				String streamId = updateBundle.getString("streamId");
				String streamURL = updateBundle.getString("streamURL");
				for (String key : rosters.keySet()) {
					if (streamId.equals(rosters.get(key).getStreams()[0].getStreamId())) {
						if (rosters.get(key).getView() != null) {
							rosters.get(key).getView().setStreamURL(streamURL);
						}
						listener.onRemoteStream(key, streamURL, rosters.get(key).getStreams()[0].getStreamType());
					}
					if (streamId.equals(rosters.get(key).getStreams()[1].getStreamId())) {
						listener.onRemoteStream(key, streamURL, rosters.get(key).getStreams()[1].getStreamType());
					} else {
						if (streamId.equals(rosters.get(key).getStreams()[2].getStreamId())) {
							listener.onRemoteStream(key, streamURL, rosters.get(key).getStreams()[2].getStreamType());
						}
					}
				}
				break;
			// The listener hears the layout before SSRCs are applied; updateSSRCByLayout then
			// renegotiates and clears layoutProcessing.
			case MSG_LAYOUT:
				try {
					LayoutBean layout = (LayoutBean)msg.obj;
					listener.onLayoutUpdate(layout.getView(), layout.getHost_view(), layout.getGuest_view());
					listener.onLayoutUpdateParticipants(layout.getParticipants());
					listener.onEnableOverlay(layout.isEnable_overlay());
					updateSSRCByLayout(layout);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case MSG_PRESENTATION_STREAM:
				String presentationURL = msg.getData().getString("streamURL");
				listener.onRemoteStream(uuidPresentation, presentationURL, "presentation");
				break;
			// An empty array produces no callback; otherwise every entry is stored or overwritten
			// by uuid before the listener gets the list.
			case MSG_PARTICIPANT_LIST: {
                String participants = msg.obj.toString();
                try {
                    JSONArray jsonArray = new JSONArray(participants);
                    if (jsonArray.length() > 0) {
                        List<Participant> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String o = jsonArray.get(i).toString();
                            Participant participant = gson.fromJson(o, Participant.class);
                            list.add(participant);
                            SELBEMEX.this.participants.put(participant.getUuid(), participant);
                        }
                        listener.onParticipantList(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
			// Names containing "anonymous_" are not announced as participants; the living and
			// recorder ones switch the live and record state instead. Every entry is stored.
			case MSG_PARTICIPANT_CREATE: {
				Participant create = (Participant) msg.obj;
				if (!create.getDisplay_name().contains("anonymous_")) {
					listener.onAddParticipant(create);
				} else {
					if (create.getDisplay_name().equals("anonymous_living")) {
						listener.onLiveState(true);
					} else if (create.getDisplay_name().equals("anonymous_recorder")) {
						listener.onRecordState(true);
					}
				}
				participants.put(create.getUuid(), create);
                break;
			}
			// An update for an unknown uuid is announced like a create. For a known one only
			// non-anonymous participants produce onUpdateParticipant.
			case MSG_PARTICIPANT_UPDATE: {
				Participant update = (Participant) msg.obj;
				if (!participants.containsKey(update.getUuid())) {
					if (!update.getDisplay_name().contains("anonymous_")) {
						listener.onAddParticipant(update);
					} else {
						if (update.getDisplay_name().equals("anonymous_living")) {
							listener.onLiveState(true);
						} else if (update.getDisplay_name().equals("anonymous_recorder")) {
							listener.onRecordState(true);
						}
					}
				} else {
					if (!update.getDisplay_name().contains("anonymous_")) {
						if (update.getUuid().equals(uuid)) {
							// For this client's own entry the role is normalised. Example: role
							// "chair" while the stored role is "GUEST" stores "HOST" and calls
							// onRoleUpdate("HOST").
							String role = update.getRole().equals("chair") ? "HOST":"GUEST";
							if (!role.equals(SELBEMEX.this.role)) {
								SELBEMEX.this.role = role;
								listener.onRoleUpdate(SELBEMEX.this.role);
							}
						}
						listener.onUpdateParticipant(update);
					}
				}
				participants.put(update.getUuid(), update);
                break;
			}
			// Unknown uuids are ignored; removing a streaming participant turns live or record
			// state off instead of reporting a removal.
			case MSG_PARTICIPANT_REMOVE: {
				String deleteid = msg.obj.toString();
				if (participants.containsKey(deleteid)) {
					if (participants.get(deleteid).getDisplay_name().equals("anonymous_living")) {
						listener.onLiveState(false);
					} else if (participants.get(deleteid).getDisplay_name().equals("anonymous_recorder")) {
						listener.onRecordState(false);
					} else {
						listener.onRemoveParticipant(deleteid);
					}
					participants.remove(deleteid);
				}
				break;
			}
			case MSG_STAGE:
			    listener.onStageVoice((List<Stage>)msg.obj);
				break;
			// Server "message" events carry subtitles; only their payload text reaches onSubtitle.
			case MSG_MESSAGE:
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    String message = jsonObject.optString("payload");
                    listener.onSubtitle(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
			// Chat text is passed on raw, without parsing.
			case MSG_MESSAGE_RECEIVED:
				listener.onChatMessage(msg.obj.toString());
				break;
			case MSG_DISCONNECT: {
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    String reason = jsonObject.optString("reason");
                    listener.onDisconnect(reason);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
			}
			case MSG_CALL_DISCONNECT: {
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    String reason = jsonObject.optString("reason");
                    listener.onCallDisconnect(reason);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
			case MSG_PRESENTATION_START: {
                try {
					JSONObject jsonObject = new JSONObject(msg.obj.toString());
					String presenterUuid = jsonObject.optString("presenter_uuid");
                    listener.onPresentation(true, presenterUuid);
                    // A stream receiver starts only without the platform flag, with stream
                    // reception enabled in prefs, and when the presenter is neither already
                    // received nor this client. uuidPresentation is set first so the stream is
                    // reported under the presenter.
                    if (!RTCManager.isIsShitongPlatform() && SELBEMEX.this.prefs.isReceivePresentationByStream() && !presenterUuid.equals(uuidPresentation) && !presenterUuid.equals(uuid)) {
                    	uuidPresentation = presenterUuid;
                        receivePresentation();
					}
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
			// uuidPresentation is cleared before parsing, so it is null even when the event data
			// cannot be read.
			case MSG_PRESENTATION_STOP: {
                uuidPresentation = null;
				String presentationUuid = "";
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    presentationUuid = jsonObject.optString("presenter_uuid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onPresentation(false, presentationUuid);
                // The receiver is stopped only in stream mode; in frame mode nothing is running.
                if (SELBEMEX.this.prefs.isReceivePresentationByStream()) {
                    stopReceivePresentation();
				}
                break;
			}
			// The listener receives a full image URL with the token, built from the frame's event
			// id.
			case MSG_PRESENTATION_FRAME:
			    listener.onPresentationReload(getPresentationURL(msg.obj.toString()));
				break;
			// Stores forceMcuLayout first so later layout calls see it, then reports whiteboard
			// state.
			case MSG_CONFERENCE_UPDATE:
				ConferenceStatus status = (ConferenceStatus)msg.obj;
				forceMcuLayout = status.isForce_mcu_layout();
				listener.onConferenceUpdate(status);
                if (status.isWhiteboard()) {
					listener.onWhiteboardStart(status.getUuid(), status.isIsmark());
					// The whiteboard image is fetched only when another participant owns the
					// whiteboard; the bitmap is handed to the listener on the main thread.
					if (!SELBEMEX.this.uuid.equals(status.getUuid())) {
                        getWhiteboardImage(args -> {
                            mHandler.post(() -> listener.onWhiteboardImageUpdate((Bitmap) args[0]));
                        });
					}
				} else {
					listener.onWhiteboardStop();
				}

				// With the platform flag set, live and record state come from the status rather
				// than from anonymous participants.
				if (RTCManager.isIsShitongPlatform()) {
					listener.onLiveState(status.isLive_status());
					listener.onRecordState(status.isRecord_status());
				}
				break;
			case MSG_DECLINE:
				listener.onDecline(msg.obj.toString());
				break;
			case MSG_UNMUTE_PLS:
                String requester = "";
                String reason = "";
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    requester = jsonObject.optString("requester");
                    reason = jsonObject.optString("reason");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listener.onUnmutePls(requester, reason);
                break;
			// add, delete and clear become listener calls; reload_background fetches the current
			// whiteboard image, and unknown ops are skipped.
			case MSG_WHITEBOARD_UPDATE:
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    String op = jsonObject.optString("op");
                    switch (op) {
                        case "add":
                            WhiteboardPayload payload = gson.fromJson(jsonObject.optString("payload"), WhiteboardPayload.class);
                            int cmdid = jsonObject.optInt("cmdid");
                            listener.onWhiteboardAddPayload(cmdid, payload);
                            break;
                        case "delete":
                            int cmdid2 = jsonObject.optInt("cmdid");
                            listener.onWhiteboardDeletePayload(cmdid2);
                            break;
                        case "clear":
                            listener.onWhiteboardClearPayload();
                            break;
						case "reload_background":
							getWhiteboardImage(args -> {
								 mHandler.post(() -> listener.onWhiteboardImageUpdate((Bitmap) args[0]));
							});
							break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}
	};
	
	/**
	 * Scheduled every 50 ms in simulcast mode. It takes the newest queued layout only when none is
	 * in flight and posts it to mHandler.
	 */
	public TimerTask processLayoutTask = new TimerTask() {
		@Override
		public void run() {
			if (layoutProcessing) return;
			// poll returns null when the queue is empty, which skips the tick.
			LayoutBean layout = layoutQueue.poll();
			if (layout != null) {
				layoutProcessing = true;
				Message message = Message.obtain();
				message.what = MSG_LAYOUT;
				message.obj = layout;
				mHandler.sendMessage(message);
			}
		}
	};

	/**
	 * Runs on refreshSessionTimer at the interval tokenRequested derived. It posts refresh_session
	 * with the display name and replaces the token on success.
	 */
	public TimerTask refreshTokenTask = new TimerTask() {
		@Override
		public void run() {
			Map<String, String> params = new HashMap<>();
			params.put("display_name", displayName);
			SELBEMEX.this.sendRequest("refresh_session", "POST", params, null, new VCCallback() {
				@Override
				public void invoke(Object... args) {
					if ((Integer)args[0] == 200) {
						try {
							Log.i(TAG, "refresh_session success: " + args[1].toString());
							JSONObject jsonObject = new JSONObject(args[1].toString());
							String status = jsonObject.optString("status");
							String result = jsonObject.optString("result");
							if ("success".equals(status)) {
								JSONObject object = new JSONObject(result);
								SELBEMEX.this.token = object.optString("token");
                                // The role taken from refresh is compared with the stored one; a
                                // difference triggers onRoleUpdate.
                                if (!role.equals(object.optString("role"))) {
                                    role = object.optString("role");
                                    listener.onRoleUpdate(role);
                                }
								SELBEMEX.this.failedTimes = 0;
							} else {
							    // A non-success status disconnects at once through the listener
							    // and leaves failedTimes unchanged.
							    Log.i(TAG, "refresh_session failed " + result);
                                listener.onDisconnect(result);
							}
						} catch (Exception e) {
							e.printStackTrace();
							// Parse errors and HTTP failures count toward the limit checked below.
							SELBEMEX.this.failedTimes += 1;
						}
					} else {
						Log.i(TAG, "refresh_session failed");
						SELBEMEX.this.failedTimes += 1;
					}

					// Example: three failed refreshes in a row raise failedTimes to 3 and call
					// onDisconnect once; a fourth makes it 4 and is silent.
					if (SELBEMEX.this.failedTimes == 3) {
                        listener.onDisconnect("Timer expired awaiting token refresh");
					}
				}
			});
		}
	};

	/**
	 * Runs every 2 s once the first call connects; the statistics object is created on the first
	 * run and refreshed on each later one.
	 */
	public TimerTask updateMediaStatsTask = new TimerTask() {
		@Override
		public void run() {
			try {
                if (statistics == null) {
                    statistics = new SELBEMEXStatistics();
                }
                statistics.updateStats();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Shared by the main and custom calls; stream callbacks are turned into messages for mHandler.
	 */
	public SELBEMEXCallListener selbemexCallListener = new SELBEMEXCallListener() {

		@Override
		public void onConnected() {
			if (state.equals(State.RECONNECTING)) {
				// Because reconnectCall emptied lastSsrcs, requeuing the last layout makes every
				// SSRC be added to the new remote SDP.
				if (currentLayout != null) {
					layoutQueue.clear();
					layoutQueue.add(currentLayout);
				}

				// Replays local audio, video, remote-audio and mute settings onto the new call;
				// each setter also reports them through sendLocalStatus.
				setAudioEnable(audioEnable);
				setVideoEnable(videoEnable,true);
				setRemoteAudioEnable(remoteAudioEnable);
				setAudioModelEnable(audioModelEnable);

				if (call != null) {
					call.updateClayout(clayout);
				}

				if (customCall != null) {
                    customCall.updateClayout(clayout);
                }

				listener.onCallReconnected();
			} else {
				// First connection only: stats polling, on TV or pad devices a 15-minute (900000
				// ms) AEC dump, and an authorization check.
				listener.onCallConnected();
                try {
                    updateMediaStatsTimer.schedule(updateMediaStatsTask, 0, 2 * 1000);
                } catch (Exception e) {

                }
				if (VCUtil.isTVorPad(context)) {
					RTCManager.getInstance().startAecDump();
					mHandler.postDelayed(() -> RTCManager.getInstance().stopAecDump(), 15 * 60 * 1000);
				}

				if (VCUtil.isTVorPad(context)) {
					checkAuthorize();
				}
			}
			// Set after both branches, so the RECONNECTING check above must run before it.
			state = State.CONNECTED;

			// P2P sessions always end up with layout "1:0", after any clayout reapplied above.
			if (isP2P) {
                if (call != null) {
                    call.updateClayout("1:0");
                }
                if (customCall != null) {
					customCall.updateClayout("1:0");
                }
			}
		}
		
		// Stream ids are matched against roster slots in handleMessage, not here.
		@Override
		public void onAddStream(String streamId, String streamURL) {
			Log.i(TAG, "onAddStream streamId:" + streamId + " streamURL:" + streamURL);
			Message msg = Message.obtain();
			msg.what = MSG_UPDATE_STREAM;
			Bundle bundle = new Bundle();
			bundle.putString("streamId", streamId);
			bundle.putString("streamURL", streamURL);
			msg.setData(bundle);
			
			mHandler.sendMessage(msg);
		}
		
		// Main remote stream; handleMessage builds or reuses remoteView.
		@Override
		public void onRemoteStream(String streamURL) {
			Log.i(TAG, "onRemoteStream streamURL:" + streamURL);
			Message msg = Message.obtain();
			msg.what = MSG_REMOTE_STREAM;
			msg.obj = streamURL;
			
			mHandler.sendMessage(msg);
		}
		
		@Override
		public void onRemoveStream(String streamId, String streamURL) {
			Log.i(TAG, "onRemoveStream streamId:" + streamId + " streamURL:" + streamURL);
		}

        // streamType decides in handleMessage whether a local view is built.
        @Override
        public void onLocalStream(String streamURL, String streamType) {
			Log.i(TAG, "onLocalStream streamURL:" + streamURL);
			Message msg = Message.obtain();
			msg.what = MSG_LOCAL_STREAM;
			Bundle bundle = new Bundle();
			bundle.putString("streamType", streamType);
			bundle.putString("streamURL", streamURL);
            msg.setData(bundle);
            
            mHandler.sendMessage(msg);
        }

        @Override
        public void onCameraStream(String streamURL) {
			Message msg = Message.obtain();
			msg.what = MSG_CAMERA_STREAM;
			msg.obj = streamURL;

            mHandler.sendMessage(msg);
        }
	};

	/**
	 * When unauthorized, the listener is told at once, and after 30 minutes (1800000 ms) an error
	 * is raised and the session disconnects. A disconnect before then clears this delayed task.
	 */
	private void checkAuthorize() {
		VCUtil.checkAuthorize(context, new VCUtil.AuthorizeCallBack() {
            @Override
            public void authorized() {
                listener.onAuthorizationStatus(true);
            }

            @Override
            public void unauthorized() {
                listener.onAuthorizationStatus(false);
                mHandler.postDelayed(() -> {
                    listener.onError(ErrorCode.unauthorized, "sdk is unauthorized, the 30-minute experience is over.");
                    disconnect();
                }, 30 * 60 * 1000);
            }
        });
	}

	/**
	 * Second step after the join answer: new_session, then in the callback the layout timer, the
	 * WebSocket and finally the media call.
	 */
	private void makeCall() {
		state = State.CONNECTING;
		// Prefs bandwidths are set before requestToken so tokenRequested can cap them.
		bandwidthOut = prefs.getBandwidthUp();
		bandwidthIn = prefs.getBandwidthDown();

		// listener.onConnected gets the uuid even when new_session had a parse error, since
		// tokenRequested still invokes the callback.
		requestToken(new VCCallback() {
			@Override
			public void invoke(Object... args) {
                listener.onConnected(uuid);
			    if (prefs.isSimulcast()) {
                    try {
                        // The layout task is scheduled only in simulcast mode and once per
                        // instance; a second schedule throws and is ignored.
                        processLayoutTimer.schedule(processLayoutTask, 0, 50);
                    } catch (Exception e) {

                    }
                }
				createWebSocket();
				// A disconnect during the token request, or callType none, stops here after the
				// WebSocket is opened, so no media call is made.
				if (state.equals(State.DISCONNECTED) || callType.equals(CallType.none)) return;
				
				if (hideMe) {
					addCall(CallType.recvOnly);
				} else {
					addCall(callType);
				}
			}
		});
	}

	/**
	 * The new_session body carries the display name, optional flags, account data and the expected
	 * receive size and frame rate from prefs.
	 */
	private void requestToken(VCCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("display_name", displayName);
            if (hideMe) {
                jsonObject.put("hideme", "yes");
            }
            if (onlyPresentation) {
                jsonObject.put("only_presentation", true);
            }
            if (supportParticipantList) {
                jsonObject.put("support_participant_list", "yes");
            }
            if (account != null) {
                jsonObject.put("account", account);
            }
            if (checkdup != null) {
                jsonObject.put("checkdup", checkdup);
            }
            // The one-time token is used once; later requests go without it.
            if (oneTimeToken != null) {
                jsonObject.put("token", oneTimeToken);
                oneTimeToken = null;
            }
            jsonObject.put("expected_width", prefs.getVideoWidthDown());
            jsonObject.put("expected_height", prefs.getVideoHeightDown());
            jsonObject.put("expected_fps", prefs.getFpsDown());
        } catch (JSONException e) {
            e.printStackTrace();
        }

		sendRequest("new_session", "POST", null, jsonObject.toString(), new VCCallback() {
			@Override
			public void invoke(Object... args) {
				tokenRequested((Integer)args[0], args[1].toString(), callback);
			}
		});
	}

	/**
	 * Renegotiates without a new offer: it reapplies the current local offer, then sets the remote
	 * answer rewritten by SDPTransform with the added and removed SSRCs. The main call is
	 * preferred over customCall, and layoutProcessing is cleared on every exit path.
	 */
	private void setDescription(List<Long> add, List<Long> remove) {
		// Without any call the layout cannot be applied, so the flag is released here.
		if (call == null && customCall == null) {
			layoutProcessing = false;
			return;
		}
		String localSdp = null;
		String remoteSdp = null;
		if (call != null) {
			localSdp = call.localSdp;
			remoteSdp = SDPTransform.modifySdpSsrcRtxSsrcLines(call.remoteSdp, add, remove, rosters);
			call.remoteSdp = remoteSdp;
		} else if (customCall != null) {
            localSdp = customCall.localSdp;
            remoteSdp = SDPTransform.modifySdpSsrcRtxSsrcLines(customCall.remoteSdp, add, remove, rosters);
            customCall.remoteSdp = remoteSdp;
        }
        
		Log.i(TAG, "update ssrc remoteSdp:" + remoteSdp);
		Map<String, Object> params = new HashMap<>();
		params.put("type", "offer");
		params.put("sdp", localSdp);
		
		String finalRemoteSdp = remoteSdp;
		// The remote answer is set only after the local offer succeeds; a failed local step
		// releases the flag without touching the remote side.
		RTCManager.getInstance().peerConnectionSetLocalDescription(params, 0, args -> {
			Log.i(TAG, "update ssrc set Local Description: " + (boolean)args[0]);
			if ((boolean)args[0]) {
				Map<String, Object> params1 = new HashMap<>();
				params1.put("type", "answer");
				params1.put("sdp", finalRemoteSdp);
				RTCManager.getInstance().peerConnectionSetRemoteDescription(params1, 0, args1 -> {
					Log.i(TAG, "update ssrc set remote Description: " + (boolean)args[0]);
					layoutProcessing = false;
				});
			} else {
				layoutProcessing = false;
			}
		});
	}

	/**
	 * Maps layout quality to an upload rate. Example: bandwidthOut 1000 gives high 1000, medium
	 * and low 500, any other value 300; a null quality changes nothing.
	 */
	private void updateBandWidthByLayout(LayoutBean layoutBean) {
	    if (layoutBean.getQuality() != null) {
	        int rate = -1;
	        switch (layoutBean.getQuality()) {
                case "high":
                    rate = bandwidthOut;
                    break;
                case "medium":
                    rate = (int)(bandwidthOut * 0.5);
                    break;
                case "low":
                    rate = (int)(bandwidthOut * 0.5);
                    break;
                default:
                    rate = 300;
            }
            // The sender is updated only when the rate differs from the last applied one.
            if (bandwidthUpdate != rate) {
                RTCManager.getInstance().setRtpSenderParameters(0, 1000, rate, prefs.getFpsMax());
                bandwidthUpdate = rate;
            }
        }
    }

	/**
	 * Last rate applied by updateBandWidthByLayout, 0 until the first change.
	 */
	public int bandwidthUpdate;

    /**
     * Applies a simulcast layout: diffs SSRCs against lastSsrcs, assigns them to roster slots,
     * creates and removes rosters and views, then renegotiates only if SSRCs changed.
     */
    private void updateSSRCByLayout(LayoutBean layoutBean) {
		List<String> participants = new ArrayList<>(layoutBean.getParticipants());
		List<Long> ssrcs = new ArrayList<>(layoutBean.getSsrcs());
		Map<String, Long> rtx_ssrcs_map = layoutBean.getRtx_ssrcs_map();
        LayoutBean.PresentationBean presentationBean = layoutBean.getPresentation();
		// The presentation SSRC is appended to a copy of the layout's list. It therefore takes part in
		// the add/remove diff and in lastSsrcs like any participant stream.
		if (presentationBean != null) {
			ssrcs.add(presentationBean.getSsrc());
		}
		// Example: lastSsrcs [1,2,3] and new [2,3,4] give add [4] and remove [1], and lastSsrcs
		// becomes [2,3,4].
		List<Long> ssrcsAdd = new ArrayList<>();
		List<Long> ssrcsRemove = new ArrayList<>();
        ssrcsAdd.addAll(ssrcs);
        ssrcsAdd.removeAll(lastSsrcs);
        ssrcsRemove.addAll(lastSsrcs);
        ssrcsRemove.removeAll(ssrcs);
        lastSsrcs.clear();
        lastSsrcs.addAll(ssrcs);
        // SSRC i belongs to participant i; participants beyond the SSRC list keep their old SSRCs.
        for (int i = 0; i < participants.size(); i++) {
        	String uuid = participants.get(i);
        	Roster roster = null;
        	// A new roster gets slot types video, video1 and video2, and a view when view
        	// callbacks are on.
        	if (rosters.containsKey(uuid)) {
				roster = rosters.get(uuid);
			} else {
        		roster = new Roster();
        		roster.setUuid(uuid);
				roster.getStreams()[0].setStreamType("video");
				roster.getStreams()[1].setStreamType("video1");
				roster.getStreams()[2].setStreamType("video2");
				rosters.put(uuid, roster);
				if (!closeViewCallback) {
					SELBEMEXView view = new SELBEMEXView(context);
					view.setCleanRender(cleanRender);
                    roster.setView(view);
                    listener.onAddView(uuid, view, "video");
                }
			}

        	int index = 2;
        	// A participant listed more than once uses slot 1 at position 0 and slot 2 elsewhere.
        	// A single listing uses slot 1 only at position 0 with a clayout starting "1:".
        	// Example: "1:5", [A,B,C], [10,20,30] gives A slot1=10, B slot2=20, C slot2=30.
        	if (Collections.frequency(participants, uuid) > 1) {
				index = i == 0 ? 1:2;
			} else {
        		if (i == 0) {
					if (clayout == null) {
						index = 2;
					} else {
						index = clayout.startsWith("1:") ? 1:2;
					}
				} else {
					index = 2;
				}
			}
        	// RTX SSRCs are looked up with the SSRC as a string key.
        	if (i < ssrcs.size()) {
        		roster.getStreams()[index].setSsrc(ssrcs.get(i));
        		if (rtx_ssrcs_map.containsKey(String.valueOf(ssrcs.get(i)))) {
        			roster.getStreams()[index].setRtxSsrc(rtx_ssrcs_map.get(String.valueOf(ssrcs.get(i))));
				}
			}
		}
        // The presentation roster uses slot 0 only and is added to the participants list so the
        // removal pass below keeps it.
        if (presentationBean != null) {
			String presentation = presentationBean.getUuid() + "-presentation";
        	participants.add(presentation);
        	Roster roster = null;
        	if (rosters.containsKey(presentation)) {
				roster = rosters.get(presentation);
			} else {
				roster = new Roster();
				roster.setUuid(presentation);
				roster.getStreams()[0].setStreamType("presentation");
				rosters.put(presentation, roster);
                if (!closeViewCallback) {
                    SELBEMEXView view = new SELBEMEXView(context);
					view.setCleanRender(cleanRender);
                    roster.setView(view);
                    listener.onAddView(presentation, view, "presentation");
                }
			}
        	roster.getStreams()[0].setSsrc(presentationBean.getSsrc());
        	roster.getStreams()[0].setRtxSsrc(presentationBean.getRtxSsrc());
		}
        // Rosters missing from this layout are dropped through the iterator, which
        // ConcurrentHashMap supports; their views are released first and the listener is told.
        Iterator<String> iterator = rosters.keySet().iterator();
        while (iterator.hasNext()) {
			String uuid = iterator.next();
			if (!participants.contains(uuid)) {
			    if (!closeViewCallback) {
                    SELBEMEXView view = rosters.get(uuid).getView();
                    if (view != null) {
                        view.release();
                        listener.onRemoveView(uuid, view);
                    }
                }
				iterator.remove();
			}
		}
        // No SSRC change means no renegotiation, so the flag is released here.
        if (ssrcsAdd.size() == 0 && ssrcsRemove.size() == 0) {
			layoutProcessing = false;
        } else {
			setDescription(ssrcsAdd, ssrcsRemove);
		}
	}

    /**
     * The callback runs only when a Bitmap comes back; any other result is just logged.
     */
    private void getWhiteboardImage(VCCallback callback) {
        String url = getRequestURL("whiteboard.jpeg");
        Map<String, String> header = getHeader();
        Log.i(TAG, "getWhiteboardImage url:" + url);
        OkHttpUtil.loadImage(url, header, args -> {
            if (args[0] instanceof Bitmap) {
                callback.invoke(args[0]);
            } else {
                Log.i(TAG, "get whiteboard image failed");
            }
        });
    }

    /**
     * Both overloads send the error together with the session's server, account, name and
     * conference; the second also carries the HTTP code.
     */
    public void reportError(int level, String func, String errMsg) {
        VCUtil.reportError(level, apiServer, account, displayName, conference, func, errMsg);
    }
    public void reportError(int level, String func, int code, String errMsg) {
        VCUtil.reportError(level, apiServer, account, displayName, conference, func, code, errMsg);
    }
}
