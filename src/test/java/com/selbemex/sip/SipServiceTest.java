package com.selbemex.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;

import com.selbemex.SELBEMEXPreferences;
import com.selbemex.SdkTestSupport;
import com.selbemex.listeners.SELBEMEXListenerImpl;
import com.zijing.sip.SipProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** SIP through the SDK's entry points: SIPService's static calls, and a SIPRTCCall bound to that service. */
@RunWith(RobolectricTestRunner.class)
public class SipServiceTest {
    private static Intent lastBroadcast(String action) {
        Intent last = null;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }

    /** The intent the SDK started SIPService with (Robolectric lists a binding's intent too, with no action). */
    private static Intent started() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (intent.getAction() == null);
        assertEquals(SIPService.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void drain(SIPRegister register) throws Exception {
        register.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void registersCallsOutWithFloorControlAndAnnouncesAnIncomingCall() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);   // the device's camera, which the user lets the app use
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        SdkTestSupport.initRtc();
        // the SIP account: settings the SDK only reads
        app.getSharedPreferences(SELBEMEXPreferences.NAME, Context.MODE_PRIVATE).edit().putString("sipServer", "127.0.0.1")
                .putString("sipDomain", "example.org").putString("sipUsername", "ada").putString("sipPassword", "secret").commit();
        SIPService.init(app, "Ada");
        ServiceController<SIPService> controller = Robolectric.buildService(SIPService.class, started()).create().startCommand(0, 1);
        SIPService service = controller.get();
        SIPService.setSIPRegisterEnable(app, true);
        controller.withIntent(started()).startCommand(0, 2);
        drain(service.sipUdp);
        SdkTestSupport.await(() -> lastBroadcast(SIPService.ACTION_REGISTER_STATUS).getIntExtra("register_status", -1) == SIPService.STATUS_REGISTER_SUCCESS);

        // a call binds to the service (Robolectric binds what onBind hands out) and dials a user of the domain
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(app, SIPService.class), service.onBind(null));
        List<String> events = new CopyOnWriteArrayList<>();
        SIPRTCCall call = new SIPRTCCall(app, new SELBEMEXListenerImpl() {
            @Override public void onCallConnected() { events.add("connected"); }
            @Override public void onPresentationShareState(boolean enabled, String url) { events.add("presenting " + enabled); }
        });
        SdkTestSupport.await(() -> call.sipAidlInterface != null);
        assertFalse(call.startPresentation());   // no floor control before the call
        call.makeCall("bob", 1024);
        SdkTestSupport.await(() -> events.contains("connected"));
        assertEquals(WebRTCSipCall.State.IN_CALL, service.sipUdp.sipCall.getState());
        assertEquals("bob@example.org", service.sipUdp.sipCall.getPeer().getUserName() + "@" + service.sipUdp.sipCall.getPeer().getSipDomain());
        // the far end took the offer's BFCP line: the re-INVITE set up floor control, and presenting takes and releases the floor
        assertTrue(call.bfcp_localsdp, call.bfcp_localsdp.contains(" UDP/BFCP ") && call.bfcp_localsdp.contains("a=floorctrl:c-only"));
        assertTrue(call.startPresentation());
        assertTrue(call.stopPresentation());
        assertEquals("[connected, presenting true, presenting false]", events.toString());
        // once the floor is released the local presentation section no longer sends
        String presentation = call.local_sdp_rtc.substring(call.local_sdp_rtc.lastIndexOf("m=video"));
        assertTrue(presentation, presentation.contains("a=inactive") && !presentation.contains("a=sendonly"));

        call.disconnect();
        drain(service.sipUdp);
        assertEquals(WebRTCSipCall.State.IDLE, service.sipUdp.sipCall.getState());

        // an INVITE from the far end is announced to the app with its offer
        service.sipUdp.sipCall.receiveCall(new SipProfile.Builder("sip:carol@example.org").setDisplayName("Carol").build(), "v=0 incoming");
        Intent incoming = lastBroadcast(SIPService.ACTION_INCOMING_CALL);
        assertNotNull(incoming);
        assertEquals("carol@example.org", incoming.getStringExtra("address"));
        assertEquals("v=0 incoming", incoming.getStringExtra("remoteOfferSDP"));
        SIPService.hangup(app);
        controller.withIntent(started()).startCommand(0, 3);
        drain(service.sipUdp);
        assertEquals(WebRTCSipCall.State.IDLE, service.sipUdp.sipCall.getState());

        // turning registration off ends it at the registrar: no status after it says registered
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        int before = broadcasts.size();
        SIPService.setSIPRegisterEnable(app, false);
        controller.withIntent(started()).startCommand(0, 4);
        drain(service.sipUdp);
        assertFalse(broadcasts.subList(before, broadcasts.size()).stream()
                .anyMatch(status -> status.getIntExtra("register_status", -1) == SIPService.STATUS_REGISTER_SUCCESS));
    }

    @Test
    public void aServiceOnlyBoundIsDestroyedWithoutInit() {
        // a call's binding starts the service without the init action; destroying it needs no SIP set-up
        ServiceController<SIPService> controller = Robolectric.buildService(SIPService.class).create().bind();
        assertNotNull(controller.get().onBind(null));
        controller.unbind().destroy();
    }
}
