/*
 * Every getter reads one key of a single SharedPreferences store, falling back to a fixed default,
 * and every setter writes that key back with apply(). setServerAddress is the one method that
 * derives a value. It may replace the caller's address and port with the server named by the
 * system property, stores whether that server's scheme is secure, and then stores the host, with
 * the port only when needed, under "apiServer", which getApiServer returns. Many keys have only a
 * getter here, so they return what another writer stored, or else their default.
 */
package com.selbemex;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The SDK's settings (servers, account, SIP, capture and bandwidth limits, switches), kept in one
 * SharedPreferences file shared by the SDK's processes.
 */
public class SELBEMEXPreferences {
    /**
     * The store's file name; every instance built with a Context of the same app opens this same
     * file.
     */
    public static final String NAME = "selbemex_preferences";
    /** The system property that names the conference server (e.g. http://127.0.0.1:8080); it replaces the address a caller gives. */
    public static final String SERVER_SETTING = "selbemex.server";

    /**
     * Called on the caller's thread before setServerAddress returns, with true only when a
     * non-empty address was stored.
     */
    public interface ServicerAddressCallback {
        void onResponse(boolean isSuccess);
    }

    /**
     * All reads and writes go through this store; apply() updates it in memory at once and writes
     * the file later.
     */
    private final SharedPreferences sp;

    public SELBEMEXPreferences(Context context) {
        // The Context is used only for this lookup and is not kept.
        sp = context.getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS);
    }

    /**
     * Points the SDK at the conference server (the one the setting names, when given): the port is
     * kept in the address unless it is the scheme's default, and the callback reports whether an
     * address was given.
     */
    public void setServerAddress(String address, String port, ServicerAddressCallback callback) {
        // The property is read on every call, so setting or clearing it takes effect on the next
        // call without recreating this object.
        String setting = System.getProperty(SERVER_SETTING);
        if (!TextUtils.isEmpty(setting)) {
            Uri server = Uri.parse(setting);
            // Any scheme other than exactly "http" counts as secure, including "HTTP" in capitals,
            // "https" and a missing scheme, since equals(null) is false.
            sp.edit().putBoolean("useSecure", !"http".equals(server.getScheme())).apply();
            // A setting with no "//" authority, such as a bare "host:port", parses the text before
            // the colon as the scheme and gives a null host. Nothing is then stored under
            // apiServer and the callback gets false, though useSecure has already been written.
            address = server.getHost();
            // getPort() is -1 when the setting names no port, which becomes an empty port and is
            // later treated as the default.
            port = server.getPort() < 0 ? "" : String.valueOf(server.getPort());
        }
        // An empty or null address leaves the previously stored apiServer untouched.
        boolean valid = !TextUtils.isEmpty(address);
        if (valid) {
            // This reads the flag just applied when the property was used, or else whatever was
            // stored before (true by default). For example, secure with "443" stores "host",
            // secure with "80" stores "host:80", and insecure with "80" stores "host".
            boolean defaultPort = TextUtils.isEmpty(port) || (isUseSecure() ? "443" : "80").equals(port);
            // Only the host and port are stored, without a scheme, so code that builds URLs from
            // getApiServer must add the scheme itself.
            sp.edit().putString("apiServer", defaultPort ? address : address + ":" + port).apply();
        }
        // A null callback is allowed; the address is still stored.
        if (callback != null) {
            callback.onResponse(valid);
        }
    }

    /**
     * Every string getter defaults to "", except sipProtocol, so a key that was never set reads
     * the same as one set to "".
     */
    public String getAccessToken() {
        return sp.getString("accessToken", "");
    }

    public void setAccessToken(String value) {
        sp.edit().putString("accessToken", value).apply();
    }

    public String getAccount() {
        return sp.getString("account", "");
    }

    public void setAccount(String value) {
        sp.edit().putString("account", value).apply();
    }

    public String getApiServer() {
        return sp.getString("apiServer", "");
    }

    /**
     * No method here writes "newApiServer"; setServerAddress fills only "apiServer".
     */
    public String getNewApiServer() {
        return sp.getString("newApiServer", "");
    }

    public String getDeviceId() {
        return sp.getString("deviceId", "");
    }

    public void setDeviceId(String value) {
        sp.edit().putString("deviceId", value).apply();
    }

    public String getToken() {
        return sp.getString("token", "");
    }

    public void setToken(String value) {
        sp.edit().putString("token", value).apply();
    }

    public String getPassword() {
        return sp.getString("password", "");
    }

    public void setPassword(String value) {
        sp.edit().putString("password", value).apply();
    }

    public String getPlatType() {
        return sp.getString("platType", "");
    }

    public void setPlatType(String value) {
        sp.edit().putString("platType", value).apply();
    }

    public String getCertMode() {
        return sp.getString("certMode", "");
    }

    public void setCertMode(String value) {
        sp.edit().putString("certMode", value).apply();
    }

    public String getImageFilePath() {
        return sp.getString("imageFilePath", "");
    }

    public void setImageFilePath(String value) {
        sp.edit().putString("imageFilePath", value).apply();
    }

    public String getLivingRecorderServer() {
        return sp.getString("livingRecorderServer", "");
    }

    public String getRtspURL() {
        return sp.getString("rtspURL", "");
    }

    public String getVirtualBackgroundImage() {
        return sp.getString("virtualBackgroundImage", "");
    }

    /**
     * The four SIP connection values have no setters here.
     */
    public String getSipDomain() {
        return sp.getString("sipDomain", "");
    }

    public String getSipServer() {
        return sp.getString("sipServer", "");
    }

    public String getSipUsername() {
        return sp.getString("sipUsername", "");
    }

    public String getSipPassword() {
        return sp.getString("sipPassword", "");
    }

    public String getSipProtocol() {
        // "UDP" is returned until setSipProtocol stores another value.
        return sp.getString("sipProtocol", "UDP");
    }

    public void setSipProtocol(String value) {
        sp.edit().putString("sipProtocol", value).apply();
    }

    /**
     * Read as an int code whose meaning is fixed by the code that uses it.
     */
    public int getVideoEncoder() {
        return sp.getInt("videoEncoder", 1);
    }

    public int getAudioForceDelayValue() {
        return sp.getInt("audioForceDelayValue", 0);
    }

    public int getAudioJitterBufferMaxPackets() {
        return sp.getInt("audioJitterBufferMaxPackets", 50);
    }

    /**
     * The camera defaults are 1280 by 720 at 30 fps with a bandwidth value of 2048, and the
     * capture, up and down sets use the same defaults.
     */
    public int getVideoWidthCamera() {
        return sp.getInt("videoWidthCamera", 1280);
    }

    public int getVideoHeightCamera() {
        return sp.getInt("videoHeightCamera", 720);
    }

    public int getFpsCamera() {
        return sp.getInt("fpsCamera", 30);
    }

    public int getBandwidthCamera() {
        return sp.getInt("bandwidthCamera", 2048);
    }

    public int getVideoWidthCapture() {
        return sp.getInt("videoWidthCapture", 1280);
    }

    public int getVideoHeightCapture() {
        return sp.getInt("videoHeightCapture", 720);
    }

    public int getFpsCapture() {
        return sp.getInt("fpsCapture", 30);
    }

    public int getVideoWidthUp() {
        return sp.getInt("videoWidthUp", 1280);
    }

    /**
     * The key ends in a capital "UP", unlike the other keys, and must keep that exact spelling to
     * find stored values.
     */
    public int getVideoHeightUP() {
        return sp.getInt("videoHeightUP", 720);
    }

    public int getFpsUp() {
        return sp.getInt("fpsUp", 30);
    }

    public int getBandwidthUp() {
        return sp.getInt("bandwidthUp", 2048);
    }

    public int getVideoWidthDown() {
        return sp.getInt("videoWidthDown", 1280);
    }

    public int getVideoHeightDown() {
        return sp.getInt("videoHeightDown", 720);
    }

    public int getFpsDown() {
        return sp.getInt("fpsDown", 30);
    }

    public int getBandwidthDown() {
        return sp.getInt("bandwidthDown", 2048);
    }

    /**
     * The small-stream defaults, 320 by 180 at 15 fps with bandwidth 256, are a quarter of the
     * width and height of the upstream defaults.
     */
    public int getVideoWidthSmall() {
        return sp.getInt("videoWidthSmall", 320);
    }

    public int getVideoHeightSmall() {
        return sp.getInt("videoHeightSmall", 180);
    }

    public int getFpsSmall() {
        return sp.getInt("fpsSmall", 15);
    }

    public int getBandwidthSmall() {
        return sp.getInt("bandwidthSmall", 256);
    }

    public int getFpsMax() {
        return sp.getInt("fpsMax", 30);
    }

    public int getFpsPresentationMax() {
        return sp.getInt("fpsPresentationMax", 15);
    }

    /**
     * Presentation defaults are 1920 by 1080 at 15 fps, larger but slower than the camera
     * defaults.
     */
    public int getVideoPresentationWidthCapture() {
        return sp.getInt("videoPresentationWidthCapture", 1920);
    }

    public int getVideoPresentationHeightCapture() {
        return sp.getInt("videoPresentationHeightCapture", 1080);
    }

    public int getFpsPresentationCapture() {
        return sp.getInt("fpsPresentationCapture", 15);
    }

    public int getVideoPresentationWidthUp() {
        return sp.getInt("videoPresentationWidthUp", 1920);
    }

    public int getVideoPresentationHeightUp() {
        return sp.getInt("videoPresentationHeightUp", 1080);
    }

    public int getFpsPresentationUp() {
        return sp.getInt("fpsPresentationUp", 15);
    }

    public int getBandwidthPresentation() {
        return sp.getInt("bandwidthPresentation", 1024);
    }

    public int getSipBandwidth() {
        return sp.getInt("sipBandwidth", 2048);
    }

    public boolean isAudioForceDelay() {
        return sp.getBoolean("audioForceDelay", false);
    }

    public boolean isAudioJitterBufferFastAccelerate() {
        return sp.getBoolean("audioJitterBufferFastAccelerate", false);
    }

    public boolean isDisableAEC() {
        return sp.getBoolean("disableAEC", false);
    }

    public boolean isDisableAGC() {
        return sp.getBoolean("disableAGC", false);
    }

    public boolean isDisableANS() {
        return sp.getBoolean("disableANS", false);
    }

    public boolean isDisableFrameDropper() {
        return sp.getBoolean("disableFrameDropper", false);
    }

    public boolean isDisableH264HardwareDecoder() {
        return sp.getBoolean("disableH264HardwareDecoder", false);
    }

    /**
     * Only this switch and useSecure default to true; every other boolean here defaults to false.
     */
    public boolean isEnableH264HardwareEncoder() {
        return sp.getBoolean("enableH264HardwareEncoder", true);
    }

    public boolean isEnableRNN() {
        return sp.getBoolean("enableRNN", false);
    }

    public boolean isForceCamera2() {
        return sp.getBoolean("forceCamera2", false);
    }

    public boolean isForceDupPackets() {
        return sp.getBoolean("forceDupPackets", false);
    }

    public boolean isMultistream() {
        return sp.getBoolean("multistream", false);
    }

    public boolean isNeedSecurityHead() {
        return sp.getBoolean("needSecurityHead", false);
    }

    public boolean isOpenFaceBeautification() {
        return sp.getBoolean("openFaceBeautification", false);
    }

    public boolean isOpenVirtualBackground() {
        return sp.getBoolean("openVirtualBackground", false);
    }

    public boolean isPrintDUMPAudio() {
        return sp.getBoolean("printDUMPAudio", false);
    }

    public boolean isPrintLogs() {
        return sp.getBoolean("printLogs", false);
    }

    /**
     * Both this and setSimulcast write through apply(), so a getter in this process sees the new
     * value at once.
     */
    public void setPrintLogs(boolean value) {
        sp.edit().putBoolean("printLogs", value).apply();
    }

    public boolean isReceivePresentationByStream() {
        return sp.getBoolean("receivePresentationByStream", false);
    }

    public boolean isSendSmallStream() {
        return sp.getBoolean("sendSmallStream", false);
    }

    public boolean isShiTongPlatform() {
        return sp.getBoolean("shiTongPlatform", false);
    }

    public boolean isSimulcast() {
        return sp.getBoolean("simulcast", false);
    }

    public void setSimulcast(boolean value) {
        sp.edit().putBoolean("simulcast", value).apply();
    }

    public boolean isSipEnable() {
        return sp.getBoolean("sipEnable", false);
    }

    public boolean isSipRegisterEnable() {
        return sp.getBoolean("sipRegisterEnable", false);
    }

    public void setSipRegisterEnable(boolean value) {
        sp.edit().putBoolean("sipRegisterEnable", value).apply();
    }

    public boolean isSipRtxEnable() {
        return sp.getBoolean("sipRtxEnable", false);
    }

    public boolean isUseAES() {
        return sp.getBoolean("useAES", false);
    }

    public boolean isUseOpenslES() {
        return sp.getBoolean("useOpenslES", false);
    }

    /**
     * With nothing stored this is true, so before any secure or insecure server is recorded,
     * setServerAddress treats "443" as the default port.
     */
    public boolean isUseSecure() {
        return sp.getBoolean("useSecure", true);
    }

}
