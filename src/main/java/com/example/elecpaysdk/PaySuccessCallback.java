/*
 * Callback for the end of an electronic-wallet payment.
 */
package com.example.elecpaysdk;

/**
 * 电子钱包支付结束后的回调, 参数为钱包返回的type
 */
public interface PaySuccessCallback {

    void onComplete(String type);
}
