// Plain stand-in for the Tencent IM SDK (com.tencent.imsdk, not served; an IM and sign-in service),
// called members only; see TIMManager.
package com.tencent.imsdk;

/** A user's profile as the user set it. */
public class TIMUserProfile {
    private final String identifier;
    private final String nickName;
    private final String faceUrl;

    TIMUserProfile(String identifier, String nickName, String faceUrl) {
        this.identifier = identifier;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
