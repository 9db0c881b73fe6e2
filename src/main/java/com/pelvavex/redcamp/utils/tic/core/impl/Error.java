/*
 * Error codes paired with message strings: one for invalid configuration parameters, one for
 * acting before joining a class.
 */
package com.pelvavex.redcamp.utils.tic.core.impl;

/**
 * 错误码
 */
public class Error {
    /**
     * 参数非法
     */
    public static final int ERR_INVALID_PARAMS = 40001;
    public static final String ERR_MSG_INVALID_PARAMS = "invalid config params, pls check.";


    /**
     *  没有加入课堂
     */
    public static final int ERR_NOT_IN_CLASS = 40005;
    public static final String ERR_MSG_NOT_IN_CLASS = "please join class first.";



}
