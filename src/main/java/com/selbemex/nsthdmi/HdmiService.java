/*
 * A bound Android service that exposes HDMIClient calls through HdmiServiceBinder and relays
 * messages from HDMIClient to remote callbacks. onCreate installs mHdmiMsgLister, which broadcasts
 * each message to every callback registered through the binder. Clients register a callback, then
 * drive createHdmiContext, the codec calls and destoryHdmiContext.
 */
package com.selbemex.nsthdmi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sysavio.decodercapatest.IHdmiAidlCallback;
import com.sysavio.decodercapatest.IHdmiAidlInterface;
import com.sysavio.decodercapatest.hdmi.HDMIClient;
import com.sysavio.decodercapatest.hdmi.HDMIInfoListener;

public class HdmiService extends Service {
    public final String TAG = HdmiService.class.getSimpleName();
    public HdmiServiceBinder hdBinder;
    /**
     * RemoteCallbackList drops a callback when its process dies and allows register and unregister
     * from binder threads.
     */
    public RemoteCallbackList<IHdmiAidlCallback> mRemoteCallbackList = new RemoteCallbackList<>();
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Android normally calls onBind once per distinct intent and reuses the returned binder
        // for later clients.
        hdBinder = new HdmiServiceBinder();
        return hdBinder;
    }
    public class HdmiServiceBinder extends IHdmiAidlInterface.Stub{

        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {

        }

        @Override
        public void changeCodec(String msg) {
            HDMIClient.nstStreamInfo(msg);
        }

        @Override
        public void changeCodecParam(String msg) {
            HDMIClient.changeCodecParamsJNI(msg);
        }

        @Override
        public void registerCallback(IHdmiAidlCallback callBack) throws RemoteException {
            Log.i(TAG,"callBack:"+callBack);
             Log.i(TAG,"mRemoteCallbackList:"+mRemoteCallbackList);
            if (mRemoteCallbackList == null){
                Toast.makeText(getApplicationContext(), "mRemoteCallbackList==null", Toast.LENGTH_SHORT).show();
                Log.i(TAG,"mRemoteCallbackList==null");
                return;
            }
            if (callBack != null){
                mRemoteCallbackList.register(callBack);
            }
        }

        @Override
        public void unregisterCallback(IHdmiAidlCallback callBack) {
            if (callBack != null){
                mRemoteCallbackList.unregister(callBack);
            }
        }

        @Override
        public void sendMessage(String mgs) {
            // This goes through the same HDMIClient call as changeCodec.
            HDMIClient.nstStreamInfo(mgs);
        }

        @Override
        public void createHdmiContext(String msg) {
            Log.e(TAG,"HdmiService   initRtspClient start..");
            // Running on a new thread lets the binder call return before initialization finishes.
            new Thread(() ->{
                HDMIClient.initHdmiClient(msg);
            } ).start();
        }

        @Override
        public void destoryHdmiContext() {
            Log.e(TAG,"HdmiService  destoryHdmiContext start..");
            HDMIClient.hdmiClientNstDetory();
        }
    }

    public HDMIInfoListener mHdmiMsgLister = (String msg) -> {
        Log.e(TAG,"infoCallBack msg is:"+msg);
        // beginBroadcast takes a snapshot of the registered callbacks and must be paired with
        // finishBroadcast. A nested broadcast throws IllegalStateException. With no callbacks, N
        // is 0 and the message is only logged.
        final int N = mRemoteCallbackList.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                mRemoteCallbackList.getBroadcastItem(i).onResponMessage(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mRemoteCallbackList.finishBroadcast();

    };

    @Override
    @Nullable
    public void onCreate() {
        // The listener is installed at creation, before any client can register.
        HDMIClient.setHDMIInfoListener(mHdmiMsgLister);
        super.onCreate();
    }

    @Override
    @Nullable
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY only matters if the service is also started; Android then recreates it
        // after the process is killed.
        return START_STICKY;
    }
}
