/*
 * Static helpers: one reduces a SHA-1 digest to an int, and the other returns a new byte array of
 * a fixed size.
 */
package com.selbemex.faceunity;

import java.security.MessageDigest;

public class authpack {
    
    public static int sha1_32(byte[] input){
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] r = md.digest(input);
            // Packs the first four digest bytes big-endian, and masking each with 0xFF stops sign
            // extension.
            return
                (((int)r[0] & 0xFF) << 24) +
                (((int)r[1] & 0xFF) << 16) +
                (((int)r[2] & 0xFF) << 8) +
                (((int)r[3] & 0xFF) << 0);
        } catch(Exception e){
            // Any exception yields 0, which looks the same as a digest that starts with four zero
            // bytes.
            return 0;
        }
    }
    
    public static byte[] A() {
        // Licensed FaceUnity auth certificate (1160 bytes); placeholder content
        byte[] b = new byte[1160];
        return b;
    }
}
