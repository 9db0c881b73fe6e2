package com.selbemex.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.selbemex.ISIPAidlCallback;
import com.selbemex.ISIPAidlInterface;
import com.selbemex.SdkTestSupport;
import com.selbemex.listeners.SELBEMEXListenerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SipBfcpTest {
    private static final String ANSWER_WITH_BFCP = "v=0\r\no=- 1 1 IN IP4 127.0.0.1\r\ns=-\r\nc=IN IP4 127.0.0.1\r\nt=0 0\r\n"
            + "m=audio 5004 RTP/AVP 0\r\n"
            + "m=application 5070 UDP/BFCP *\r\nc=IN IP4 127.0.0.1\r\na=floorctrl:s-only\r\na=confid:7\r\na=userid:2\r\na=floorid:1 mstrm:3\r\n";

    @Test
    public void answerWithBfcpSetsUpFloorControlAndPresentationTakesAndReleasesTheFloor() throws Exception {
        SdkTestSupport.initRtc();
        List<String> sent = new CopyOnWriteArrayList<>();
        ISIPAidlInterface.Stub sipService = new ISIPAidlInterface.Stub() {
            @Override public void registerCallback(ISIPAidlCallback listener) { sent.add("register"); }
            @Override public void unregisterCallback(ISIPAidlCallback listener) { }
            @Override public void makeCall(String address, String localSDP) { sent.add("call " + address); }
            @Override public void answerCall(String localSDP) { }
            @Override public void endCall() { sent.add("end"); }
            @Override public void sendReinvite(String localsdp) { sent.add("reinvite " + localsdp); }
            @Override public void sendFurRequest(String callId) { }
        };
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SIPService.class), sipService);
        List<String> presentation = new CopyOnWriteArrayList<>();
        SIPRTCCall call = new SIPRTCCall(RuntimeEnvironment.getApplication(), new SELBEMEXListenerImpl() {
            @Override
            public void onPresentationShareState(boolean enabled, String url) {
                presentation.add(enabled + " " + url);
            }
        });
        SdkTestSupport.await(() -> sent.contains("register"));
        assertFalse(call.startPresentation());

        call.callback.setRemoteSDP(ANSWER_WITH_BFCP, false);
        String reinvite = sent.stream().filter(s -> s.startsWith("reinvite ")).findFirst().orElse("");
        assertTrue(reinvite, reinvite.contains(" UDP/BFCP ") && reinvite.contains("a=floorctrl:c-only") && reinvite.contains("a=floorid:1 mstrm:3"));

        assertTrue(call.startPresentation());
        assertTrue(call.stopPresentation());
        assertEquals("true ", presentation.get(0));
        assertEquals("false stop successfully!", presentation.get(1));
    }
}
