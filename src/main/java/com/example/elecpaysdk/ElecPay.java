/*
 * Sends a payment order to a separately installed wallet app and passes its answer to the caller.
 * payOrder first checks through PackageManager that the wallet is installed; if it is not, it
 * shows a prompt whose buttons use the download and cancel listeners. Otherwise it starts an
 * implicit Intent with a deep-link URI, carrying resultCode as an extra. The answer comes back in
 * the host's result Intent, which handleIntentAndCallBack turns into a type string for the
 * callback.
 */
package com.example.elecpaysdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

public class ElecPay {

    private final static String ECPAY_PACKAGE_NAME = "com.welmenix.wallet";

    public static ElecPay instance;

    public static ElecPay getInstance()
    {
        if (instance == null)
        {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (ElecPay.class)
            {
                if (instance == null)
                {
                    instance = new ElecPay();
                }
            }
        }
        return instance;
    }

    /**
     * 支付订单
     *
     * @param activity
     * @param payParams
     * @param scheme
     * @param resultCode
     */
    public void payOrder(Activity activity, String payParams, String scheme, int resultCode)
    {
        //如果未安装电子钱包，弹窗提示跳至下载页面
        if (!isWalletInstalled(activity))
        {
            showDownloadDialog(activity);
            return;
        }
        Intent intent = new Intent();
        String schemeParam = "&scheme=" + scheme;
        // payParams is inserted raw as the query, so it must already be encoded; e.g. payParams
        // "id=1" and scheme "app" give mobile?id=1&scheme=app.
        intent.setData(Uri.parse("electronicpay://www.electronicpay.cn/mobile?" + payParams + schemeParam));
        intent.putExtra("wallet_return_to_fuxingyihao_result_code_key", resultCode);
        // The host Activity must match request code 100 in onActivityResult to pick up the
        // wallet's answer.
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 解析wallet支付返回的数据
     *
     * @param intent   通过返回的intent参数
     * @param callback 数据回调接口
     */
    public void  handleIntentAndCallBack(Intent intent, PaySuccessCallback callback) {
        if (intent != null) {
            Uri uri = intent.getData();
            // If the Intent has no data, the callback still runs with a fixed error text; a null
            // Intent skips the callback entirely.
            String type = uri != null ? uri.getQueryParameter("type") : "未知错误";
            callback.onComplete(type);
        }
    }

    /**
     * 检测手机是否安装了电子钱包
     *
     * @param activity 当前Activity
     */
    private boolean isWalletInstalled(Activity activity)
    {
        PackageManager packageManager = activity.getPackageManager();
        try
        {
            packageManager.getPackageInfo(ECPAY_PACKAGE_NAME, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    /**
     * 显示下载对话框
     *
     * @param activity 当前Activity
     */
    private void showDownloadDialog(final Activity activity)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("暂未安装电子钱包，是否前往下载？");
        builder.setPositiveButton("去下载", new DownloadClickListener(this, activity));
        builder.setNeutralButton("取消", new CancelClickListener(this));
        builder.show();
    }

}
