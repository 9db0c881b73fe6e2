/*
 * Hosts a WebView payment page and connects it to native pay channels and a global result
 * listener. PayWebViewClient shows a loading dialog as pages start, and JsBridge exposes a set of
 * methods to the page's JavaScript. handlePayResponse turns a JSON string into a WXPayResponse
 * before launching WeChat Pay. PayTaskRunnable runs Alipay on the activity's payInfo and posts the
 * result map to PayHandler. payStatus starts at -1, and initTitlebar reports its current value to
 * BPayFeeHlper.payResListener before finishing, so anything that sets it must do so before that
 * call. Many lifecycle and bridge methods pass this, their arguments and a fixed number to
 * JniLib1630566668.
 */
package com.welmenix.pbpspay.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.bean.BaseBean;
import com.welmenix.pbpspay.bean.PayInfoCriteria;
import com.welmenix.pbpspay.bean.PayResult;
import com.welmenix.pbpspay.bean.WXPayResponse;
import com.welmenix.pbpspay.common.BPayFeeHlper;
import com.welmenix.pbpspay.common.ServerConfig;
import com.welmenix.pbpspay.log.LogUtil2;
import com.welmenix.pbpspay.mvp.view.PayEvent;
import com.welmenix.pbpspay.mvp.view.WXPayBroadCast;
import com.welmenix.pbpspay.mvp.view.WxPayCallback;
import com.welmenix.pbpspay.presenter.StubPresenter;
import com.welmenix.pbpspay.util.JsonUtil;
import com.welmenix.pbpspay.view.DialogFactory;
import com.welmenix.pbpspay.view.dialog.PbpsDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * createPresenter builds the StubPresenter around this activity, and the activity implements
 * PayEvent and WxPayCallback, so it acts as both the presenter's view and the WeChat pay callback.
 */
public class PayChannelWebActivity extends DTBaseActivity<PayEvent,
        StubPresenter<PayEvent>> implements PayEvent, WxPayCallback {

    public WebView webView;
    public String postData;
    public String pageUrl;
    /**
     * Read by PayTaskRunnable, which strips every double quote and passes the rest to Alipay
     * payV2, so it must be set before that runnable runs.
     */
    public String payInfo;
    public String loginParams;
    public PayInfoCriteria payInfoCriteria;

    /**
     * Receives PayTaskRunnable's result message, with what set to 1 and obj holding the Alipay
     * result map; it must exist before that runnable runs, or run() throws NullPointerException.
     */
    public PayHandler payHandler;
    public PayReceiver payReceiver;

    /**
     * Built lazily in PayWebViewClient.onPageStarted; while this field is non-null, no second
     * dialog is built.
     */
    public PbpsDialog loadingDialog;

    public String bankToken;
    public IWXAPI wxApi;
    public WXPayBroadCast wxPayReceiver;

    public int payStatus = -1;


    @Override
    public StubPresenter<PayEvent> createPresenter() {
        return new StubPresenter<>(this);
    }

    @Override
    public void setLayout() {
        JniLib1630566668.cV(this, 301);
    }

    @Override
    public void initViews() {
        JniLib1630566668.cV(this, 300);
    }

    @Override
    public void initData() {
        JniLib1630566668.cV(this, 302);
    }

    public void onTitleBack() {
        JniLib1630566668.cV(this, 299);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JniLib1630566668.cV(this, requestCode, resultCode, data, 303);
    }

    @Override
    public void onDestroy() {
        JniLib1630566668.cV(this, 304);
    }

    /**
     * When a listener is registered, it gets the current payStatus first, which is -1 if nothing
     * has changed it; the activity finishes whether or not a listener exists.
     */
    public void initTitlebar() {
        if (BPayFeeHlper.payResListener != null) {
            BPayFeeHlper.payResListener.checkBPay(payStatus);
        }
        PayChannelWebActivity.this.finish();
    }


    public class PayHandler extends Handler {
        /**
         * Weak so that messages still queued after the activity is gone do not keep it reachable;
         * any reader of it must expect get() to return null.
         */
        public WeakReference<PayChannelWebActivity> activityRef;

        public PayHandler(PayChannelWebActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            JniLib1630566668.cV(this, msg, 294);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns the boolean that JniLib1630566668.cZ yields, which Android reads as whether the
        // key event was consumed.
        return JniLib1630566668.cZ(this, keyCode, event, 305);
    }

    public class PayWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtil2.info("onPageStarted()");
            // Builds the dialog at most once per activity and never for one that is finishing,
            // because showing a window for a finishing activity can fail.
            if (loadingDialog == null && !isFinishing()) {
                loadingDialog = new PbpsDialog.Builder(PayChannelWebActivity.this)
                        .setFullHeight()
                        .setFullWidth()
                        .setContentView(R.layout.dialog_pay_loading)
                        .setScaleAnimation()
                        .create();
                loadingDialog.setText(R.id.tv_loading, "请稍候…");
                // With the cancel icon hidden and cancelling turned off, neither the icon nor the
                // back key can close the dialog, so only code dismisses it.
                loadingDialog.findViewById(R.id.iv_cancel).setVisibility(View.GONE);
                loadingDialog.setCancelable(false);
                loadingDialog.getWindow().setDimAmount(0.3f);
                loadingDialog.show();
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            JniLib1630566668.cV(this, view, url, 295);
        }
    }

    public class JsBridge {

        public PayChannelWebActivity activity;

        public JsBridge() {
            JniLib1630566668.cV(this, PayChannelWebActivity.this, 291);
        }

        @JavascriptInterface
        public void exitAction() {
            JniLib1630566668.cV(this, 285);
        }

        @JavascriptInterface
        public void forceLogout(String data) {
            JniLib1630566668.cV(this, data, 286);
        }

        /**
         * postEnv and postLoginPrama return strings to the calling script; the JniLib1630566668.cL
         * result is cast, so any value other than a String or null throws ClassCastException.
         */
        @JavascriptInterface
        public String postEnv() {
            return (String) JniLib1630566668.cL(this, 287);
        }


        @JavascriptInterface
        public String postLoginPrama() {
            return (String) JniLib1630566668.cL(this, 288);
        }

        @JavascriptInterface
        public void toPay(String data, String params) {
            JniLib1630566668.cV(this, data, params, 289);
        }

        @JavascriptInterface
        public void updatePayRes(String data) {
            JniLib1630566668.cV(this, data, 290);
        }
    }

    private void processPayCallback(String data) {
        JniLib1630566668.cV(this, data, 314);
    }

    private void processPayParams(String data) {
        JniLib1630566668.cV(this, data, 313);
    }

    private void processPayInfo(String data) {
        JniLib1630566668.cV(this, data, 309);
    }

    private boolean isPayPageValid() {
        return JniLib1630566668.cZ(this, 321);
    }

    private boolean isPaymentReady() {
        return JniLib1630566668.cZ(this, 322);
    }


    private void savePayResult(String data) {
        JniLib1630566668.cV(this, data, 311);
    }

    private void reportPayParams(String url, String s) {
        JniLib1630566668.cV(this, url, s, 307);
    }

    private void loadPayUrl(String payPageUrl) {
        JniLib1630566668.cV(this, payPageUrl, 308);
    }


    /**
     * The empty constructor sets nothing; onReceive hands the context and intent to
     * JniLib1630566668.cV.
     */
    public class PayReceiver extends BroadcastReceiver {

        public PayReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            JniLib1630566668.cV(this, context, intent, 296);
        }
    }


    private void launchWXPay(WXPayResponse response) {
        JniLib1630566668.cV(this, response, 306);
    }


    /**
     * Plain bean with payType, payResult and otherInfo; as a non-static inner class, an instance
     * can only be created with an enclosing PayChannelWebActivity.
     */
    public class Info extends BaseBean {
        public String payType;
        public String payResult;
        public String otherInfo;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayResult() {
            return payResult;
        }

        public void setPayResult(String payResult) {
            this.payResult = payResult;
        }

        public String getOtherInfo() {
            return otherInfo;
        }

        public void setOtherInfo(String otherInfo) {
            this.otherInfo = otherInfo;
        }
    }


    public class PayWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(final WebView view, String title) {
            JniLib1630566668.cV(this, view, title, 297);
        }
    }

    @Override
    public void onWxPayReturn() {
        JniLib1630566668.cV(this, 298);
    }

    // 启动支付宝
    private void startNativePay(String payInfo) {
        JniLib1630566668.cV(this, payInfo, 312);
    }

    // 显示二次确认框
    private void showPayToast(String msg) {
        JniLib1630566668.cV(this, msg, 310);
    }

    private void onPayFinish() {
        JniLib1630566668.cV(this, 315);
    }

    private void initWebView() {
        JniLib1630566668.cV(this, 316);
    }

    private void registerPayReceiver() {
        JniLib1630566668.cV(this, 317);
    }

    private void dismissLoadingDialog() {
        JniLib1630566668.cV(this, 318);
    }

    private void registerWxPayReceiver() {
        JniLib1630566668.cV(this, 319);
    }

    private void releaseWebView() {
        JniLib1630566668.cV(this, 320);
    }

    //处理微信支付请求,解析JSON实体
    private void handlePayResponse(String json) {
        // Parses json into WXPayResponse.OtherInfo and wraps it in a new response; the response is
        // final so the dialog listener below can launch that same object later.
        WXPayResponse.OtherInfo data = JsonUtil.fromJson(json, WXPayResponse.OtherInfo.class);
        final WXPayResponse response = new WXPayResponse();
        response.setOtherInfo(data);

        // When ServerConfig reports ready, payment starts at once if WeChat is installed;
        // otherwise the not-installed title is shown, and both paths return before the alert is
        // built.
        if (ServerConfig.isReady()) {
            if (isWeChatInstalled()) {
                LogUtil2.info("安装微信");
                launchWXPay(response);
                return;
            }
            LogUtil2.info("未安装微信");
            showTitle(getString(R.string.str_weixin_not_install));
            return;
        }

        // When not ready, an alert with a single confirm button comes first, and the install check
        // runs only on tap, so it reflects the state at that moment.
        DialogFactory.buildAlert(this,
                "切网",
                "切网",
                "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (!isWeChatInstalled()) {
                            LogUtil2.info("微信未安装");
                            showTitle(getString(R.string.str_weixin_not_install));
                        } else {
                            LogUtil2.info("微信安装");
                            launchWXPay(response);
                        }
                    }
                }).show();
    }

    /**
     * Scans the installed packages one by one for the WeChat package name and stops at the first
     * match; a null list, an empty list or no match returns false.
     */
    private boolean isWeChatInstalled() {
        boolean flag = false;
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * Static, so it holds no hidden reference to an activity; its constructor passes the
     * PayHandler and PayResult to JniLib1630566668.cV.
     */
    public static class PayResultClickListener implements DialogInterface.OnClickListener {

        public PayResult result;
        public PayChannelWebActivity.PayHandler handler;

        public PayResultClickListener(PayChannelWebActivity.PayHandler payHandler, PayResult result) {
            JniLib1630566668.cV(this, payHandler, result, 293);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            JniLib1630566668.cV(this, dialog, which, 292);
        }
    }
}
