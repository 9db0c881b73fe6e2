/*
 * Static helpers that wrap raw bytes as an AES key, turn hex text into bytes through HexUtils, and
 * pass the other byte and text conversions to JniLib1630566668.cL. Those conversions come with and
 * without a key seed, and each result is cast to String or byte[].
 */
package com.welmenix.pbpspay.network;

import com.bangcle.andJni.JniLib1630566668;

import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    public static Key toAesKey(byte[] bytes) {
        // SecretKeySpec throws IllegalArgumentException for a null or empty array; other lengths
        // are accepted here and only fail when a cipher is initialised with the key.
        return new SecretKeySpec(bytes, "AES");
    }

    public static byte[] hexDecode(String hex) {
        return HexUtils.hexToBytes(hex);
    }

    public static String bytesToText(byte[] bytes) {
        return (String) JniLib1630566668.cL(bytes, 326);
    }

    public static String bytesToTextWithKey(byte[] bytes, String keySeed) {
        return (String) JniLib1630566668.cL(bytes, keySeed, 327);
    }

    public static byte[] textToBytes(String data) {
        return (byte[]) JniLib1630566668.cL(data, 328);
    }

    public static byte[] textToBytesWithKey(String data, String keySeed) {
        return (byte[]) JniLib1630566668.cL(data, keySeed, 329);
    }

}
