/*
 * Mutable snapshot of conference state flags together with whiteboard, SIP and id strings. Fields
 * are public and also have getters and setters named after the snake_case field names. Unlike
 * Call, it does not implement Serializable.
 */
package com.selbemex.entities;

public class ConferenceStatus {
    /**
     * All boolean flags start false, and the string fields start null until they are set.
     */
    public boolean locked;
    public boolean started;

    public boolean force_mcu_layout;
    public boolean allow_unmuteself;
    public boolean guests_muted;
    public boolean record_status;
    public boolean live_status;

    public boolean whiteboard;
    public boolean wbshared;
    /**
     * uuid, wb_role, wb_url and sipkey are plain strings, and this class does not check their
     * format.
     */
    public String uuid;
    public String wb_role;
    public String wb_url;
    public String sipkey;

    /**
     * The only field with a non-default starting value: it stays 2 until setPresentation_policy
     * changes it, and nothing here limits which ints are allowed.
     */
    public int presentation_policy = 2;

    public boolean enable_guest;
    public boolean ismark;

    public int getPresentation_policy() {
        return presentation_policy;
    }

    public String getSipkey() {
        return sipkey;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWb_role() {
        return wb_role;
    }

    public String getWb_url() {
        return wb_url;
    }

    public boolean isAllow_unmuteself() {
        return allow_unmuteself;
    }

    public boolean isEnable_guest() {
        return enable_guest;
    }

    public boolean isForce_mcu_layout() {
        return force_mcu_layout;
    }

    public boolean isGuests_muted() {
        return guests_muted;
    }

    /**
     * The getter applies the is prefix literally to the ismark field, giving isIsmark.
     */
    public boolean isIsmark() {
        return ismark;
    }

    public boolean isLive_status() {
        return live_status;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isRecord_status() {
        return record_status;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isWbshared() {
        return wbshared;
    }

    public boolean isWhiteboard() {
        return whiteboard;
    }

    public void setAllow_unmuteself(boolean allow_unmuteself) {
        this.allow_unmuteself = allow_unmuteself;
    }

    public void setEnable_guest(boolean enable_guest) {
        this.enable_guest = enable_guest;
    }

    public void setForce_mcu_layout(boolean force_mcu_layout) {
        this.force_mcu_layout = force_mcu_layout;
    }

    public void setGuests_muted(boolean guests_muted) {
        this.guests_muted = guests_muted;
    }

    public void setIsmark(boolean ismark) {
        this.ismark = ismark;
    }

    public void setLive_status(boolean live_status) {
        this.live_status = live_status;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPresentation_policy(int presentation_policy) {
        this.presentation_policy = presentation_policy;
    }

    public void setRecord_status(boolean record_status) {
        this.record_status = record_status;
    }

    public void setSipkey(String sipkey) {
        this.sipkey = sipkey;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWb_role(String wb_role) {
        this.wb_role = wb_role;
    }

    public void setWb_url(String wb_url) {
        this.wb_url = wb_url;
    }

    public void setWbshared(boolean wbshared) {
        this.wbshared = wbshared;
    }

    public void setWhiteboard(boolean whiteboard) {
        this.whiteboard = whiteboard;
    }
}
