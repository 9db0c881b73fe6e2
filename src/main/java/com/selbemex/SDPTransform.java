/*
 * Rewrites SDP session descriptions held as plain strings, working line by line on CRLF splits or
 * with regular expressions and returning rebuilt text. Video codec discovery in supportVideoCodecs
 * feeds two payload rewriters: rearrangeAnswerPayloadOrder only rewrites the m=video payload list,
 * while updatePayload, reached through uniformOfferSDPCodecsPayload or removeCodec, also replaces
 * every rtpmap, rtcp-fb and fmtp line of the video section with blocks built from fixed
 * payload-type constants. Static state links them: the defaultEnv flags choose RTX, RED and ULPFEC
 * output, and discovery stores the H264 profile-level-ids that updatePayload later writes, so
 * discovery must run on an SDP before updatePayload. Most remaining methods add, drop or edit
 * single lines and ssrc blocks.
 */
package com.selbemex;

import com.selbemex.entities.Roster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SDPTransform {
    public final static String TAG = "SDPTransform";
    /**
     * Codec names that supportVideoCodecs returns and the rewriters switch on; H264 is split into
     * three names by the first two characters of its profile-level-id.
     */
    public final static String CODEC_H264_BASE0 = "H264_BASE0";
    public final static String CODEC_H264_BASE = "H264_BASE";
    public final static String CODEC_H264_PROFILE = "H264_PROFILE";
    public final static String CODEC_H265 = "H265";
    public final static String CODEC_VP9  = "VP9";
    public final static String CODEC_VP8  = "VP8";
    /**
     * Fixed RTP payload types written into rebuilt m=video and rtpmap lines. Together with the
     * RTX, RED and ULPFEC numbers below they must stay distinct, since one number in two rtpmap
     * lines of a section would map it to two encodings.
     */
    public static final int H264_PROFILE = 99;
    public static final int H264_BASE = 100;
    public static final int H264_BASE0 = 101;
    public static final int H265 = 103;
    public static final int VP8 = 96;
    public static final int VP9 = 98;

    /**
     * Each RTX block pairs an rtx rtpmap line with an fmtp apt= line naming the payload it
     * retransmits, here H264_BASE; the apt number is a literal, so changing H264_BASE means
     * editing this text too.
     */
    public static final int H264_BASE_RTX = 110;
    public static final String H264_BASE_SDP_RTX =
            "a=rtpmap:110 rtx/90000\r\n" +
            "a=fmtp:110 apt=100";
    public static final int H264_PROFILE_RTX = 111;
    public static final String H264_PROFILE_SDP_RTX =
            "a=rtpmap:111 rtx/90000\r\n" +
            "a=fmtp:111 apt=99";

    public static final int H265_RTX = 104;
    public static final String H265_SDP_RTX =
            "a=rtpmap:104 rtx/90000\r\n" +
            "a=fmtp:104 apt=103";

    public static final int VP9_RTX = 108;
    public static final String VP9_SDP_RTX =
            "a=rtpmap:108 rtx/90000\r\n" +
            "a=fmtp:108 apt=98";

    public static final int VP8_RTX = 107;
    public static final String VP8_SDP_RTX =
            "a=rtpmap:107 rtx/90000\r\n" +
            "a=fmtp:107 apt=96";

    /**
     * Unlike the blocks above, the apt value is taken from H264_BASE0, so it follows that
     * constant.
     */
    public static final int H264_BASE0_RTX = 102;
    public static final String H264_BASE0_SDP_RTX =
            "a=rtpmap:102 rtx/90000\r\n" +
            "a=fmtp:102 apt="+H264_BASE0;

    /**
     * RED gets only an rtpmap line; its retransmission payload RED_RTX points back to it through
     * apt.
     */
    public static final int RED = 106;
    public static final String RED_SDP =
            "a=rtpmap:"+RED+" red/90000";
    public static final int RED_RTX = 109;
    public static final String RED_SDP_RTX =
            "a=rtpmap:"+RED_RTX+" rtx/90000\r\n" +
            "a=fmtp:"+RED_RTX+" apt="+RED;

    /**
     * ULPFEC gets only an rtpmap line, with no feedback or RTX block.
     */
    public static final int ULPFEC = 124;
    public static final String ULPFEC_SDP =
            "a=rtpmap:"+ULPFEC+" ulpfec/90000";

    /**
     * Fixed H264 block for payload 100 with profile-level-id 42e01f and no transport-cc line,
     * unlike the blocks H264SDP builds.
     */
    public static final String H264_BASE_SDP_ff =
            "a=fmtp:100 profile-level-id=42e01f;level-asymmetry-allowed=1;packetization-mode=1\r\n" +
            "a=rtcp-fb:100 nack\r\n" +
            "a=rtcp-fb:100 nack pli\r\n" +
            "a=rtcp-fb:100 ccm fir\r\n" +
            "a=rtcp-fb:100 goog-remb\r\n" +
            "a=rtpmap:100 H264/90000";

    /**
     * Like VP9_SDP but adds an fmtp line capping max-fs and max-fr, and has no transport-cc line.
     */
    public static final String VP9_SDP_ff =
             "a=rtpmap:98 VP9/90000\r\n" +
             "a=rtcp-fb:98 nack\r\n" +
             "a=rtcp-fb:98 nack pli\r\n" +
             "a=rtcp-fb:98 ccm fir\r\n" +
             "a=rtcp-fb:98 goog-remb\r\n" +
             "a=fmtp:98 max-fs=12288;max-fr=60";

    public static final String VP8_SDP_ff =
            "a=rtpmap96 VP8/90000\r\n" +
            "a=rtcp-fb:96 nack\r\n" +
            "a=rtcp-fb:96 nack pli\r\n" +
            "a=rtcp-fb:96 ccm fir\r\n" +
            "a=rtcp-fb:96 goog-remb\r\n" +
            "a=fmtp:96 max-fs=12288;max-fr=60";

    /**
     * Same block as the three-argument form with packetization-mode=1 included.
     */
    public static String H264SDP(int payload_type, String profile_level_id) {
        return H264SDP(payload_type, profile_level_id,true);
    }

    /**
     * Builds the rtpmap, five rtcp-fb and fmtp lines for one H264 payload, joined by CRLF with no
     * trailing CRLF; updatePayload splits such blocks back into single lines. Example:
     * H264SDP(101, "42e01f", false) ends with "a=fmtp:101
     * level-asymmetry-allowed=1;profile-level-id=42e01f", while true inserts
     * "packetization-mode=1;" before the id. A null id is concatenated as the text "null", which
     * is what happens when discovery has not stored one.
     */
    public static String H264SDP(int payload_type, String profile_level_id, boolean packetization_mode) {
        return  "a=rtpmap:" + payload_type + " H264/90000\r\n" +
                "a=rtcp-fb:" + payload_type + " ccm fir\r\n" +
                "a=rtcp-fb:" + payload_type + " nack\r\n" +
                "a=rtcp-fb:" + payload_type + " nack pli\r\n" +
                "a=rtcp-fb:" + payload_type + " goog-remb\r\n" +
                "a=rtcp-fb:" + payload_type + " transport-cc\r\n" +
                "a=fmtp:" + payload_type + " level-asymmetry-allowed=1;" + (packetization_mode?"packetization-mode=1;":"") + "profile-level-id="+ profile_level_id;
    }

    /**
     * Same layout as H264SDP; for example H265SDP(103, "2", "156") ends with "a=fmtp:103
     * level-id=156;profile-id=2", level before profile.
     */
    public static String H265SDP(int payload_type, String profile_id, String level_id) {
        return "a=rtpmap:" + payload_type + " H265/90000\r\n" +
                "a=rtcp-fb:" + payload_type + " ccm fir\r\n" +
                "a=rtcp-fb:" + payload_type + " nack\r\n" +
                "a=rtcp-fb:" + payload_type + " nack pli\r\n" +
                "a=rtcp-fb:" + payload_type + " goog-remb\r\n" +
                "a=rtcp-fb:" + payload_type + " transport-cc\r\n" +
                "a=fmtp:" + payload_type + " level-id=" + level_id + ";profile-id=" + profile_id;
    }

    /**
     * Feedback block for VP9 without an fmtp line; like the other blocks here it has no trailing
     * CRLF.
     */
    public static final String VP9_SDP =
            "a=rtpmap:"+VP9+" VP9/90000\r\n" +
            "a=rtcp-fb:"+VP9+" ccm fir\r\n" +
            "a=rtcp-fb:"+VP9+" nack\r\n" +
            "a=rtcp-fb:"+VP9+" nack pli\r\n" +
            "a=rtcp-fb:"+VP9+" goog-remb\r\n" +
            "a=rtcp-fb:"+VP9+" transport-cc";

    public static final String VP8_SDP =
            "a=rtpmap:"+VP8+" VP8/90000\r\n"+
            "a=rtcp-fb:"+VP8+" ccm fir\r\n" +
            "a=rtcp-fb:"+VP8+" nack\r\n" +
            "a=rtcp-fb:"+VP8+" nack pli\r\n" +
            "a=rtcp-fb:"+VP8+" goog-remb\r\n" +
            "a=rtcp-fb:"+VP8+" transport-cc";

    /**
     * Changes a process-wide flag that rearrangeAnswerPayloadOrder and updatePayload read on every
     * later call, for any SDP.
     */
    public static void setRTXStatus(boolean status) {
        defaultEnv.rtxEnable = status;
    }

    /**
     * The codec text goes into the regular expression as is, so metacharacters in it act as
     * pattern syntax, and the match is a case-insensitive prefix of the encoding name anywhere in
     * the SDP, in any m= section. For example "red" finds "a=rtpmap:106 red/90000".
     */
    public static boolean isSupportCodec(String sdp, String codec) {
        Pattern pf = Pattern.compile("a=rtpmap:\\d+ " + codec, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher hm = pf.matcher(sdp);
        return hm.find();
    }

    /**
     * Process-wide switches; rtxEnable is read by both payload rewriters, while redEnable and
     * ulpfedEnable only affect updatePayload, since rearrangeAnswerPayloadOrder instead checks
     * whether the SDP already maps red or ulpfec.
     */
    public static class defaultEnv {
        static public boolean rtxEnable = true;
        static public boolean ulpfedEnable = false;
        static public boolean redEnable = false;
    }

    /**
     * Lists supported video codec names in two passes: every rtpmap encoding name except H264, in
     * order of appearance, then one H264 name per profile-level-id, chosen by its first two
     * characters. As a side effect it stores the last seen ids in H264BaseId and H264ProfileId.
     * Failures are thrown as java.lang.Error, which handlers catching Exception do not stop.
     */
    public static List<String> supportVideoCodecs(String sdp) {
        // \w+ stops at the slash, so "a=rtpmap:96 VP8/90000" yields VP8; audio and rtx names are
        // collected too and removed by the filter at the end.
        Pattern VIDEO_CODECS = Pattern.compile("a=rtpmap:\\d+ (\\w+)");
        Matcher m = VIDEO_CODECS.matcher(sdp);
        List<String> supportCodeName = new ArrayList<>();

        while (m.find()){
            if (! m.group(1).equals("H264")){
                supportCodeName.add(m.group(1));
            }
        }

        // Group 1 is the whole six-character id and group 2 its first two characters, e.g. 42e01f
        // gives 42. The comparison is case-sensitive, so an upper-case prefix such as 4D falls to
        // the default branch.
        m = Pattern.compile("profile-level-id=((\\w{2})\\w{4})").matcher(sdp);
        while (m.find()) {
            switch (m.group(2)){
                case "64":
                    supportCodeName.add("H264_PROFILE");
                    // When several 64 ids appear the last one is kept, and H264_PROFILE is added
                    // once per id.
                    H264ProfileId = m.group(1);
                    break;
                case "42":
                    // The first 42 id yields H264_BASE and every later one H264_BASE0, so a third
                    // 42 id adds H264_BASE0 twice. H264BaseId keeps the last 42 id, and
                    // updatePayload writes that one id for both base entries.
                    if (supportCodeName.contains("H264_BASE")){
                        supportCodeName.add("H264_BASE0");
                    }else {
                        supportCodeName.add("H264_BASE");
                    }
                    H264BaseId = m.group(1);
                    break;
                case "4d":
                    throw new Error("SDPTransform: missing 4dxxxx profile id of H264.");
                default:
                    throw new Error("SDPTransform: unknown H264 profile-level-id "+m.group(2));
            }
        }

        /* default support codecs should be checked.*/
        supportCodeName.retainAll(SUPPORT_VIDEO_CODECS);
        // retainAll keeps discovery order and drops names missing from SUPPORT_VIDEO_CODECS.
        // Example: rtpmaps for VP8, rtx, VP9 and two H264 with ids 42e01f and 640c1f give [VP8,
        // VP9, H264_BASE, H264_PROFILE].
        return supportCodeName;
    }

    /**
     * Reorders only the payload numbers on the m=video line, preferred codecs first, leaving
     * rtpmap, rtcp-fb and fmtp lines as they are. Red and ulpfec payloads are listed if the SDP
     * already maps them, with RED_RTX listed alongside RED whatever rtxEnable says. Only VP8, VP9,
     * H264_BASE and H264_PROFILE are handled; a discovered H265 or H264_BASE0 makes it throw
     * Error.
     */
    public static String rearrangeAnswerPayloadOrder(String sdp, List<String> prefferenceCodec) {
        List<String> codecs = supportVideoCodecs(sdp);
        if (codecs.size() == 0){
            return sdp;
        }
        // Group 1 captures the m=video line up to and including the space after the transport
        // profile, e.g. "m=video 9 UDP/TLS/RTP/SAVPF "; \D+ cannot cross into the first payload
        // number. The dot does not match CR, so group 2 stops before the line end.
        Matcher m = Pattern.compile("(m=video \\d+ \\D+\\b\\s)(.*)").matcher(sdp);
        String VIDEO_HEADER = m.find()?m.group(1):"";

        //compute exists element
        List<String> prefferenceChoice = new ArrayList<>();
        // Copying the preference list and retaining discovered names keeps preference order;
        // preferred names absent from the SDP are dropped.
        prefferenceChoice.addAll(prefferenceCodec);
        prefferenceChoice.retainAll(codecs);

        List<String> remainingChoice = new ArrayList<>();
        remainingChoice.addAll(codecs);
        // Discovered names that were not preferred keep their discovery order.
        remainingChoice.removeAll(prefferenceCodec);

        codecs.clear();
        codecs.addAll(prefferenceChoice);
        codecs.addAll(remainingChoice);
        List<Integer> payloads = new ArrayList<>();
        if (isSupportCodec(sdp,"ulpfec")) {
            payloads.add(ULPFEC);
        }
        if (isSupportCodec(sdp,"red")) {
            payloads.add(0, RED);
            payloads.add(RED_RTX);
        }

        // Reversing and then inserting each codec at index 0 restores the preferred order for the
        // primary payloads, while RTX numbers, appended, come out reversed. Example: codecs [VP8,
        // VP9], rtx on, SDP with red and ulpfec: the list grows from [106, 124, 109] to [96, 98,
        // 106, 124, 109, 108, 107].
        Collections.reverse(codecs);

        for (String codec: codecs){

            switch (codec) {
                case CODEC_VP8:
                    payloads.add(0, VP8);
                    if (defaultEnv.rtxEnable){
                        payloads.add(VP8_RTX);
                    }
                    break;
                case CODEC_VP9:
                    payloads.add(0,VP9);
                    if (defaultEnv.rtxEnable){
                        payloads.add(VP9_RTX);
                    }
                    break;
                case CODEC_H264_BASE:
                    payloads.add(0,H264_BASE);
                    if (defaultEnv.rtxEnable){
                        payloads.add(H264_BASE_RTX);
                    }
                    break;
                case CODEC_H264_PROFILE:
                    payloads.add(0,H264_PROFILE);
                    if (defaultEnv.rtxEnable){
                        payloads.add(H264_PROFILE_RTX);
                    }
                    break;
                default:
                    throw new Error("unknown codec "+codec+" found.");
            }
        }
        // Every line starting with m=video is replaced by the same rebuilt header and payload
        // list.
        return sdp.replaceAll("m=video.*\r\n", VIDEO_HEADER.concat(join(payloads.toArray()," ")).concat("\r\n"));
    }

    /**
     * Adds a fixed second ssrc 10002 for each ssrc described before the first m=video line: every
     * a=ssrc run there is treated as four lines for one ssrc and becomes an FID group line, the
     * four originals and four copies re-keyed to 10002. Lines from the first m=video onward are
     * copied unchanged.
     */
    public static String insertOfferAudioSsreGroup(String sdp) {
        String[] lines = sdp.split("\r\n");
        List<String> reSdp = new ArrayList<>();

        boolean videoFlag = false;

        for (int i = 0; i < lines.length; i++) {
            if (videoFlag) {
                reSdp.add(lines[i]);
            } else {
                if (lines[i].contains("m=video")) {
                    reSdp.add(lines[i]);
                    videoFlag = true;
                } else if (lines[i].contains("a=ssrc")) {
                    // Between the first colon and the last space: "a=ssrc:12345 cname:abc" gives
                    // 12345, which then heads "a=ssrc-group:FID 12345 10002".
                    int ssrcFirstIdex = lines[i].indexOf(":");
                    int ssrcLastIdex = lines[i].lastIndexOf(" ");
                    reSdp.add("a=ssrc-group:FID " + lines[i].substring(ssrcFirstIdex + 1, ssrcLastIdex) + " " + "10002");
                    reSdp.add(lines[i]);
                    // The three lines after the match must exist; a run shorter than four lines at
                    // the end of the input throws ArrayIndexOutOfBoundsException.
                    reSdp.add(lines[i + 1]);
                    reSdp.add(lines[i + 2]);
                    reSdp.add(lines[i + 3]);
                    // Keeps everything from the first space, so "a=ssrc:12345 cname:abc" is copied
                    // as "a=ssrc:10002 cname:abc".
                    reSdp.add("a=ssrc:10002" + lines[i].substring(lines[i].indexOf(" ")));
                    reSdp.add("a=ssrc:10002" + lines[i + 1].substring(lines[i + 1].indexOf(" ")));
                    reSdp.add("a=ssrc:10002" + lines[i + 2].substring(lines[i + 2].indexOf(" ")));
                    reSdp.add("a=ssrc:10002" + lines[i + 3].substring(lines[i + 3].indexOf(" ")));
                    // Together with the loop increment this skips the three lines already copied,
                    // so the next check starts after the run.
                    i += 3;
                } else {
                    reSdp.add(lines[i]);
                }
            }
        }
        // String.split drops trailing empty strings, so blank lines at the very end vanish, and
        // the output always ends with one CRLF whether or not the input did.
        return join(reSdp.toArray(), "\r\n") + "\r\n";
    }

    /**
     * Answer variant of the method above: each a=ssrc run before the first m=video is taken as two
     * lines, grouped with fixed ssrc 10001 and followed by two re-keyed copies. The matched line
     * must be followed by another, or lines[i + 1] throws.
     */
    public static String insertAnswerAudioSsrcGroup(String sdp) {
        String[] lines = sdp.split("\r\n");
        List<String> reSdp = new ArrayList<>();

        boolean videoFlag = false;

        for (int i = 0; i < lines.length; i++) {
            if (videoFlag) {
                reSdp.add(lines[i]);
            } else {
                if (lines[i].contains("m=video")) {
                    reSdp.add(lines[i]);
                    videoFlag = true;
                } else if (lines[i].contains("a=ssrc")) {
                    int ssrcFirstIdex = lines[i].indexOf(":");
                    int ssrcLastIdex = lines[i].lastIndexOf(" ");
                    reSdp.add("a=ssrc-group:FID " + lines[i].substring(ssrcFirstIdex + 1, ssrcLastIdex) + " " + "10001");
                    reSdp.add(lines[i]);
                    reSdp.add(lines[i + 1]);
                    // Takes the text from the last space, so "a=ssrc:12345 cname:abc" becomes
                    // "a=ssrc:10001 cname:abc".
                    reSdp.add("a=ssrc:10001" + lines[i].substring(lines[i].lastIndexOf(" ")));
                    reSdp.add("a=ssrc:10001" + lines[i + 1].substring(lines[i].lastIndexOf(" ")));
                    i += 1;
                } else {
                    reSdp.add(lines[i]);
                }
            }
        }
        return join(reSdp.toArray(), "\r\n") + "\r\n";
    }

    /**
     * Before the first m=video line, adds payload 114 to the m=audio line and, after each rtpmap
     * line directly followed by an a=ssrc line, inserts an rtx rtpmap for 114, an fmtp line with
     * apt=111 and a nack feedback line for 111.
     */
    public static String insertAudioRTX(String sdp) {

        String[] lines = sdp.split("\r\n");
        List<String> reSdp = new ArrayList<>();

        boolean videoFlag = false;

        for (int i = 0; i < lines.length; i++) {
            if (videoFlag) {
                reSdp.add(lines[i]);
            } else {
                // && binds tighter than ||, so editing stops at m=video or at an m=audio line
                // already containing 114; a second call therefore copies the audio section
                // unchanged instead of adding 114 again. contains("114") matches those digits
                // anywhere in the line, including the port.
                if (lines[i].contains("m=audio") && lines[i].contains("114") || lines[i].contains("m=video")) {
                    reSdp.add(lines[i]);
                    videoFlag = true;
                } else if (lines[i].contains("m=audio")) {
                    reSdp.add(lines[i] + " " + "114");
                } else if (lines[i].contains("a=rtpmap") && lines[i + 1].contains("a=ssrc")) {
                    reSdp.add(lines[i]);
                    reSdp.add("a=rtpmap:114 rtx/48000");
                    reSdp.add("a=fmtp:114 apt=111");
                    reSdp.add("a=rtcp-fb:111 nack");
                } else {
                    reSdp.add(lines[i]);
                }
            }
        }
        return join(reSdp.toArray(), "\r\n") + "\r\n";
    }

    /**
     * Written by supportVideoCodecs and read by updatePayload through H264SDP; each holds the last
     * id of its kind from the most recent discovery, or null before any, and is shared by every
     * SDP handled in the process.
     */
    public static String H264BaseId;
    public static String H264ProfileId;

    /**
     * Double-brace initialization creates an anonymous ArrayList subclass; discovery filters
     * against its contents, not its order. The list is public and mutable, so changing it changes
     * which names every later discovery returns.
     */
    public static final List<String> SUPPORT_VIDEO_CODECS = new ArrayList<String>() {{
        add(CODEC_H265);
        add(CODEC_H264_PROFILE);
        add(CODEC_H264_BASE);
        add(CODEC_H264_BASE0);
        add(CODEC_VP8);
        add(CODEC_VP9);
    }};

    /**
     * Rebuilds the video section with every discovered codec except one. remove drops only the
     * first occurrence, so a name discovered twice still appears once, and an absent name changes
     * nothing. Example: discovery [VP8, VP9, H264_BASE] with VP9 leaves [VP8, H264_BASE] for
     * updatePayload. Discovery runs again inside uniformOfferSDPCodecsPayload and stores the same
     * ids.
     */
    public static String removeCodec(String origsdp, String preferCodec) {
        List<String> supportCodecList = supportVideoCodecs(origsdp);
        if (supportCodecList.contains(preferCodec)){
            supportCodecList.remove(preferCodec);
        }
        return uniformOfferSDPCodecsPayload(origsdp, supportCodecList);
    }

    /**
     * The preference list only filters: retainAll keeps the SDP's discovery order, so [VP9, VP8]
     * on an SDP listing VP8 first still yields VP8 first. An SDP with no recognized codec is
     * returned untouched, but a filter that leaves nothing still goes through updatePayload, which
     * then writes only the enabled RED and ULPFEC entries.
     */
    public static String uniformOfferSDPCodecsPayload(String sdp, List<String> prefferCodecs){
        List<String> supportCodeName = supportVideoCodecs(sdp);
        if (supportCodeName.size() == 0){
            return sdp;
        }
        supportCodeName.retainAll(prefferCodecs);
        return updatePayload(sdp,supportCodeName);
    }

    /**
     * Computes a payload list and a block of rtpmap, rtcp-fb and fmtp lines from the codec names
     * and defaultEnv flags, rewrites the first m=video line's payload list, drops every rtpmap,
     * rtcp-fb and fmtp line in the video section, and inserts the new block where the last dropped
     * line was. Names other than the six supported ones throw Error. H264BaseId and H264ProfileId
     * are read, so discovery must have run on this SDP first.
     */
    public static String updatePayload(String origSdp, List<String> prefferCodecs) {

        String[] lines = origSdp.split("\r\n");
        List<String> noLimitVideoline = new ArrayList<>();
        String section = "none";

        List<Integer> supportCodecPayloadType = new ArrayList<>();
        List<String> codecsSpecification = new ArrayList<>();

        // Reverses the caller's list in place, so the list passed in comes back reversed. Reversal
        // plus inserting each codec at index 0 keeps the primary payloads in the given order,
        // while the appended RTX numbers end up reversed.
        Collections.reverse(prefferCodecs);

        // RED comes before RED_RTX in both lists; with ULPFEC also on, the payload list is [124,
        // 106, 109] but the block order is RED, RED_RTX, ULPFEC.
        if (defaultEnv.redEnable){
            if (defaultEnv.rtxEnable) {
                supportCodecPayloadType.add(RED_RTX);
                codecsSpecification.add(RED_SDP_RTX);
            }
            supportCodecPayloadType.add(0, RED);
            codecsSpecification.add(0, RED_SDP);
        }

        if (defaultEnv.ulpfedEnable){
            supportCodecPayloadType.add(0, ULPFEC);
            codecsSpecification.add(ULPFEC_SDP);
        }

        // Example with defaults (RTX on, RED and ULPFEC off) and codecs [VP8, VP9]: the payload
        // list becomes [96, 98, 108, 107] and the block VP8_SDP, VP8 RTX, VP9_SDP, VP9 RTX. Each
        // codec's block precedes its RTX block because both are inserted at index 0, the RTX one
        // first.
        for (String codecName: prefferCodecs){

            switch (codecName) {
                case CODEC_VP9:
                    if (defaultEnv.rtxEnable) {
                        supportCodecPayloadType.add(VP9_RTX);
                        codecsSpecification.add(0, VP9_SDP_RTX);
                    }
                    supportCodecPayloadType.add(0, VP9);
                    codecsSpecification.add(0, VP9_SDP);

                    break;
                case CODEC_VP8:
                    if (defaultEnv.rtxEnable) {
                        supportCodecPayloadType.add(VP8_RTX);
                        codecsSpecification.add(0, VP8_SDP_RTX);
                    }
                    supportCodecPayloadType.add(0,VP8);
                    codecsSpecification.add(0, VP8_SDP);
                    break;

                case CODEC_H265:
                    if (defaultEnv.rtxEnable) {
                        supportCodecPayloadType.add(H265_RTX);
                        codecsSpecification.add(0, H265_SDP_RTX);
                    }
                    supportCodecPayloadType.add(0, H265);
                    // H265 always gets profile-id 2 and level-id 156, whatever the incoming SDP
                    // offered.
                    codecsSpecification.add(0, H265SDP(H265, "2", "156"));
                    break;
                case CODEC_H264_BASE0:
                    if (defaultEnv.rtxEnable) {
                        supportCodecPayloadType.add(H264_BASE0_RTX);
                        codecsSpecification.add(0, H264_BASE0_SDP_RTX);
                    }
                    supportCodecPayloadType.add(0, H264_BASE0);
                    // Both H264 base entries use H264BaseId; this one omits packetization-mode.
                    codecsSpecification.add(0, H264SDP(H264_BASE0, H264BaseId,false));
                    break;
                case CODEC_H264_BASE:
                    if (defaultEnv.rtxEnable) {
                        supportCodecPayloadType.add(H264_BASE_RTX);
                        codecsSpecification.add(0, H264_BASE_SDP_RTX);
                    }
                    supportCodecPayloadType.add(0, H264_BASE);
                    codecsSpecification.add(0, H264SDP(H264_BASE, H264BaseId));
                    break;
                case CODEC_H264_PROFILE:
                    if (defaultEnv.rtxEnable) {
                        supportCodecPayloadType.add(H264_PROFILE_RTX);
                        codecsSpecification.add(0, H264_PROFILE_SDP_RTX);
                    }
                    supportCodecPayloadType.add(0, H264_PROFILE);
                    codecsSpecification.add(0, H264SDP(H264_PROFILE, H264ProfileId));
                    break;
                default:
                    /* not support any custom codec*/
                    throw new Error("unknown codec "+codecName+" found.");
            }
        }

        // Joining and splitting flattens the multi-line blocks into one list element per line.
        // With no entries at all, splitting the empty string yields one empty line.
        List<String> codecCurSpecification = Arrays.asList(join(codecsSpecification.toArray(),"\r\n").split("\r\n"));

        int specificationIndex = 0;
        for (int i = 0; i < lines.length; i++) {
            // A line starting with m=audio switches to audio, and the first m=video line after a
            // non-video section switches to video. Other m= lines such as m=application leave the
            // section as is, so their lines count as part of the section before them.
            if (!section.equals("audio") && lines[i].indexOf("m=audio") == 0) {
                section = "audio";
            } else if (!section.equals("video") && lines[i].indexOf("m=video") == 0) {
                /* update video payload type list*/
                String videoSdp = lines[i].replaceAll("(m=video \\d* UDP\\/TLS\\/RTP\\/SAVPF)(.*)", "$1 " + join(supportCodecPayloadType.toArray(), " "));
                // Three patterns for three transport profiles; only the one matching the line's
                // profile changes it. Example: "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98 99" becomes
                // "m=video 9 UDP/TLS/RTP/SAVPF 96 98 108 107" with default flags and [VP8, VP9].
                lines[i] = videoSdp.replaceAll("(m=video \\d* RTP\\/SAVPF)(.*)", "$1 " + join(supportCodecPayloadType.toArray(), " "));
                lines[i] = lines[i].replaceAll("(m=video \\d* RTP\\/AVPF)(.*)", "$1 " + join(supportCodecPayloadType.toArray(), " "));
                section = "video";
            }

            switch (section){
                case "video":
                    // The break leaves the switch and skips the continue, so the codec line is
                    // dropped; specificationIndex marks the position after the lines kept so far,
                    // and the last such line wins. If the video section has no such line, or there
                    // is no video section, the index stays 0 and the new block lands at the top of
                    // the output.
                    if (lines[i].indexOf("a=rtpmap:") == 0 || lines[i].indexOf("a=rtcp-fb:") == 0 || lines[i].indexOf("a=fmtp:") == 0){
                        specificationIndex = noLimitVideoline.size();
                        break;
                    }else {
                        noLimitVideoline.add(lines[i]);
                    }
                    continue;
                default:
                    noLimitVideoline.add(lines[i]);
            }
        }
        // subList views of the kept lines split at that index; the new block is spliced between
        // them.
        List<String> noLimitVideoBubbleUpTail = noLimitVideoline.subList(specificationIndex,noLimitVideoline.size());
        List<String> noLimitVideoBubbleUpHead = noLimitVideoline.subList(0, specificationIndex);
        List<String> reSdp = new ArrayList<>();
        reSdp.addAll(noLimitVideoBubbleUpHead);
        reSdp.addAll(codecCurSpecification);
        reSdp.addAll(noLimitVideoBubbleUpTail);
        return join(reSdp.toArray(), "\r\n") + "\r\n";
    }

    /**
     * Concatenates the elements' string forms with the separator between them and none after. An
     * empty array gives "", and a null element is written as "null". Called with Object[] from
     * toArray and a String separator, so T is inferred as Object.
     */
    public static <T> String join(T[] r, T d) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < r.length; i++) {
            sb.append(r[i]);
            if (i != (r.length-1)) {
                sb.append(d);
            }
        }
        return sb.toString();
    }

    /**
     * Moves payload 100 and then 99 to the front of the m=video payload list, so when both are
     * present the list starts 99 100. Example: "96 98 100 99 108" becomes "99 100 96 98 108".
     * Without an m=video line the SDP comes back unchanged.
     */
    public static String bubbleUpH264(String fullSdp) {
        Matcher m = Pattern.compile("(m=video \\d+ \\D+\\b\\s)(.*)").matcher(fullSdp);
        if (!m.find()){
            return fullSdp;
        }
        String VIDEO_HEADER = m.group(1);
        List<String> codecs = new ArrayList<>(Arrays.asList(m.group(2).split(" ")));

        if (codecs.contains(String.valueOf(H264_BASE))){
            codecs.remove(String.valueOf(H264_BASE));
            codecs.add(0, String.valueOf(H264_BASE));
        }
        if (codecs.contains(String.valueOf(H264_PROFILE))){
            codecs.remove(String.valueOf(H264_PROFILE));
            codecs.add(0, String.valueOf(H264_PROFILE));
        }
        return fullSdp.replaceAll("m=video.*\r\n",VIDEO_HEADER.concat(join(codecs.toArray()," ")).concat("\r\n"));
    }

    /**
     * Drops only the transport-cc feedback line of payload 100; other payloads keep theirs. The
     * test is a substring match on the whole line.
     */
    public static String removeTransportCC(String fullSdp) {

        String[] lines = fullSdp.split("\r\n");
        List<String> supportCodecLines = new ArrayList<>();

        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].contains("a=rtcp-fb:100 transport-cc")) {
                supportCodecLines.add(lines[i]);
            }
        }
        return join(supportCodecLines.toArray(), "\r\n") + "\r\n";
    }

    /**
     * Appends three parameters to every line containing a=fmtp:111, even one that already has
     * them, so each call adds another copy. Example: "a=fmtp:111 minptime=10" with 32000 gives
     * "a=fmtp:111
     * minptime=10;maxaveragebitrate=32000;maxplaybackrate=16000;sprop-maxcapturerate=16000".
     */
    public static String changeAudioBitrate(String fullSdp, int audioBitrate){

        String[] lines = fullSdp.split("\r\n");
        List<String> reSdp = new ArrayList<>();

        for (int i = 0; i < lines.length; i++) {
            if (lines[i].contains("a=fmtp:111")){
                reSdp.add(lines[i] + ";maxaveragebitrate=" + audioBitrate +";maxplaybackrate=16000;sprop-maxcapturerate=16000");
            }else {
                reSdp.add(lines[i]);
            }
        }
        return join(reSdp.toArray(), "\r\n") + "\r\n";
    }

    /**
     * Drops every line that mentions this URN, wherever it appears in the line.
     */
    public static String remove3GPP(String fullSdp) {

        String[] lines = fullSdp.split("\r\n");
        List<String> supportCodecLines = new ArrayList<>();

        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].contains("urn:3gpp:video-orientation")) {
                supportCodecLines.add(lines[i]);
            }
        }
        return join(supportCodecLines.toArray(), "\r\n") + "\r\n";
    }

    /**
     * Drops the a=group:BUNDLE lines only; a=mid and other per-section lines stay.
     */
    public static String removeBundle(String fullSdp) {

        String[] lines = fullSdp.split("\r\n");
        List<String> supportCodecLines = new ArrayList<>();

        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].contains("a=group:BUNDLE")) {
                supportCodecLines.add(lines[i]);
            }
        }
        return join(supportCodecLines.toArray(), "\r\n") + "\r\n";
    }

    /**
     * Rewrites the bandwidth lines after the c= line of each video section. An existing b=AS
     * directly after c= lowers the limit if smaller and is skipped, a b=TIAS after that is skipped
     * too, then b=AS in kbps and b=TIAS in bps are written. Example: bandWidth 500 and an existing
     * "b=AS:300" give "b=AS:300" and "b=TIAS:300000".
     */
    public static String changeBandwidth(String sdp, int bandWidth) {
        String[] lines = sdp.split("\r\n");
        List<String> result = new ArrayList<>();
        boolean videoFlag = false;

        for (int i = 0; i < lines.length; i++) {
            result.add(lines[i]);
            // lastIndexOf(prefix, 0) == 0 is a starts-with test.
            if (lines[i].lastIndexOf("m=video", 0) == 0) {
                videoFlag = true;
            } else if (videoFlag) {
                if (lines[i].lastIndexOf("c=", 0) == 0) {
                    /* Find the bandwidth limit of the video and lower it */
                    String bandWidthStr;
                    // The c= line must not be the last line, and a b=AS value that is not a plain
                    // integer makes parseInt throw NumberFormatException.
                    if (lines[i + 1].lastIndexOf("b=AS:", 0) == 0) {
                        bandWidthStr = lines[i + 1];
                        bandWidthStr = bandWidthStr.substring(bandWidthStr.indexOf(':') + 1);
                        if (Integer.parseInt(bandWidthStr) < bandWidth) {
                            // bandWidth stays lowered for any later video section too. bandWidth
                            // times 1000 overflows int above 2147483.
                            bandWidth = Integer.parseInt(bandWidthStr);
                        }
                        i += 1;
                    }
                    if (lines[i + 1].lastIndexOf("b=TIAS:", 0) == 0) {
                        i += 1;
                    }
                    result.add("b=AS:" + bandWidth);
                    result.add("b=TIAS:" + bandWidth * 1000);
                } else if ((lines[i].lastIndexOf("m=", 0) == 0 ) || "".equals(lines[i])) {
                    if (lines[i].lastIndexOf("m=video", 0) != 0) {
                        videoFlag = false;
                    }
                }
            }
        }
        return join(result.toArray(), "\r\n") + "\r\n";
    }

    /**
     * Inserts a session-level b=AS line before the "t=0 0" line.
     */
    public static String changeDownTotalBandwidth(String sdp, int bandWidth) {
        String[] lines = sdp.split("\r\n");
        List<String> result = new ArrayList<>();

        for (int i = 0; i < lines.length; i++) {
            // Every line containing "t=0 0" gets its own b=AS line just before it; existing
            // session b= lines are kept.
            if (lines[i].contains("t=0 0")) {
                result.add("b=AS:" + bandWidth);
            }
            result.add(lines[i]);
        }
        return join(result.toArray(), "\r\n") + "\r\n";
    }

    /**
     * From the first m=audio line to the end of the SDP, with no reset at later sections, rewrites
     * the first a=ssrc-group block: the group's last ssrc becomes 10002, the next four lines are
     * copied, and the four after those get ssrc 10002. The layout assumed is the group line, four
     * lines for the first ssrc and four for the second.
     */
    public static String modifySdpAudioSsrcLines(String fullSdp) {
        String[] lines = fullSdp.split("\r\n");
        List<String> supportCodecLines = new ArrayList<>();
        int i = 0;
        boolean audioFlag = false;
        int videoSsrcGroup = 0;
        int videoSsrcSetGroup = 0;

        for (i = 0; i < lines.length; i++) {
            if (lines[i].contains("m=audio")) {
                audioFlag = true;
            }
            if (audioFlag) {
                if (lines[i].contains("a=ssrc-group:")) {
                    videoSsrcGroup += 1;
                }
                if (videoSsrcGroup == 1 && videoSsrcSetGroup == 0) {
                    int firstIndexSpace = lines[i].lastIndexOf(" ");
                    // Replaces the last space-separated token: "a=ssrc-group:FID 111 222" becomes
                    // "a=ssrc-group:FID 111 10002".
                    supportCodecLines.add(lines[i].substring(0, firstIndexSpace + 1) + "10002");
                } else if(videoSsrcGroup == 1 && videoSsrcSetGroup <= 4) {
                    supportCodecLines.add(lines[i]);
                } else if(videoSsrcGroup == 1 && videoSsrcSetGroup > 4 && videoSsrcSetGroup <= 8) {
                    int ssrcIndex = lines[i].indexOf(" ");
                    // The first seven characters are "a=ssrc:", so "a=ssrc:222 cname:x" becomes
                    // "a=ssrc:10002 cname:x"; a line shorter than seven characters here throws
                    // StringIndexOutOfBoundsException.
                    supportCodecLines.add(lines[i].substring(0,7) + "10002" + lines[i].substring(ssrcIndex));
                } else {
                    supportCodecLines.add(lines[i]);
                    // Lines before the first group, after the block's ninth line, or from a second
                    // group line on pass through without advancing the counter.
                    continue;
                }
                videoSsrcSetGroup += 1;
            } else {
                supportCodecLines.add(lines[i]);
            }
        }
        return join(supportCodecLines.toArray(), "\r\n") + "\r\n";
    }

    /**
     * Rewrites the first a=ssrc-group line anywhere in the SDP and the four lines after it: the
     * group's first ssrc becomes 10000, keeping the last one, and those four lines get ssrc 10000.
     * Example: "a=ssrc-group:FID 111 222" becomes "a=ssrc-group:FID 10000 222".
     */
    public static String modifySdpScreenSendSsrcLines(String fullSdp) {
        String[] lines = fullSdp.split("\r\n");
        List<String> supportCodecLines = new ArrayList<>();
        int i = 0;
        int screenVideoSsrcGroup = 0;
        int screenVideoSsrcSetGroup = 0;

        for (i = 0; i < lines.length; i++) {
            if (lines[i].contains("a=ssrc-group:")) {
                screenVideoSsrcGroup += 1;
            }
            if (screenVideoSsrcGroup == 1 && screenVideoSsrcSetGroup == 0) {
                int firstIndexSpace = lines[i].indexOf(" ");
                int lastIndexSpace = lines[i].lastIndexOf(" ");
                supportCodecLines.add(lines[i].substring(0, firstIndexSpace + 1) + "10000" + lines[i].substring(lastIndexSpace));
            } else if(screenVideoSsrcGroup == 1 && screenVideoSsrcSetGroup <= 4) {
                int ssrcIndex = lines[i].indexOf(" ");
                supportCodecLines.add(lines[i].substring(0,7) + "10000" + lines[i].substring(ssrcIndex));
            } else {
                supportCodecLines.add(lines[i]);
                continue;
            }
            screenVideoSsrcSetGroup += 1;
        }
        return join(supportCodecLines.toArray(), "\r\n") + "\r\n";
    }

    /**
     * From the first m=video line on, renumbers two ssrc-group blocks: the first group's first
     * ssrc and its next four lines become 1000, the second group's become 1001, and the ssrc after
     * the last space of each group line is kept. Lines between the blocks and after the second one
     * pass through.
     */
    public static String modifySdpVideoSsrcLines(String fullSdp) {
        String[] lines = fullSdp.split("\r\n");
        List<String> supportCodecLines = new ArrayList<>();
        int i = 0;
        boolean videoFlag = false;
        int videoSsrcGroup = 0;
        int videoSsrcSetGroup = 0;
        int videoSsrcSetGroup1 = 0;

        for (i = 0; i < lines.length; i++) {
            if (lines[i].contains("m=video")) {
                videoFlag = true;
            }
            if (videoFlag) {
                if (lines[i].contains("a=ssrc-group:")) {
                    videoSsrcGroup += 1;
                }
                if (videoSsrcGroup == 1 && videoSsrcSetGroup == 0) {
                    int firstIndexSpace = lines[i].indexOf(" ");
                    int lastIndexSpace = lines[i].lastIndexOf(" ");
                    supportCodecLines.add(lines[i].substring(0, firstIndexSpace + 1) + "1000" + lines[i].substring(lastIndexSpace));
                } else if(videoSsrcGroup == 1 && videoSsrcSetGroup <= 4) {
                    int ssrcIndex = lines[i].indexOf(" ");
                    supportCodecLines.add(lines[i].substring(0,7) + "1000" + lines[i].substring(ssrcIndex));
                } else {
                    // The second block runs on its own counter, because videoSsrcSetGroup stops at
                    // 5 once the first block is done and every later line reaches this branch.
                    if (videoSsrcGroup == 2 && videoSsrcSetGroup1 == 0) {
                        int firstIndexSpace = lines[i].indexOf(" ");
                        int lastIndexSpace = lines[i].lastIndexOf(" ");
                        supportCodecLines.add(lines[i].substring(0, firstIndexSpace + 1) + "1001" + lines[i].substring(lastIndexSpace));
                        videoSsrcSetGroup1 += 1;
                    } else if(videoSsrcGroup == 2 && videoSsrcSetGroup1 <= 4) {
                        int ssrcIndex = lines[i].indexOf(" ");
                        supportCodecLines.add(lines[i].substring(0,7) + "1001" + lines[i].substring(ssrcIndex));
                        videoSsrcSetGroup1 += 1;
                    } else {
                        supportCodecLines.add(lines[i]);
                    }
                    continue;
                }
                videoSsrcSetGroup += 1;
            } else {
                supportCodecLines.add(lines[i]);
            }
        }
        return join(supportCodecLines.toArray(), "\r\n") + "\r\n";
    }


    /**
     * Replaces the FID groups of the given media ssrcs with freshly generated
     * ssrc / rtx ssrc lines for every non-zero room ssrc found in the roster map.
     */
    public static String modifySdpSsrcRtxSsrcLines(String fullSdp, List<Long> roomUserSsrcList, List<Long> userUseMediaSsrcList
            , Map<String, Roster> userUseMediaSsrcMap) {
        String[] lines = fullSdp.split("\r\n");
        List<String> supportCodecLines = new ArrayList<>();
        List<String> reSupportCodecLinesBefore = new ArrayList<>();
        boolean deleteSsrcLinesFlag = false;

        // Drops each FID group line whose first ssrc is in userUseMediaSsrcList, plus four
        // following lines. The test is a prefix match, so ssrc 12 also matches a group starting
        // with 123.
        for (int i = 0; i < lines.length; i++) {
            deleteSsrcLinesFlag = false;
            for (int j = 0; j < userUseMediaSsrcList.size(); j++) {
                if (lines[i].indexOf("a=ssrc-group:FID " + userUseMediaSsrcList.get(j)) == 0) {
                    deleteSsrcLinesFlag = true;
                    break;
                }
            }
            // skip the FID group line and the four ssrc lines after it
            if (deleteSsrcLinesFlag) {
                // Four plus the loop increment moves past the group line, so a group must be
                // followed by exactly four lines of its own.
                i = i + 4;
            } else {
                supportCodecLines.add(lines[i]);
            }
        }
        reSupportCodecLinesBefore.addAll(supportCodecLines);
        int index = -1;
        // Finds the last remaining a=ssrc: line; new blocks go right after it. With none, index
        // goes from -1 to 0 and they go at the top.
        for (int i = 0; i < reSupportCodecLinesBefore.size(); i++) {
            if (reSupportCodecLinesBefore.get(i).indexOf("a=ssrc:") == 0) {
                index = i;
            }
        }
        index += 1;
        supportCodecLines.clear();
        supportCodecLines.addAll(reSupportCodecLinesBefore.subList(0, index));
        for (int i = 0; i < roomUserSsrcList.size(); i++) {
            if (roomUserSsrcList.get(i) == 0) {
                continue;
            }
            // Fresh random UUIDs on each call, so the same input gives different cname and msid
            // values every time; one cname and msid pair is shared by the media and RTX ssrc.
            String cname = UUID.randomUUID().toString();
            String msidStreamId = UUID.randomUUID().toString();
            String msidTrackId = UUID.randomUUID().toString();

            Roster.Stream mediaStream = null;
            Roster.Stream delMediaStream = null;
            // Each roster entry reached must carry at least three streams, or
            // ArrayIndexOutOfBoundsException is thrown; the first entry whose stream 0, 1 or 2 has
            // this ssrc wins, in the map's key iteration order.
            for (String mediaStreamKey : userUseMediaSsrcMap.keySet()) {
                if (roomUserSsrcList.get(i) == (userUseMediaSsrcMap.get(mediaStreamKey).getStreams()[0].getSsrc())) {
                    delMediaStream = userUseMediaSsrcMap.get(mediaStreamKey).getStreams()[0];
                    mediaStream = userUseMediaSsrcMap.get(mediaStreamKey).getStreams()[0];
                    break;
                }
                if (roomUserSsrcList.get(i) == (userUseMediaSsrcMap.get(mediaStreamKey).getStreams()[1].getSsrc())) {
                    delMediaStream = userUseMediaSsrcMap.get(mediaStreamKey).getStreams()[0];
                    mediaStream = userUseMediaSsrcMap.get(mediaStreamKey).getStreams()[1];
                    break;
                }
                if (roomUserSsrcList.get(i) == (userUseMediaSsrcMap.get(mediaStreamKey).getStreams()[2].getSsrc())) {
                    delMediaStream = userUseMediaSsrcMap.get(mediaStreamKey).getStreams()[0];
                    mediaStream = userUseMediaSsrcMap.get(mediaStreamKey).getStreams()[2];
                    break;
                }
            }

            // Stream 0 of the matched entry always gets the new stream id, as does the matched
            // stream. A room ssrc with no roster match produces no lines.
            if (mediaStream != null) {
                delMediaStream.setStreamId(msidStreamId);
                mediaStream.setStreamId(msidStreamId);
                // Writes five lines: the FID group of the room ssrc and the matched stream's rtx
                // ssrc, then cname and msid lines for each.
                supportCodecLines.add("a=ssrc-group:FID " + roomUserSsrcList.get(i) + " " + mediaStream.getRtxSsrc());
                supportCodecLines.add("a=ssrc:" + roomUserSsrcList.get(i) + " cname:" + cname);
                supportCodecLines.add("a=ssrc:" + roomUserSsrcList.get(i) + " msid:" + msidStreamId + " " + msidTrackId);
                supportCodecLines.add("a=ssrc:" + mediaStream.getRtxSsrc() + " cname:" + cname);
                supportCodecLines.add("a=ssrc:" + mediaStream.getRtxSsrc() + " msid:" + msidStreamId + " " + msidTrackId);
            }
        }
        supportCodecLines.addAll(reSupportCodecLinesBefore.subList(index, reSupportCodecLinesBefore.size()));
        return join(supportCodecLines.toArray(), "\r\n") + "\r\n";
    }

    /**
     * One pass combining removeBundle, remove3GPP, removeTransportCC and changeAudioBitrate,
     * except that an fmtp:111 line already holding maxaveragebitrate is left alone, so repeated
     * calls do not append the parameters twice.
     */
    public static String modifyCastAnswerSdp(String fullSdp, int audioBitrate) {
        String[] lines = fullSdp.split("\r\n");
        List<String> supportCodecLines = new ArrayList<>();

        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].contains("a=group:BUNDLE")) {
                if (!lines[i].contains("urn:3gpp:video-orientation")) {
                    if (!lines[i].contains("a=rtcp-fb:100 transport-cc")) {
                        if (lines[i].contains("a=fmtp:111") && !lines[i].contains("maxaveragebitrate")) {
                            supportCodecLines.add(lines[i] + ";maxaveragebitrate=" + audioBitrate +";maxplaybackrate=16000;sprop-maxcapturerate=16000");
                        } else {
                            supportCodecLines.add(lines[i]);
                        }
                    }
                }
            }
        }
        return join(supportCodecLines.toArray(), "\r\n") + "\r\n";
    }

    /**
     * For each m=audio chunk, keeps only the a=ssrc lines of the last ssrc listed in it and drops
     * other ssrc lines; other lines, including a=ssrc-group lines, stay. If any audio chunk has no
     * a=ssrc line, the input is returned as given, discarding edits already made to earlier
     * chunks.
     */
    public static String onlyPreserveLastAudioSsrc(String sdpLine) {
        List<String> mediaLines = new ArrayList<>();
        List<Integer> linesIndex = new ArrayList<>();
        String arr = "m=video|m=audio";
        Pattern pf = Pattern.compile(arr);
        Matcher m = pf.matcher(sdpLine);
        // Chunk boundaries are 0, each occurrence of m=video or m=audio anywhere in the text, and
        // the end; the first chunk is the session part, and it is empty when the text starts with
        // an m= line.
        linesIndex.add(0);
        while (m.find()){
            linesIndex.add(m.start());
        }
        linesIndex.add(sdpLine.length());
        for (int i = 0; i < linesIndex.size() - 1; i++){
            mediaLines.add(sdpLine.substring(linesIndex.get(i),linesIndex.get(i+1)));
        }

        for (int i = 0; i < mediaLines.size(); i++){
            String line = mediaLines.get(i);
            if (line.indexOf("m=audio") != 0){
                continue;
            }
            String lastSsrcIds = null;
            List<String> sdpFullLines = Arrays.asList(line.split("\r\n"));
            // Arrays.asList is a fixed-size view that Collections.reverse can reorder in place;
            // scanning the reversed lines finds the last ssrc first.
            Collections.reverse(sdpFullLines);
            List<String> reSdp = new ArrayList<>();
            // Only "a=ssrc:" lines match; "a=ssrc-group:" lines do not and are kept.
            String ssrcRegex = "a=ssrc:(\\d*)";
            Pattern pfSsrc = Pattern.compile(ssrcRegex);
            for (String sdpFullLine : sdpFullLines) {
                Matcher mSsrc = pfSsrc.matcher(sdpFullLine);
                if (mSsrc.find()) {
                    lastSsrcIds = mSsrc.group(1);
                    break;
                }
            }

            if (lastSsrcIds == null){
                return sdpLine;
            }

            for (String sdpFullLine : sdpFullLines) {
                Matcher mSsrc = pfSsrc.matcher(sdpFullLine);
                if (mSsrc.find() && !mSsrc.group(1).equals(lastSsrcIds)) {
                    continue;
                }
                // Inserting at index 0 while walking the reversed lines restores the original
                // order. Example: lines for ssrc 111 then 222 keep only the 222 lines.
                reSdp.add(0, sdpFullLine);

            }
            // split drops the chunk's trailing CRLF, so it is added back before the chunks are
            // joined with no separator.
            mediaLines.set(i, join(reSdp.toArray(), "\r\n") + "\r\n");
        }
        return join(mediaLines.toArray(),"");
    }
}
