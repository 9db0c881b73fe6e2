/*
 * Null-safe emptiness test and conversion between bytes and hex text.
 */
package com.dratania.ofa.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 字节数组转为小写的16进制串
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xF removes the sign extension of negative bytes. Example: byte 0xAB
            // (-85) gives high nibble 10 and low nibble 11, so "ab".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /**
     * 16进制串(大小写均可)转为字节数组
     */
    public static byte[] hexStringToBytes(String hex) {
        if (isEmpty(hex)) {
            return null;
        }
        // An odd-length string loses its last character: "abc" gives one byte, 0xab.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Pairs above 7f wrap negative when cast, so "ff" becomes -1; a non-hex pair throws
            // NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
