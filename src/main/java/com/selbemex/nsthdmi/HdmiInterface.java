/*
 * Binds to HdmiService and forwards each IHdmiInterface call to it through the AIDL interface. The
 * constructor starts the bind, and once the service connects the proxy is kept in hdmiService and
 * mCallback is registered so the service can push messages back. The forwarding methods all use
 * hdmiService, so they depend on the connection having completed first. A RemoteException is
 * printed and not passed on to the caller.
 */
package com.selbemex.nsthdmi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.sysavio.decodercapatest.IHdmiAidlCallback;
import com.sysavio.decodercapatest.IHdmiAidlInterface;

import org.webrtc.IHdmiInterface;

public class HdmiInterface implements IHdmiInterface{
    public final String TAG = HdmiInterface.class.getSimpleName();
    public IHdmiAidlInterface hdmiService;
    public static final String HDMI_URL = "rtsp://10.10.10.10/live.sdppcm";
    /**
     * Set in onServiceConnected, the hdmiService reference is cleared only by onBindingDied.
     * Android delivers these callbacks on the main thread.
     */
    public ServiceConnection hdmiClientConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e(TAG, "onServiceConnected");
            // asInterface returns the local binder object or a proxy, depending on whether the
            // service runs in the same process.
            hdmiService = IHdmiAidlInterface.Stub.asInterface(service);
            try {
                // Registering mCallback is what routes the service's broadcasts to
                // onResponMessage.
                hdmiService.registerCallback(mCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The context is destroyed before the callback is unregistered, and hdmiService is
            // left set here.
            try {
                if (null != hdmiService) {
                    hdmiService.destoryHdmiContext();
                    hdmiService.unregisterCallback(mCallback);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBindingDied(ComponentName name) {
            hdmiService = null;
        }

        @Override
        public void onNullBinding(ComponentName name) {
        }

    };


    public IHdmiAidlCallback mCallback = new IHdmiAidlCallback.Stub() {
        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {

        }

        @Override
        public void onResponMessage(String message) {
            Log.e(TAG, "mCallback  msg is:" + message);
            // A null or empty message is skipped. "update succ" or "update failed" passes, while
            // "update" alone or "succ" alone does not.
            if(!TextUtils.isEmpty(message) && message.contains("update") && (message.contains("succ") || message.contains("failed"))){
                try {
                    if (null != hdmiService) {
                        hdmiService.destoryHdmiContext();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                Log.e(TAG, "HDMI device is upgraded successful");
            }
        }
    };

    /**
     * The bind is asynchronous, so hdmiService is still null when the constructor returns.
     */
    public HdmiInterface(Context context) {
        bindService(context);
    }

    public void bindService(Context context){
        Intent intent = new Intent(context,HdmiService.class);
        // The intent names the service class explicitly, and BIND_AUTO_CREATE creates the service
        // if it is not already running.
        intent.setAction("com.selbemex.service.nsthdmi.action");

        context.bindService(intent,hdmiClientConn,Context.BIND_AUTO_CREATE);
    }

    @Override
    public void changeCodec(String msg) {
        // Requires onServiceConnected to have run already.
        try {
            hdmiService.changeCodec(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeCodecParam(String msg) {
        try {
            hdmiService.changeCodecParam(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createHdmiContext(String msg) {
        try {
            hdmiService.createHdmiContext(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destoryHdmiContext() {
        try {
            hdmiService.destoryHdmiContext();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same Context that bound must be passed here. Android throws IllegalArgumentException
     * when unbinding a connection that is not bound.
     */
    public void unbindService(Context context){
        context.unbindService(hdmiClientConn);
    }

}
