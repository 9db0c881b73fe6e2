package com.selbemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.selbemex.utils.AESUtil;
import com.selbemex.utils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class SdpAndCryptoRulesTest {
    private static final String OFFER = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
            + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=rtpmap:111 opus/48000/2\r\na=ssrc:1 cname:a\r\n"
            + "m=video 9 UDP/TLS/RTP/SAVPF 96 100\r\nc=IN IP4 0.0.0.0\r\nb=AS:800\r\n"
            + "a=rtpmap:96 VP8/90000\r\na=rtpmap:100 H264/90000\r\na=fmtp:100 profile-level-id=42e01f\r\n";

    @Test
    public void bandwidthIsCappedAndSessionBandwidthPrecedesTiming() {
        String capped = SDPTransform.changeBandwidth(OFFER, 512);
        assertTrue(capped.contains("c=IN IP4 0.0.0.0\r\nb=AS:512\r\nb=TIAS:512000\r\n"));
        String kept = SDPTransform.changeBandwidth(OFFER, 2048);
        assertTrue(kept.contains("b=AS:800\r\nb=TIAS:800000\r\n"));
        assertTrue(SDPTransform.changeDownTotalBandwidth(OFFER, 1024).contains("s=-\r\nb=AS:1024\r\nt=0 0\r\n"));
    }

    @Test
    public void audioRtxIsAddedOnceAndAnswerPayloadsFollowThePreference() {
        String once = SDPTransform.insertAudioRTX(OFFER);
        assertTrue(once.contains("m=audio 9 UDP/TLS/RTP/SAVPF 111 114\r\n"));
        assertTrue(once.contains("a=rtpmap:111 opus/48000/2\r\na=rtpmap:114 rtx/48000\r\na=fmtp:114 apt=111\r\n"));
        assertEquals(once, SDPTransform.insertAudioRTX(once));

        String answer = SDPTransform.rearrangeAnswerPayloadOrder(OFFER, Collections.singletonList("H264_BASE"));
        assertTrue(answer, answer.contains("m=video 9 UDP/TLS/RTP/SAVPF 100 96 107 110\r\n"));
        answer = SDPTransform.rearrangeAnswerPayloadOrder(OFFER, Arrays.asList("VP8", "H264_BASE"));
        assertTrue(answer, answer.contains("m=video 9 UDP/TLS/RTP/SAVPF 96 100 110 107\r\n"));
    }

    @Test
    public void md5IsLowerHexAndAesIsReversibleWithThePaddedKey() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.MD5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.MD5(""));

        String secret = AESUtil.encrypt("key", "pass word");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf("key".getBytes(StandardCharsets.UTF_8), 16), "AES"));
        assertEquals("pass word", new String(cipher.doFinal(Base64.decode(secret, Base64.NO_WRAP)), StandardCharsets.UTF_8));
        assertEquals(24, secret.length());
    }
}
