/*
 * Modal spinner dialog that a tap outside its window does not close.
 */
package com.dratania.ofa.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载中对话框: 一个转动的进度条
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // Only outside taps are blocked; the back key can still cancel it.
        setCanceledOnTouchOutside(false);
    }
}
