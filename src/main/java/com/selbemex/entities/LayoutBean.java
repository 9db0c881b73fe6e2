/*
 * Mutable holder for one layout message: view names, participant and missing lists, SSRC numbers,
 * an optional presentation entry and a few flags. Setters store the given list or map reference
 * and getters return that same reference, so changes made through either side are seen by this
 * object.
 */
package com.selbemex.entities;

import java.util.List;
import java.util.Map;

/**
 * Layout消息
 */
public class LayoutBean {
    public String guest_view;
    public String host_view;

    public List<String> missing;

    public List<String> participants;

    public PresentationBean presentation;

    public String quality;

    /**
     * Values are boxed Longs. Looking up an absent key returns null, and unboxing that null into a
     * long throws NullPointerException.
     */
    public Map<String, Long> rtx_ssrcs_map;

    public List<Long> ssrcs;

    /**
     * A double, so it can hold fractional values; it starts at 0.0.
     */
    public double time;

    public String view;

    /**
     * The only flag that starts true; ignore and used start false.
     */
    public boolean enable_overlay = true;

    public boolean ignore;

    public boolean used;

    public String getGuest_view() {
        return guest_view;
    }

    public String getHost_view() {
        return host_view;
    }

    public List<String> getMissing() {
        return missing;
    }

    public List<String> getParticipants() {
        return participants;
    }

    public PresentationBean getPresentation() {
        return presentation;
    }

    public String getQuality() {
        return quality;
    }

    public Map<String, Long> getRtx_ssrcs_map() {
        return rtx_ssrcs_map;
    }

    public List<Long> getSsrcs() {
        return ssrcs;
    }

    public double getTime() {
        return time;
    }

    public String getView() {
        return view;
    }

    public boolean isEnable_overlay() {
        return enable_overlay;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public boolean isUsed() {
        return used;
    }

    public void setEnable_overlay(boolean enable_overlay) {
        this.enable_overlay = enable_overlay;
    }

    public void setGuest_view(String guest_view) {
        this.guest_view = guest_view;
    }

    public void setHost_view(String host_view) {
        this.host_view = host_view;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public void setMissing(List<String> missing) {
        this.missing = missing;
    }

    public void setParticipants(List<String> participants) {
        this.participants = participants;
    }

    public void setPresentation(PresentationBean presentation) {
        this.presentation = presentation;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setRtx_ssrcs_map(Map<String, Long> rtx_ssrcs_map) {
        this.rtx_ssrcs_map = rtx_ssrcs_map;
    }

    public void setSsrcs(List<Long> ssrcs) {
        this.ssrcs = ssrcs;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public void setView(String view) {
        this.view = view;
    }

    /**
     * Static nested class, so it can be created without a LayoutBean. Its primitive long fields
     * start at 0, unlike the boxed Longs in ssrcs and rtx_ssrcs_map, which give null when absent.
     */
    public static class PresentationBean {
        public long rtxSsrc;
        public long ssrc;
        public String uuid;

        public long getRtxSsrc() {
            return rtxSsrc;
        }

        public long getSsrc() {
            return ssrc;
        }

        public String getUuid() {
            return uuid;
        }

        public void setRtxSsrc(long rtxSsrc) {
            this.rtxSsrc = rtxSsrc;
        }

        public void setSsrc(long ssrc) {
            this.ssrc = ssrc;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
