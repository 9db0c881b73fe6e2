/*
 * Starts activities for result from a headless fragment and routes each result back to the
 * callback that asked for it. startForResult stores the callback in mCallbacks keyed by its
 * hashCode and uses that same number as the request code. onActivityResult looks the callback up
 * by request code, drops it from the map and then invokes it.
 */
package com.pelvavex.live.imkit.maning.updatelibrary.utils;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

/**
 *
 *     desc   : 接收 onActivityResult 结果的 Fragment
 */
public class OnActResultEventDispatcherFragment extends Fragment {

    /**
     * fragment标记
     **/
    public static final String TAG = "on_act_result_event_dispatcher";

    /**
     * 结果回调
     **/
    public SparseArray<ActForResultCallback> mCallbacks = new SparseArray<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActForResultCallback callback = mCallbacks.get(requestCode);
        // The entry is removed before the callback runs, so a callback that registers itself again
        // from inside its own call keeps its new entry.
        mCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mCallbacks alive when the host activity is recreated, so a
        // result arriving after a rotation still finds its callback.
        setRetainInstance(true);
    }

    /**
     * 启动
     * @param intent Intent
     * @param callback 回调
     */
    public void startForResult(Intent intent, ActForResultCallback callback) {
        // A second callback with the same hashCode replaces the first one in the map.
        mCallbacks.put(callback.hashCode(), callback);
        startActivityForResult(intent, callback.hashCode());
    }
}
