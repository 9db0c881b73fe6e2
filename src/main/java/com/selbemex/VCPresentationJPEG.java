/*
 * Shares a presentation as still images sent over HTTP, with no peer connection. makeCall posts a
 * "presentation" call. A 200 reply is reported as success, the call_uuid is kept for disconnect,
 * and SELBEMEX's first bitmap is sent. Later images go through the two sendPresentationImage
 * overloads.
 */
package com.selbemex;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class VCPresentationJPEG {
    public String callUUID = null;
    public SELBEMEX.State state = SELBEMEX.State.IDLE;
    public SELBEMEX selbemex;

    // Stage 1
    private void connect() {
        state = SELBEMEX.State.CONNECTING;
        // 建立 JSON 请求
        JSONObject json = new JSONObject();
        try {
            json.put("call_type", "presentation");

            selbemex.sendCallRequest("calls", "POST", null, json.toString(), (args)-> {
                // 发送请求后跳至 stage 2
                processAnswer((Integer)args[0], args[1].toString());
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Stage 2
    private void processAnswer(int code, String result) {
        // 统一在出错的时候通知客户端，前提是这个方法一定要回调
        if (code != 200) {
            // Success is reported before the body is parsed, so the app is told of success even
            // when the call_uuid cannot be read.
            selbemex.listener.onPresentationShareState(false, result);
            return;
        } else {
            selbemex.listener.onPresentationShareState(true, "success");
        }
        try {
            // 通过 JSON 获取 call result
            JSONObject json = new JSONObject(result);
            String callResult = json.optString("result");
            json = new JSONObject(callResult);
            // 获取 call_uuid 供 disconnect使用
            callUUID = json.optString("call_uuid");
            state = SELBEMEX.State.CONNECTED;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even if parsing failed, and the Bitmap overload skips a null firstSendBitmap.
        sendPresentationImage(selbemex.firstSendBitmap);
    }

    public void disconnect() {
        // Only the first disconnect can post to the server, and only when a token and the callUUID
        // exist.
        if(!state.equals(SELBEMEX.State.DISCONNECTED)) {
            state = SELBEMEX.State.DISCONNECTED;
            // 在 token 存在且 callUUID 已经生成的前提下，发送 disconnect 请求
            if (selbemex.token != null && ! TextUtils.isEmpty(callUUID)) {
                selbemex.sendCallRequest("calls/" + callUUID + "/disconnect", "POST", null, null, (msg) -> {

                });
            }
        }
    }

    public void makeCall(SELBEMEX selbemex) {
        this.selbemex = selbemex;
        connect();
    }

    // sendPresentationImage 方法的重载，接受参数为图片文件
    public void sendPresentationImage(File file) {
        // A null or missing file is ignored, and so is the upload response.
        if(file != null && file.exists()) {
            selbemex.sendObjectRequest("presentation", "POST", file, (o)->{
            });
        }
    }

    // sendPresentationImage 方法的重载，接受参数为图片数据
    public void sendPresentationImage(Bitmap bitmap) {
        if(bitmap != null) {
            selbemex.sendObjectRequest("presentation", "POST", bitmap, (o)->{
            });
        }
    }
}
