/*
 * Generic API reply envelope: code drives success or error handling, msg holds the server text and
 * data holds the payload.
 */
package com.pelvavex.live.im.api.network;

/**
 * RxJava网络请求CallBack包装的透传key为 data
 */
public class OIMResponseBean<T>{

    public String msg;
    public int code;
    public T data = null;

    @Override
    public String toString() {
        return "code: "+code+", msg: "+msg;
    }
}
