/*
 * Holds shared string constants: the default charset name UTF-8 and four OTP_-prefixed string
 * values.
 */
package com.dratania.ofa;

/**
*Description: 常亮类
*/

public class Constants {

    
    /**
     * 默认编码
     */
    public static final String DEFAULT_CHARSET = "UTF-8";

    public static final String OTP_LTIME = "1234567890";

    public static final String OTP_CLENTID = "clentid";

    public static final String OTP_TRANTM = "trantm";

    public static final String OTP_KEYVERSION = "keyversion";
}
