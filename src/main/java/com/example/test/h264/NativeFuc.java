package com.example.test.h264;

public class NativeFuc {
    static {
        // Loads librecord-jni on first use of this class; every native method below fails if that
        // library is missing.
        System.loadLibrary("record-jni");
    }
    //H264Enconder init
    public static native int init(int width, int height, int fps, int nu);
    public static native void open(int camera);
    //begin h264
    public static native void start(int camera);
    public static native int setBitRate(double xbps);
    public static native int setFramerate();
    public static native int setH264Res(int mWidth, int mHeight);
    public static native int setH264IF();
    public static native int setH264Gop(int gop);
    //get encoder width
    public static native int getH264w();
    //get encoder height
    public static native int getH264h();
    //get encoder fps
    public static native int getFramerate();
    //get encoder BitRate
    public static native double getBitRate();
    //get encoder gop
    public static native int getH264Gop();
    /**
     * The surface is passed untyped to native code.
     */
    public static native int preview(Object surface);
    //end h264
    public static native void stop();

}
