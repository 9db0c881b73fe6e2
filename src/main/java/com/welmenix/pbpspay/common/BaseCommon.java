/*
 * Exposes a constructor and a static reSetUrl, both passing their arguments to
 * JniLib1630566668.cV.
 */
package com.welmenix.pbpspay.common;

import com.bangcle.andJni.JniLib1630566668;

public class BaseCommon {

    public BaseCommon() {
        JniLib1630566668.cV(this, 384);
    }

    public static void reSetUrl(String url) {
        JniLib1630566668.cV(url, 385);
    }
}
