/*
 * Decides which business codes in a parsed response are handled globally. processCode returns true
 * for the token-expired and forced-update codes, so OIMProgressSubscriber skips its onError and
 * toast for them.
 */
package com.pelvavex.live.im.api.network;

import androidx.annotation.NonNull;

/**
 * 公司的一些通用的code码可以在此处进行统一处理
 */
public class OIMCommonCodeHelper {

    /**
     * 统一处理一些特殊的code码
     * @return  true : 表示已拦截，不需要外层处理； false:未拦截
     */
    public static <T> boolean processCode(@NonNull OIMResponseBean<T> response){
        switch (response.code){
            case OIMResponseCode.ACCESS_TOKEN_INVALID:
                //token过期，拦截掉，表示这种情况不再往下传递.
                return true;
            case OIMResponseCode.UPDATE_FORCE:
                //强制更新，拦截掉，表示这种情况不再往下传递.
                return true;
            default:break;
        }
        return false;
    }

}
