/*
 * Hashes a string's bytes in the platform default charset with MD5 and returns the 32-character
 * lowercase hex digest, or an empty string if hashing fails.
 */
package com.selbemex.utils;

import java.security.MessageDigest;

public class MD5Utils {
    /**
     * MD5加密
     */
    public static String MD5(String str) {
        String result = "";
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");

            md5.update(str.getBytes());
            byte b[] = md5.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Maps a signed byte to 0..255 and pads values below 16, so byte -1 becomes ff and
                // 10 becomes 0a.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            //32位
            result = buf.toString();
        } catch (Exception e) {
            System.out.println(e);
        }
        return result;
    }
}
