/*
 * Runs a started foreground service that drives a VCRegistration session from command intents and
 * turns its callbacks into broadcasts for this app. onCreate builds the preferences store and the
 * VCRegistration with the listener field. onStartCommand reads the cmd extra to log in, log out,
 * hang up or pass on a verify-user reply, and logs in again from saved preferences when no command
 * arrives. Server messages are parsed into IncomingCall objects or passed on as raw JSON, and
 * every event leaves through sendMyBroadcast. The incomingCall field carries the latest call from
 * message parsing to a later hangup command.
 */
package com.selbemex.registration;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.selbemex.SELBEMEXPreferences;
import com.selbemex.entities.IncomingCall;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VCService extends Service {

    public static final String TAG = "VCService";

    /**
     * Every broadcast from this service uses this action. Receivers tell events apart by the MSG
     * extra, whose values are the MSG_* constants below.
     */
    public static final String VC_ACTION = "VCService.intent.action";
    public static final String PACKAGE_NAME = "package_name";
    /**
     * Key of the command extra read in onStartCommand. Its value should be one of the CMD_*
     * constants; any other value is ignored.
     */
    public static final String CMD = "cmd";
    public static final String CMD_LOGIN = "login";
    public static final String CMD_LOGOUT = "logout";
    public static final String CMD_HANGUP = "hangup";
    public static final String CMD_HANDLE_VERIFY_USER = "handle_verify_user";

    /**
     * Keys read from command intents, except DATA_BROADCAST, which carries the payload of outgoing
     * broadcasts.
     */
    public static final String DATA_HANGUP_REASON = "data_hangup_reason";
    public static final String DATA_ACCOUNT = "data_account";
    public static final String DATA_PASSWORD = "data_password";
    public static final String DATA_VERIFY_USER_JSON = "verify_user_json";
    public static final String DATA_BROADCAST = "data_broadcast";
    public static final String DATA_PLAT_TYPE = "data_plat_type";
    public static final String DATA_ACCESS_TOKEN = "data_access_token";
    public static final String DATA_CERTMODE = "data_certmode";

    /**
     * Values of the MSG extra on outgoing broadcasts. MSG_LOGOUT and CMD_LOGOUT share the string
     * "logout" but travel under different keys.
     */
    public static final String MSG_LOGIN_SUCCESS = "login_success";
    public static final String MSG_LOGIN_FAILED = "login_failed";
    public static final String MSG = "msg";
    public static final String MSG_SESSION_ID = "session_id";
    public static final String MSG_ONLINE_STATUS = "online_status";
    public static final String MSG_CMD = "msg_cmd";
    public static final String MSG_INCOMING_CANCELLED = "incoming_cancelled";
    public static final String MSG_USER_INFO = "user_info";
    public static final String MSG_INCOMING = "incoming";
    public static final String MSG_LOGOUT = "logout";


    /**
     * Puts the service in the foreground with a low-importance channel. It is called only from
     * onCreate on API 26 and later, where NotificationChannel exists. Creating a channel whose id
     * already exists does not add a second one, so a repeated onCreate leaves a single channel.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        String notificationChannelId = "my_channel_01";

        CharSequence channelName = "channel_name";
        String channelDescription = "channel_description";
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, channelName, importance);
        notificationChannel.setDescription(channelDescription);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        notificationManager.createNotificationChannel(notificationChannel);

        // setChannelId ties the notification to the channel created above. On API 26 and later,
        // startForeground rejects a notification without a valid channel.
        Notification notification = new Notification.Builder(this)
                .setContentTitle("New Message")
                .setContentText("You've received new messages.")
                .setChannelId(notificationChannelId)
                .build();

        // startForeground needs a non-zero id; 1 identifies this notification.
        startForeground(1, notification);
    }

    /**
     * Bridges VCRegistration callbacks to broadcasts. Each status callback builds a VC_ACTION
     * intent tagged with its MSG value and hands it to sendMyBroadcast. onMessage instead parses
     * the text first.
     */
    public VCRegistraionListener listener = new VCRegistraionListener() {
        @Override
        public void onLoginSuccess() {
            Log.i(TAG, "onLoginSuccess");
            Intent intent = new Intent(VC_ACTION);
            intent.putExtra(MSG, MSG_LOGIN_SUCCESS);
            sendMyBroadcast(intent);
        }

        @Override
        public void onLoginFailed(String msg) {
            Log.i(TAG, "onLoginFailed:" + msg);
            Intent intent = new Intent(VC_ACTION);
            intent.putExtra(MSG, MSG_LOGIN_FAILED);
            intent.putExtra(DATA_BROADCAST, msg);
            sendMyBroadcast(intent);
        }

        @Override
        public void onSessionID(String sessionId) {
            Log.i(TAG, "onSessionID:" + sessionId);
            Intent intent = new Intent(VC_ACTION);
            intent.putExtra(MSG, MSG_SESSION_ID);
            intent.putExtra(DATA_BROADCAST, sessionId);
            sendMyBroadcast(intent);
        }

        @Override
        public void onlineStatus(boolean status) {
            Log.i(TAG, "onlineStatus:" + status);
            Intent intent = new Intent(VC_ACTION);
            intent.putExtra(MSG, MSG_ONLINE_STATUS);
            // Stored as a boolean extra, so receivers must read it with getBooleanExtra. The other
            // payloads here are strings.
            intent.putExtra(DATA_BROADCAST, status);
            sendMyBroadcast(intent);
        }

        @Override
        public void onUserInfo(String info) {
            Log.i(TAG, "onUserInfo:" + info);
            Intent intent = new Intent(VC_ACTION);
            intent.putExtra(MSG, MSG_USER_INFO);
            intent.putExtra(DATA_BROADCAST, info);
            sendMyBroadcast(intent);
        }

        @Override
        public void onMessage(String jsonStr) {
            Log.i(TAG, "onMessage:" + jsonStr);
            // The saved platform type picks the parser: cmdid commands when isShiTongPlatform is
            // true, event messages otherwise. selbemexPreferences is assigned in onCreate before
            // VCRegistration is built, so it is set before any message arrives.
            if (selbemexPreferences.isShiTongPlatform()) {
                parseCMDJson(jsonStr);
            } else {
                parseMSGJson(jsonStr);
            }
        }
    };

    public SELBEMEXPreferences selbemexPreferences;
    public VCRegistration vcRegistration;
    /**
     * Replaced by each incoming-call message, and null when that message failed to parse.
     */
    public IncomingCall incomingCall;


    /**
     * Accepts either one JSON object or a JSON array of objects. Text that is neither logs two
     * stack traces and changes nothing. Array elements are handled in order. A non-object element
     * ends the loop, so the elements after it are dropped.
     */
    private void parseCMDJson(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            handleJsonObj(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    handleJsonObj(object);
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    /**
     * Dispatches on the cmdid field. A missing cmdid reads as an empty string and, like any
     * unknown id, falls to the default branch, which forwards the whole object as JSON text under
     * MSG_CMD. For example, {"cmdid":"logout_now"} logs out first and then broadcasts MSG_LOGOUT.
     */
    private void handleJsonObj(JSONObject jsonObject) {
        String cmdid = jsonObject.optString("cmdid");
        switch (cmdid) {
            case "logout_now":
                vcRegistration.logout();
                Intent intent = new Intent(VC_ACTION);
                intent.putExtra(MSG, MSG_LOGOUT);
                sendMyBroadcast(intent);
                break;
            case "webrtc_terminal_incoming":
                // optString also turns a nested results object into its JSON text, so results may
                // be a string or an object.
                incomingCall = parseIncomingMsg(jsonObject.optString("results"));
                Intent intentIncomingCall = new Intent(VC_ACTION);
                intentIncomingCall.putExtra(MSG, MSG_INCOMING);
                intentIncomingCall.putExtra(DATA_BROADCAST, incomingCall);
                sendMyBroadcast(intentIncomingCall);
                break;
            default:
                Intent intentCmd = new Intent(VC_ACTION);
                intentCmd.putExtra(MSG, MSG_CMD);
                intentCmd.putExtra(DATA_BROADCAST, jsonObject.toString());
                sendMyBroadcast(intentCmd);
                break;

        }
    }

    /**
     * Handles two layouts. When _command equals event, the kind is named in _eventName and the
     * call details sit under data. In any other message the kind is named in event, and the
     * message itself describes the call. Only incoming and cancel kinds lead to a broadcast; other
     * names are dropped, and unparsable text is only logged.
     */
    private void parseMSGJson(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("_command") && jsonObject.optString("_command").equals("event")) {
                switch (jsonObject.optString("_eventName")) {
                    case "incoming":
                        incomingCall = parseIncomingMsg(jsonObject.optString("data"));
                        Intent intentIncomingCall = new Intent(VC_ACTION);
                        intentIncomingCall.putExtra(MSG, MSG_INCOMING);
                        intentIncomingCall.putExtra(DATA_BROADCAST, incomingCall);
                        sendMyBroadcast(intentIncomingCall);
                        break;
                    case "incoming_cancelled":
                        Intent intent = new Intent(VC_ACTION);
                        intent.putExtra(MSG, MSG_INCOMING_CANCELLED);
                        sendMyBroadcast(intent);
                        break;
                }
            } else {
                switch (jsonObject.optString("event")) {
                    case "create_pushcall":
                        // The whole message is passed on, so its own top-level keys supply the
                        // call fields.
                        incomingCall = parseIncomingMsg(jsonStr);
                        Intent intentIncomingCall = new Intent(VC_ACTION);
                        intentIncomingCall.putExtra(MSG, MSG_INCOMING);
                        intentIncomingCall.putExtra(DATA_BROADCAST, incomingCall);
                        sendMyBroadcast(intentIncomingCall);
                        break;
                    case "cancel_pushcall":
                        Intent intent = new Intent(VC_ACTION);
                        intent.putExtra(MSG, MSG_INCOMING_CANCELLED);
                        sendMyBroadcast(intent);
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies fixed keys into a new IncomingCall along with the raw text. A missing key becomes an
     * empty string rather than null. Returns null only when data is not a JSON object, for example
     * the empty string optString yields for an absent data or results field.
     */
    private IncomingCall parseIncomingMsg(String data) {
        try {
            JSONObject object = new JSONObject(data);
            String conferenceAlias = object.optString("conference_alias");
            String remoteAlias = object.optString("remote_alias");
            String remoteDisplayName = object.optString("remote_display_name");
            String conferenceName = object.optString("conference_alias");
            String bt = object.optString("service_type");
            String simpleDeviceName = object.optString("owner");
            String token = object.optString("token");
            String call_time = object.optString("time");
            String bsskey = object.optString("bsskey");
            String remote_from_platform = object.optString("platform");
            IncomingCall inComingCall = new IncomingCall(conferenceAlias, remoteAlias, remoteDisplayName,
                    conferenceName, bt, simpleDeviceName, token, call_time, bsskey, remote_from_platform, data);
            Log.i(TAG, "inComingCall:" + inComingCall.toString());
            return inComingCall;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Setting the package limits delivery to receivers inside this app; the package name is also
     * attached as an extra.
     */
    private void sendMyBroadcast(Intent intent) {
        intent.putExtra(PACKAGE_NAME, getPackageName());
        intent.setPackage(getPackageName());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND (hidden API)
            intent.addFlags(0x01000000);
        }

        sendBroadcast(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The foreground notification is set up first. Preferences must exist before
        // VCRegistration is built, because it receives them and the listener reads them.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        selbemexPreferences = new SELBEMEXPreferences(this);
        vcRegistration = new VCRegistration(selbemexPreferences, listener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand:" + intent);
        // A restarted service can receive a null intent. That case, like an intent without a cmd,
        // logs in again with the values saved by the last login command.
        if (intent != null) {
            String cmd = intent.getStringExtra(CMD);
            Log.i(TAG, "onStartCommand cmd:" + cmd);
            if (cmd != null) {
                switch (cmd) {
                    case CMD_LOGIN:
                        String account = intent.getStringExtra(DATA_ACCOUNT);
                        String password = intent.getStringExtra(DATA_PASSWORD);
                        String plat_type = intent.getStringExtra(DATA_PLAT_TYPE);
                        String accessToken = intent.getStringExtra(DATA_ACCESS_TOKEN);
                        String certMode = intent.getStringExtra(DATA_CERTMODE);
                        // Values are saved before login so that a later start without a command
                        // repeats the same login.
                        selbemexPreferences.setAccount(account);
                        selbemexPreferences.setPassword(password);
                        selbemexPreferences.setAccessToken(accessToken);
                        selbemexPreferences.setCertMode(certMode);
                        selbemexPreferences.setPlatType(plat_type);
                        vcRegistration.login(plat_type, account, password, accessToken, certMode);
                        break;
                    case CMD_LOGOUT:
                        vcRegistration.logout();
                        break;
                    case CMD_HANGUP:
                        // When the extra is absent the reason defaults to 2.
                        int hangup_reason = intent.getIntExtra(DATA_HANGUP_REASON, 2);
                        // Relies on incomingCall being set by an earlier incoming message. With no
                        // prior call, or a call that failed to parse, the hangup is skipped.
                        if (incomingCall != null) {
                            vcRegistration.hangUp(incomingCall.getConferenceAlias(),incomingCall.getToken(),hangup_reason);
                        } else {
                            Log.w(TAG, "hangup ignored: no incoming call");
                        }
                        break;
                    case CMD_HANDLE_VERIFY_USER:
                        // The JSON text goes to VCRegistration unchanged; a missing extra passes
                        // null.
                        String json = intent.getStringExtra(DATA_VERIFY_USER_JSON);
                        vcRegistration.handleResponse(json);
                        break;
                }
            } else {
                vcRegistration.login(selbemexPreferences.getPlatType(), selbemexPreferences.getAccount(),
                        selbemexPreferences.getPassword(), selbemexPreferences.getAccessToken(), selbemexPreferences.getCertMode());
            }
        } else {
            vcRegistration.login(selbemexPreferences.getPlatType(), selbemexPreferences.getAccount(),
                    selbemexPreferences.getPassword(), selbemexPreferences.getAccessToken(), selbemexPreferences.getCertMode());
        }
        // On current API levels the base implementation returns a sticky start mode, which is why
        // a restart may deliver a null intent.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Binding is not supported; clients control the service only through start intents.
     */
    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }
}
