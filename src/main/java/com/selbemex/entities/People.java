/*
 * Holds one person shown on screen: ids and names, up to three stream URLs, a rotation and a loss
 * value, an Android View, and flags for size, host, mute, local devices, speaking and spotlight.
 * The class only stores values. No setter checks its input or updates a related field, so, for
 * example, setting isBig does not touch the view.
 */
package com.selbemex.entities;

import android.view.View;

import java.io.Serializable;

public class People implements Serializable {
    public String uuid;
    public String name;
    public String fullName;
    public String streamURL;
    /**
     * streamURL, streamURL1 and streamURL2 are independent; the five-argument constructor sets
     * only streamURL and leaves the other two null.
     */
    public String streamURL1;
    public String streamURL2;

    public double fractionLost;

    public int rotation;

    /**
     * Holds the View object itself rather than an id, so changes made through getPeopleView act on
     * that same view.
     */
    public View peopleView;
    public boolean isBig;
    public boolean isHost;
    public boolean isMute;
    public boolean localCamera;
    public boolean localMic;
    public boolean localAudioModel;
    public boolean isSpeaking;
    public boolean isSpotlight;

    public double getFractionLost() {
        return fractionLost;
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isSpotlight() {
        return isSpotlight;
    }

    public String getStreamURL() {
        return streamURL;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public View getPeopleView() {
        return peopleView;
    }

    public boolean isBig() {
        return isBig;
    }

    public boolean isMute() {
        return isMute;
    }

    public boolean isHost() {
        return isHost;
    }

    public boolean isSpeaking() {
        return isSpeaking;
    }

    public boolean isLocalAudioModel() {
        return localAudioModel;
    }

    public boolean isLocalCamera() {
        return localCamera;
    }

    public boolean isLocalMic() {
        return localMic;
    }

    public int getRotation() {
        return rotation;
    }

    public String getStreamURL1() {
        return streamURL1;
    }

    public String getStreamURL2() {
        return streamURL2;
    }

    public void setFractionLost(double fractionLost) {
        this.fractionLost = fractionLost;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Writes isSpotlight. The boolean setters drop the is prefix (setMute, setHost, setSpeaking,
     * setBig) while the getters keep it.
     */
    public void setSpotlight(boolean spotlight) {
        isSpotlight = spotlight;
    }

    public void setStreamURL(String streamURL) {
        this.streamURL = streamURL;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public void setSpeaking(boolean speaking) {
        isSpeaking = speaking;
    }

    public void setLocalAudioModel(boolean localAudioModel) {
        this.localAudioModel = localAudioModel;
    }

    public void setLocalCamera(boolean localCamera) {
        this.localCamera = localCamera;
    }

    public void setLocalMic(boolean localMic) {
        this.localMic = localMic;
    }

    public void setBig(boolean big) {
        isBig = big;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeopleView(View peopleView) {
        this.peopleView = peopleView;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setStreamURL1(String streamURL1) {
        this.streamURL1 = streamURL1;
    }

    public void setStreamURL2(String streamURL2) {
        this.streamURL2 = streamURL2;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Leaves every field at its default: null references, 0 numbers and false flags.
     */
    public People() {
    }

    /**
     * Sets only these five fields. fullName, the extra stream URLs, rotation, fractionLost and the
     * other flags keep their defaults, for example isHost false and rotation 0.
     */
    public People(String uuid, String name, String streamURL, View peopleView, boolean isBig) {
        this.uuid = uuid;
        this.name = name;
        this.streamURL = streamURL;
        this.peopleView = peopleView;
        this.isBig = isBig;
    }

}
