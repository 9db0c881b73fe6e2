/*
 * Holds one row of statistics mostly as text. Name, resolution, frame rate, bitrate, packets lost,
 * jitter, codec, terminal and chanel are Strings, and only fractionLost is numeric. Values are
 * stored exactly as passed, so any units, rounding or formatting must already be in the text, and
 * unset fields are null. There is no toString override, so printing an instance shows the default
 * Object form.
 */
package com.selbemex.entities;

public class StatsItemBean {
    public String fullName;
    public String resolution;
    public String frameRate;
    public String bitRate;
    public String packetsLost;
    public String jitter;
    public String codec;
    public String terminal;
    public String chanel;



        /**
         * The only numeric field; it starts at 0.0, while unset String fields are null.
         */
        public double fractionLost;

    public String getBitRate() {
        return bitRate;
    }

    public String getChanel() {
        return chanel;
    }

    public String getCodec() {
        return codec;
    }


    public double getFractionLost() {
        return fractionLost;
    }

    public String getFrameRate() {
        return frameRate;
    }

    public String getFullName() {
        return fullName;
    }

    public String getJitter() {
        return jitter;
    }

    public String getPacketsLost() {
        return packetsLost;
    }

    public String getResolution() {
        return resolution;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setBitRate(String bitRate) {
        this.bitRate = bitRate;
    }

    public void setChanel(String chanel) {
        this.chanel = chanel;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }


    public void setFractionLost(double fractionLost) {
        this.fractionLost = fractionLost;
    }

    public void setFrameRate(String frameRate) {
        this.frameRate = frameRate;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setJitter(String jitter) {
        this.jitter = jitter;
    }

    public void setPacketsLost(String packetsLost) {
        this.packetsLost = packetsLost;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }




}
