/*
 * Single-method listener that receives an integer pay flag through checkBPay.
 */
package com.welmenix.pbpspay.common;

/**
 * @ClassName: 支付判定回调
 */

public interface IBPayResListener {
    void checkBPay(int mPayFlag);
}
