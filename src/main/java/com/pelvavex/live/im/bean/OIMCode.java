/*
 * Status codes for connection, login and sending results, each paired in a static map with a
 * string resource. getCodeDesc looks up the code and resolves the resource through a Context. It
 * returns null when it cannot produce text.
 */
package com.pelvavex.live.im.bean;

import android.content.Context;

import com.pelvavex.live.im.R;

import java.util.HashMap;
import java.util.Map;

public class OIMCode {

    public static final int Code_IM_Connect_Ok              = 0;//连接成功
    public static final int Code_IM_Connect_Fail            = 1;//连接失败
    public static final int Code_IM_Disconnect_Error        = 2;//断开连接
    public static final int Code_IM_Disconnect_Ok           = 3;//断开连接
    public static final int Code_IM_Connect_Timeout         = 4;//连接超时
    public static final int Code_IM_Disconnect_Kick         = 8002;//被踢下线
    public static final int Code_IM_Disconnect_Buffer_OverRun = 8003;//缓冲区溢出
    public static final int Code_IM_Error_Limit             = 3001;//在线用户已达上限
    public static final int Code_IM_Error_NoExist           = 5002;//user_id不存在
    public static final int Code_IM_Error_TokenInvalid      = 5003;//token失效

    public static final int Code_Server                     = 5020;//服务器出错
    public static final int Code_NET                        = 5021;//网络信号较弱
    public static final int Code_INIT_PARAM_NULL            = 5022;//初始化参数为空
    public static final int Code_INIT_APPKEY_NULL           = 5023;//appkey错误
    public static final int Code_SEND_NULL                  = 5024;//消息内容为空
    public static final int Code_SEND_WRONGTYPE             = 5025;//消息内容格式不正确
    public static final int Code_SEND_UPLOADERROR           = 5026;//文件上传至服务器失败
    public static final int Code_SEND_LIMIT                 = 5027;//超出发送限制
    public static final int Code_SEND_FAILED                = 5028;//消息发送失败



    /**
     * Filled once in the static block below. Any caller can add or replace entries, and those
     * changes alter what getCodeDesc returns.
     */
    public static Map<Integer, Integer> mMap = new HashMap<Integer, Integer>();
    static {

        // Every constant declared above gets an entry here, so each of them yields text as long as
        // its resource resolves.
        mMap.put(Code_IM_Connect_Ok, R.string.im_connect_ok);
        mMap.put(Code_IM_Connect_Fail, R.string.im_connect_fail);
        mMap.put(Code_IM_Disconnect_Error, R.string.im_disconnect_error);

        mMap.put(Code_IM_Disconnect_Kick, R.string.im_user_kick);
        mMap.put(Code_IM_Disconnect_Buffer_OverRun, R.string.im_user_buffer_overrun);
        mMap.put(Code_IM_Disconnect_Ok, R.string.im_disconnect_ok);
        mMap.put(Code_IM_Connect_Timeout, R.string.im_connect_timeout);
        mMap.put(Code_IM_Error_NoExist, R.string.im_user_noexit);
        mMap.put(Code_IM_Error_TokenInvalid, R.string.im_token_invalid);
        mMap.put(Code_IM_Error_Limit, R.string.im_beyond_limit);

        mMap.put(Code_Server, R.string.server_error);
        mMap.put(Code_NET, R.string.net_off);
        mMap.put(Code_INIT_PARAM_NULL, R.string.im_init_param_null);
        mMap.put(Code_INIT_APPKEY_NULL, R.string.im_init_appkey_null);
        mMap.put(Code_SEND_NULL, R.string.im_send_null);
        mMap.put(Code_SEND_WRONGTYPE, R.string.im_send_wrongtype);
        mMap.put(Code_SEND_UPLOADERROR, R.string.im_send_uploaderror);
        mMap.put(Code_SEND_LIMIT, R.string.im_send_limit);
        mMap.put(Code_SEND_FAILED, R.string.im_send_failed);

    }

    /**
     * 根据code码获取描述
     */
    public static String getCodeDesc(Context context, int code){

        // Returns null in four cases: null context, negative code, code not in mMap, or getString
        // throwing. For example, getCodeDesc(ctx, 5003) returns the text of
        // R.string.im_token_invalid. getCodeDesc(ctx, -1) and an unmapped code such as 9999 both
        // return null.
        String strId = null;

        if(context != null && code >= 0){
            if(mMap.containsKey(code)) {
                int desc = mMap.get(code);
                try {
                    // Any exception from the resource lookup, such as a missing resource id, is
                    // swallowed and leaves strId null.
                    strId = context.getString(desc);
                } catch (Exception e) {
                }
            }

        }

        return strId;

    }

}
