/*
 * Keeps a device's capture and encoder settings as a map of string keys to string values, plus
 * lists of supported frame rates and resolutions for each pixel format. The constructor fills the
 * settings map with defaults, and the int setters store values as decimal strings.
 * setSupportFrameRate and setSupportPixelSize register a pixel format in mSupportedPixFmt. They
 * then split a comma-separated string and pass each entry to addSupportFrameRate or
 * addSupportPixelSize. The getters return the stored collections themselves, so callers see later
 * additions.
 */
package com.zalmezo.camera;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.webrtc.Logging;

public class Parameter {

    public String TAG = Parameter.class.getSimpleName();

    public static final String KEY_PIXFMT = "pixfmt";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_SIZE = "size"; //It's not a param.
    public static final String KEY_FRAMERATE = "framerate";
    public static final String KEY_PROFILE = "profile";
    public static final String KEY_RATE_CONTROL_MODE = "rate control mode";
    public static final String KEY_BITRATE = "bitrate";
    public static final String KEY_IFRAME_PEROID = "i-frame peroid";
    /**
     * Settings keyed by the KEY_ constants; every value is stored as a string, so numeric readers
     * must parse what getParameter returns.
     */
    public HashMap<String, String> parameters;

    public static final int PIXFMT_H265 = 0;
    public static final int PIXFMT_H264 = 875967048;
    public static final int PROFILE_BASELINE= 1;
    public static final int PROFILE_MAIN= 2;
    public static final int PROFILE_HIGH= 8;
    /**
     * Constant QP mode.
     */
    public static final int RATE_CONTROL_MODE_CONSTANT_QP = 0;
    /**
     * VBR mode.
     */
    public static final int RATE_CONTROL_MODE_VBR = 1;
    /**
     * CBR mode.
     */
    public static final int RATE_CONTROL_MODE_CBR = 2;

    /**
     * Both maps are keyed by pixel format; a format gets a list only once a rate or size has been
     * added for it, so lookups for any other format yield null.
     */
    public Map<Integer, List<PixelSize>> mSupportedPixelSizes;
    public Map<Integer, List<Integer>> mSupportedFrameRates;
    public VHDVideoDevice mDevice;

    /**
     * Pixel formats in the order they were first passed to a setSupport method with a non-empty
     * string; the add methods alone never append here.
     */
    public List<Integer> mSupportedPixFmt;

    public Parameter(VHDVideoDevice device) {
        mDevice = device;

        mSupportedPixelSizes = new HashMap<>();
        mSupportedFrameRates = new HashMap<>();
        mSupportedPixFmt = new ArrayList<>();

        parameters = new HashMap<>();

        // The defaults go through the int overload, so each is stored as its decimal string: the
        // bitrate 1920*1000 becomes "1920000" and the i-frame period 10*30 becomes "300".
        setParameter(KEY_PIXFMT, PIXFMT_H264);
        setParameter(KEY_WIDTH, 1920);
        setParameter(KEY_HEIGHT, 1080);
        setParameter(KEY_FRAMERATE, 30);
        setParameter(KEY_PROFILE, PROFILE_BASELINE);
        setParameter(KEY_RATE_CONTROL_MODE, RATE_CONTROL_MODE_CBR);
        setParameter(KEY_BITRATE, 1920*1000);
        setParameter(KEY_IFRAME_PEROID, 10*30);

    }

    /**
     * Creates the list for pixFmt on first use and appends frameRate only if it is not already
     * present, so 30 added twice appears once; pixFmt is not added to mSupportedPixFmt here.
     */
    public void addSupportFrameRate(int pixFmt, int frameRate) {
        List<Integer> frameRates = mSupportedFrameRates.get(pixFmt);

        if (null == frameRates) {
            frameRates = new ArrayList<>();
            mSupportedFrameRates.put(pixFmt, frameRates);
        }

        if (!frameRates.contains(frameRate)) {
            frameRates.add(frameRate);
        }

    }

    public void addSupportPixelSize(int pixFmt, PixelSize pixelSize) {
        List<PixelSize> pixelSizes = mSupportedPixelSizes.get(pixFmt);

        if (null == pixelSizes) {
            pixelSizes = new ArrayList<>();
            mSupportedPixelSizes.put(pixFmt, pixelSizes);
        }

        if (!pixelSizes.contains(pixelSize)) {
            pixelSizes.add(pixelSize);
        }

    }

    /**
     * Both calls pass an empty string, so each setter logs and then returns at its isEmpty check
     * without changing any list or map.
     */
    public void fakeCall() {
        setSupportFrameRate(0, "");
        setSupportPixelSize(0, "");
    }
    /**
     * Get currently set camera parameters.
     * @param key Parameter key.
     * @return Returns the parameter content.
     */
    public String getParameter(String key) {
        // Yields null for a key that was never set.
        String value = parameters.get(key);

        return value;
    }

    /**
     * Gets the supported frame rates of the specified pixel format.
     * @param pixFmt Pixel format.
     * @return Returns a collection of supported frame rates.
     */
    public List<Integer> getSupportedFrameRate(int pixFmt) {
        // Null when no rate was ever added for pixFmt, even if the format itself is listed in
        // mSupportedPixFmt.
        return this.mSupportedFrameRates.get(pixFmt);
    }

    /**
     * Get the pixel format of all supported camera streams.
     */
    public List<Integer> getSupportedPixFmt() {
        return this.mSupportedPixFmt;
    }
    /**
     * Get the supported resolution of the specified pixel format.
     * @param pixFmt Pixel format.
     * @return Returns a collection of supported resolutions.
     */
    public List<PixelSize> getSupportedPixelSize(int pixFmt) {
        return this.mSupportedPixelSizes.get(pixFmt);
    }

    public void setCaptureFps(int fps) {
        // Only rewrites the stored value; nothing in this class passes it on elsewhere.
        this.setParameter(KEY_FRAMERATE, Integer.toString(fps));
    }

    public void setCaptureSize(int width,int height) {
        this.setParameter(KEY_WIDTH, Integer.toString(width));
        this.setParameter(KEY_HEIGHT, Integer.toString(height));
    }

    /**
     * Set parameters.
     * @param key Parameter key.
     * @param value Parameter value.
     */
    public String setParameter(String key, String value) {
        // HashMap.put returns the value the key held before, or null if it had none.
        return parameters.put(key, value);
    }

    /**
     * Set the supported frame rates of a pixel format from a comma-separated string.
     * @param pixFmt Pixel format.
     * @param frameRate Supported frame rate.
     */
    public void setSupportFrameRate(int pixFmt, @Nullable String frameRate) {
        Logging.d("Parameter", "setSupportFrameRate() called with: pixFmt = [" + pixFmt + "], frameRate = [" + frameRate + "]");
        // A null or empty string changes nothing. Any other string registers pixFmt before
        // parsing, so a string whose entries all fail still lists the format with no rates.
        if (!TextUtils.isEmpty(frameRate)) {
            if (!mSupportedPixFmt.contains(pixFmt)) {
                mSupportedPixFmt.add(pixFmt);
            }

            if (frameRate == null) {
                return;
            }
            // For "15,30,abc" this adds 15 and 30 and logs one warning for abc; parseInt rejects
            // surrounding spaces, so " 30" also fails and is skipped.
            for (String str : frameRate.split(",")) {
                try {
                    addSupportFrameRate(pixFmt, Integer.parseInt(str));
                } catch (Exception e) {
                    Logging.w(TAG, "format framerate fail:" + e.getMessage());
                }
            }
        }
    }

    public void setSupportPixelSize(int pixFmt, @Nullable String pixSize) {
        Logging.d("Parameter", "setSupportPixelSize() called with: pixFmt = [" + pixFmt + "], pixelSize = [" + pixSize + "]");
        if (!TextUtils.isEmpty(pixSize)) {
            if (!mSupportedPixFmt.contains(pixFmt)) {
                mSupportedPixFmt.add(pixFmt);
            }

            if (pixSize == null) {
                return;
            }
            for (String str : pixSize.split(",")) {
                // Empty pieces, as in "640x480,,1280x720", are skipped without a warning.
                if (!TextUtils.isEmpty(str)) {
                    String[] size = str.split("x");
                    // "1280x720" splits into width 1280 and height 720. A piece that does not
                    // split into two parts on a lowercase x, such as "1280X720", is dropped
                    // without a warning, while non-numeric halves are logged.
                    if (size.length == 2) {
                        try {
                            int width = Integer.parseInt(size[0]);
                            int height = Integer.parseInt(size[1]);
                            addSupportPixelSize(pixFmt, new PixelSize(width, height));
                        } catch (Exception e) {
                            Logging.w(TAG, "format pixelSize fail:" + e.getMessage());
                        }
                    }
                }
            }
        }

    }

    /**
     * Stores the value as its decimal string and returns the previous string, or null.
     */
    public String setParameter(String key, int value) {
        return setParameter(key, Integer.toString(value));
    }

    /**
     * The resolution of the video.
     */
    public static class PixelSize {
        /**
         * Plain mutable holder; the no-argument constructor leaves both dimensions at 0.
         */
        public int width;
        public int height;

        public PixelSize() {

        }

        public PixelSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }


}
