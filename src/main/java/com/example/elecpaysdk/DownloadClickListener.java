/*
 * Button handler for the download choice of the install prompt: a click closes the dialog, then
 * asks the system to open a fixed web address in whichever app can view it.
 */
package com.example.elecpaysdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class DownloadClickListener implements DialogInterface.OnClickListener {
    public final ElecPay pay;
    /**
     * Needed because launching the viewing Intent requires a Context, and the dialog's own
     * interface gives none.
     */
    public final Activity activity;

    public DownloadClickListener(ElecPay pay, Activity activity) {
        this.pay = pay;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Uri uri = Uri.parse("http://203.0.113.10");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        //把Intent传递给系统，由系统寻找能打开该地址的应用
        activity.startActivity(intent);
    }
}
