/*
 * Groups a uuid, a SELBEMEXView and an array of Stream records, each holding ssrc, rtxSsrc, a
 * stream id and a stream type.
 */
package com.selbemex.entities;

import com.selbemex.SELBEMEXView;

public class Roster {
    public String uuid;
    public Stream[] streams = new Stream[3];
    public SELBEMEXView view;

    /**
     * Fills all three slots, so streams[0] to streams[2] are non-null after construction.
     * setStreams can later replace the array with one of any length, or with null.
     */
    public Roster() {
        streams[0] = new Stream();
        streams[1] = new Stream();
        streams[2] = new Stream();
    }

    /**
     * Returns the array itself, so writes into it change this roster's streams.
     */
    public Stream[] getStreams() {
        return streams;
    }

    public String getUuid() {
        return uuid;
    }

    public SELBEMEXView getView() {
        return view;
    }

    public void setStreams(Stream[] streams) {
        this.streams = streams;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setView(SELBEMEXView view) {
        this.view = view;
    }

    public static class Stream {
        /**
         * Both ssrc values are long and start at 0.
         */
        public long ssrc;
        public long rtxSsrc;
        public String streamId;
        public String streamType;

        public long getRtxSsrc() {
            return rtxSsrc;
        }

        public long getSsrc() {
            return ssrc;
        }

        public String getStreamId() {
            return streamId;
        }

        public String getStreamType() {
            return streamType;
        }

        public void setRtxSsrc(long rtxSsrc) {
            this.rtxSsrc = rtxSsrc;
        }

        public void setSsrc(long ssrc) {
            this.ssrc = ssrc;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        public void setStreamType(String streamType) {
            this.streamType = streamType;
        }
    }
}
