package com.bangcle.andJni;

/**
 * Stand-in for the packer's native library that holds the hidden method bodies of the payment SDK
 * (com.welmenix.pbpspay, com.example.elecpaysdk). Plain: each form does nothing and returns its
 * type's zero value; nothing behind it is decoded or replaced.
 */
public class JniLib1630566668 {

    public static void cV(Object... args) {
    }

    public static int cI(Object... args) {
        return 0;
    }

    public static Object cL(Object... args) {
        return null;
    }

    public static boolean cZ(Object... args) {
        return false;
    }
}
