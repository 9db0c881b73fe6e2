/*
 * Polls WebRTC stats reports from three peer connections through RTCManager and folds their RTP
 * stream entries into per-stream VCStreamStats records, keyed by a direction and media prefix plus
 * the SSRC. updateStats runs updateMediaStats, updatePresentationSendStats and
 * updatePresentationReceiveStats strictly one after another through CompleteCallback; it collects
 * every key seen into ssrcList and afterwards prunes records that no report mentioned. Each
 * connection keeps its own timestamp pair, and the elapsed milliseconds between two reports turn
 * the stored counters into bitrate, loss fraction and frame rate. getStats hands out the live
 * record map, and getAudioStats separately returns the local audio sender track's members.
 */
package com.selbemex;

import android.util.Log;

import com.selbemex.callbacks.VCCallback;
import com.selbemex.webrtc.RTCManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.webrtc.RTCStats;

public class SELBEMEXStatistics {

    /**
     * When set, every member of every report entry is logged before parsing; it is static, so it
     * applies to all instances.
     */
    public static boolean printAllStats = false;

    /**
     * Peer connection indexes handed to RTCManager: main media, presentation send and presentation
     * receive, in that order.
     */
    public int pcID = 0;
    public int pcSubID = 1;
    public int pcSubID2 = 2;

    /**
     * Timestamps hold the report's microsecond value; duration is the gap between two reports in
     * milliseconds, which the rate setters expect.
     */
    public double lastTimestamp = 0;
    public double currentTimestamp = 0;
    public double duration = 0;

    public double lastTimestampSub = 0;
    public double currentTimestampSub = 0;
    public double durationSub = 0;

    public double lastTimestampSub2 = 0;
    public double currentTimestampSub2 = 0;
    public double durationSub2 = 0;

    /**
     * Set for the length of one updateStats round so a second call made while callbacks are
     * pending is ignored instead of interleaving.
     */
    public boolean mediaStatsUpdating = false;
    /**
     * Records keyed like "AudioIn1234" or "VideoOut5678"; the same SSRC in different directions or
     * media gets separate entries.
     */
    public Map<String, VCStreamStats> streamStats = new ConcurrentHashMap<>();
    /**
     * Keys seen during the current round across all three connections; it may hold duplicates,
     * which only matter for the contains check in updateStats.
     */
    public List<String> ssrcList = new ArrayList<>();
    /**
     * Formats echo figures in the log to at most three decimals, e.g. 12.34567 prints as 12.346.
     */
    public DecimalFormat df = new DecimalFormat("#.###");

    public void clearStreamStats() {
        streamStats.clear();
    }

    /**
     * Returns, through the callback, the members of the first sender track entry whose kind is
     * audio, or null when the report is missing, empty or has no such entry. It runs independently
     * of updateStats and touches no shared state.
     */
    public void getAudioStats(VCCallback callback) {
        RTCManager.getInstance().peerConnectionGetStats(pcID, results -> {
            if(results.length > 0) {
                Map<String, RTCStats> report = (Map<String, RTCStats>)results[0];
                if(null == report || report.size() <= 0) {
                    callback.invoke((Map<String, Object>) null);
                    return;
                }

                for (String key : report.keySet()) {
                    if(key.contains("RTCMediaStreamTrack_sender") && report.get(key).getMembers().get("kind").equals("audio")) {
                        Map<String, Object> values = report.get(key).getMembers();
                        callback.invoke(values);
                        return;
                    }
                }
            }
            callback.invoke((Map<String, Object>) null);
        });
    }

    /**
     * parseStats, with a report it cannot parse logged rather than thrown, so the callback that
     * asked for the stats still completes its round.
     */
    private void parseStatsOrLog(Map<String, RTCStats> report, double duration, boolean isSubStream, boolean needReverseVides) {
        try {
            parseStats(report, duration, isSubStream, needReverseVides);
        } catch (Exception e) {
            Log.w("SELBEMEXStatistics", "parseStats failed", e);
        }
    }

    /**
     * Two passes: the first creates or updates one record per RTP stream entry, the second finds
     * each record's track and codec entries by the ids stored in the first pass. duration is the
     * connection's milliseconds since its previous report, isSubStream labels video as
     * presentation, and needReverseVides suppresses inbound video.
     */
    private void parseStats(Map<String, RTCStats> report, double duration, boolean isSubStream, boolean needReverseVides) {
        if (printAllStats) {
            for (String key : report.keySet()) {
                Map<String, Object> values = report.get(key).getMembers();
                for (String subkey : values.keySet()) {
                    Log.d("AllStats", key + " members key:" + subkey + " value:" + values.get(subkey));
                }
            }
            Log.d("AllStats", "-------------------------------------------------------------------------");
        }

        for (String key : report.keySet()) {
            // Only a debug log; any missing member or unparsable number is swallowed so stream
            // parsing below still runs for this key.
            try {
                if(key.contains("RTCMediaStreamTrack_sender") && report.get(key).getMembers().get("kind").equals("audio")) {
                    Map<String, Object> values = report.get(key).getMembers();
                    // The level is prefixed with a minus sign purely for display.
                    String audioLevel = "-" + values.get("RTPAudioLevel");
                    Log.d("RTCMediaStreamTrack", "AudioTxLevel:" + audioLevel + " VAD:" + values.get("VoiceDetected").toString() +
                            "   ERL:" + df.format(Double.parseDouble(String.valueOf(values.get("echoReturnLoss")))) +
                            " ERLE:" + df.format(Double.parseDouble(String.valueOf(values.get("echoReturnLossEnhancement")))) +
                            " EchoDelayMs:" + values.get("EchoDelayMs").toString());
                }
            } catch (Exception e) {}


            if (key.contains("RTCInboundRTPAudioStream")) {
                Map<String, Object> values = report.get(key).getMembers();
                String ssrc = "AudioIn" + values.get("ssrc");
                ssrcList.add(ssrc);
                // A known SSRC gets its rate and loss computed before the setters below overwrite
                // the stored counters, since both take deltas against the previous round. A new
                // SSRC only gets a fresh record, so its bitrate and loss stay 0 until the next
                // round.
                if(streamStats.containsKey(ssrc)) {
                    streamStats.get(ssrc).setBitrate(duration, Long.parseLong(String.valueOf(values.get("bytesReceived"))));
                    streamStats.get(ssrc).setFractionLost(Long.parseLong(String.valueOf(values.get("packetsReceived"))),
                            Long.parseLong(String.valueOf(values.get("packetsLost"))));

                } else {
                    streamStats.put(ssrc, new VCStreamStats());
                }

                streamStats.get(ssrc).setBytes(Long.parseLong(String.valueOf(values.get("bytesReceived"))));
                streamStats.get(ssrc).setMediaType("audio");
                streamStats.get(ssrc).setDirection("in");
                streamStats.get(ssrc).setPackets(Long.parseLong(String.valueOf(values.get("packetsReceived"))));
                streamStats.get(ssrc).setPacketsLost(Long.parseLong(String.valueOf(values.get("packetsLost"))));
                streamStats.get(ssrc).setTrackId(String.valueOf(values.get("trackId")));
                streamStats.get(ssrc).setCodecId(String.valueOf(values.get("codecId")));

				// Jitter arrives in seconds and is stored in whole milliseconds, e.g. 0.0125
				// becomes 12. The member must be a Double; anything else makes the cast throw and
				// ends this parse in parseStatsOrLog.
				streamStats.get(ssrc).setJitter((int)((double)values.get("jitter") * 1000));

            } else if (key.contains("RTCOutboundRTPAudioStream")) {
                Map<String, Object> values = report.get(key).getMembers();
                String ssrc = "AudioOut" + values.get("ssrc");
                ssrcList.add(ssrc);
                if(streamStats.containsKey(ssrc)) {
                    streamStats.get(ssrc).setBitrate(duration, Long.parseLong(String.valueOf(values.get("bytesSent"))));
                    streamStats.get(ssrc).setFractionLost(Long.parseLong(String.valueOf(values.get("packetsSent"))),
                            Long.parseLong(String.valueOf(values.get("packetsLost"))));
                } else {
                    streamStats.put(ssrc, new VCStreamStats());
                }

                streamStats.get(ssrc).setBytes(Long.parseLong(String.valueOf(values.get("bytesSent"))));
                streamStats.get(ssrc).setMediaType("audio");
                streamStats.get(ssrc).setDirection("out");
                streamStats.get(ssrc).setPackets(Long.parseLong(String.valueOf(values.get("packetsSent"))));
                streamStats.get(ssrc).setPacketsLost(Long.parseLong(String.valueOf(values.get("packetsLost"))));
                streamStats.get(ssrc).setTrackId(String.valueOf(values.get("trackId")));
                streamStats.get(ssrc).setCodecId(String.valueOf(values.get("codecId")));

				// Outbound and video records carry no jitter, so it is forced to 0 each round.
				streamStats.get(ssrc).setJitter(0);

            } else if (key.contains("RTCInboundRTPVideoStream")) {
                // Only the presentation send connection passes true, so inbound video from that
                // connection is never recorded.
                if(!needReverseVides) {
                    Map<String, Object> values = report.get(key).getMembers();
                    String ssrc = "VideoIn" + values.get("ssrc");
                    ssrcList.add(ssrc);
                    if(streamStats.containsKey(ssrc)) {
                        streamStats.get(ssrc).setBitrate(duration, Long.parseLong(String.valueOf(values.get("bytesReceived"))));
                        streamStats.get(ssrc).setFractionLost(Long.parseLong(String.valueOf(values.get("packetsReceived"))),
                                Long.parseLong(String.valueOf(values.get("packetsLost"))));
                    } else {
                        streamStats.put(ssrc, new VCStreamStats());
                    }

                    streamStats.get(ssrc).setBytes(Long.parseLong(String.valueOf(values.get("bytesReceived"))));
                    // The same inbound video handling serves both main and presentation
                    // connections; isSubStream alone decides the label.
                    streamStats.get(ssrc).setMediaType(isSubStream ? "presentation" : "video");
                    streamStats.get(ssrc).setDirection("in");
                    streamStats.get(ssrc).setPackets(Long.parseLong(String.valueOf(values.get("packetsReceived"))));
                    streamStats.get(ssrc).setPacketsLost(Long.parseLong(String.valueOf(values.get("packetsLost"))));
                    streamStats.get(ssrc).setTrackId(String.valueOf(values.get("trackId")));
                    streamStats.get(ssrc).setCodecId(String.valueOf(values.get("codecId")));

					streamStats.get(ssrc).setJitter(0);
                }
            } else if (key.contains("RTCOutboundRTPVideoStream")) {
                Map<String, Object> values = report.get(key).getMembers();
                String ssrc = "VideoOut" + values.get("ssrc");
                ssrcList.add(ssrc);
                if(streamStats.containsKey(ssrc)) {
                    streamStats.get(ssrc).setBitrate(duration, Long.parseLong(String.valueOf(values.get("bytesSent"))));
                    streamStats.get(ssrc).setFractionLost(Long.parseLong(String.valueOf(values.get("packetsSent"))),
                            Long.parseLong(String.valueOf(values.get("packetsLost"))));
                } else {
                    streamStats.put(ssrc, new VCStreamStats());
                }

                streamStats.get(ssrc).setBytes(Long.parseLong(String.valueOf(values.get("bytesSent"))));
                streamStats.get(ssrc).setMediaType(isSubStream ? "presentation" : "video");
                streamStats.get(ssrc).setDirection("out");
                streamStats.get(ssrc).setPackets(Long.parseLong(String.valueOf(values.get("packetsSent"))));
                streamStats.get(ssrc).setPacketsLost(Long.parseLong(String.valueOf(values.get("packetsLost"))));
                streamStats.get(ssrc).setTrackId(String.valueOf(values.get("trackId")));
                streamStats.get(ssrc).setCodecId(String.valueOf(values.get("codecId")));

				streamStats.get(ssrc).setJitter(0);
            }
        }

        // Every report entry is compared with every record, including records left from earlier
        // rounds or created by other connections, so a record is filled by whichever report holds
        // its track or codec id.
        for (String key : report.keySet()) {
            for (String ssrc : streamStats.keySet()) {
                if (streamStats.get(ssrc) != null) {
                    if (key.equals(streamStats.get(ssrc).getTrackId())) {
                        Map<String, Object> values = report.get(key).getMembers();
                        
                        // Audio tracks fall through here; only video tracks get frame counts and
                        // resolution.
                        if (values.get("kind").equals("video")) {
                            boolean remote = Boolean.parseBoolean(String.valueOf(values.get("remoteSource")));
                            // A remote track counts received frames, a local one counts sent
                            // frames; setFrameRate runs first because it measures against the
                            // previous stored count.
                            if (remote) {
                                streamStats.get(ssrc).setFrameRate(duration, Integer.parseInt(String.valueOf(values.get("framesReceived"))));
                                streamStats.get(ssrc).setFrames(Integer.parseInt(String.valueOf(values.get("framesReceived"))));
                            } else {
                                streamStats.get(ssrc).setFrameRate(duration, Integer.parseInt(String.valueOf(values.get("framesSent"))));
                                streamStats.get(ssrc).setFrames(Integer.parseInt(String.valueOf(values.get("framesSent"))));
                            }
                            // Missing width and height concatenate to "nullxnull", which
                            // setResolution turns into "--".
                            streamStats.get(ssrc).setResolution(values.get("frameWidth") + "x" + values.get("frameHeight"));
                        }
                    }

                    if (key.equals(streamStats.get(ssrc).getCodecId())) {
                        Map<String, Object> values = report.get(key).getMembers();
                        String _codec = String.valueOf(values.get("mimeType"));
                        // A G7221 codec at a 32000 clock rate is marked with a trailing "c"; a
                        // "G7221b" name loses its "b", e.g. "audio/G7221b" becomes "audio/G7221".
                        if(_codec.contains("G7221") && !_codec.endsWith("c")) {
                            String clockRate = String.valueOf(values.get("clockRate"));
                            if("32000".equals(clockRate)){
                                _codec = _codec + "c";
                            }
                        }
                        if(_codec.contains("G7221b")) {
                            _codec = _codec.replace("b", "");
                        }
                        // For non-opus audio the first two characters after "bitrate=" or "CBR="
                        // are appended as a kbit figure, e.g. "bitrate=24000" gives "(24K)"; a
                        // shorter value makes substring throw and the suffix is simply skipped.
                        if(_codec.contains("audio") && !_codec.contains("opus") && values.containsKey("sdpFmtpLine")) {
                            String sdpFmtpLine = String.valueOf(values.get("sdpFmtpLine"));
                            try {
                                int index;
                                if(sdpFmtpLine.contains("bitrate")) {
                                    index = sdpFmtpLine.indexOf("bitrate=") + "bitrate=".length();
                                    _codec = _codec + "(" + sdpFmtpLine.substring(index, index + 2) + "K)";
                                } else if(sdpFmtpLine.contains("CBR")) {
                                    index = sdpFmtpLine.indexOf("CBR=") + "CBR=".length();
                                    _codec = _codec + "(" + sdpFmtpLine.substring(index, index + 2) + "K)";
                                }
                            } catch (Exception e) {

                            }
                        }
                        // The media prefix is dropped, e.g. "audio/G7221c(24K)" becomes
                        // "G7221c(24K)" and "video/H264" becomes "H264".
                        if(_codec.contains("/")) {
                            String[] arr = _codec.split("/");
                            _codec = arr[1];
                        }
                        streamStats.get(ssrc).setCodec(_codec);
                    }
                }
            }
        }
    }

    /**
     * Reads the main connection's report and parses it as non-presentation media, then calls
     * completeCallback on each branch shown so the chain in updateStats continues.
     */
    private void updateMediaStats(CompleteCallback completeCallback) {
        RTCManager.getInstance().peerConnectionGetStats(pcID, results -> {
            if(results.length > 0) {
                Map<String, RTCStats> report = (Map<String, RTCStats>)results[0];
                if(null != report && report.size() > 0) {
                    // Only the first entry's timestamp is read and stands for the whole report;
                    // dividing by 1000 turns microseconds into milliseconds, e.g. a 2,000,000 µs
                    // gap gives 2000.
                    for (String key : report.keySet()) {
                        currentTimestamp = report.get(key).getTimestampUs();
                        this.duration = (currentTimestamp - lastTimestamp) / 1000;
                        break;
                    }

                    parseStatsOrLog(report, duration, false, false);
                    // Advancing the timestamp after parsing keeps the next round's duration
                    // measured from this report.
                    lastTimestamp = currentTimestamp;
                }
            }
            completeCallback.onComplete();
        });
    }

    /**
     * Same flow as updateMediaStats for the presentation send connection, with inbound video
     * suppressed; when no result comes back its timing is reset so the next report starts a fresh
     * interval.
     */
    private void updatePresentationSendStats(CompleteCallback completeCallback) {
        RTCManager.getInstance().peerConnectionGetStats(pcSubID, results -> {
            if(results.length > 0) {
                Map<String, RTCStats> report = (Map<String, RTCStats>)results[0];
                if(null != report && report.size() > 0) {
                    for (String key : report.keySet()) {
                        currentTimestampSub = report.get(key).getTimestampUs();
                        durationSub = (currentTimestampSub - lastTimestampSub) / 1000;
                        break;
                    }

                    parseStatsOrLog(report, durationSub, true, true);
                    lastTimestampSub = currentTimestampSub;
                }
            } else {
                durationSub = 0;
                currentTimestampSub = 0;
                lastTimestampSub = 0;
                streamStats.remove(10000l);
            }
            completeCallback.onComplete();
        });
    }

    /**
     * Skipped entirely on the platform flagged by RTCManager.isIsShitongPlatform, but
     * completeCallback still runs so the round can finish.
     */
    private void updatePresentationReceiveStats(CompleteCallback completeCallback) {
        if(RTCManager.isIsShitongPlatform()) {
            completeCallback.onComplete();
            return;
        }
        RTCManager.getInstance().peerConnectionGetStats(pcSubID2, results -> {
            if(results.length > 0) {
                Map<String, RTCStats> report = (Map<String, RTCStats>)results[0];
                if(null != report && report.size() > 0) {
                    for (String key : report.keySet()) {
                        currentTimestampSub2 = report.get(key).getTimestampUs();
                        durationSub2 = (currentTimestampSub2 - lastTimestampSub2) / 1000;
                        break;
                    }

                    parseStatsOrLog(report, durationSub2, true, false);
                    lastTimestampSub2 = currentTimestampSub2;
                }
            } else {
                durationSub2 = 0;
                currentTimestampSub2 = 0;
                lastTimestampSub2 = 0;

                Iterator<String> iterator = streamStats.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    if("presentation".equals(streamStats.get(key).getMediaType()) && "in".equals(streamStats.get(key).getDirection())) {
                        iterator.remove();
                    }
                }
            }
            completeCallback.onComplete();
        });
    }

    /**
     * Continuation used to chain the three asynchronous stats requests in order.
     */
    public interface CompleteCallback {
        void onComplete();
    }

    /**
     * Returns the live map, not a copy, so its contents keep changing as later rounds run.
     */
    public synchronized Map<String, VCStreamStats> getStats() {
        return streamStats;
    }

    /**
     * Starts one polling round unless one is already pending; the flag is only cleared in the
     * final callback, so a round that never completes blocks all later ones.
     */
    public void updateStats() {
        if(!mediaStatsUpdating) {
            mediaStatsUpdating = true;
            ssrcList.clear();
            updateMediaStats(() -> updatePresentationSendStats(() -> updatePresentationReceiveStats(() -> {
                // drop streams that no longer appear in any report
                if(ssrcList.size() > 0) {
                    Iterator<String> iterator = streamStats.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (ssrcList.contains(key)) {
                            continue;
                        }
                        iterator.remove();
                    }
                }
                mediaStatsUpdating = false;
            })));
        }
    }


    /**
     * Holds one stream's latest counters alongside rates derived from the change since the
     * previous round, so the order setters are called in matters.
     */
    public static class VCStreamStats {

        public String mediaType;
        public String direction;
        public String codec;
        public long bytes;
        public int bitrate;
        public long packets;
        public long packetsLost;
        public double fractionLost;
        public int frames;
        public int frameRate;
        public int jitter;
        public String resolution;
        public String trackId;
        public String codecId;

        public int getBitrate() {
            return bitrate;
        }

        public long getBytes() {
            return bytes;
        }

        public String getCodec() {
            return codec;
        }

        public String getCodecId() {
            return codecId;
        }

        public String getDirection() {
            return direction;
        }

        public double getFractionLost() {
            return fractionLost;
        }

        public int getFrameRate() {
            return frameRate;
        }

        public int getFrames() {
            return frames;
        }

        public int getJitter() {
            return jitter;
        }

        public String getMediaType() {
            return mediaType;
        }

        public long getPackets() {
            return packets;
        }

        public long getPacketsLost() {
            return packetsLost;
        }

        public String getResolution() {
            return resolution;
        }

        public String getTrackId() {
            return trackId;
        }

        /**
         * Bits per millisecond, i.e. kbit/s: 125,000 new bytes over 1000 ms gives (125000 + 500) *
         * 8 / 1000 = 1004. The 500 is added before scaling; zero duration or a falling counter
         * yields 0.
         */
        public void setBitrate(double duration, long bytes) {
            int bi = 0;
            if(duration != 0) {
                bi = (int)((bytes - this.bytes + 500l) * 8 / duration);
            }
            this.bitrate = bi <= 0 ? 0 : bi;
        }

        public void setBytes(long bytes) {
            this.bytes = bytes;
        }

        public void setCodec(String codec) {
            this.codec = codec;
        }

        public void setCodecId(String codecId) {
            this.codecId = codecId;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        /**
         * Loss over this round only: with 5 newly lost and 95 newly received packets the result is
         * 5 / (5 + 95) = 0.05; no new loss gives 0.0.
         */
        public void setFractionLost(long packets, long packetsLost) {
            double i = packetsLost - this.packetsLost;
            double j = packets - this.packets;
            this.fractionLost = i > 0 ? i / (i + j) : 0.0;
        }

        /**
         * Frames per second from a millisecond duration: 30 new frames over 1000 ms gives 30; zero
         * duration or a negative delta gives 0.
         */
        public void setFrameRate(double duration, int frames) {
            int frm = 0;
            if(duration != 0) {
                frm = (int)((frames - this.frames) / (duration / 1000.0));
            }
            this.frameRate = frm <= 0 ? 0 : frm;
        }

        public void setFrames(int frames) {
            this.frames = frames;
        }

        public void setJitter(int jitter) {
            this.jitter = jitter;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public void setPackets(long packets) {
            this.packets = packets;
        }

        public void setPacketsLost(long packetsLost) {
            this.packetsLost = packetsLost;
        }

        /**
         * A missing resolution is stored as "--" rather than the concatenated "nullxnull".
         */
        public void setResolution(String resolution) {
            this.resolution = resolution.equals("nullxnull") ? "--" : resolution;
        }

        public void setTrackId(String trackId) {
            this.trackId = trackId;
        }

        @Override
        public String toString() {
            return "VCStreamStats{" +
                    "mediaType='" + mediaType + '\'' +
                    ", direction='" + direction + '\'' +
                    ", codec='" + codec + '\'' +
                    ", bytes=" + bytes +
                    ", bitrate=" + bitrate +
                    ", packets=" + packets +
                    ", packetsLost=" + packetsLost +
                    ", fractionLost=" + fractionLost +
                    ", frames=" + frames +
                    ", frameRate=" + frameRate +
                    ", jitter=" + jitter +
                    ", resolution='" + resolution + '\'' +
                    ", trackId='" + trackId + '\'' +
                    ", codecId='" + codecId + '\'' +
                    '}';
        }
    }
}
