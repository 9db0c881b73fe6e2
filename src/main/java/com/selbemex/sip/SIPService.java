/*
 * Runs a background Android service that keeps three SIP endpoints, one each for TCP, UDP and TLS,
 * and lets other components drive them through start intents or a bound AIDL interface. The static
 * helpers at the end build intents that onStartCommand routes to private handlers. ACTION_INIT_SIP
 * must come first, because it creates the preferences, the three registers and the network
 * listener that the other handlers read. Only the endpoint matching the current protocol is
 * allowed to auto-register; the other two are started without registration. Events from all three
 * registers arrive through one shared listener, which updates and broadcasts registerStatus and
 * relays call and SDP events to AIDL callbacks under broadcastLock.
 */
package com.selbemex.sip;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.selbemex.ISIPAidlCallback;
import com.selbemex.ISIPAidlInterface;
import com.selbemex.SELBEMEXPreferences;
import com.selbemex.utils.VCNetworkListener;
import com.selbemex.utils.VCUtil;

import java.io.File;
import java.util.HashMap;

public class SIPService extends Service {
    public final String TAG = SIPService.class.getSimpleName();
    /**
     * These action strings serve both as commands for onStartCommand and as outgoing broadcasts;
     * ACTION_INCOMING_CALL, ACTION_REGISTER_STATUS, ACTION_EXIT_CONFERENCE and ACTION_PROTOCOL are
     * only ever sent, never handled here.
     */
    public static final String ACTION_SET_DISPLAYNAME = "action_set_displayname";//设置显示名
    public static final String ACTION_INIT_SIP = "action_init_sip";//初始化SIP监听
    public static final String ACTION_HANGUP = "action_hangup";//挂断
    public static final String ACTION_INCOMING_CALL = "action_incoming_call";//广播有没电话
    public static final String ACTION_SET_SIP_REGISTER_ENABLE = "action_set_sip_register_enable";//设置sip注册开关
    public static final String ACTION_GET_REGISTER_STATUS = "action_get_register_status";//获取注册状态
    public static final String ACTION_REGISTER_STATUS = "action_register_status";//广播注册状态
    public static final String ACTION_EXIT_CONFERENCE = "action_exit_conference";//退出会场
    public static final String ACTION_SET_PROTOCOL = "action_set_protocol";//设置协议
    public static final String ACTION_GET_PROTOCOL = "action_get_protocol";//获取协议
    public static final String ACTION_PROTOCOL = "action_protocol";//广播协议
    public static final String ACTION_CHECK_SIP_REGISTER = "action_check_sip_register";//检查SIP注册
    /**
     * keystoreFilePath stays null until onCreate joins the app files directory with
     * keystoreFileName.
     */
    public static String keystoreFileName = "server.pfx";
    public static String keystoreFilePath;
    public static String keystorePassword = "1234";
    /**
     * Holds the AIDL clients; when its size is zero, no client is treated as present, which
     * triggers a reset in onRegisterFailed and an exit broadcast in onCallDisconnect.
     */
    public RemoteCallbackList<ISIPAidlCallback> remoteCallbackList = new RemoteCallbackList<>();
    /**
     * RemoteCallbackList allows only one beginBroadcast/finishBroadcast pair at a time, so every
     * broadcast over remoteCallbackList runs inside this lock.
     */
    public Object broadcastLock = new Object();
    /**
     * Mirrors the stored register-enable preference; it decides whether the current protocol's
     * endpoint is initialised with autoRegister.
     */
    public boolean isRegister;
    /**
     * server, domain, username and password cache the credentials last used for auto-registration;
     * getParams fills them only when autoRegister is true, and checkSipRegister compares them with
     * the preferences.
     */
    public String displayName, protocol, username, password, server, domain;
    public static final String TCP = "TCP", UDP = "UDP", TLS = "TLS";
    public static final int STATUS_REGISTER_SUCCESS = 1;//注册成功
    public static final int STATUS_REGISTER_FAILED = 2;//注册失败
    public static final int STATUS_UNREGISTERED = 3;//未注册
    public static final int STATUS_REGISTERING = 4;//注册中
    /**
     * Starts as 3, STATUS_UNREGISTERED.
     */
    public int registerStatus = 3;
    public SIPRegister sipTcp, sipUdp, sipTls;
    public SELBEMEXPreferences vcPrefs;
    public VCNetworkListener networkListener;//网络监听
    /**
     * Created with no looper argument, so it uses the looper of the thread constructing the
     * service, and delayed resets run on that thread.
     */
    public Handler mHandler = new Handler();
    /**
     * Not the same as the delayReset() method: this runnable performs the full resetSIP() of all
     * three transports once the delay expires.
     */
    public Runnable delayReset = () -> resetSIP();
    /**
     * Maps raw disconnect reasons to user-facing messages; any reason not found here is passed to
     * clients unchanged.
     */
    public static HashMap<String, String> tipsMap = new HashMap<String, String>() {{
        put("disconnected by peer!", "远端挂断！");
        put("remote is busy", "远端繁忙，呼叫失败！");
        put("call failed: IO Error sending request", "呼叫失败，请求发送失败");
        put("call failed, error address", "呼叫失败，地址无效");
        put("answer failed, error local sdp", "应答失败");
        put("network disconnect", "网络异常，通话断开");
        put("network changed", "网络切换，通话断开");
    }};

    @Override
    public void onCreate() {
        super.onCreate();
        // The path is built from the private files directory, and the asset with the same name is
        // copied there.
        keystoreFilePath = getFilesDir() + File.separator + keystoreFileName;
        VCUtil.copyAssetsFileToFilesDir(this, keystoreFileName);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can receive a null intent, and that intent is ignored; unknown
        // actions also fall through without effect.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_INIT_SIP:
                    init(intent.getStringExtra("displayName"));
                    break;
                case ACTION_HANGUP:
                    hangup();
                    break;
                case ACTION_SET_DISPLAYNAME:
                    setDisplayName(intent.getStringExtra("displayName"));
                    break;
                case ACTION_SET_PROTOCOL:
                    setProtocol(intent.getStringExtra("protocol"));
                    break;
                case ACTION_SET_SIP_REGISTER_ENABLE:
                    // A missing extra counts as disabled; checkSipRegister then runs with the new
                    // isRegister value, re-registering on changed credentials or re-broadcasting
                    // UNREGISTERED.
                    setSipRegisterEnable(intent.getBooleanExtra("enable", false));
                    checkSipRegister();
                    break;
                case ACTION_CHECK_SIP_REGISTER:
                    checkSipRegister();
                    break;
                case ACTION_GET_REGISTER_STATUS:
                    // The reply goes out as a broadcast carrying the last known status, a value
                    // from 1 to 4.
                    sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
                    break;
                case ACTION_GET_PROTOCOL:
                    sendBroadcast(new Intent(ACTION_PROTOCOL).putExtra("protocol", protocol));
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Zeroes the failure counter and drops any pending delayed reset; it runs on registration
     * success, protocol change, enable change, and before every new schedule.
     */
    private void cancelReset() {
        registerFailedCount = 0;
        mHandler.removeCallbacks(delayReset);
    }

    /**
     * Because pending resets are removed first, several triggers within 5000 ms collapse into a
     * single full reset 5000 ms after the last trigger.
     */
    private void delayReset() {
        cancelReset();
        mHandler.postDelayed(delayReset, 5000);
    }

    public VCNetworkListener.NetworkListener netlistener = new VCNetworkListener.NetworkListener() {
        @Override
        public void onNetworkDisconnect() {
            // The call is reported as dropped, and tipsMap translates the reason; registration is
            // marked FAILED only while it is enabled, and no reset is scheduled here.
            registerListener.onCallDisconnect("network disconnect");
            if (isRegister) {
                registerStatus = STATUS_REGISTER_FAILED;
                sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
            }
        }

        @Override
        public void onNetworkChange(int netWorkType) {
            // A network change ends the call and schedules a full reset of all transports after
            // the delay.
            registerListener.onCallDisconnect("network changed");
            Log.d(TAG, "network change cause reset sip");
            delayReset();
        }
    };

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Every call dispatches to the SIPRegister of the current protocol at the moment of the call;
     * calls from other processes arrive on binder threads.
     */
    public ISIPAidlInterface.Stub binder = new ISIPAidlInterface.Stub() {
        @Override
        public void registerCallback(ISIPAidlCallback listener) throws RemoteException {
            Log.d(TAG, "registerCallback");
            // RemoteCallbackList also drops a callback by itself when its client process dies.
            remoteCallbackList.register(listener);
        }

        @Override
        public void unregisterCallback(ISIPAidlCallback listener) throws RemoteException {
            Log.d(TAG, "unregisterCallback");
            remoteCallbackList.unregister(listener);
        }

        @Override
        public void makeCall(String address, String localSDP) {
            Log.d(TAG, protocol + " makeCall:" + address);
            // Returns at once; the outcome comes back through registerListener.
            getSIPRegister().makeCallAsync(address, localSDP);
        }

        @Override
        public void answerCall(String localSDP) {
            Log.d(TAG, protocol + " answerCall");
            getSIPRegister().answerCallAsync(localSDP);
        }

        @Override
        public void endCall() {
            Log.d(TAG, protocol + " endCall");
            getSIPRegister().endCallAsync();
        }

        @Override
        public void sendReinvite(String localsdp) throws RemoteException {
            Log.d(TAG, "sendReinvite");
            getSIPRegister().sendReinviteAsync(localsdp);
        }

        @Override
        public void sendFurRequest(String callId) {
            getSIPRegister().sendFurRequestAsync(callId);
        }
    };

    /**
     * All three registers share this listener, so its events can come from any transport.
     */
    public SIPRegister.RegisterListener registerListener = new SIPRegister.RegisterListener() {
        @Override
        public void onRegistered() {
            Log.d(TAG, "onRegistered");
            // A success clears the failure count and cancels any pending reset.
            cancelReset();
            registerStatus = STATUS_REGISTER_SUCCESS;
            sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
        }

        @Override
        public void onUnRegistered() {
            Log.d(TAG, "onUnRegistered");
            registerStatus = STATUS_UNREGISTERED;
            sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
        }

        @Override
        public void onRegisterFailed(String msg) {
            Log.d(TAG, "onRegisterFailed:" + msg);
            registerStatus = STATUS_REGISTER_FAILED;
            sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
            registerFailedCount++;
            // Example: on the fifth failure with no bound clients, the current transport is
            // reinitialised without registration and a full reset is scheduled; delayReset zeroes
            // the counter, so five more failures are needed. While clients are bound, the counter
            // keeps growing and each later failure checks again.
            if (registerFailedCount >= 5) {
                synchronized (broadcastLock) {
                    // beginBroadcast is used only to learn how many clients are bound;
                    // finishBroadcast must still follow.
                    int count = remoteCallbackList.beginBroadcast();
                    //呼叫已经断开
                    if (count == 0) {
                        resetSIP(protocol, false);
                        delayReset();
                    }
                    remoteCallbackList.finishBroadcast();
                }
            }
        }

        @Override
        public String getLocalSDP() {
            // Each client is asked in turn, and the last answer without an exception wins; the
            // result is null when no client is bound.
            synchronized (broadcastLock) {
                String sdp = null;
                int count = remoteCallbackList.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    try {
                        sdp = remoteCallbackList.getBroadcastItem(i).getLocalSDP();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                remoteCallbackList.finishBroadcast();
                return sdp;
            }
        }

        @Override
        public void setRemoteSDP(String sdp, boolean isPassive) {
            synchronized (broadcastLock) {
                int count = remoteCallbackList.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    try {
                        remoteCallbackList.getBroadcastItem(i).setRemoteSDP(sdp, isPassive);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                remoteCallbackList.finishBroadcast();
            }
        }

        @Override
        public void onIncomingCall(String protocol, String displayName, String address, String remoteSDP) {
            Log.d(TAG, "onIncomingCall transport:" + protocol + " displayName:" + displayName + " address:" + address);
            // The incoming transport becomes the current protocol, so answerCall and endCall reach
            // the endpoint that received the call; unlike setProtocol, this change is not written
            // to preferences.
            SIPService.this.protocol = protocol.toUpperCase();
            Intent intent = new Intent(ACTION_INCOMING_CALL);
            intent.putExtra("transport", protocol);
            intent.putExtra("displayName", displayName);
            intent.putExtra("address", address);
            intent.putExtra("remoteOfferSDP", remoteSDP);
            // Setting the package limits delivery to receivers inside this app.
            intent.setPackage(SIPService.this.getPackageName());
            SIPService.this.sendBroadcast(intent);
        }

        @Override
        public void onCallDisconnect(String msg) {
            synchronized (broadcastLock) {
                String tips = tipsMap.get(msg);
                // Reasons that are absent or map to empty text are shown as the raw message.
                if (TextUtils.isEmpty(tips)) {
                    tips = msg;
                }
                int count = remoteCallbackList.beginBroadcast();
                Log.d(TAG, "onCallDisconnect remoteCallbackList.len:" + count + " reason:" + msg);
                for (int i = 0; i < count; i++) {
                    try {
                        remoteCallbackList.getBroadcastItem(i).onCallDisconnect(tips);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                remoteCallbackList.finishBroadcast();
                // With no client to notify, ACTION_EXIT_CONFERENCE is broadcast instead.
                if (count == 0) {
                    Intent intnet = new Intent(ACTION_EXIT_CONFERENCE);
                    sendBroadcast(intnet);
                }
            }
        }

        @Override
        public void onError(String msg) {
            Log.d(TAG, "onError:" + msg);
            // Errors containing "Address already in use" are only logged; every other error is
            // handled as a dropped call plus a delayed full reset.
            if (!msg.contains("Address already in use")) {
                onCallDisconnect(msg);
                delayReset();
            }
        }

        @Override
        public void onDecline(String msg) {
            // Uses the same reason mapping as onCallDisconnect, but sends no exit broadcast when
            // no client is bound.
            synchronized (broadcastLock) {
                String tips = tipsMap.get(msg);
                if (TextUtils.isEmpty(tips)) {
                    tips = msg;
                }
                int count = remoteCallbackList.beginBroadcast();
                Log.d(TAG, "onDecline remoteCallbackList.len:" + count + " reason:" + msg);
                for (int i = 0; i < count; i++) {
                    try {
                        remoteCallbackList.getBroadcastItem(i).onDecline(tips);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                remoteCallbackList.finishBroadcast();
            }
        }

        @Override
        public String onReInvite(String sdp) {
            synchronized (broadcastLock) {
                String sdpStr = null;
                int count = remoteCallbackList.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    try {
                        sdpStr = remoteCallbackList.getBroadcastItem(i).onReInvite(sdp);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                remoteCallbackList.finishBroadcast();
                return sdpStr;
            }
        }

        @Override
        public void requestKeyFrame(boolean codecComplexity) {
            synchronized (broadcastLock) {
                int count = remoteCallbackList.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    try {
                        remoteCallbackList.getBroadcastItem(i).requestKeyFrame(codecComplexity);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                remoteCallbackList.finishBroadcast();
            }
        }
    };

    /**
     * The order matters: preferences, registers and fields must exist before initSIP reads
     * protocol, displayName and isRegister. The listener is attached before listening starts.
     */
    private void init(String displayName) {
        networkListener = new VCNetworkListener(this);
        vcPrefs = new SELBEMEXPreferences(this);
        sipTcp = new SIPRegister(registerListener);
        sipUdp = new SIPRegister(registerListener);
        sipTls = new SIPRegister(registerListener);
        protocol = vcPrefs.getSipProtocol();
        this.displayName = displayName;
        isRegister = vcPrefs.isSipRegisterEnable();
        networkListener.setmNetworkListener(netlistener);
        networkListener.startListen();
        initSIP();
    }

    private void initSIP() {
        // Only the active transport gets isRegister, and the other two always get false; a stored
        // protocol outside TCP, UDP and TLS leaves every endpoint uninitialised.
        switch (protocol) {
            case TCP:
                initSIP(sipTcp, TCP, isRegister);
                initSIP(sipUdp, UDP, false);
                initSIP(sipTls, TLS, false);
                break;
            case UDP:
                initSIP(sipTcp, TCP, false);
                initSIP(sipUdp, UDP, isRegister);
                initSIP(sipTls, TLS, false);
                break;
            case TLS:
                initSIP(sipTcp, TCP, false);
                initSIP(sipUdp, UDP, false);
                initSIP(sipTls, TLS, isRegister);
                break;
        }
    }

    /**
     * displayname is always set and username defaults to "user". With autoRegister, the
     * credentials are read from preferences, cached in the fields, and overwrite username, so a
     * stored username of "alice" replaces "user".
     */
    private HashMap<String, String> getParams(boolean autoRegister) {
        HashMap<String, String> params = new HashMap<>();
        params.put("displayname", displayName);
        params.put("username", "user");
        if (autoRegister) {
            server = vcPrefs.getSipServer();
            domain = vcPrefs.getSipDomain();
            username = vcPrefs.getSipUsername();
            password = vcPrefs.getSipPassword();
            params.put("server", server);
            params.put("domain", domain);
            params.put("username", username);
            params.put("password", password);
        }
        return params;
    }

    /**
     * The display name is passed in at init time, so a change needs a full close and re-init of
     * all three endpoints.
     */
    private void setDisplayName(String displayName) {
        this.displayName = displayName;
        resetSIP();
    }

    /**
     * Closes all endpoints, then initialises them again from the current protocol and isRegister.
     */
    private void resetSIP() {
        closeSIP();
        initSIP();
    }

    private void closeSIP() {
        closeSIP(sipTcp);
        closeSIP(sipUdp);
        closeSIP(sipTls);
    }

    private void closeSIP(SIPRegister sip) {
        // The registers are null until init runs.
        if (sip != null) {
            sip.closeSIPAsync();
        }
    }

    /**
     * Returns null for any protocol other than the three constants.
     */
    private SIPRegister getSIPRegister() {
        switch (protocol) {
            case TLS:
                return sipTls;
            case UDP:
                return sipUdp;
            case TCP:
                return sipTcp;
        }
        return null;
    }

    /**
     * An unchanged protocol only cancels pending resets. With registration enabled, the old
     * endpoint is reinitialised without registration and the new one with it; the parameter is
     * used because this.protocol still holds the old value. With registration disabled, only the
     * field and preference change.
     */
    private void setProtocol(String protocol) {
        cancelReset();
        if (!protocol.equals(this.protocol)) {
            if (isRegister) {
                resetSIP(this.protocol, false);
                resetSIP(protocol, true);
            }
            this.protocol = protocol;
            vcPrefs.setSipProtocol(protocol);
        }
    }

    private void initSIP(SIPRegister sip, String transport, boolean autoRegister) {
        HashMap<String, String> params = getParams(autoRegister);
        // The log shows either "user" or the stored username.
        Log.d(TAG, "initSIP " + transport + " autoRegister:" + autoRegister + " username:" + params.get("username"));
        sip.initSIPAsync(params, transport, autoRegister);
    }

    /**
     * Restarts a single transport on the same SIPRegister object: close first, then initialise
     * with the requested autoRegister.
     */
    private void resetSIP(SIPRegister sip, String transport, boolean autoRegister) {
        Log.d(TAG, "closeSIP " + transport);
        closeSIP(sip);
        initSIP(sip, transport, autoRegister);
    }

    private void resetSIP(String protocol, boolean autoRegister) {
        switch (protocol) {
            case TCP:
                resetSIP(sipTcp, TCP, autoRegister);
                break;
            case UDP:
                resetSIP(sipUdp, UDP, autoRegister);
                break;
            case TLS:
                resetSIP(sipTls, TLS, autoRegister);
                break;
        }
    }

    /**
     * Writing the same value again only stores the preference. Enabling restarts the current
     * transport with registration, and its status arrives through registerListener. Disabling
     * restarts it without registration and broadcasts UNREGISTERED immediately.
     */
    private void setSipRegisterEnable(boolean isRegister) {
        cancelReset();
        if (isRegister && !this.isRegister) {//开启注册
            resetSIP(protocol, true);
        } else if (!isRegister && this.isRegister) {//关闭注册
            resetSIP(protocol, false);
            registerStatus = STATUS_UNREGISTERED;
            sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
        }
        this.isRegister = isRegister;
        vcPrefs.setSipRegisterEnable(isRegister);
    }

    /**
     * When enabled, the cached credentials are compared with the stored ones; any difference
     * broadcasts REGISTERING and re-registers the current transport, while no difference does
     * nothing. When disabled, UNREGISTERED is broadcast.
     */
    private void checkSipRegister() {
        if (isRegister) {
            if (!server.equals(vcPrefs.getSipServer()) || !domain.equals(vcPrefs.getSipDomain())
                    || !username.equals(vcPrefs.getSipUsername()) || !password.equals(vcPrefs.getSipPassword())) {
                registerStatus = STATUS_REGISTERING;
                sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
                resetSIP(protocol, true);
            }
        } else {
            registerStatus = STATUS_UNREGISTERED;
            sendBroadcast(new Intent(ACTION_REGISTER_STATUS).putExtra("register_status", registerStatus));
        }
    }

    private void hangup() {
        // Takes the same route as the binder's endCall, through the current protocol's endpoint.
        getSIPRegister().endCallAsync();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy()");
        // The listener is null if init never ran.
        if (networkListener != null) {
            networkListener.stopListen();
        }
        // Each endpoint is closed asynchronously, and null endpoints are skipped.
        closeSIP();
        super.onDestroy();
    }

    /**
     * Each static helper wraps one action in a startService intent; starting the service creates
     * it if needed, so onCreate copies the keystore before the first command.
     */
    public static void init(Context context, String displayName) {
        Intent intent = new Intent(context, SIPService.class).setAction(ACTION_INIT_SIP);
        intent.putExtra("displayName", displayName);
        context.startService(intent);
    }

    public static void hangup(Context context) {
        context.startService(new Intent(context, SIPService.class).setAction(ACTION_HANGUP));
    }

    public static void close(Context context) {
        // Stopping the service leads to onDestroy, which stops the listener and closes all
        // endpoints.
        context.stopService(new Intent(context, SIPService.class));
    }

    public static void setDisplayName(Context context, String displayName) {
        Intent intent = new Intent(context, SIPService.class).setAction(ACTION_SET_DISPLAYNAME);
        intent.putExtra("displayName", displayName);
        context.startService(intent);
    }

    public static void setSIPRegisterEnable(Context context, boolean enable) {
        Intent intent = new Intent(context, SIPService.class).setAction(ACTION_SET_SIP_REGISTER_ENABLE);
        intent.putExtra("enable", enable);
        context.startService(intent);
    }

    /**
     * The answer arrives as an ACTION_REGISTER_STATUS broadcast with the "register_status" extra.
     */
    public static void getRegisterStatus(Context context) {
        Intent intent = new Intent(context, SIPService.class).setAction(ACTION_GET_REGISTER_STATUS);
        context.startService(intent);
    }

    public static void setProtocol(Context context, String protocol) {
        Intent intent = new Intent(context, SIPService.class).setAction(ACTION_SET_PROTOCOL);
        intent.putExtra("protocol", protocol);
        context.startService(intent);
    }

    /**
     * The answer arrives as an ACTION_PROTOCOL broadcast with the "protocol" extra.
     */
    public static void getProtocol(Context context) {
        Intent intent = new Intent(context, SIPService.class).setAction(ACTION_GET_PROTOCOL);
        context.startService(intent);
    }

    public static void checkSIPRegister(Context context) {
        Intent intent = new Intent(context, SIPService.class).setAction(ACTION_CHECK_SIP_REGISTER);
        context.startService(intent);
    }

    /**
     * Counts the register failures since the last cancelReset; onRegisterFailed acts on it once it
     * reaches 5.
     */
    public int registerFailedCount = 0;
}
