package com.pelvavex.live.im.push.agent;

import android.content.Context;

/**
 * 注册token接口
 */

public interface IPushAgent {

    /**
     * 注册推送
     *
     * @param context 上下文
     * @param handler 回调接口
     */
    void register(Context context, IPushHandler handler);

    /**
     * 取消之前的注册token
     * @param context
     */
    void unregister(Context context);

    /**
     * 是否支持
     * @param context
     * @return
     */
    boolean isSupported(Context context);

    /**
     * 获取回调接口
     * @return
     */
    IPushHandler getMesHandler();

    /**
     * Replaces the handler that later token callbacks are delivered to.
     */
    void setMesHandler(IPushHandler handler);
}
