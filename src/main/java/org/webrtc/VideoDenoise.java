/*
 * Holds a native denoise handle and runs frames through it. The handle is created lazily on the
 * first Denoise, using that frame's rotated size and rotation, and is rebuilt whenever the size
 * changes. A handle value of 0 means none exists, and Release returns the handle to that state.
 */
package org.webrtc;

public class VideoDenoise
{
    public long denoise_id;
    public String backGroundFile;
    public String TFModelFile;
    public int width;
    public int height;
    public VideoDenoise()
    {
        this.denoise_id = 0;
    }
    /**
     * The paths are read only at the next native init, so they must be set before the first
     * Denoise or after a Release.
     */
    public void Init(String back_ground_file,String tfModelFile)
    {
        this.backGroundFile = back_ground_file;
        this.TFModelFile = tfModelFile;
    }
    public void Release()
    {
        if(this.denoise_id != 0)
        {
            nativeRelease(this.denoise_id);
            this.denoise_id = 0;
        }
    }
    public void changeBackGround() 
    {
        if(this.denoise_id != 0)
        {
            nativereloadBackGround(this.denoise_id);
        }
    }
    public VideoFrame Denoise(final VideoFrame frame)
    { 
        // A size change releases the handle so it is rebuilt at the new size. A change in rotation
        // alone keeps the old handle.
        if(this.denoise_id != 0  
            && (this.width != frame.getRotatedWidth() 
                || this.height != frame.getRotatedHeight()))
        {
            this.Release();
        }
        this.width = frame.getRotatedWidth();
        this.height = frame.getRotatedHeight();
        if(this.denoise_id == 0)
        {
            this.denoise_id = nativeInit(this.width,this.height,backGroundFile,TFModelFile,frame.getRotation());
        }
        // Returns null when native init yields 0; the next call tries to init again.
        if(this.denoise_id == 0) {
            return null;
        }
        return nativeDenoise(this.denoise_id,frame);
    }
    public static native long nativeInit(int width,int height,String back_ground_file,String tfModelFile,int rotation);
    public static native void nativeRelease(long denoise_id);
    public static native void nativereloadBackGround(long denoise_id);
    public static native VideoFrame nativeDenoise(long denoise_id,final VideoFrame frame);
}
