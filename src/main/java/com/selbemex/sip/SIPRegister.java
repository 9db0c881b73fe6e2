/*
 * Wraps one WebRTCSipCall and serializes work on it. Each public *Async method queues the matching
 * private method on a single-thread executor, so init, register, calls and close run one at a time
 * in request order. initSIP must run first to build the SipProfile and sipCall. While sipCall is
 * null the other operations skip, log or report failure, and closeSIP clears it so initSIP may run
 * again. SIP stack events arrive through remoteListener and siplistener and go to the
 * RegisterListener given to the constructor, and failed registrations are retried through a
 * Handler.
 */
package com.selbemex.sip;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.zijing.listener.RemoteListener;
import com.zijing.sip.SipProfile;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import xjava.sip.SipException;

public class SIPRegister {
    public final String TAG = SIPRegister.class.getSimpleName();

    /**
     * Callbacks the owner implements. onReInvite and getLocalSDP return SDP text that is handed
     * back to the SIP call.
     */
    public interface RegisterListener {
        void onRegistered();

        void onUnRegistered();

        void onRegisterFailed(String info);

        void setRemoteSDP(String sdp, boolean incoming);

        String onReInvite(String sdp);

        String getLocalSDP();

        void onError(String info);

        void onDecline(String info);

        void onIncomingCall(String protocol, String displayname, String remoteAddress, String remoteSDP);

        void onCallDisconnect(String info);
        void requestKeyFrame(boolean force);
    }

    public RegisterListener registerListener;
    /**
     * Built by initSIP; makeCall and onRinging read its protocol.
     */
    public SipProfile localProfile;
    /**
     * Null until initSIP succeeds and again after closeSIP. initSIP refuses to run while it is
     * set.
     */
    public WebRTCSipCall sipCall;

    /**
     * Set by getLocalIp during initSIP. It is also the fallback domain when params give none.
     */
    public String localIp;

    /**
     * One worker thread, so queued tasks never overlap and keep submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so that thread needs
     * one. retryRegister runs on that thread, not on the executor.
     */
    public Handler mHandler = new Handler();

    public SIPRegister(RegisterListener listener) {
        registerListener = listener;
    }

    /**
     * Only queues the work. The boolean result of initSIP is dropped, so failures show only in
     * logs or through RegisterListener.onError.
     */
    public void initSIPAsync(final HashMap<String, String> params, final String proto, final boolean autoregister) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                initSIP(params, proto, autoregister);
            }
        });
    }

    public void registerAsync() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                register();
            }
        });
    }

    public void deRegisterAsync() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                deRegister();
            }
        });
    }

    public void makeCallAsync(final String remoteURI, final String offerSdp) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                makeCall(remoteURI, offerSdp);
            }
        });
    }

    public void endCallAsync() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                endCall();
            }
        });
    }

    public void sendFurRequestAsync(final String labels) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                sendFurRequest(labels);
            }
        });
    }

    public void sendReinviteAsync(final String sdp) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                sendReinvite(sdp);
            }
        });
    }

    public void answerCallAsync(final String sdp) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                answerCall(sdp);
            }
        });
    }

    public void closeSIPAsync() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                closeSIP();
            }
        });
    }


    /**
     * Builds the profile and SIP call from the params keys username, domain, displayname, server
     * and password. For example, proto "TLS" with username u1 and domain d1 gives sips:u1@d1 on
     * port 5061, while "udp" gives sip:u1@d1 on port 5060. Returns false without calling onError
     * when already initialized or when username is empty.
     */
    private boolean initSIP(HashMap<String, String> params, String proto, boolean autoregister) {
        Log.d(TAG, "initSIP:" + proto);
        if (sipCall != null) {
            Log.w(TAG, "SIP was already initialized, please close it first!");
            return false;
        }
        String sipSchemePrefix = "sip:";
        if (proto.equalsIgnoreCase("tls")) {
            sipSchemePrefix = "sips:";
        }
        try {
            localIp = this.getLocalIp();

            String username = params.get("username");
            if (TextUtils.isEmpty(username)) {
                Log.w(TAG, "missing username param!");
                return false;
            }

            String domainlessurl = params.get("server");
            String domain = params.get("domain");
            // An empty domain falls back to the local address, so the URI names this device.
            if (TextUtils.isEmpty(domain)) {
                Log.w(TAG, "missing domain param, will use localip:" + localIp);
                domain = localIp;
            }

            String displayname = params.get("displayname");
            if (TextUtils.isEmpty(displayname)) {
                Log.w(TAG, "missing displayname param, will use username alternatively:" + username);
                displayname = username;
            }
            try {
                SipProfile.Builder builder = new SipProfile.Builder(sipSchemePrefix + username + "@" + domain).
                        setDisplayName(displayname).setProtocol(proto);
                // A present server value becomes the outbound proxy, even when it is empty.
                if (domainlessurl != null) {
                    builder.setOutboundProxy(domainlessurl);
                    Log.d(TAG, "SipProfile: " + domainlessurl);
                }
                String password = params.get("password");
                if (password != null) {
                    builder.setPassword(password);
                }
                // Only udp and tcp use 5060; every other protocol, tls included, uses 5061.
                int port = 5060;
                if (proto.equalsIgnoreCase("udp") || proto.equalsIgnoreCase("tcp")) {
                    port = 5060;
                } else {
                    port = 5061;
                }
                builder.setPort(port);


                localProfile = builder.build();
            } catch (Exception e) {
                Log.e(TAG, "Something is wrong with sip profile!", e);
                registerListener.onError("init sip failed:" + e.getMessage());
                return false;
            }

            String keystoreFilePath = null;
            String keystorePassword = null;
            // Keystore path and password come from SIPService static fields only for TLS; other
            // transports pass nulls.
            if (proto.equalsIgnoreCase("tls")) {
                keystoreFilePath = SIPService.keystoreFilePath;
                keystorePassword = SIPService.keystorePassword;
            }

            sipCall = new WebRTCSipCall(localProfile, siplistener, localIp, remoteListener,
                    proto, keystoreFilePath, keystorePassword);

            // Remembered so that closeSIP deregisters only when init also registered. register
            // runs directly here because initSIP already runs on the executor thread.
            this.autoregister = autoregister;
            if (autoregister) {
                register();
            }
        } catch (SipException e) {
            Log.e(TAG, proto + " init sip failed:" + e.getMessage());
            registerListener.onError("init sip failed" + e.getMessage());
            return false;
        }
        return true;
    }

    public boolean autoregister;

    /**
     * Deregisters only if initSIP registered automatically. It then closes and clears sipCall so
     * initSIP can run again, and drops any pending retry. Errors during close are discarded.
     */
    private void closeSIP() {
        try {
            if (autoregister) {
                deRegister();
            }
            if (sipCall != null) {
                sipCall.close();
                sipCall = null;
            }
            mHandler.removeCallbacks(retryRegister);
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing while sipCall is null. A SipException is only printed and is not passed to the
     * listener.
     */
    private void register() {
        if (sipCall != null) {
            try {
                Log.d(TAG, "register");
                sipCall.register();
            } catch (SipException e) {
                e.printStackTrace();
            }
        }
    }

    private void deRegister() {
        if (sipCall != null) {
            try {
                Log.d(TAG, "deRegister");
                sipCall.unregister();
            } catch (SipException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The remote profile gets the tls protocol only when the local protocol equals "TLS" exactly;
     * other transports keep the builder default. Any failure, such as an unparsable URI or a call
     * before initSIP, ends in onCallDisconnect.
     */
    private void makeCall(String remoteURI, String offerSDP) {
        try {
            Log.d(TAG, localProfile.getProtocol() + " makeCall:" + remoteURI);
            SipProfile remoteProfile;
            if ("TLS".equals(localProfile.getProtocol())) {
                remoteProfile = new SipProfile.Builder(remoteURI).setProtocol("tls").build();
            } else {
                remoteProfile = new SipProfile.Builder(remoteURI).build();
            }
            sipCall.makeCall(remoteProfile, offerSDP);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "makeCall failed:" + e);
            registerListener.onCallDisconnect("call failed, error address");
        }
    }

    /**
     * Failures here, in sendFurRequest and in sendReinvite are only logged; a null sipCall is
     * caught the same way.
     */
    private void endCall() {
        try {
            sipCall.endCall();
        } catch (Exception e) {
            Log.d(TAG, "endCall failed:" + e);
        }
    }


    private void sendFurRequest(String label) {
        try {
            sipCall.sendFurRequest(label);
        } catch (Exception e) {
            Log.d(TAG, "sendFurRequest failed:" + e);
        }
    }

    private void sendReinvite(String sdp) {
        try {
            sipCall.sendReinvite(sdp);
        } catch (Exception e) {
            Log.d(TAG, "sendReinvite failed:" + e);
        }
    }

    /**
     * Unlike endCall, a failed answer is reported through onCallDisconnect.
     */
    private void answerCall(String sdp) {
        try {
            sipCall.answerCall(sdp);
        } catch (Exception e) {
            Log.d(TAG, "answerCall failed:" + e);
            registerListener.onCallDisconnect("answer failed, error local sdp");
        }
    }

    public RemoteListener remoteListener = new RemoteListener() {
        @Override
        public void registed() {
            registerListener.onRegistered();
        }

        @Override
        public void registrationFailed(String msg) {
            Log.d(TAG, "registrationFailed:" + msg);
            // These two messages end without notifying the listener or scheduling a retry.
            if ("Stack is stopped".equals(msg) || "IO Error sending request".equals(msg)) {
                return;
            }
            registerListener.onRegisterFailed(msg);
            // Removing the pending retry first keeps at most one queued. Three failures within
            // 5000 ms still produce a single retry, 5000 ms after the last one.
            mHandler.removeCallbacks(retryRegister);
            mHandler.postDelayed(retryRegister, 5 * 1000);
        }

        @Override
        public void unRegisterDown() {
            registerListener.onUnRegistered();
        }

        @Override
        public void setRemoteSdp(String sdp, boolean offer) {
            registerListener.setRemoteSDP(sdp, offer);
        }
    };

    /**
     * Calls register directly on mHandler's thread, outside the executor queue.
     */
    public Runnable retryRegister = new Runnable() {
        @Override
        public void run() {
            register();
        }
    };

    /**
     * Call events from WebRTCSipCall. Those with empty bodies are ignored.
     */
    public WebRTCSipCall.Listener siplistener = new WebRTCSipCall.Listener() {
        @Override
        public void onCallBusy(WebRTCSipCall call) {
            registerListener.onDecline("remote is busy");
        }

        @Override
        public void onCall4xx(WebRTCSipCall call, int code) {
            // Any 4xx response is reported with the same text as busy; the status code is not
            // passed on.
            registerListener.onDecline("remote is busy");
        }

        @Override
        public void onCallEnded(WebRTCSipCall call) {
            Log.i(TAG, "got the bye...");
            registerListener.onCallDisconnect("disconnected by peer!");
        }

        @Override
        public void onCalling(WebRTCSipCall call) {
        }

        @Override
        public void onCallHeld(WebRTCSipCall call) {
        }

        @Override
        public void onError(WebRTCSipCall call, Throwable e) {
            registerListener.onError("sip listener error: " + e);
        }


        @Override
        public void onFur(WebRTCSipCall call, String labels) {
            Log.i(TAG, "got the keyframe(fur) request, label=" + labels);
            // Only the exact label "3" gives force=true. Null or any other label, such as "1",
            // gives false.
            boolean force = (labels != null && labels.equals("3"));
            registerListener.requestKeyFrame(force);
        }

        @Override
        public String onReInvite(WebRTCSipCall call, String sdp) {
            Log.i(TAG, "reinvite,remote_offer=" + sdp);
            // The listener's SDP is returned to the SIP call unchanged.
            return registerListener.onReInvite(sdp);
        }

        @Override
        public void onReadyForCall(WebRTCSipCall call) {
        }

        @Override
        public void onRinging(WebRTCSipCall call, SipProfile remoteProfile, String remote_offer) {
            Log.i(TAG, "incoming call, caller=" + remoteProfile + " offersdp.length()=" + remote_offer.length() + " offer=" + remote_offer);
            String displayName = remoteProfile.getDisplayName();
            // If re-decoding throws, the name is passed on as received.
            try {
                // stream transports deliver the display name as ISO-8859-1 bytes
                if ("TCP".equals(localProfile.getProtocol()) || "TLS".equals(localProfile.getProtocol())) {
                    displayName = new String(displayName.getBytes("ISO-8859-1"), "UTF-8");
                }
            } catch (Exception e) {
            }
            // The remote address is built as user@domain from the caller's profile and is passed
            // with the local protocol name.
            registerListener.onIncomingCall(localProfile.getProtocol(), displayName,
                    remoteProfile.getUserName() + "@" + remoteProfile.getSipDomain(),
                    remote_offer);
        }

        @Override
        public void onRingingBack(WebRTCSipCall call) {
        }

        @Override
        public String getLocalSDP(WebRTCSipCall call) {
            return registerListener.getLocalSDP();
        }
    };

    /**
     * Connecting a UDP socket sends no packet. It only makes the system choose the local interface
     * that routes toward that host, and that interface's address is read back. If there is no
     * route or resolution fails, the IOException path returns the loopback address.
     */
    private String getLocalIp() {
        try {
            DatagramSocket socket = new DatagramSocket();
            socket.connect(InetAddress.getByName("192.168.1.1"), 80);
            String ip = socket.getLocalAddress().getHostAddress();
            return ip;
        } catch (IOException e) {
            Log.w(TAG, "getLocalIp(): " + e);
        }
        return "127.0.0.1";
    }

}
