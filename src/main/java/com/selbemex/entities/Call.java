/*
 * Mutable holder for the settings of one call: account, channel, server, names, password, flags
 * and a raw JSON message string. Every field is public and also has a getter and a setter. It
 * implements Serializable, so an instance can be written out whole with Java serialization,
 * password included.
 */
package com.selbemex.entities;

import java.io.Serializable;

public class Call implements Serializable {
    public String account;
    public String channel;
    public String apiServer;
    public String nickname;
    public String callName;
    public String password;

    /**
     * Boolean flags are false until a setter runs.
     */
    public boolean hideMe;

    public boolean isP2P;
    public boolean isCallOut;
    public boolean isHost;

    /**
     * Stored as a raw string; nothing in this class parses or checks it.
     */
    public String msgJson;
    public String checkDup;
    public String clayout;

    public boolean isShitongPlatform;


    public String getAccount() {
        return account;
    }

    public String getApiServer() {
        return apiServer;
    }

    public String getCallName() {
        return callName;
    }

    public String getChannel() {
        return channel;
    }

    public String getCheckDup() {
        return checkDup;
    }

    public String getClayout() {
        return clayout;
    }

    public String getMsgJson() {
        return msgJson;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public boolean isCallOut() {
        return isCallOut;
    }

    public boolean isHideMe() {
        return hideMe;
    }

    public boolean isHost() {
        return isHost;
    }

    public boolean isP2P() {
        return isP2P;
    }

    public boolean isShitongPlatform() {
        return isShitongPlatform;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setApiServer(String apiServer) {
        this.apiServer = apiServer;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    /**
     * Boolean setters drop the is prefix of their field, so setCallOut writes isCallOut and
     * isCallOut() reads it. setHost and setP2P follow the same rule.
     */
    public void setCallOut(boolean callOut) {
        isCallOut = callOut;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCheckDup(String checkDup) {
        this.checkDup = checkDup;
    }

    public void setClayout(String clayout) {
        this.clayout = clayout;
    }

    public void setHideMe(boolean hideMe) {
        this.hideMe = hideMe;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public void setMsgJson(String msgJson) {
        this.msgJson = msgJson;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setP2P(boolean p2P) {
        isP2P = p2P;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setShitongPlatform(boolean shitongPlatform) {
        isShitongPlatform = shitongPlatform;
    }

}
