/*
 * Integer codes compared against OIMResponseBean.code. SUCCESS leads to onResponse, OTHER tags
 * stream errors, and the two public codes are intercepted by OIMCommonCodeHelper.
 */
package com.pelvavex.live.im.api.network;

/**
 * 共有code码定义
 */
public class OIMResponseCode {

    public static final int SUCCESS = 0;
    public static final int NOT_FOUND = 404;
    public static final int BAD_REQUEST = 400;
    public static final int OTHER = 9999;

    /*
    =========================================公共code码=========================================
     */

    /**
     * TOKEN过期
     */
    public static final int ACCESS_TOKEN_INVALID = 400001045;

    /**
     * 版本过低，强制更新
     */
    public static final int UPDATE_FORCE = 400009000;


}
