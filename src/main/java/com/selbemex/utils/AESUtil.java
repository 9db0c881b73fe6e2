package com.selbemex.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with a 128-bit key taken from the key text, zero-padded or cut.
 */
public class AESUtil {
    public static String encrypt(String key, String content) {
        try {
            // Arrays.copyOf pads the key with zero bytes or cuts it to 16 bytes. A 5-byte key gets
            // 11 zero bytes, and a 20-byte key loses its last 4.
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure gives null, including a null key or content.
            return null;
        }
    }
}
