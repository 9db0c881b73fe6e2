/*
 * Converts a hex string to bytes two characters at a time, taking each character's value from a
 * JniLib1630566668.cI call.
 */
package com.welmenix.pbpspay.network;

import com.bangcle.andJni.JniLib1630566668;

import java.util.ArrayList;

public class HexUtils {

    public static byte[] hexToBytes(String hex) {
        ArrayList<Byte> bytes = new ArrayList<>();
        // The length must be even: with an odd length, charAt(i + 1) on the last pair throws
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < hex.length(); i += 2) {
            char c1 = hex.charAt(i);
            char c2 = hex.charAt(i + 1);
            // The first character is scaled by 16 and byteValue keeps only the low 8 bits, so a
            // sum of 255 is stored as -1.
            bytes.add(Integer.valueOf(hexCharValue(c1) * 16 + hexCharValue(c2)).byteValue());
        }
        bytes.trimToSize();
        byte[] bz = new byte[bytes.size()];
        for (int i = 0; i < bytes.size(); i++) {
            bz[i] = bytes.get(i);
        }
        return bz;
    }

    public static int hexCharValue(char ch) {
        return JniLib1630566668.cI(ch, 332);
    }

}
