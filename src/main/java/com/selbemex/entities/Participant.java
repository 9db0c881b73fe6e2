/*
 * Holds the state of one participant as a flat record whose snake_case field names are mirrored by
 * get, is and set accessors, for example getIs_muted and setIs_muted for is_muted. Several yes/no
 * style values are kept as String, three as boolean, and some counters as int or double, and no
 * method converts between these forms or checks a value. Every field is public, so code may skip
 * the accessors, and both routes write the same field. A new instance holds null strings, zero
 * numbers and false booleans until it is filled.
 */
package com.selbemex.entities;

public class Participant {
    public String api_url;
    public String call_direction;
    public String current_stick;
    public String display_name;
    /**
     * Kept as plain text; nothing in this class parses or restricts it.
     */
    public String encryption;
    public String fecc_supported;
    /**
     * hand_time, spotlight and start_time are double and start at 0.0, and no unit is fixed by
     * this class.
     */
    public double hand_time;
    /**
     * One of exactly three boolean fields, with is_external and is_streaming_conference; their
     * getters use the is prefix rather than get.
     */
    public boolean has_media;
    /**
     * These is_ flags are Strings, not booleans, so callers compare the text themselves. An unset
     * flag is null rather than false, so calling equals directly on it throws
     * NullPointerException.
     */
    public String is_audio_only_call;
    public String is_chair;
    public boolean is_external;
    public String is_muted;
    public String is_presenting;
    public String is_speaker;
    public String is_speaking;
    public boolean is_streaming_conference;
    public String is_video_call;
    public String is_vmuted;
    /**
     * ismute, v_muted, local_camera and local_audio are int fields kept apart from the String
     * is_muted and is_vmuted, and no method keeps the int and String forms in step.
     */
    public int ismute;
    public String local_alias;
    public int local_camera;
    public int local_audio;
    public int novideo_count;
    public String overlay_text;
    public String presentation_supported;
    public String protocol;
    public String role;
    /**
     * Plain int starting at 0; no range is checked.
     */
    public int rotation;
    public String rx_presentation_policy;
    /**
     * Signed int, so it holds values from -2147483648 to 2147483647.
     */
    public int sender_ssrc;
    public String service_type;
    public double spotlight;
    public double start_time;
    public String uri;
    public String uuid;
    public int v_muted;
    public String vendor;


    /**
     * Each getter returns the field exactly as stored, so String getters can return null when
     * nothing was set.
     */
    public String getApi_url() {
        return api_url;
    }

    public String getCall_direction() {
        return call_direction;
    }

    public String getCurrent_stick() {
        return current_stick;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getEncryption() {
        return encryption;
    }

    public String getFecc_supported() {
        return fecc_supported;
    }

    public double getHand_time() {
        return hand_time;
    }

    public String getIs_audio_only_call() {
        return is_audio_only_call;
    }

    public String getIs_chair() {
        return is_chair;
    }

    public String getIs_muted() {
        return is_muted;
    }

    public String getIs_presenting() {
        return is_presenting;
    }

    public String getIs_speaker() {
        return is_speaker;
    }

    public String getIs_speaking() {
        return is_speaking;
    }

    public String getIs_video_call() {
        return is_video_call;
    }

    public String getIs_vmuted() {
        return is_vmuted;
    }

    /**
     * Returns the int field, which is separate from getIs_muted; it returns 0 if it was never set.
     */
    public int getIsmute() {
        return ismute;
    }

    public String getLocal_alias() {
        return local_alias;
    }


    public int getLocal_audio() {
        return local_audio;
    }

    public int getLocal_camera() {
        return local_camera;
    }

    public int getNovideo_count() {
        return novideo_count;
    }

    public String getOverlay_text() {
        return overlay_text;
    }

    public String getPresentation_supported() {
        return presentation_supported;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getRole() {
        return role;
    }

    public int getRotation() {
        return rotation;
    }

    public String getRx_presentation_policy() {
        return rx_presentation_policy;
    }

    public int getSender_ssrc() {
        return sender_ssrc;
    }

    public String getService_type() {
        return service_type;
    }

    public double getSpotlight() {
        return spotlight;
    }

    public double getStart_time() {
        return start_time;
    }

    public String getUri() {
        return uri;
    }

    public String getUuid() {
        return uuid;
    }

    public int getV_muted() {
        return v_muted;
    }

    public String getVendor() {
        return vendor;
    }

    /**
     * The is prefix is added to names that already start with is, which gives isIs_external and
     * isIs_streaming_conference.
     */
    public boolean isHas_media() {
        return has_media;
    }

    public boolean isIs_external() {
        return is_external;
    }

    public boolean isIs_streaming_conference() {
        return is_streaming_conference;
    }

    /**
     * The setters assign without checks; passing null to a String setter clears that value.
     */
    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public void setCall_direction(String call_direction) {
        this.call_direction = call_direction;
    }

    public void setCurrent_stick(String current_stick) {
        this.current_stick = current_stick;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public void setFecc_supported(String fecc_supported) {
        this.fecc_supported = fecc_supported;
    }

    /**
     * Accepts any double, including negative values and NaN.
     */
    public void setHand_time(double hand_time) {
        this.hand_time = hand_time;
    }

    public void setHas_media(boolean has_media) {
        this.has_media = has_media;
    }

    public void setIs_audio_only_call(String is_audio_only_call) {
        this.is_audio_only_call = is_audio_only_call;
    }

    public void setIs_chair(String is_chair) {
        this.is_chair = is_chair;
    }

    public void setIs_external(boolean is_external) {
        this.is_external = is_external;
    }

    public void setIs_muted(String is_muted) {
        this.is_muted = is_muted;
    }

    public void setIs_presenting(String is_presenting) {
        this.is_presenting = is_presenting;
    }

    public void setIs_speaker(String is_speaker) {
        this.is_speaker = is_speaker;
    }

    public void setIs_speaking(String is_speaking) {
        this.is_speaking = is_speaking;
    }

    public void setIs_streaming_conference(boolean is_streaming_conference) {
        this.is_streaming_conference = is_streaming_conference;
    }

    public void setIs_video_call(String is_video_call) {
        this.is_video_call = is_video_call;
    }

    public void setIs_vmuted(String is_vmuted) {
        this.is_vmuted = is_vmuted;
    }

    /**
     * Accepts any int, including negatives; it does not touch is_muted.
     */
    public void setIsmute(int ismute) {
        this.ismute = ismute;
    }

    public void setLocal_alias(String local_alias) {
        this.local_alias = local_alias;
    }

    public void setLocal_audio(int local_audio) {
        this.local_audio = local_audio;
    }

    public void setLocal_camera(int local_camera) {
        this.local_camera = local_camera;
    }

    public void setNovideo_count(int novideo_count) {
        this.novideo_count = novideo_count;
    }

    public void setOverlay_text(String overlay_text) {
        this.overlay_text = overlay_text;
    }

    public void setPresentation_supported(String presentation_supported) {
        this.presentation_supported = presentation_supported;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setRx_presentation_policy(String rx_presentation_policy) {
        this.rx_presentation_policy = rx_presentation_policy;
    }

    public void setSender_ssrc(int sender_ssrc) {
        this.sender_ssrc = sender_ssrc;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public void setSpotlight(double spotlight) {
        this.spotlight = spotlight;
    }

    public void setStart_time(double start_time) {
        this.start_time = start_time;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setV_muted(int v_muted) {
        this.v_muted = v_muted;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }


}
