// Stand-in for the SIP user agent of the vendor's SIP stack (a call over com.zijing.sip and
// xjava.sip, the repackaged JAIN-SIP) that SIPRegister wraps. No SIP server is reached: the
// registrar accepts a profile that has a server, and the far end of a call answers an offer or a
// re-INVITE with the same media, so the SDK's own call handling runs.
package com.selbemex.sip;

import com.zijing.listener.RemoteListener;
import com.zijing.sip.SipProfile;

import xjava.sip.SipException;

public class WebRTCSipCall {
    public interface Listener {
        void onCallBusy(WebRTCSipCall call);

        void onCall4xx(WebRTCSipCall call, int code);

        void onCallEnded(WebRTCSipCall call);

        void onCalling(WebRTCSipCall call);

        void onCallHeld(WebRTCSipCall call);

        void onError(WebRTCSipCall call, Throwable e);

        void onFur(WebRTCSipCall call, String labels);

        String onReInvite(WebRTCSipCall call, String sdp);

        void onReadyForCall(WebRTCSipCall call);

        void onRinging(WebRTCSipCall call, SipProfile remoteProfile, String remoteOffer);

        void onRingingBack(WebRTCSipCall call);

        String getLocalSDP(WebRTCSipCall call);
    }

    public enum State { IDLE, CALLING, RINGING, IN_CALL, CLOSED }

    private final SipProfile localProfile;
    private final Listener listener;
    private final RemoteListener remoteListener;
    private State state = State.IDLE;
    private SipProfile peer;

    public WebRTCSipCall(SipProfile localProfile, Listener listener, String localIp, RemoteListener remoteListener,
                         String protocol, String keystoreFilePath, String keystorePassword) throws SipException {
        if (!protocol.matches("(?i)udp|tcp|tls")) {
            throw new SipException("unsupported transport: " + protocol);
        }
        if (protocol.equalsIgnoreCase("tls") && keystoreFilePath == null) {
            throw new SipException("tls needs a keystore");
        }
        this.localProfile = localProfile;
        this.listener = listener;
        this.remoteListener = remoteListener;
        listener.onReadyForCall(this);
    }

    public State getState() { return state; }

    public SipProfile getPeer() { return peer; }

    public void register() throws SipException {
        if (state == State.CLOSED) {
            throw new SipException("Stack is stopped");
        }
        if (localProfile.getProxyAddress() == null || localProfile.getProxyAddress().isEmpty()) {
            remoteListener.registrationFailed("no registrar");
        } else {
            remoteListener.registed();
        }
    }

    /** Ends the registration; the registrar's answer comes back as unRegisterDown. */
    public void unregister() throws SipException {
        if (state == State.CLOSED) {
            throw new SipException("Stack is stopped");
        }
        remoteListener.unRegisterDown();
    }

    public void makeCall(SipProfile remote, String offerSdp) throws SipException {
        if (state != State.IDLE) {
            throw new SipException("busy: " + state);
        }
        peer = remote;
        state = State.CALLING;
        listener.onCalling(this);
        listener.onRingingBack(this);
        state = State.IN_CALL;
        remoteListener.setRemoteSdp(offerSdp, false);
    }

    /** An INVITE from the far end; the SDK answers through answerCall. */
    public void receiveCall(SipProfile remote, String remoteOffer) {
        peer = remote;
        state = State.RINGING;
        listener.onRinging(this, remote, remoteOffer);
    }

    public void answerCall(String sdp) throws SipException {
        if (state != State.RINGING) {
            throw new SipException("no call to answer");
        }
        state = State.IN_CALL;
    }

    public void endCall() throws SipException {
        if (state == State.IDLE || state == State.CLOSED) {
            throw new SipException("no call to end");
        }
        state = State.IDLE;
        peer = null;
    }

    public void sendReinvite(String sdp) throws SipException {
        if (state != State.IN_CALL) {
            throw new SipException("no call for re-INVITE");
        }
        remoteListener.setRemoteSdp(sdp, false);
    }

    public void sendFurRequest(String label) throws SipException {
        if (state != State.IN_CALL) {
            throw new SipException("no call for FUR");
        }
    }

    public void close() {
        state = State.CLOSED;
    }
}
