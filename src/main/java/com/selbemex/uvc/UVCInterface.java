/*
 * Client-side proxy that binds to UVCService, forwards camera control calls to it over AIDL, and
 * passes frames the service pushes back on to a UVCConsumer. The constructor starts binding at
 * once, but uvcService is filled in later, when onServiceConnected runs. Until then every control
 * method returns false or 0, or does nothing. On connection the callback stub is registered with
 * the service. The service then calls into that stub, which hands each frame or NAL unit to
 * whichever consumer setUVCConsumer last set.
 */
package com.selbemex.uvc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.selbemex.IUVCAidlCallback;
import com.selbemex.IUVCAidlInterface;

import org.webrtc.IUVCInterface;
import org.webrtc.UVCConsumer;

public class UVCInterface implements IUVCInterface{
    /**
     * Used by bindService for both the Intent and the bind call, so a rebind after a
     * RemoteException can reuse it.
     */
    public Context context;
    /**
     * Null until the first connection, and null again after onBindingDied; each forwarding method
     * checks it before calling.
     */
    public IUVCAidlInterface uvcService;
    /**
     * May be null; frames that arrive while it is null are dropped.
     */
    public UVCConsumer consumer;

    public UVCInterface(Context ctx) {
        context = ctx;
        bindService();
    }

    public ServiceConnection uvcClientConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            uvcService = IUVCAidlInterface.Stub.asInterface(service);
            try {
                // Registration must follow the assignment, because the service delivers data only
                // to callbacks in its registered list.
                uvcService.registerCallback(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                // Only unregisters and keeps the old reference, so later calls still go to it
                // until onBindingDied clears it.
                if (uvcService != null) {
                    uvcService.unregisterCallback(callback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBindingDied(ComponentName name) {
            // Clearing the reference makes the control methods take their early-return path
            // instead of calling a dead binder.
            uvcService = null;
        }

        @Override
        public void onNullBinding(ComponentName name) {

        }
    };

    /**
     * Incoming calls run on this process's binder threads; each one passes its arguments through
     * unchanged.
     */
    public IUVCAidlCallback callback = new IUVCAidlCallback.Stub() {
        @Override
        public void OnCameraCapturedData(byte[] bytes, int len, int format) throws RemoteException {
            if (consumer != null) {
                consumer.OnCameraCapturedData(bytes, len, format);
            }
        }

        @Override
        public void OnH264Nal(byte[] nalBytes, boolean isKey) throws RemoteException {
            if (consumer != null) {
                consumer.OnH264Nal(nalBytes, isKey);
            }
        }
    };

    /**
     * Called from the constructor, and again from Reset, Start and request_keyframe when a call
     * fails. BIND_AUTO_CREATE creates the service if it is not running, and the result arrives
     * later through uvcClientConn.
     */
    public void bindService(){
        Intent service = new Intent(context, UVCService.class);
        service.setAction("com.selbemex.service.uvc.action");
        context.bindService(service, uvcClientConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Pass the context given to the constructor, because bindService registered uvcClientConn on
     * that one.
     */
    public void unbindService(Context context){
        context.unbindService(uvcClientConn);
    }

    @Override
    public boolean PTZControl(int command, int value) {
        // Returns false both when not yet connected and when the remote call throws.
        if (uvcService == null) return false;
        try{
            return uvcService.PTZControl(command, value);
        } catch (RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean PTZPreset(int type, int number) {
        if (uvcService == null) return false;
        try{
            return uvcService.PTZPreset(type, number);
        } catch (RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void Release() {
        if (uvcService == null) return;
        try{
            uvcService.Release();
        } catch (RemoteException e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean Reset() {
        if (uvcService == null) return false;
        try{
            return uvcService.Reset();
        } catch (RemoteException e){
            e.printStackTrace();
            // Reset, Start and request_keyframe also rebind after a RemoteException, but the
            // failing call is not retried and still returns false or nothing.
            bindService();
        }
        return false;
    }

    @Override
    public boolean Start(int w, int h, int fps, int bitrate, int keyframe, boolean ish265) {
        if (uvcService == null) return false;
        try{
            return uvcService.Start(w, h, fps, bitrate, keyframe, ish265);
        } catch (RemoteException e){
            e.printStackTrace();
            bindService();
        }
        return false;
    }

    @Override
    public void Stop() {
        if (uvcService == null) return;
        try {
            uvcService.Stop();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void change_bitrate(int bitrate) {
        if (uvcService == null) return;
        try{
            uvcService.change_bitrate(bitrate);
        } catch (RemoteException e){
            e.printStackTrace();
        }
    }

    @Override
    public void change_resolution(int w, int h) {
        if (uvcService == null) return;
        try{
            uvcService.change_resolution(w, h);
        } catch (RemoteException e){
            e.printStackTrace();
        }
    }

    @Override
    public int getPTZPosition(int index) {
        // Returns 0 when unbound or on failure, while the service itself reports -1 when it has no
        // camera.
        if (uvcService == null) return 0;
        try{
            return uvcService.getPTZPosition(index);
        } catch (RemoteException e){
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void request_keyframe(boolean regen) {
        if (uvcService == null) return;
        try{
            uvcService.request_keyframe(regen);
        } catch (RemoteException e){
            e.printStackTrace();
            bindService();
        }
    }

    @Override
    public void setPTZPosition(int pan, int tilt, int zoom) {
        if (uvcService == null) return;
        try{
            uvcService.setPTZPosition(pan, tilt, zoom);
        } catch (RemoteException e){
            e.printStackTrace();
        }
    }

    @Override
    public void setUVCConsumer(UVCConsumer con) {
        // Takes effect for the next frame the callback receives; passing null stops delivery.
        consumer = con;
    }
}
