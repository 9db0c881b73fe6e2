/*
 * Hosts a remote web page in a WebView and connects its JavaScript to native payment,
 * image-sharing and permission flows. Page script calls the JsBridge object registered under the
 * name "android". The image methods decode a Base64 image into shareBitmap, check the storage
 * permission, and then either continue to sharing or saving or fall back to
 * requestPermissionWithRationale. handleWeChatPay parses a JSON payload into a WXPayResponse and
 * checks ServerConfig readiness and whether WeChat is installed before sendWeChatPay. State passes
 * between these paths through public fields such as shareBitmap, requestCode, shareDialog and
 * loadingDialog.
 */
package com.welmenix.pbpspay.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.bean.BaseBean;
import com.welmenix.pbpspay.bean.SDKInfoCriteria;
import com.welmenix.pbpspay.bean.WXPayResponse;
import com.welmenix.pbpspay.common.ServerConfig;
import com.welmenix.pbpspay.common.WeChatShare;
import com.welmenix.pbpspay.presenter.StubPresenter;
import com.welmenix.pbpspay.log.LogUtil2;
import com.welmenix.pbpspay.mvp.view.PayEvent;
import com.welmenix.pbpspay.mvp.view.WXPayBroadCast;
import com.welmenix.pbpspay.mvp.view.WxPayCallback;
import com.welmenix.pbpspay.util.ImageSaver;
import com.welmenix.pbpspay.util.JsonUtil;
import com.welmenix.pbpspay.util.PathUtil;
import com.welmenix.pbpspay.util.PrefsUtil;
import com.welmenix.pbpspay.view.DialogFactory;
import com.welmenix.pbpspay.view.dialog.PbpsDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Implements PayEvent and WxPayCallback, so the StubPresenter built in createPresenter and the pay
 * callback both report back to this activity.
 */
public class CustomHomeWebActivity extends DTBaseActivity<PayEvent, StubPresenter<PayEvent>> implements PayEvent, WxPayCallback {

    public WebView webView;
    public String payUrl;
    public String orderInfo;
    public SDKInfoCriteria sdkInfo;
    /**
     * Handler whose only link to the activity is declared as a WeakReference.
     */
    public ActivityHandler handler;
    public WXPayBroadCast wxPayReceiver;
    public WeChatPayReceiver receiver2;
    /**
     * Static, so one instance is shared by every CustomHomeWebActivity in the process.
     */
    public static IWXAPI wxApi;
    /**
     * Written by the JsBridge image methods and read by showShareDialog. It can be null when
     * BitmapFactory cannot decode the supplied bytes.
     */
    public Bitmap shareBitmap;
    public WeChatShare bPayManager;
    public int payType;
    /**
     * Created lazily in PayWebViewClient.onPageStarted and reused while it stays non-null.
     */
    public PbpsDialog loadingDialog;
    /**
     * Starts at -1 and takes the page-supplied code in shareImg(String, int).
     */
    public int requestCode = -1;
    /**
     * Built on the first showShareDialog call and shown again on later calls.
     */
    public PbpsDialog shareDialog;

    // The bodies of the following methods are executed in native code.
    @Override
    public void initViews() {
        JniLib1630566668.cV(this, 73);
    }

    @Override
    public void setLayout() {
        JniLib1630566668.cV(this, 74);
    }

    public void initListeners() {
        JniLib1630566668.cV(this, 75);
    }

    public void registerEvents() {
        JniLib1630566668.cV(this, 76);
    }

    @Override
    public void onWxPayReturn() {
    }

    @Override
    public StubPresenter<PayEvent> createPresenter() {
        return new StubPresenter<>(this);
    }

    @Override
    public void initData() {
        // Loads the page whose script uses the bridge methods of JsBridge.
        webView.loadUrl("http://203.0.113.10:8080/dist/#/CustomHome");
    }

    public void initTitlebar() {
        // Closes the activity instead of setting up a title bar.
        finish();
    }
    /**
     * Both fields start as empty strings rather than null.
     */
    public String pendingShareData = "";

    public String payParams = "";

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The bridge methods need JavaScript to be enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        // On API levels below 16, none of the settings in this block are applied; only JavaScript,
        // the two clients and the bridge are set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setSaveFormData(true);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setDomStorageEnabled(true);
            // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MiB cap on the application cache.
            webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
            // The application cache is kept in the app's private cache directory.
            String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
            webView.getSettings().setAppCachePath(appCacheDir);
            webView.getSettings().setAppCacheEnabled(true);
        }
        webView.setWebChromeClient(new PayChromeClient());
        webView.setWebViewClient(new PayWebViewClient());
        // Exposes JsBridge to page script as window.android. Each @JavascriptInterface method runs
        // on a WebView background thread, not the UI thread, which is why shareImg posts its
        // dialog through runOnUiThread.
        webView.addJavascriptInterface(new JsBridge(), "android");
    }

    /**
     * Scans every package that getInstalledPackages reports for an exact match on the WeChat
     * package name. It returns false when the list is null or has no match.
     */
    private boolean checkWeChatInstalled() {
        final PackageManager packageManager = getPackageManager();
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (pinfo.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Saves the current bitmap as temp2.png in the image directory and stores that path in prefs
     * "spInfo" under "shareImgFile", where the share step can read it. If shareBitmap is null, the
     * save is skipped and any earlier stored path stays.
     */
    private void showShareDialog() {
        if (shareBitmap != null) {
            String path = ImageSaver.saveBitmap(shareBitmap, PathUtil.getImageDir() + "temp2.png");
            PrefsUtil.put(this, "spInfo", "shareImgFile", path);
        }
        if (shareDialog == null) {
            shareDialog = new PbpsDialog.Builder(this).setContentView(R.layout.layout_share).setFromBottom(true)
                    .setFullHeight()
                    .setFullWidth()
                    .create();
            shareDialog.setCancelable(true);
            // All three click listeners are attached only when the dialog is first built, so every
            // later show reuses them.
            shareDialog.findViewById(R.id.ll2fiends).setOnClickListener(new View.OnClickListener() {
                {
                    JniLib1630566668.cV(this, CustomHomeWebActivity.this, 45);
                }

                @Override
                public void onClick(View v) {
                    JniLib1630566668.cV(this, v, 44);
                }
            });
            shareDialog.findViewById(R.id.ll2moments).setOnClickListener(new View.OnClickListener() {
                {
                    JniLib1630566668.cV(this, CustomHomeWebActivity.this, 47);
                }

                @Override
                public void onClick(View v) {
                    JniLib1630566668.cV(this, v, 46);
                }
            });
            shareDialog.findViewById(R.id.viewhide).setOnClickListener(new View.OnClickListener() {
                {
                    JniLib1630566668.cV(this, CustomHomeWebActivity.this, 25);
                }

                @Override
                public void onClick(View v) {
                    JniLib1630566668.cV(this, v, 24);
                }
            });
        }
        // Runs on every call, including calls that reuse an existing dialog.
        shareDialog.show();
    }

    /**
     * Gets the share target from bPayManager.getTarget(-1) and shares it when WeChat is installed.
     * Flag 2 calls share(target, 1) and flag 1 calls share(target, 0). Any other flag, or a
     * missing WeChat app, shares nothing.
     */
    private void applyExitAnimation(int flag) {
        WeChatShare.ResourceShareTarget target = (WeChatShare.ResourceShareTarget) bPayManager.getTarget(-1);
        if (bPayManager.isWeChatInstalled()) {
            if (flag == 2) {
                bPayManager.share(target, 1);
            } else if (flag == 1) {
                bPayManager.share(target, 0);
            }
        }
    }

    private void handleWeChatPay(final String responseStr) {
        // The JSON becomes only the OtherInfo part. It is wrapped in a new, otherwise empty
        // WXPayResponse.
        WXPayResponse.OtherInfo otherInfo = JsonUtil.fromJson(responseStr, WXPayResponse.OtherInfo.class);
        final WXPayResponse response = new WXPayResponse();
        response.setOtherInfo(otherInfo);
        // When ServerConfig is ready, payment goes ahead at once. Otherwise an alert is shown
        // first, and the install check waits until the user confirms.
        if (ServerConfig.isReady()) {
            if (checkWeChatInstalled()) {
                // The log path records which branch was taken.
                LogUtil2.setPath("安装微信");
                sendWeChatPay(response);
            } else {
                LogUtil2.setPath("未安装微信");
                showTitle(getString(R.string.str_weixin_not_install));
            }
        } else {
            // response is final so the anonymous listener can capture it and send it after the
            // user confirms.
            DialogFactory.buildAlert(this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                {
                    JniLib1630566668.cV(this, CustomHomeWebActivity.this, response, 41);
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Checked again at click time, because the dialog may stay open while apps
                    // change.
                    if (!checkWeChatInstalled()) {
                        LogUtil2.setPath("微信未安装");
                        showTitle(getString(R.string.str_weixin_not_install));
                    } else {
                        LogUtil2.setPath("微信安装");
                        sendWeChatPay(response);
                    }
                }
            }).show();
        }
    }

    /**
     * Picks the dialog text and route from prefs flags. Example: for WRITE_EXTERNAL_STORAGE with
     * "PWES" unset, askedBefore is false, the buttons become cancel and str_can, and
     * showPermissionDialog asks directly. READ_PHONE_STATE follows the same pattern with the "RPS"
     * key and the str_unopen/str_open texts. Any other permission sets askedBefore to true and
     * goes straight to the settings dialog with the cancel/fp_know texts.
     */
    public void requestPermissionWithRationale(String permission, String message, int requestCode) {
        String negativeText = getResources().getString(R.string.cancel);
        String positiveText = getResources().getString(R.string.fp_know);
        // READ_EXTERNAL_STORAGE shares this branch and the "PWES" flag with
        // WRITE_EXTERNAL_STORAGE.
        boolean isWriteStorage = permission.equals("android.permission.WRITE_EXTERNAL_STORAGE");
        Boolean defaultValue = false;
        boolean askedBefore;
        if (!isWriteStorage && !permission.equals("android.permission.READ_EXTERNAL_STORAGE")) {
            if (permission.equals("android.permission.READ_PHONE_STATE")) {
                askedBefore = PrefsUtil.getBoolean(this, "spInfo", "RPS", defaultValue);
                if (!askedBefore) {
                    negativeText = getResources().getString(R.string.str_unopen);
                    positiveText = getResources().getString(R.string.str_open);
                }
            } else {
                askedBefore = true;
            }
        } else {
            askedBefore = PrefsUtil.getBoolean(this, "spInfo", "PWES", defaultValue);
            if (!askedBefore) {
                negativeText = getResources().getString(R.string.cancel);
                positiveText = getResources().getString(R.string.str_can);
            }
        }
        // The system rationale flag is only logged; the decision below depends on askedBefore
        // alone.
        LogUtil2.setPath("flag1==" + ActivityCompat.shouldShowRequestPermissionRationale(this, permission));
        LogUtil2.setPath("flag2==" + askedBefore);
        // Once the permission was asked before, point the user to the system settings instead.
        if (askedBefore) {
            showSettingsDialog(message, negativeText, positiveText, requestCode);
        } else {
            showPermissionDialog(permission, message, negativeText, positiveText, requestCode);
        }
    }

    /**
     * Shows a two-button dialog. The second listener dismisses it and asks the system for the
     * permission with the caller's requestCode, so the answer arrives in
     * onRequestPermissionsResult.
     */
    private void showPermissionDialog(final String permission, String message, String negativeText, String positiveText, final int requestCode) {
        DialogFactory.buildDialog(this, getString(R.string.permission_apply_title), message, negativeText, positiveText,
                new DialogInterface.OnClickListener() {
            {
                JniLib1630566668.cV(this, CustomHomeWebActivity.this, 29);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                JniLib1630566668.cV(this, dialog, which, 28);
            }
        }, new DialogInterface.OnClickListener() {
            {
                JniLib1630566668.cV(this, CustomHomeWebActivity.this, permission, requestCode, 30);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // requestPermissions exists only from API 23. Below that, no runtime request is
                // made, because permissions are granted at install.
                if (Build.VERSION.SDK_INT >= 23) {
                    CustomHomeWebActivity.this.requestPermissions(new String[]{permission}, requestCode);
                }
            }
        }).show();
    }

    private void showSettingsDialog(String message, String negativeText, String positiveText, int requestCode) {
        // Appends a fixed instruction telling the user to grant the permission manually under app
        // info, then permission management.
        String content = message.concat("请到应用信息->权限管理中手动给予权限。");
        DialogFactory.buildDialog(this, getString(R.string.permission_apply_title), content, negativeText, positiveText,
                new DialogInterface.OnClickListener() {
            {
                JniLib1630566668.cV(this, CustomHomeWebActivity.this, 32);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                JniLib1630566668.cV(this, dialog, which, 31);
            }
        }, new DialogInterface.OnClickListener() {
            {
                JniLib1630566668.cV(this, CustomHomeWebActivity.this, 33);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                // Needed because the settings screen is opened as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 9, the standard app-details settings screen for this package is opened.
                // The else branch targets the older settings component by explicit class name.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", CustomHomeWebActivity.this.getPackageName(), null));
                } else {
                    intent.setAction("android.intent.action.VIEW");
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", CustomHomeWebActivity.this.getPackageName());
                }
                CustomHomeWebActivity.this.startActivity(intent);
            }
        }).show();
    }

    /**
     * Called from both branches of handleWeChatPay once WeChat is found to be installed.
     */
    private void sendWeChatPay(WXPayResponse response) {
        JniLib1630566668.cV(this, response, 82);
    }

    private void startPay(String payInfo, String payChannel) {
        JniLib1630566668.cV(this, payInfo, payChannel, 83);
    }

    private void handleAliPay(String data) {
        JniLib1630566668.cV(this, data, 84);
    }

    private void handleBocPay(String data) {
        JniLib1630566668.cV(this, data, 85);
    }

    private void handleElecPay(String data) {
        JniLib1630566668.cV(this, data, 86);
    }

    private void handleForceLogout(String data) {
        JniLib1630566668.cV(this, data, 87);
    }

    private void handleUpdatePayRes(String data) {
        JniLib1630566668.cV(this, data, 88);
    }

    private void handlePayToken(String data) {
        JniLib1630566668.cV(this, data, 89);
    }

    private void handlePayInfo(String data) {
        JniLib1630566668.cV(this, data, 90);
    }

    private void registerReceivers() {
        JniLib1630566668.cV(this, 91);
    }

    private void unregisterReceivers() {
        JniLib1630566668.cV(this, 92);
    }

    private void initWxApi() {
        JniLib1630566668.cV(this, 93);
    }

    private void showLoadingDialog() {
        JniLib1630566668.cV(this, 94);
    }

    private void dismissLoadingDialog() {
        JniLib1630566668.cV(this, 95);
    }

    private boolean hasStoragePermission() {
        return JniLib1630566668.cZ(this, 96);
    }

    private boolean hasPhonePermission() {
        return JniLib1630566668.cZ(this, 97);
    }

    /**
     * Reached from shareImg(String, int) once the storage permission is held, or on API levels
     * below 23.
     */
    private void onPayStateChanged() {
        JniLib1630566668.cV(this, 98);
    }

    /**
     * Reached from savePics once the storage permission is held, or on API levels below 23.
     */
    private void onSessionRefresh() {
        JniLib1630566668.cV(this, 99);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JniLib1630566668.cV(this, requestCode, resultCode, data, 77);
    }

    @Override
    public void onDestroy() {
        JniLib1630566668.cV(this, 78);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return JniLib1630566668.cZ(this, keyCode, event, 79);
    }

    /**
     * Receives the answers to requests made in showPermissionDialog. Bridge-initiated storage
     * requests arrive with codes 21, 31 or 41.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        JniLib1630566668.cV(this, requestCode, permissions, grantResults, 80);
    }

    @Override
    public void onRestart() {
        JniLib1630566668.cV(this, 81);
    }

    /**
     * An inner (non-static) class, so each instance needs an enclosing activity. It carries the
     * three string values as plain properties.
     */
    public class Info extends BaseBean {
        public String payResult;
        public String payType;
        public String otherInfo;

        public String getOtherInfo() {
            return otherInfo;
        }

        public void setOtherInfo(String otherInfo) {
            this.otherInfo = otherInfo;
        }

        public String getPayResult() {
            return payResult;
        }

        public void setPayResult(String payResult) {
            this.payResult = payResult;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }

    public class ActivityHandler extends Handler {
        /**
         * get() yields null once the activity has been garbage-collected, so readers of this
         * reference must check for null.
         */
        public WeakReference<CustomHomeWebActivity> activityRef;

        public ActivityHandler(CustomHomeWebActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            JniLib1630566668.cV(this, message, 63);
        }
    }

    public class WeChatPayReceiver extends BroadcastReceiver {
        public WeChatPayReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            JniLib1630566668.cV(this, context, intent, 65);
        }
    }

    public class JsBridge {
        /**
         * The image methods reach the activity through this field rather than through the outer
         * instance.
         */
        public CustomHomeWebActivity activity;

        public JsBridge() {
            JniLib1630566668.cV(this, CustomHomeWebActivity.this, 60);
        }

        @JavascriptInterface
        public String postLoginPrama() {
            return (String) JniLib1630566668.cL(this, 57);
        }

        /**
         * The one-argument overload. Page script selects between the two shareImg overloads by the
         * number of arguments it passes.
         */
        @JavascriptInterface
        public void shareImg(final String base64img) {
            try {
                // Malformed Base64 throws IllegalArgumentException, which the catch below prints
                // and swallows, so the page gets no error back.
                byte[] bytes = Base64.decode(base64img, Base64.DEFAULT);
                activity.shareBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        // The dialog is posted to the UI thread because views cannot be touched
                        // from the bridge thread.
                        activity.runOnUiThread(() -> activity.showShareDialog());
                    } else {
                        // Request code 21 separates this request from the other two bridge paths
                        // when the answer comes back.
                        activity.requestPermissionWithRationale("android.permission.WRITE_EXTERNAL_STORAGE", "需要开启存储权限，以便能够进行保存文件分享，如您点击取消，则无法进行分享。", 21);
                    }
                } else {
                    activity.runOnUiThread(() -> activity.showShareDialog());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void shareImg(final String base64img, int code) {
            try {
                byte[] bytes = Base64.decode(base64img, Base64.DEFAULT);
                activity.shareBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                activity.requestCode = code;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        activity.onPayStateChanged();
                    } else {
                        // Request code 31 marks this path.
                        activity.requestPermissionWithRationale("android.permission.WRITE_EXTERNAL_STORAGE", "需要开启存储权限，以便能够进行保存文件分享，如您点击取消，则无法进行分享。", 31);
                    }
                } else {
                    activity.onPayStateChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void savePics(final String base64img) {
            try {
                byte[] bytes = Base64.decode(base64img, Base64.DEFAULT);
                activity.shareBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        activity.onSessionRefresh();
                    } else {
                        activity.requestPermissionWithRationale("android.permission.WRITE_EXTERNAL_STORAGE", "需要开启存储权限，以便能够进行图片保存，如您点击取消，则无法保存图片。", 41);
                    }
                } else {
                    activity.onSessionRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String canShowRecord() {
            return (String) JniLib1630566668.cL(this, 51);
        }

        @JavascriptInterface
        public void getPayToken(String base64Event) {
            JniLib1630566668.cV(this, base64Event, 55);
        }

        @JavascriptInterface
        public void exitAction() {
            JniLib1630566668.cV(this, 52);
        }

        @JavascriptInterface
        public void forceLogout(String message) {
            JniLib1630566668.cV(this, message, 53);
        }

        @JavascriptInterface
        public String getPayInfo() {
            return (String) JniLib1630566668.cL(this, 54);
        }

        @JavascriptInterface
        public String postEnv() {
            return (String) JniLib1630566668.cL(this, 56);
        }

        @JavascriptInterface
        public void toPay(String payInfo, String payChannel) {
            JniLib1630566668.cV(this, payInfo, payChannel, 58);
        }

        @JavascriptInterface
        public void updatePayRes(String result) {
            JniLib1630566668.cV(this, result, 59);
        }
    }

    public class PayWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The dialog is only built while the field is null, so later page starts do not stack
            // a second one. The isFinishing check avoids opening a window on an activity that is
            // closing.
            if (loadingDialog == null && !CustomHomeWebActivity.this.isFinishing()) {
                loadingDialog = new PbpsDialog.Builder(CustomHomeWebActivity.this).setFullHeight().setFullWidth()
                        .setContentView(R.layout.dialog_pay_loading).setCenter().create();
                loadingDialog.setText(R.id.tv_loading, "请稍候…");
                // The cancel icon is hidden and the dialog is not cancelable, so the user cannot
                // close it; dismissing it is left to other code.
                loadingDialog.findViewById(R.id.iv_cancel).setVisibility(View.GONE);
                loadingDialog.setCancelable(false);
                // Dims the content behind the dialog to 30 percent.
                loadingDialog.getWindow().setDimAmount(0.3F);
                loadingDialog.show();
            }
            // The base WebViewClient is still notified after the dialog logic runs.
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            JniLib1630566668.cV(this, view, url, 64);
        }
    }

    public class PayChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            JniLib1630566668.cV(this, view, title, 66);
        }
    }
}
