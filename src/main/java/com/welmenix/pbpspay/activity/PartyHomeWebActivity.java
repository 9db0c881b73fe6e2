/*
 * Hosts a payment WebView and links its page scripts to native payment, sharing and permission
 * handling. initWebView enables JavaScript and storage, installs PayChromeClient and
 * PayPageClient, and exposes a JsBridge as "android". The image methods on the bridge decode
 * base64 data into shareBitmap and then share or save it. When storage access is missing, they go
 * through requestPermissionWithRationale with request code 21, 31 or 41 instead. WeChat payment
 * passes through startWxPay, which checks the network and the WeChat install. Alipay results
 * arrive on payHandler as Message objects.
 */
package com.welmenix.pbpspay.activity;

import android.Manifest;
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
import android.provider.Settings;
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
import com.example.elecpaysdk.PaySuccessCallback;
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.bean.BaseBean;
import com.welmenix.pbpspay.bean.ThirdInfoCriteria;
import com.welmenix.pbpspay.bean.WXPayResponse;
import com.welmenix.pbpspay.common.NetworkChecker;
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
 * Acts as the PayEvent view of a StubPresenter and as the WxPayCallback that receives
 * onWxPayReturn.
 */
public class PartyHomeWebActivity extends DTBaseActivity<PayEvent, StubPresenter<PayEvent>> implements PayEvent, WxPayCallback {
    public WebView webView;

    /**
     * Receives payment results posted from worker threads. AlipayPayTask sends its result map here
     * with what = 1.
     */
    public PayHandler payHandler;
    /**
     * Static, so one IWXAPI value is shared by every instance of this activity.
     */
    public static IWXAPI api;
    /**
     * Order string for the Alipay SDK. AlipayPayTask removes every double quote from it before
     * paying.
     */
    public String orderString;
    /**
     * Last image decoded from a page's base64 string by shareImg or savePics. It stays set between
     * calls, and showShareDialog writes it to disk when it is not null.
     */
    public Bitmap shareBitmap;
    /**
     * Built lazily in PayPageClient.onPageStarted and kept after that, so later page starts do not
     * build another one.
     */
    public PbpsDialog loadingDialog;
    public String lastPayData = "";
    public PbpsDialog shareDialog;
    /**
     * Starts at -1 and takes the page's type only when the two-argument shareImg runs.
     */
    public int currentPayType = -1;
    public int payType;
    public String payParams;
    public String pendingPermission = "";
    public String pendingUrl;
    public ThirdInfoCriteria thirdInfo;
    public String returnUrl;
    /**
     * WeChat sharing helper that shareText asks for an install check and a share target.
     */
    public WeChatShare payButtonController;
    public WXPayReceiver broadcastReceiver;
    public WXPayBroadCast wxPayReceiver;

    @Override
    public void setLayout() {
        JniLib1630566668.cV(this, 219);
    }

    @Override
    public void initData() {
        JniLib1630566668.cV(this, 220);
    }

    @Override
    public void initViews() {
        JniLib1630566668.cV(this, 221);
    }

    /**
     * Calls finish() outright, so invoking this closes the activity instead of setting up a title
     * bar.
     */
    public void initTitlebar() {
        finish();
    }

    /**
     * Binds a new StubPresenter to this activity as its PayEvent view.
     */
    @Override
    public StubPresenter<PayEvent> createPresenter() {
        return new StubPresenter<PayEvent>(this);
    }

    @Override
    public void refresh() {
        JniLib1630566668.cV(this, 222);
    }

    /**
     * Configures the WebView before pages load. JavaScript is turned on first, storage and cache
     * options are set on API 16 and up, and then both clients and the bridge are installed.
     */
    private void initWebView() {
        //使能javascript
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 16) {
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setSaveFormData(true);
            // 隐藏webview缩放按钮
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setDisplayZoomControls(false);
            // 开启DOM storage API 功能
            webView.getSettings().setDomStorageEnabled(true);
            //启动应用缓存
            webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
            String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
            webView.getSettings().setAppCachePath(appCachePath);
            webView.getSettings().setAppCacheEnabled(true);
        }
        webView.setWebChromeClient(new PayChromeClient());
        webView.setWebViewClient(new PayPageClient());
        // Page script reaches the bridge as window.android, for example
        // window.android.savePics(b64). The same JsBridge object serves every page this WebView
        // loads.
        webView.addJavascriptInterface(new JsBridge(), "android");
    }

    /**
     * Chrome client whose only override reacts to the page title once WebView reports it.
     */
    public class PayChromeClient extends WebChromeClient {

        public PayChromeClient() {
            super();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            JniLib1630566668.cV(this, view, title, 218);
        }
    }


    /**
     * Page client that puts up a loading dialog the user cannot cancel when a page starts and the
     * dialog does not yet exist.
     */
    public class PayPageClient extends WebViewClient {
        public PayPageClient() {
            super();

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The null check makes the dialog one-time: once built, later page starts leave it as
            // is. Nothing is built while the activity is finishing, since a dialog needs a live
            // window.
            if (loadingDialog == null && !isFinishing()) {
                loadingDialog = new PbpsDialog.Builder(PartyHomeWebActivity.this).setFullHeight().setFullWidth().
                        setContentView(R.layout.dialog_pay_loading).setScaleAnimation().create();
                loadingDialog.setText(R.id.tv_loading, "请稍候…");
                // The cancel icon is hidden and setCancelable(false) blocks the back key, so only
                // code can close the dialog. A dim of 0.3 keeps the page faintly visible behind
                // it.
                loadingDialog.getView(R.id.iv_cancel).setVisibility(View.GONE);
                loadingDialog.setCancelable(false);
                loadingDialog.getWindow().setDimAmount(.3f);
                loadingDialog.show();
            }
            // The base class still receives the event after the dialog step.
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            JniLib1630566668.cV(this, view, url, 216);
        }
    }

    public class JsBridge {
        /**
         * Activity that the image methods below read and update; they go through this field rather
         * than the outer instance.
         */
        public PartyHomeWebActivity activity;

        public JsBridge() {
            JniLib1630566668.cV(this, PartyHomeWebActivity.this, 212);
        }

        @JavascriptInterface
        public void updatePayRes(String bunchno) {
            JniLib1630566668.cV(this, bunchno, 211);
        }

        @JavascriptInterface
        public void toPay(String orderId, String jsonString) {
            JniLib1630566668.cV(this, orderId, jsonString, 210);
        }

        @JavascriptInterface
        public String getPayInfo() {
            return (String) JniLib1630566668.cL(this, 207);
        }

        @JavascriptInterface
        public String getEditPayInfo() {
            return (String) JniLib1630566668.cL(this, 206);
        }

        @JavascriptInterface
        public String postEnv() {
            return (String) JniLib1630566668.cL(this, 208);
        }

        @JavascriptInterface
        public String postLoginPrama() {
            return (String) JniLib1630566668.cL(this, 209);
        }

        @JavascriptInterface
        public void forceLogout(String msg) {
            JniLib1630566668.cV(this, msg, 205);
        }

        @JavascriptInterface
        public void exitAction() {
            JniLib1630566668.cV(this, 204);
        }

        /**
         * Despite its name, url must hold base64 image bytes. An exception from decoding is caught
         * and only printed, and bytes that are not an image leave shareBitmap null.
         */
        @JavascriptInterface
        public void shareImg(String url) {
            try {
                // 将base64格式字符串转换为byte数组
                byte[] bitmapArray = Base64.decode(url, Base64.DEFAULT);
                //将byte数组转化为bitmap
                activity.shareBitmap =
                        BitmapFactory.decodeByteArray(bitmapArray, 0,
                                bitmapArray.length);
                // Below Android 6.0 storage access is granted at install, so the share dialog
                // opens directly. From 6.0 on, a missing grant goes to the rationale flow with
                // request code 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        activity.showShareDialog();
                    } else {
                        activity.requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                activity.getString(R.string.permission_apply_wes),
                                21);

                    }
                } else {
                    activity.showShareDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Page script reaches this variant by passing a type as the second argument. It stores
         * type in currentPayType before any permission step so the later share can read it, and it
         * uses request code 31.
         */
        @JavascriptInterface
        public void shareImg(String url, final int type) {
            try {
                // 将base64格式字符串转换为byte数组
                byte[] bitmapArray = Base64.decode(url, Base64.DEFAULT);
                //将byte数组转化为bitmap
                activity.shareBitmap =
                        BitmapFactory.decodeByteArray(bitmapArray, 0,
                                bitmapArray.length);
                activity.currentPayType = type;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        activity.shareImage();
                    } else {
                        activity.requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                activity.getString(R.string.permission_apply_wes),
                                31);
                    }
                } else {
                    activity.shareImage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Same decode and permission steps as shareImg, but it ends in saveImage and uses the save
         * rationale string with request code 41.
         */
        @JavascriptInterface
        public void savePics(String url) {
            try {
                byte[] bitmapArray;
                bitmapArray = Base64.decode(url, Base64.DEFAULT);
                activity.shareBitmap =
                        BitmapFactory.decodeByteArray(bitmapArray, 0,
                                bitmapArray.length);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        activity.saveImage();
                    } else {
                        activity.requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                activity.getString(R.string.permission_apply_save),
                                41);
                    }
                } else {
                    activity.saveImage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public String canShowRecord() {
            return (String) JniLib1630566668.cL(this, 203);
        }
    }

    /**
     * Handler for payment result messages. It reaches the activity only through a WeakReference,
     * so messages still in the queue do not keep it alive.
     */
    public class PayHandler extends Handler {
        public WeakReference<PartyHomeWebActivity> partyHomeWebActivityWeakReference;

        /**
         * The no-argument Handler constructor binds to the Looper of the creating thread, so this
         * must be built on a thread that has one, such as the main thread.
         */
        public PayHandler(PartyHomeWebActivity activity) {
            partyHomeWebActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            JniLib1630566668.cV(this, msg, 215);
        }
    }

    /**
     * 显示分享图片的Dialog
     */
    private void showShareDialog() {

        // A present bitmap is written to temp2.png under PathUtil.getBasePath(), and ImageSaver's
        // return value is stored under spInfo/shareImgFile. With a null bitmap the preference
        // keeps its earlier value.
        if (shareBitmap != null) {
            PrefsUtil.put(this, "spInfo", "shareImgFile", ImageSaver.saveBitmap(shareBitmap, PathUtil.getBasePath() + "temp2.png"));
        }

        // The dialog and its three click listeners are built once and reused, so later calls only
        // show it again.
        if (shareDialog == null) {
            shareDialog = new PbpsDialog.Builder(this).setContentView(R.layout.layout_share).
                    setFromBottom(true).setFullHeight().setFullWidth().create();
            shareDialog.setCancelable(true);
            shareDialog.getView(R.id.ll2fiends).setOnClickListener(new View.OnClickListener() {
                {
                    // Instance initializer of this anonymous listener, which runs once when the
                    // listener is created and before setOnClickListener receives it.
                    JniLib1630566668.cV(this, PartyHomeWebActivity.this, 198);
                }

                @Override
                public void onClick(View v) {
                    JniLib1630566668.cV(this, v, 197);
                }
            });
            shareDialog.getView(R.id.ll2moments).setOnClickListener(new View.OnClickListener() {
                {
                    JniLib1630566668.cV(this, PartyHomeWebActivity.this, 200);
                }

                @Override
                public void onClick(View v) {
                    JniLib1630566668.cV(this, v, 199);
                }
            });
            shareDialog.getView(R.id.viewhide).setOnClickListener(new View.OnClickListener() {
                {
                    JniLib1630566668.cV(this, PartyHomeWebActivity.this, 202);
                }

                @Override
                public void onClick(View v) {
                    JniLib1630566668.cV(this, v, 201);
                }
            });
        }
        shareDialog.show();
    }

    /**
     * 判断微信是否安装
     *
     * @return true 为安装了微信, 否则为未安装微信
     */
    private boolean isWeChatInstalled() {
        // Scans every installed package for the exact name com.tencent.mm; a null list counts as
        // not installed.
        List<PackageInfo> pinfo = getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String packageName = pinfo.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void startWxPay(String otherInfo) {
        // The page's JSON is parsed into OtherInfo and wrapped in a new WXPayResponse. The
        // response is final so the dialog listener below can capture it.
        WXPayResponse.OtherInfo info = JsonUtil.fromJson(otherInfo, WXPayResponse.OtherInfo.class);
        final WXPayResponse response = new WXPayResponse();
        response.setOtherInfo(info);
        // With a network, an installed WeChat leads straight to payByWeChat and a missing one
        // shows the not-installed message. Without a network, an alert is shown first.
        if (NetworkChecker.isNetworkOk()) {
            if (isWeChatInstalled()) {
                LogUtil2.setPath("安装微信");
                payByWeChat(response);
                return;
            }
            LogUtil2.setPath("未安装微信");
            showTitle(getString(R.string.str_weixin_not_install));
        } else {
            DialogFactory.buildAlert(this, "切网", "切网", "确定",
                    new DialogInterface.OnClickListener() {
                        {
                            JniLib1630566668.cV(this, PartyHomeWebActivity.this, response, 194);
                        }

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Confirming the alert repeats only the install check, then pays or
                            // shows the not-installed message.
                            if (!isWeChatInstalled()) {
                                LogUtil2.setPath("微信未安装");
                                showTitle(getString(R.string.str_weixin_not_install));
                            } else {
                                LogUtil2.setPath("微信安装");
                                payByWeChat(response);
                            }
                        }
                    }).show();
        }
    }

    private void shareText(int type) {
        // The target comes from getTarget(-1), and nothing is shared unless WeChat is installed.
        WeChatShare.ShareTarget target = (WeChatShare.ShareTarget) payButtonController.getTarget(-1);
        if (payButtonController.isWeChatInstalled()) {
            // type 2 shares with scene argument 1 and type 1 with 0; any other type, such as 0,
            // shares nothing.
            if (type == 2) {
                payButtonController.share(target, 1);
            } else if (type == 1) {
                payButtonController.share(target, 0);
            }
        }
    }

    private void shareImage() {
        JniLib1630566668.cV(this, 245);
    }

    private void saveImage() {
        JniLib1630566668.cV(this, 246);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JniLib1630566668.cV(this, requestCode, resultCode, data, 224);
    }

    @Override
    public void onDestroy() {
        JniLib1630566668.cV(this, 225);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return JniLib1630566668.cZ(this, keyCode, event, 226);
    }

    @Override
    public void onRestart() {
        JniLib1630566668.cV(this, 228);
    }

    private void payByWeChat(WXPayResponse response) {
        JniLib1630566668.cV(this, response, 229);
    }

    private void openCardAction(String payParams) {
        JniLib1630566668.cV(this, payParams, 231);
    }

    private void openAlipayAction(String url) {
        JniLib1630566668.cV(this, url, 232);
    }

    private void openSettingsAction(String type) {
        JniLib1630566668.cV(this, type, 233);
    }

    private void saveImageAction(String url) {
        JniLib1630566668.cV(this, url, 234);
    }

    private void payActionType(String jsonString) {
        JniLib1630566668.cV(this, jsonString, 235);
    }

    private void openUserWeb(String url) {
        JniLib1630566668.cV(this, url, 236);
    }

    private void openPageAction(String data) {
        JniLib1630566668.cV(this, data, 237);
    }

    private void payBack() {
        JniLib1630566668.cV(this, 238);
    }

    private void cancelPay() {
        JniLib1630566668.cV(this, 239);
    }

    private void openPayPage() {
        JniLib1630566668.cV(this, 240);
    }

    private void refreshPage() {
        JniLib1630566668.cV(this, 241);
    }

    private void showLoading() {
        JniLib1630566668.cV(this, 242);
    }


    /********************************** 权限查验和申请 *********************************************/
    private boolean isPermissionGranted() {
        return JniLib1630566668.cZ(this, 243);
    }

    private boolean isStorageGranted() {
        return JniLib1630566668.cZ(this, 244);
    }

    /**
     * 动态权限申请 申请一条权限
     */
    public void requestPermissionWithRationale(String permission, String explain, int code) {
        // Chooses between an in-app request dialog and a settings dialog. flag2 starts true, so
        // any permission other than storage or READ_PHONE_STATE goes to settings. For those
        // permissions, a stored flag (PWES or RPS, default false) decides. Example:
        // WRITE_EXTERNAL_STORAGE with PWES unset sets flag2 to false, relabels confirm to str_can
        // and opens showPermissionDialog.
        String cancle = getResources().getString(R.string.cancel);
        // 获取confirm提示
        String confirm = getResources().getString(R.string.fp_know);
        // flag1 is only logged and does not affect which dialog appears.
        boolean flag1 = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        boolean flag2 = true;
        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            flag2 = PrefsUtil.getBoolean(this, "spInfo", "PWES", false);
            if (!flag2) {
                cancle = getResources().getString(R.string.cancel);
                confirm = getResources().getString(R.string.str_can);
            }
        }
        // Phone-state requests use the RPS flag; when it is false, the buttons become unopen and
        // open.
        if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
            flag2 = PrefsUtil.getBoolean(this, "spInfo", "RPS", false);
            if (!flag2) {
                cancle = getResources().getString(R.string.str_unopen);
                confirm = getResources().getString(R.string.str_open);
            }
        }
        LogUtil2.setPath("flag1==" + flag1);
        LogUtil2.setPath("flag2==" + flag2);
        if (flag2) {
            showPermissionSettingsDialog(explain, cancle, confirm, code);
        } else {
            showPermissionDialog(permission, explain, cancle, confirm, code);
        }
    }

    /**
     * 弹出一次权限申请的窗口
     */
    private void showPermissionDialog(String permission, String warnning, String cancle,
                                      String confirm, int code) {
        // The second listener dismisses the dialog and, on Android 6.0 and up, asks the system for
        // this single permission. The answer reaches onRequestPermissionsResult with the same
        // code; below 6.0 the listener only dismisses.
        DialogFactory.buildDialog(this, getString(R.string.permission_apply_title), warnning, cancle, confirm,
                new DialogInterface.OnClickListener() {
                    {
                        JniLib1630566668.cV(this, PartyHomeWebActivity.this, 182);
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JniLib1630566668.cV(this, dialog, which, 181);
                    }
                }, new DialogInterface.OnClickListener() {
                    {
                        JniLib1630566668.cV(this, PartyHomeWebActivity.this, permission, code, 183);
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{permission}, code);
                        }
                    }
                }).show();
    }

    /**
     * 弹窗跳转到setting更改权限
     */
    private void showPermissionSettingsDialog(String warnning, String cancle,
                                              String confirm, final int code) {
        // The message gains a fixed hint to grant the permission by hand under App info ->
        // Permission management.
        warnning = warnning.concat("请到应用信息->权限管理中手动给予权限。");
        DialogFactory.buildDialog(this, getString(R.string.permission_apply_title), warnning, cancle, confirm,
                new DialogInterface.OnClickListener() {
                    {
                        JniLib1630566668.cV(this, PartyHomeWebActivity.this, 185);
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JniLib1630566668.cV(this, dialog, which, 184);
                    }
                }, new DialogInterface.OnClickListener() {
                    {
                        JniLib1630566668.cV(this, PartyHomeWebActivity.this, 186);
                    }

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        // NEW_TASK lets the settings screen start as its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // API 9 and up open the app's details page through a package: URI built
                        // from this package name. Older versions target the InstalledAppDetails
                        // component and pass the package name as an extra.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(intent);

                    }
                }).show();
    }

    @Override
    public void onWxPayReturn() {
        JniLib1630566668.cV(this, 223);
    }

    /**
     * Receiver whose onReceive runs on the main thread for each broadcast it is registered for.
     */
    public class WXPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, final Intent intent) {
            JniLib1630566668.cV(this, context, intent, 217);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        JniLib1630566668.cV(this, requestCode, permissions, grantResults, 227);
    }

    private void InfoToJson(String payType, String jsonString) {
        JniLib1630566668.cV(this, payType, jsonString, 230);
    }

    /**
     * Plain holder of three strings for a payment's type, result and extra info. As a non-static
     * inner class, each instance needs an enclosing activity.
     */
    public class Info extends BaseBean {
        public String otherInfo;
        public String payResult;
        public String payType;

        public String getOtherInfo() {
            return otherInfo;
        }

        public String getPayResult() {
            return payResult;
        }

        public String getPayType() {
            return payType;
        }

        public void setOtherInfo(String otherInfo) {
            this.otherInfo = otherInfo;
        }

        public void setPayResult(String payResult) {
            this.payResult = payResult;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }

    /**
     * Static nested class, so it reaches the activity only through its public field, not an
     * implicit outer reference. onComplete receives the payment result as a string.
     */
    public static class PaySuccessListener implements PaySuccessCallback {
        public PartyHomeWebActivity activity;

        public PaySuccessListener(PartyHomeWebActivity activity) {
            JniLib1630566668.cV(this, activity, 196);
        }

        @Override
        public void onComplete(String res) {
            JniLib1630566668.cV(this, res, 195);
        }
    }
}
