package com.selbemex.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.selbemex.ISIPAidlCallback;
import com.selbemex.SELBEMEXPreferences;
import com.selbemex.SdkTestSupport;
import com.zijing.sip.SipProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SipServiceTest {
    private static int registerStatus(Context app) {
        List<Intent> intents = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        int status = -1;
        for (Intent intent : intents) {
            if (SIPService.ACTION_REGISTER_STATUS.equals(intent.getAction())) {
                status = intent.getIntExtra("register_status", -1);
            }
        }
        return status;
    }

    private static void drain(SIPRegister register) throws Exception {
        register.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void registersMakesAnswersAndEndsCallsThroughTheService() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(SELBEMEXPreferences.NAME, Context.MODE_PRIVATE).edit()
                .putBoolean("sipRegisterEnable", true).putString("sipServer", "127.0.0.1").putString("sipDomain", "example.org")
                .putString("sipUsername", "ada").putString("sipPassword", "secret").commit();
        SIPService service = Robolectric.buildService(SIPService.class,
                new Intent(app, SIPService.class).setAction(SIPService.ACTION_INIT_SIP).putExtra("displayName", "Ada")).create().startCommand(0, 1).get();
        drain(service.sipUdp);
        SdkTestSupport.await(() -> registerStatus(app) == SIPService.STATUS_REGISTER_SUCCESS);

        List<String> events = new CopyOnWriteArrayList<>();
        service.binder.registerCallback(new ISIPAidlCallback.Stub() {
            @Override public void onDecline(String reason) { events.add("decline " + reason); }
            @Override public void onCallDisconnect(String reason) { events.add("disconnect " + reason); }
            @Override public String onReInvite(String sdp) { return sdp; }
            @Override public String getLocalSDP() { return "v=0 local"; }
            @Override public void setRemoteSDP(String sdp, boolean isack) { events.add("remote " + sdp); }
            @Override public void requestKeyFrame(boolean video) { events.add("keyframe " + video); }
        });

        service.binder.makeCall("bob@example.org", "v=0 offer");
        drain(service.sipUdp);
        assertEquals(WebRTCSipCall.State.IN_CALL, service.sipUdp.sipCall.getState());
        assertEquals("bob", service.sipUdp.sipCall.getPeer().getUserName());
        SdkTestSupport.await(() -> events.contains("remote v=0 offer"));
        service.binder.endCall();
        drain(service.sipUdp);
        assertEquals(WebRTCSipCall.State.IDLE, service.sipUdp.sipCall.getState());

        service.sipUdp.sipCall.receiveCall(new SipProfile.Builder("sip:carol@example.org").setDisplayName("Carol").build(), "v=0 incoming");
        Intent incoming = null;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (SIPService.ACTION_INCOMING_CALL.equals(intent.getAction())) {
                incoming = intent;
            }
        }
        assertNotNull(incoming);
        assertEquals("carol@example.org", incoming.getStringExtra("address"));
        service.binder.answerCall("v=0 answer");
        drain(service.sipUdp);
        assertEquals(WebRTCSipCall.State.IN_CALL, service.sipUdp.sipCall.getState());

        service.binder.endCall();
        service.binder.endCall();
        drain(service.sipUdp);
        assertEquals(WebRTCSipCall.State.IDLE, service.sipUdp.sipCall.getState());
    }
}
