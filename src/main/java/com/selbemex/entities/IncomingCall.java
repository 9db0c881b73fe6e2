/*
 * Serializable record of one incoming call. The eleven-argument constructor fills it in one step,
 * and setters can change it afterward. The two constants hold the type strings "gateway" and
 * "conference", but the class never checks type against them. toString prints every field.
 */
package com.selbemex.entities;

import java.io.Serializable;

public class IncomingCall implements Serializable {
    /**
     * Compare with TYPE_P2P.equals(type) or TYPE_CONFERENCE.equals(type) so that a null type does
     * not throw.
     */
    public static final String TYPE_P2P = "gateway";
    public static final String TYPE_CONFERENCE = "conference";

    public String channel;
    public String remoteAlias;//呼叫方号码
    public String remoteName;//呼叫方名称
    public String conferenceAlias;

    public String type;
    public String owner;
    public String token;
    public String time;

    public String bssKey;
    public String platform;

    public String msgJson;


    /**
     * All eleven parameters are Strings, so arguments in the wrong order still compile. Keep the
     * order channel, remoteAlias, remoteName, conferenceAlias, type, owner, token, time, bssKey,
     * platform, msgJson.
     */
    public IncomingCall(String channel, String remoteAlias, String remoteName, String conferenceAlias,
                        String type, String owner, String token, String time,
                        String bssKey, String platform, String msgJson) {
        this.channel = channel;
        this.remoteAlias = remoteAlias;
        this.remoteName = remoteName;
        this.conferenceAlias = conferenceAlias;

        this.type = type;
        this.owner = owner;
        this.token = token;
        this.time = time;

        this.bssKey = bssKey;
        this.platform = platform;

        this.msgJson = msgJson;
    }

    public String getBssKey() {
        return bssKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getConferenceAlias() {
        return conferenceAlias;
    }

    public String getMsgJson() {
        return msgJson;
    }

    public String getOwner() {
        return owner;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRemoteAlias() {
        return remoteAlias;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public String getTime() {
        return time;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setBssKey(String bssKey) {
        this.bssKey = bssKey;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setConferenceAlias(String conferenceAlias) {
        this.conferenceAlias = conferenceAlias;
    }

    public void setMsgJson(String msgJson) {
        this.msgJson = msgJson;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRemoteAlias(String remoteAlias) {
        this.remoteAlias = remoteAlias;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints every field, token and bssKey included. Null fields appear as the text null
        // inside quotes, for example type='null'.
        return "IncomingCall{" +
                "channel='" + channel + '\'' +
                ", remoteAlias='" + remoteAlias + '\'' +
                ", remoteName='" + remoteName + '\'' +
                ", conferenceAlias='" + conferenceAlias + '\'' +
                ", type='" + type + '\'' +
                ", owner='" + owner + '\'' +
                ", token='" + token + '\'' +
                ", time='" + time + '\'' +
                ", bssKey='" + bssKey + '\'' +
                ", platform='" + platform + '\'' +
                ", msgJson='" + msgJson + '\'' +
                '}';
    }
}
