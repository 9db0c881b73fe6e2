/*
 * Holds one set of media statistics keyed by uuid. Media type, direction, resolution and codec are
 * text, and frame rate, bitrate, packets, lost packets, fraction lost and jitter are numbers.
 * Every field is public and also has a plain getter and setter, so a value can be written either
 * way, and neither way checks or converts it. A new instance holds null strings and zero numbers
 * until something sets them.
 */
package com.selbemex.entities;

public class MediaStats {
    public String uuid;
    public String mediaType;
    public String direction;
    public String resolution;
    public String codec;
    public int frameRate;
    public int bitrate;
    /**
     * The packet counts are long while the other counters are int, so they can grow past the int
     * range without wrapping.
     */
    public long packets;
    public long packetsLost;
    /**
     * Stored as given; nothing here relates it to packets and packetsLost or limits it to a range.
     */
    public double fractionLost;
    public int jitter;

    public int getBitrate() {
        return bitrate;
    }

    public String getCodec() {
        return codec;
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

    public String getUuid() {
        return uuid;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFractionLost(double fractionLost) {
        this.fractionLost = fractionLost;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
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

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and a null string prints as 'null', so a fresh
        // instance yields, for example, uuid='null', frameRate=0 and fractionLost=0.0.
        return "MediaStats{" +
                "uuid='" + uuid + '\'' +
                ", mediaType='" + mediaType + '\'' +
                ", direction='" + direction + '\'' +
                ", resolution='" + resolution + '\'' +
                ", codec='" + codec + '\'' +
                ", frameRate=" + frameRate +
                ", bitrate=" + bitrate +
                ", packets=" + packets +
                ", packetsLost=" + packetsLost +
                ", fractionLost=" + fractionLost +
                ", jitter=" + jitter +
                '}';
    }
}
