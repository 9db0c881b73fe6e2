/*
 * Button handler for the cancel choice of the install prompt: a click just closes the dialog and
 * does nothing else.
 */
package com.example.elecpaysdk;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final ElecPay pay;

    /**
     * 取消按钮
     * @param pay
     */
    public CancelClickListener(ElecPay pay) {
        this.pay = pay;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
