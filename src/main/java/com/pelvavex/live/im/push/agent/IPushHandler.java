package com.pelvavex.live.im.push.agent;

import android.content.Context;

/**
 * 推送token处理接口
 */

public interface IPushHandler {


    /**
     * 收到token回调
     */
    void onReceiveToken(Context context,String banchnName,String token);

}
