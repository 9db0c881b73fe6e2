package com.zalmezo.camera;

import androidx.annotation.Nullable;

/**
 * Live camera.
 *<p>
 * The default capture width is 1920 and the height is 1080.
 * <br>
 */
public class VHDVideoDevice {

    static {
        // Runs when the class loads; every native method below needs this library, and loading
        // fails with UnsatisfiedLinkError if it is absent.
        System.loadLibrary("vhdcameradevice_jni");
    }

    /**
     * Get the current version of the SDK
     */
    public static native final String native_getSdkVersion();
    public static final String getSdkVersion() {
        return native_getSdkVersion();
    }

    public Parameter mParameter;
    public String mDeviceName;
    public int mDeviceId;

    /**
     * Creating the object does not open the device; the parameters start at the defaults set in
     * Parameter.
     */
    public VHDVideoDevice(String deviceName) {
        mDeviceName = deviceName;
        mParameter = new Parameter(this);
    }

    private final native int native_open(String deviceName);
    private final native void native_close();
    private final native int native_startCapture();
    private final native void native_stopCapture();
    private final native int native_sendCommand(int cmd);
    private final native byte[] native_readByteData();
    private final native int native_updateParameter(String key, Object value);
    private final native int native_updateParameter(String key, String value);
    private final native int native_startPTZ(int command,int speed);
    private final native int native_stopPTZ(int command);
    public static final native int native_hasValidCamera(int[] param_in);
    public static final native String native_getCameraVersion(int id , int type);
    public static final native int native_resetCamera(int id , int type);
    public static final native int native_sendMenuCommand(String device , int cmd);
    public static final native int native_sendOsdCommand(String device , int cmd);
    public static final native int native_getHDMIINState(String device);
    public static final native int native_getOsdStatus(String device);
    public static final native int native_hasValidDualStreamCamera(int[] int1in);
    public static native VHDVideoDevice native_createVHDCamera(String deviceName);
    public static final native VHDDeviceInfo[] native_getDeviceInfoList();

    public static int sendMenuCommand(String device,int cmd){
        return native_sendMenuCommand(device , cmd);
    }
    public static int sendOsdCommand(String device,int cmd){
        return native_sendOsdCommand(device , cmd);
    }
    public static int getOsdStatus(String device){
        return native_getOsdStatus(device);
    }

    /**
     * 获取已连接设备列表
     *
     * @return 设备信息列表
     */
    @Nullable
    public static final VHDDeviceInfo[] getDeviceInfoList() {
        return native_getDeviceInfoList();
    }

    public static final int hasValidCamera(int[] cameras) {
        return native_hasValidCamera(cameras);
    }

    /**
     * 判断是否连接纯双目设备
     */
    public static final int hasValidDualStreamCamera(int totalCameras[])
    {
        return native_hasValidDualStreamCamera(totalCameras);
    }

    public static final String getCameraVersion(int id, int type) {
        return native_getCameraVersion(id, type);
    }

    public static final int resetCamera(int id, int type) {
        return native_resetCamera(id, type);
    }

    /**
     * Create an instance of a VHDCamera class.
     * @return Returns the instantiated object if the device exists, otherwise returns null.
     */
    public static VHDVideoDevice createVHDCamera(String mDeviceName) {
        return native_createVHDCamera(mDeviceName);
    }

    /**
     * Get the supported video standard video size and frame rate of the HDMI input signal.
     * @return Video standard enumeration value.
     */
    public static final int getHDMIINState(String deviceName)
    {
        return native_getHDMIINState(deviceName);
    }

    /**
     * Open the specified device.
     * @return Returns operation errors or successes.
     */
    public int openDevice() {
        // Opens the device by the name given at construction.
        return native_open(mDeviceName);
    }

    /**
     * Close the device.
     */
    public void closeDevice() {
        native_close();
    }

    /**
     * Get the camera's device ID.
     * @return Returns the device ID.
     */

    public int getDeviceId() {
        return mDeviceId;
    }

    public int getOsdStatus(){
        return native_getOsdStatus(mDeviceName);
    }

    /**
     * Returns the shared instance, so changes made through it are seen by this device.
     */
    public Parameter getParameter() {
        return mParameter;
    }

    /**
     * Start capturing data.
     * @return Returns operation errors or successes.
     */
    public int startCapture() {
        return native_startCapture();
    }

    /**
     * Stop capturing data.
     */
    public void stopCapture() {
        native_stopCapture();
    }

    /**
     * Send a command to the device to try to communicate with the camera
     *
     * @param cmd Command.
     *
     * @return Returns the native result.
     */
    public int sendCommand(int cmd) {
        return native_sendCommand(cmd);
    }

    /**
     * Get device data.
     * @return Returns an array of byte data.
     */
    public byte[] readByteData() {
        return native_readByteData();
    }

    /**
     * Get camera parameters.
     * @param key Parameter name.
     * @return String of parameters obtained.
     */
    public String getParameter(String key){
        return mParameter.getParameter(key);
    }

    /**
     * Set camera parameters.
     * @param key Parameter name.
     * @param value Parameter value.
     */
    public void setParameter(String key,String value){
        // Changes only the cached value; use updateParameter to apply a value to the device.
        mParameter.setParameter(key, value);
    }

    public void setParameter(String Key, int value){
        setParameter(Key,Integer.toString(value));
    }

    /**
     * Only acts when key is KEY_SIZE and value is a PixelSize, splitting it into width and height;
     * any other key or value is ignored.
     */
    public void setParameter(String key, Object value) {
        if (key.equals(Parameter.KEY_SIZE) && null != value) {
            if (value instanceof Parameter.PixelSize) {
                Parameter.PixelSize pixelSize = (Parameter.PixelSize) value;
                setParameter(Parameter.KEY_WIDTH, pixelSize.width);
                setParameter(Parameter.KEY_HEIGHT, pixelSize.height);
            }
        }
    }

    /**
     * The cache is updated only when the native call returns zero or more, so a negative result
     * leaves the old value in place.
     */
    public int updateParameter(String key, int value) {
        String strValue = Integer.toString(value);
        int ret = native_updateParameter(key, strValue);
        if (ret >= 0) {
            setParameter(key, strValue);
        }

        return ret;
    }

    /**
     * The native side receives the PixelSize object itself. On success the cache stores width and
     * height, whatever key was passed.
     */
    public int updateParameter(String key, Parameter.PixelSize size) {
        // A null size reaches the native call first and then throws when width is read, if that
        // call returned zero or more.
        int ret = native_updateParameter(key, size);
        if (ret >= 0) {
            setParameter(Parameter.KEY_WIDTH, size.width);
            setParameter(Parameter.KEY_HEIGHT, size.height);
        }
        return ret;
    }
    /**
     * Pan camera ( only applicable to PTZ cameras )
     * @param direction Shift direction
     * @param speed Shift speed
     * @return Returns operation errors or successes.
     */
    public int startPTZ(int direction,int speed) {
        return native_startPTZ(direction,speed);
    }

    /**
     * Stop panning camera ( only applicable to PTZ cameras )
     * @param direction Shift direction
     * @return Returns operation errors or successes.
     */
    public int stopPTZ(int direction) {
        return native_stopPTZ(direction);
    }


}
