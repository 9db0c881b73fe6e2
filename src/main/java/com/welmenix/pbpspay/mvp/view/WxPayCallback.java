/*
 * Single-method callback whose implementer is notified through onWxPayReturn.
 */
package com.welmenix.pbpspay.mvp.view;

public interface WxPayCallback {

    void onWxPayReturn();
}
