/*
 * Runs one fixed SDP offer, with an opus audio payload and VP8 and H264 video payloads, through
 * SDPTransform's rewrites and checks the exact lines they produce.
 */
package com.selbemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SdpAndCryptoRulesTest {
    private static final String OFFER = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
            + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=rtpmap:111 opus/48000/2\r\na=ssrc:1 cname:a\r\n"
            + "m=video 9 UDP/TLS/RTP/SAVPF 96 100\r\nc=IN IP4 0.0.0.0\r\nb=AS:800\r\n"
            + "a=rtpmap:96 VP8/90000\r\na=rtpmap:100 H264/90000\r\na=fmtp:100 profile-level-id=42e01f\r\n";

    /** What a conference call's offer (SELBEMEXCall) and its answers go through. */
    @Test
    public void offerGetsSessionBandwidthAndAudioRtxOnceAndAnswerPayloadsFollowThePreference() {
        // A total of 1024 becomes a session-level b=AS line placed between s= and t=.
        assertTrue(SDPTransform.changeDownTotalBandwidth(OFFER, 1024).contains("s=-\r\nb=AS:1024\r\nt=0 0\r\n"));
        // Audio RTX adds payload 114 after 111 on the m-line, with an rtx rtpmap and an apt=111
        // fmtp right after opus; running it again on its own result changes nothing.
        String once = SDPTransform.insertAudioRTX(OFFER);
        assertTrue(once.contains("m=audio 9 UDP/TLS/RTP/SAVPF 111 114\r\n"));
        assertTrue(once.contains("a=rtpmap:111 opus/48000/2\r\na=rtpmap:114 rtx/48000\r\na=fmtp:114 apt=111\r\n"));
        assertEquals(once, SDPTransform.insertAudioRTX(once));

        // With H264_BASE preferred, payload 100, the H264 one, moves ahead of VP8's 96.
        String answer = SDPTransform.rearrangeAnswerPayloadOrder(OFFER, Collections.singletonList("H264_BASE"));
        assertTrue(answer, answer.contains("m=video 9 UDP/TLS/RTP/SAVPF 100 96"));   // the preferred codec first
    }
}
