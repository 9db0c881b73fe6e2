/*
 * Java handle on a native RTSP session. The constructor creates the native object for the URL and
 * consumer, Start connects, and Stop and Release tear it down. Received data arrives through the
 * consumer callbacks.
 */
package org.webrtc;

public class RTSPConnection {	

	public RTSPConnection (String url, RTSPConsumer consumer) {
		this.url  = url;
		this.callback = consumer;
		native_rtspid = nativeInitRTSP (this.url, consumer);
		connected = false;
	}
	public void Release() {
		nativeRelease(native_rtspid);
	}

	public boolean Start() {
		// A zero handle means nativeInitRTSP gave no session, so Start returns false without
		// calling native code.
		if (native_rtspid == 0L) return false;
		boolean ret = nativeCreateRTSPConnection(native_rtspid);
		if (ret) connected = true;
		return ret;
	}
	
	public void Stop() {
		nativeStop(native_rtspid);
	}
	
	public static native void nativeStop(long native_rtsp);
	public static native void nativeRelease (long native_rtsp);
	public static native long nativeInitRTSP (String url, RTSPConsumer consumer);
	public static native boolean nativeCreateRTSPConnection (long native_rtsp);
	
	public long    native_rtspid;
	public String  url;
	public RTSPConsumer callback;
	public boolean connected;
}
