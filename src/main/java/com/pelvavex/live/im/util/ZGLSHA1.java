/*
 * Hashes a byte array with SHA-1 into a 40-character lowercase hex string, or null if the
 * algorithm cannot be obtained.
 */
package com.pelvavex.live.im.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 摘要，输出小写十六进制
 */
public class ZGLSHA1 {

    public String getDigestOfString(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The 0xFF mask keeps negative bytes to two hex digits, for example -1 becomes
                // "ff".
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
