/*
 * Provides the app's static helpers for AES, Base64, RSA, hashing and signature checks. They share
 * UTF-8 as the text charset and use StringUtils hex strings as the text form of binary input and
 * output. The AES string methods hex-convert around byte-level AES calls, and each of those calls
 * builds its key with createKey. The Context overloads and encryBase64 take their key from
 * getSecretKey, which transforms the device ID and hashes it with genMD5Str. The RSA methods build
 * a BouncyCastle public key from a hex X.509 key, and most caught failures are printed and
 * returned as null, an empty string or false.
 */
package com.dratania.ofa.utils;

import android.content.Context;
import android.util.Base64;

import com.dratania.ofa.application.BocopApplication;
import com.dratania.ofa.log.Logger;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Holds no instance state, so every method depends only on its arguments and, for the Context and
 * key-prefix methods, on the device ID.
 */
public class EncryDecryUtils {
    public static final String TAG = "EncryDecryUtils";
    /**
     * Used for every String-to-bytes conversion; the Strings built at the end of encodeBase64 and
     * decodeBase64 use the platform default charset instead.
     */
    public static final Charset CHAR_SET = Charset.forName("UTF-8");
    public static final String AES_CIPHER_MODE = "AES/ECB/PKCS5Padding"; // 密钥补齐为32位

    /**
     * AES解密. CipherMode为AES/ECB/PKCS5Padding
     *
     * @param data 解密数据
     * @param key  秘钥
     * @return
     */
    public static String decryAES(String data, String key) {
        // If hex parsing throws, byteData stays null and the byte-level decryAES fails inside its
        // own try. The caller then gets an empty string, the same as for a wrong key.
        byte[] byteData = null;
        try {
            byteData = StringUtils.hexStringToBytes(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] retData = decryAES(byteData, key);
        String retStr = "";
        // Failure gives "" rather than null, unlike the byte-level overload.
        if (retData == null) {
            return retStr;
        }
        retStr = new String(retData, CHAR_SET);
        return retStr;
    }

    /**
     * AES加密. CipherMode为AES/ECB/PKCS5Padding
     *
     * @param data 加密数据
     * @param key  秘钥
     * @return
     */
    public static String encryAES(String data, String key) {
        byte[] byteData = null;
        try {
            byteData = data.getBytes(CHAR_SET);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringUtils.bytesToHexString(encryAES(byteData, key));
    }

    /**
     * Encrypts in one doFinal call; PKCS5 padding rounds the output up to the next multiple of 16
     * bytes, so 5 input bytes give 16 and 16 give 32. Any exception, including a key whose UTF-8
     * bytes are not a valid AES length, is printed and yields null.
     */
    public static byte[] encryAES(byte[] data, String key) {
        try {
            SecretKeySpec keySpec = createKey(key);
            Cipher cipher = Cipher.getInstance(AES_CIPHER_MODE);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] result = cipher.doFinal(data);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 构造密钥位数为32的SecretKeySpec
     *
     * @param key 密钥原始串
     * @return SecretKeySpec密钥
     */
    public static SecretKeySpec createKey(String key) {
        // Example: "abc" becomes "abc" followed by 29 '0' characters, and a 40-character key keeps
        // only its first 32. Thirty-two single-byte characters give a 32-byte AES-256 key. A
        // character that needs several UTF-8 bytes makes the array longer than 32, and Cipher.init
        // then rejects it.
        key = (key == null) ? "" : key; // 如果key为空，默认为空字符
        StringBuffer sb = new StringBuffer(32);
        sb.append(key);
        while (sb.length() < 32)
            sb.append("0");
        if (sb.length() > 32)
            sb.setLength(32);
        byte[] data = sb.toString().getBytes(CHAR_SET);
        return new SecretKeySpec(data, "AES");
    }

    /**
     * Mirrors encryAES with the same key derivation and mode, so it decrypts only under a key
     * string that pads or truncates to the same 32 characters. A wrong key or corrupt data usually
     * surfaces as BadPaddingException, which is printed and turned into null.
     */
    public static byte[] decryAES(byte[] data, String key) {
        try {
            SecretKeySpec keySpec = createKey(key);
            Cipher cipher = Cipher.getInstance(AES_CIPHER_MODE);
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] result = cipher.doFinal(data);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 使用Base64进行加密
     *
     * @param data
     * @return
     */
    public static String encryBase64(String data) {
        // Output is a two-digit decimal byte count of the key, then the key itself, then the
        // Base64 of data. The data is only encoded and is not encrypted with the key.
        if (StringUtils.isEmpty(data)) {
            Logger.i(TAG, "加密数据为空。");
            return null;
        }

        // 秘钥
        String key = getSecretKey(BocopApplication.getApplication()
                .getApplicationContext());
        String privatekey = "";
        // Example: a 32-byte key gives prefix "32", and a 5-byte key gives "05".
        int length = key.getBytes(CHAR_SET).length;
        String hex = String.valueOf(length);
        String hex1;
        if (hex.length() == 1)
            hex1 = "0" + length;
        else
            hex1 = length + "";
        privatekey = hex1 + key;

        String target64 = Base64.encodeToString(data.getBytes(CHAR_SET),
                Base64.DEFAULT);
        // Base64.DEFAULT inserts a line break every 76 output characters; removing them keeps the
        // whole payload on one line after the prefix.
        target64 = target64.replace("\n", "");
        return privatekey + target64;
    }

    /**
     * 使用Base64进行解密
     *
     * @param data
     * @return
     */
    public static String decryBase64(String data) {
        if (StringUtils.isEmpty(data)) {
            Logger.i(TAG, "解密数据为空。");
            return null;
        }
        // Reads the first two characters as a decimal count n and skips n + 2 characters. With
        // prefix "32", Base64 decoding starts at index 34. The key is skipped without being
        // checked, and a non-digit prefix or a too-short string throws an unchecked exception that
        // is not caught here.
        int length = Integer.valueOf(data.substring(0, 2)) + 2;
        String privatekey = data.substring(length);

        // Android's Base64.decode throws IllegalArgumentException on malformed input, and this
        // method does not catch it.
        byte[] target64 = Base64.decode(privatekey,
                Base64.DEFAULT);
        String strTarget = new String(target64, CHAR_SET);
        return strTarget;
    }

    /**
     * 使用Base64进行编码
     *
     * @param data
     * @return
     */
    public static String encodeBase64(String data) {
        if (StringUtils.isEmpty(data)) {
            Logger.i(TAG, "编码数据为空。");
            return null;
        }

        // Unlike encryBase64, keeps the line breaks that Base64.DEFAULT inserts and adds no key
        // prefix.
        byte[] target64 = Base64.encode(data.getBytes(CHAR_SET),
                Base64.DEFAULT);
        return new String(target64);
    }

    /**
     * 使用Base64进行解码
     *
     * @param data
     * @return
     */
    public static String decodeBase64(String data) {
        if (StringUtils.isEmpty(data)) {
            Logger.i(TAG, "解码数据为空。");
            return null;
        }

        byte[] target64 = Base64.decode(data.getBytes(CHAR_SET),
                Base64.DEFAULT);

        // Builds the result with the platform default charset rather than CHAR_SET.
        String strTarget = new String(target64);
        return strTarget;
    }

    /**
     * 使用RSA对数据数据进行加密.
     *
     * @param data      待加密数据
     * @param publicKey 指定公钥
     * @return 返回加密串的16进制字符串
     */
    public static String encryRsaByPublicKey(String data, String publicKey) {
        // Only data is UTF-8 encoded; the key must be the hex form of an X.509
        // SubjectPublicKeyInfo encoding. Each checked failure below is printed and ends the method
        // with null.
        byte[] byteData = data.getBytes(CHAR_SET);
        byte[] byteKey = StringUtils.hexStringToBytes(publicKey);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(byteKey);
        // RSA非对称加密算法
        KeyFactory keyFactory;
        try {
            keyFactory = KeyFactory.getInstance("RSA", new BouncyCastleProvider());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        // 取公钥匙对象
        PublicKey pubKey;
        try {
            // Bytes that are not a valid X.509 RSA public key raise InvalidKeySpecException here.
            pubKey = keyFactory.generatePublic(x509KeySpec);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            return null;
        }
        // 对数据加密
        Cipher cipher;
        try {
            // Reuses the key factory's algorithm name, "RSA", so the cipher and the key match, and
            // gets both from BouncyCastle.
            cipher = Cipher.getInstance(
                    keyFactory.getAlgorithm(), new BouncyCastleProvider());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            return null;
        }
        try {
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            return null;
        }
        byte[] signed;
        try {
            signed = cipher.doFinal(byteData);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            return null;
        } catch (BadPaddingException e) {
            e.printStackTrace();
            return null;
        }
        // Ciphertext is returned as hex so it can travel as plain text.
        return StringUtils.bytesToHexString(signed);
    }

    /**
     * 使用RSA公钥对数据进行解密.
     *
     * @param data      待解密数据的16进制字符串
     * @param publicKey 指定公钥
     * @return 返回解密结果的16进制字符串
     */
    public static String decryptByPublicKey(String data, String publicKey) {
        // Both the data and the key arrive as hex. The result is also hex, so callers must
        // hex-decode it before reading it as text.
        byte[] byteData = StringUtils.hexStringToBytes(data);
        byte[] byteKey = StringUtils.hexStringToBytes(publicKey);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(byteKey);
        // RSA非对称加密算法
        KeyFactory keyFactory;
        try {
            keyFactory = KeyFactory.getInstance("RSA", new BouncyCastleProvider());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        // 取公钥匙对象
        PublicKey pubKey;
        try {
            pubKey = keyFactory.generatePublic(x509KeySpec);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            return null;
        }
        // 对数据解密
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(
                    keyFactory.getAlgorithm(), new BouncyCastleProvider());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            return null;
        }
        try {
            // Initialises the cipher for decryption with the public key, using the same key and
            // cipher setup as encryRsaByPublicKey.
            cipher.init(Cipher.DECRYPT_MODE, pubKey);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            return null;
        }
        byte[] result;
        try {
            result = cipher.doFinal(byteData);
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            return null;
        } catch (BadPaddingException e) {
            e.printStackTrace();
            return null;
        }
        return StringUtils.bytesToHexString(result);
    }

    /**
     * 用MD5对数据进行加密
     *
     * @param data
     * @return 16进制
     */
    public static String genMD5Str(String data) {
        // The MD5 digest is always 16 bytes, whatever the input length.
        if (StringUtils.isEmpty(data)) {
            Logger.i(TAG, "加密数据为空。");
            return null;
        }
        MessageDigest mDigest;
        try {
            mDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        byte[] targetData = mDigest.digest(data.getBytes(CHAR_SET));
        return StringUtils.bytesToHexString(targetData);
    }

    /**
     * 用SHA对数据进行加密
     *
     * @param data
     * @return 16进制
     */
    public static String genSHAStr(String data) {
        if (StringUtils.isEmpty(data)) {
            Logger.i(TAG, "加密数据为空。");
            return null;
        }
        MessageDigest mDigest;
        try {
            // "SHA" is the standard JCA alias for SHA-1, which gives a 20-byte digest.
            mDigest = MessageDigest.getInstance("SHA");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        byte[] targetData = mDigest.digest(data.getBytes(CHAR_SET));
        return StringUtils.bytesToHexString(targetData);
    }

    /**
     * 用SHA对数据进行加密
     *
     * @param data
     * @return 16进制
     */
    public static String genSHAStr(String data, String shaType) {
        if (StringUtils.isEmpty(data)) {
            Logger.i(TAG, "加密数据为空。");
            return null;
        }
        MessageDigest mDigest;
        try {
            // shaType is any MessageDigest algorithm name, such as "SHA-256". An unknown name is
            // printed and yields null.
            mDigest = MessageDigest.getInstance(shaType);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        byte[] targetData = mDigest.digest(data.getBytes(CHAR_SET));
        return StringUtils.bytesToHexString(targetData);
    }

    /**
     * 获取由设备号生成的位数为32的秘钥
     */
    public static String getSecretKey(Context context) {
        // Example: device ID "15" is parsed as decimal, shifted left by two to give 60, and
        // written as hex "3c" before MD5 hashing. The shift drops the two highest bits of the
        // long. An ID that is not a decimal number makes Long.parseLong throw
        // NumberFormatException, which is not caught here.
        String deviceID = PhoneUtils.getDeviceId(context);
        String targetStr = "";
        if (deviceID != null) {
            targetStr = Long.toHexString(Long.parseLong(deviceID) << 2);
        }

        String key = genMD5Str(targetStr);
        return key;
    }


    /**
     * AES解密. CipherMode为AES/ECB/PKCS5Padding
     *
     * @param data 解密数据
     * @return
     */
    public static String decryAES(String data, Context context) {
        // Recomputes the device-derived key on every call, so only data encrypted on a device with
        // the same ID decrypts.
        return decryAES(data, getSecretKey(context));
    }

    /**
     * AES加密. CipherMode为AES/ECB/PKCS5Padding
     *
     * @param data 加密数据
     * @return
     */
    public static String encryAES(String data, Context context) {
        return encryAES(data, getSecretKey(context));
    }

    /**
     * 验签方法.
     * <p/>
     * 使用MD5withRSA验签
     *
     * @param data             签名原始串,待验签数据
     * @param systemPublicKey  系统公钥
     * @param signed           签名值
     * @return boolean 验签结果
     */
    public static boolean verifySign(
            String data, String systemPublicKey,
            String signed) {
        // The data is hex-decoded before verification, so the signature must cover the decoded
        // bytes, not the hex text.
        byte[] byteData = StringUtils.hexStringToBytes(data);
        byte[] byteKey = StringUtils.hexStringToBytes(systemPublicKey);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(byteKey);
        // RSA非对称加密算法
        KeyFactory keyFactory;
        try {
            keyFactory = KeyFactory.getInstance("RSA", new BouncyCastleProvider());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return false;
        }
        // 取公钥匙对象
        PublicKey pubKey;
        try {
            pubKey = keyFactory.generatePublic(x509KeySpec);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            return false;
        }

        Signature sig;
        try {
            // Hashes with MD5 and checks the RSA signature over that hash; BouncyCastle supplies
            // the algorithm.
            sig = Signature.getInstance("MD5withRSA", new BouncyCastleProvider());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return false;
        }

        try {
            sig.initVerify(pubKey);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            return false;
        }
        try {
            sig.update(byteData);
        } catch (SignatureException e) {
            e.printStackTrace();
            return false;
        }

        try {
            // A mismatched signature returns false without throwing; only malformed signature data
            // reaches the catch.
            return sig.verify(StringUtils.hexStringToBytes(signed));
        } catch (SignatureException e) {
            e.printStackTrace();
            return false;
        }
    }

}
