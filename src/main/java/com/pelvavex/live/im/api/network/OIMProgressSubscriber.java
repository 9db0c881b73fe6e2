/*
 * Base RxJava observer for Retrofit calls that return OIMResponseBean. onNext sends success
 * payloads to the abstract onResponse, and sends HTTP errors and non-success codes towards
 * onError(int, String). Codes claimed by OIMCommonCodeHelper stop there. Other codes reach the
 * overridable onError, and when it returns false a toast shows msg. Stream errors come in through
 * onError(Throwable) and are reported with code OTHER.
 */
package com.pelvavex.live.im.api.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvavex.live.im.util.ZGLLogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

/**
 * 统一错误处理子类
 */
public abstract class OIMProgressSubscriber<T> implements Observer<Response<OIMResponseBean<T>>>{

    public static final String TAG = "OIMProgressSubscriber";
    /**
     * May be null; then unhandled business errors are only logged and no toast is shown.
     */
    public Context mContext;


    public OIMProgressSubscriber() {
    }

    public OIMProgressSubscriber(Context context){
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<OIMResponseBean<T>> resultWrapper) {
        // Retrofit sets errorBody for non-2xx replies, so the HTTP status and reason phrase are
        // reported and no body is read.
        if (resultWrapper.errorBody()!=null){
            //服务器错误或者其余错误
            onError(resultWrapper.code(),resultWrapper.message());
        }else {
            OIMResponseBean<T> response = resultWrapper.body();
            if (response!=null){
                switch (response.code){
                    case OIMResponseCode.SUCCESS:
                    case 200:
                        onResponse(response.data);
                        break;
                    default:
                        //回调出去进一步处理
                        if (!OIMCommonCodeHelper.processCode(response)) {
                            if (!onError(response.code,response.msg)) {
                                //公共的错误处理
                                if (mContext != null && !TextUtils.isEmpty(response.msg)) {
                                    Toast.makeText(mContext, response.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        break;
                }
            }else {
                // An empty success body reaches onResponse(null), so subclasses must accept a null
                // payload.
                onResponse(null);
            }
        }
    }


    public abstract void onResponse(T response);

    /**
     * Return true to mark the error as handled and suppress the toast; the default logs and
     * returns false.
     */
    public boolean onError(int code, String msg){
        ZGLLogUtils.e(TAG,"onError : "+code+" : "+msg);
        return false;
    }

    @Deprecated
    @Override
    public void onError(Throwable e) {
        try {
            ZGLLogUtils.e(TAG,"onError(Throwable e) : "+e.toString());
            // The return value is ignored here, so stream errors never show a toast, and
            // exceptions thrown by an override are swallowed.
            onError(OIMResponseCode.OTHER,e.getMessage());
        }catch (Exception e1){

        }
    }

    @Override
    public void onComplete() {

    }
}
