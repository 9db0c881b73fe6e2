/*
 * Hosts a payment web page in a WebView and links it to native payment, sharing and image saving.
 * initWebView configures the view and registers JsBridge as "android", whose methods the page
 * script calls. The image entry points decode a Base64 bitmap into shareBitmap, then either act at
 * once or go through checkPermissionAndRequest, which chooses between an in-app request dialog and
 * a settings dialog. WeChat payment is gated by ServerConfig.isReady() and an installed-package
 * check, and Alipay results return through MessageHandler. Many lifecycle, bridge and callback
 * methods only hand their arguments and a fixed number to JniLib1630566668.
 */
package com.welmenix.pbpspay.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.bean.BaseBean;
import com.welmenix.pbpspay.bean.ThirdInfoCriteria;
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
 * 承载缴费网页的 WebView 页面
 */

public class ModuleHomeWebActivity extends DTBaseActivity<PayEvent,StubPresenter<PayEvent>> implements PayEvent, WxPayCallback{

    /**
     * The WebView set up by initWebView. It must be assigned before initWebView runs, because
     * every line there dereferences it.
     */
    public WebView webView;

    public WXPayBroadCast wxPayReceiver;
    /**
     * Static, so a single value is shared by every instance of this activity in the process.
     */
    public static IWXAPI wxApi;
    public PayResultReceiver receiver3;


    public int shareMode;
    /**
     * Read by AlipayPayTask, which removes all double quotes before passing it to payV2.
     */
    public String orderInfo;
    public String extraData = "";
    /**
     * Starts at -1 and, in the Java shown, is overwritten only by the two-argument shareImg bridge
     * call.
     */
    public int shareType = -1;
    public ThirdInfoCriteria thirdInfoCriteria;
    public String payChannel;
    public String payAmount;
    public String titleText = "";
    public String pendingUrl;
    /**
     * Each call builds a new StubPresenter bound to this activity as its PayEvent view.
     */
    @Override
    public StubPresenter<PayEvent> createPresenter() {
        return new StubPresenter<>(this);
    }

    /**
     * 初始化webview
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {
        // JavaScript is enabled on every API level, while all the settings inside the block below
        // apply only on API 16 and up.
        webView.getSettings().setJavaScriptEnabled(true);
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            // Pages loaded from file URLs may not read other files or other origins.
            // setAllowFileAccess(true) below still lets the view itself open local files.
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
             webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webView.getSettings().setAllowFileAccess(true);

             webView.getSettings().setDatabaseEnabled(true);
             webView.getSettings().setSaveFormData(true);

            // 关闭缩放
            webView.getSettings().setBuiltInZoomControls(false);
            // Zoom is turned off through all three settings, so neither pinch zoom nor on-screen
            // zoom controls appear.
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setDisplayZoomControls(false);

             webView.getSettings().setDomStorageEnabled(true);
             // 8 * 1024 * 1024 = 8,388,608 bytes of application cache, kept in the app's own cache
             // directory.
             webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
             String cachePath = getApplicationContext().getCacheDir().getAbsolutePath();
             webView.getSettings().setAppCachePath(cachePath);
             webView.getSettings().setAppCacheEnabled(true);

        }

        // Both clients are inner classes, so they can reach loadingDialog and the other activity
        // fields directly.
        webView.setWebChromeClient(new PayChromeClient());

        webView.setWebViewClient(new PayWebViewClient());

        // Exposes a JsBridge to page script as window.android. Only its @JavascriptInterface
        // methods can be called from the page.
        webView.addJavascriptInterface(new JsBridge(), "android");
    }


    /**
     * Only finishes the activity; nothing else is set up here.
     */
    public void initTitlebar() {
        finish();
    }

    /**
     * 判断微信是否安装
     *
     * @return true为存在，false不存在
     */
    private boolean isWeChatInstalled() {
        // Scans every installed package for the exact name com.tencent.mm. A null list or no match
        // gives false, and the cost grows with the number of installed apps.
        List<PackageInfo> packagesInfos = getPackageManager().getInstalledPackages(0);
        if (packagesInfos != null) {
            for (int i = 0; i < packagesInfos.size(); i++) {
                String packageName = packagesInfos.get(i).packageName;
                if (packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Created once on first use and then reused, so the click listeners below are attached only on
     * that first call.
     */
    public PbpsDialog shareDialog;
    public WeChatShare payHelper;
    public Bitmap shareBitmap;

    private void showShareDialog() {
        // Saves the bitmap as temp2.png, appended directly to PathUtil.getCacheDir() with no
        // separator added. Whatever saveBitmap returns is stored under shareImgFile in the spInfo
        // preferences before the dialog opens.
        if (shareBitmap != null){
            PrefsUtil.put(this,"spInfo","shareImgFile", ImageSaver.saveBitmap(shareBitmap,PathUtil.getCacheDir()+"temp2.png"));
        }

        if (shareDialog == null){
            shareDialog = new PbpsDialog.Builder(this)
                    .setContentView(R.layout.layout_share)
                    .setFromBottom(true)
                    .setFullHeight()
                    .setFullWidth()
                    .create();
            shareDialog.setCancelable(true);
            // Each of the ll2fiends, ll2moments and viewhide listeners passes the outer activity
            // to JniLib1630566668.cV in its instance initializer and the clicked view in onClick,
            // each with its own number. They have no other Java handling.
            shareDialog.getView(R.id.ll2fiends).setOnClickListener(new View.OnClickListener() {
                {
                    JniLib1630566668.cV(this, ModuleHomeWebActivity.this, 120);
                }

                @Override
                public void onClick(View v) {
                    JniLib1630566668.cV(this, v, 119);
                }
            });
            shareDialog.getView(R.id.ll2moments).setOnClickListener(new View.OnClickListener() {
                {
                    JniLib1630566668.cV(this, ModuleHomeWebActivity.this, 122);
                }

                @Override
                public void onClick(View v) {
                    JniLib1630566668.cV(this, v, 121);
                }
            });

            shareDialog.getView(R.id.viewhide).setOnClickListener(new View.OnClickListener() {
                {
                    JniLib1630566668.cV(this, ModuleHomeWebActivity.this, 124);
                }

                @Override
                public void onClick(View v) {
                    JniLib1630566668.cV(this, v, 123);
                }
            });
        }

        shareDialog.show();
    }

    /**
     * Page script calls these methods, which WebView invokes on a background thread rather than
     * the UI thread. The methods reach the activity through the activity field, not through the
     * enclosing instance.
     */
    public class JsBridge{

        /**
         * Every method body below that has Java code uses this field. The constructor hands the
         * enclosing activity to JniLib1630566668.cV and does not assign the field in Java.
         */
        public ModuleHomeWebActivity activity;
        public JsBridge() {
            JniLib1630566668.cV(this, ModuleHomeWebActivity.this, 134);
        }

        /**
         * Each string-returning bridge method in this class returns, cast to String, whatever
         * JniLib1630566668.cL yields for this object and that method's fixed number.
         */
        @JavascriptInterface
        public String canShowRecord() {
            return (String) JniLib1630566668.cL(this, 125);
        }



        @JavascriptInterface
        public void forceLogout(final String param) {
            // The void bridge methods with no Java body, including toPay, updatePayRes and
            // exitAction, pass their arguments and a fixed number to JniLib1630566668.cV.
            JniLib1630566668.cV(this, param, 127);
        }

        @JavascriptInterface
        public void shareImg(String param ,int type) {
            // Invalid Base64 throws IllegalArgumentException, which is caught and printed, leaving
            // shareBitmap and shareType unchanged. Bytes that decode but are not an image give a
            // null bitmap, which is still stored.
            try {
                byte[] bytes = Base64.decode(param, Base64.DEFAULT);
                activity.shareBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                activity.shareType = type;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    int permission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission ==  PackageManager.PERMISSION_GRANTED) {
                        activity.restoreShareState();
                    }else{
                        activity.checkPermissionAndRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE,activity.getString(R.string.permission_apply_wes),31);
                    }
                }else{
                    activity.restoreShareState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void shareImg(String param ) {
            try {
                byte[] bytes = Base64.decode(param, Base64.DEFAULT);
                activity.shareBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    int permission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission ==  PackageManager.PERMISSION_GRANTED) {
                        activity.showShareDialog();
                    }else{
                        activity.checkPermissionAndRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE,activity.getString(R.string.permission_apply_wes),21);
                    }
                }else{
                    activity.showShareDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getPayInfo() {
            return (String) JniLib1630566668.cL(this, 129);
        }

        @JavascriptInterface
        public String postEnv() {
           return (String) JniLib1630566668.cL(this, 130);
        }

        /**
         * 获取登录接口传递参数
         */
        @JavascriptInterface
        public String postLoginPrama() {
            return (String) JniLib1630566668.cL(this, 131);
        }
        @JavascriptInterface
        public String getEditPayInfo() {
            return (String) JniLib1630566668.cL(this, 128);
        }
        @JavascriptInterface
        public void toPay(String info,String account) {
            JniLib1630566668.cV(this, info, account, 132);
        }

        @JavascriptInterface
        public void updatePayRes(String result){
            JniLib1630566668.cV(this, result, 133);
        }
        /**
         * 退出页面
         */
        @JavascriptInterface
        public void exitAction() {
            JniLib1630566668.cV(this, 126);
        }

        /**
         * 保存图片
         *
         * @param param Base64 编码的图片
         */
        @JavascriptInterface
        public void savePics(String param) {
            // Same pattern again: doSaveImage runs on the granted path, request code 41 is used,
            // and the save rationale string replaces the share one.
            try {
                byte[] bytes = Base64.decode(param, Base64.DEFAULT);
                activity.shareBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    int permission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission ==  PackageManager.PERMISSION_GRANTED) {
                        activity.doSaveImage();
                    }else{
                        activity.checkPermissionAndRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE,activity.getString(R.string.permission_apply_save),41);
                    }
                }else{
                    activity.doSaveImage();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 检查权限
     * @param permission  权限名称
     * @param message     描述
     * @param code        请求码
     */
    public void checkPermissionAndRequest(String permission, String message, int code) {
        // These defaults apply to any permission other than the three tested below. For such a
        // permission flag2 stays true, so it always goes to the settings dialog.
        String dismiss = getResources().getString(R.string.cancel);
        String sure = getResources().getString(R.string.fp_know);
        boolean flag2 = true;
        // Storage permissions read PWES and phone state reads RPS from spInfo, both defaulting to
        // false; false selects the in-app request dialog with its own button labels. Example: a
        // first storage request with PWES never stored gives flag2 false, so sure becomes str_can
        // and showPermissionDialog runs.
        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            flag2 = PrefsUtil.getBoolean(this,"spInfo","PWES",false);
            if(!flag2){
                dismiss = getResources().getString(R.string.cancel);
                sure = getResources().getString(R.string.str_can);
            }

        }else if(permission.equals(Manifest.permission.READ_PHONE_STATE)){
            flag2 = PrefsUtil.getBoolean(this,"spInfo","RPS",false);
            if(!flag2){
                dismiss = getResources().getString(R.string.str_unopen);
                sure = getResources().getString(R.string.str_open);
            }
        }



        // The rationale check is only logged; it has no effect on which dialog is chosen.
        LogUtil2.setPath("flag1=="+ActivityCompat.shouldShowRequestPermissionRationale(this, permission));
        LogUtil2.setPath("flag2=="+flag2);

        // A true flag sends the user to the app settings screen, and a false one offers a system
        // permission request.
        if (flag2) {
            showStoragePermissionDialog(message, dismiss, sure, code);
        } else {
            showPermissionDialog(permission, message, dismiss, sure, code);
        }
    }

    /**
     * 权限申请说明，确认后发起系统权限请求
     * @param dismiss
     * @param sure
     */
    private void showPermissionDialog(final String permission, final String message, String dismiss, String sure, final int code) {
        // The first listener only passes its arguments to JniLib1630566668.cV. The second
        // dismisses the dialog and, on API 23+, requests the permission with code, whose answer
        // arrives in onRequestPermissionsResult. Below API 23 it only closes the dialog.
        Dialog dialog = DialogFactory.buildDialog(this, getString(R.string.permission_apply_title), message, dismiss, sure, new DialogInterface.OnClickListener() {
            {
                JniLib1630566668.cV(this, ModuleHomeWebActivity.this, 104);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                JniLib1630566668.cV(this, dialog, which, 103);
            }
        }, new DialogInterface.OnClickListener() {
            {
                JniLib1630566668.cV(this, ModuleHomeWebActivity.this, permission, code, 105);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{permission}, code);
                }
            }
        });
        dialog.show();
    }


    /**
     * 手动开启页面
     * 引导用户到系统设置中开启权限
     *
     * @param dismiss
     * @param sure
     */
    private void showStoragePermissionDialog(String str, String dismiss, String sure, int code) {
        // The appended fixed text tells the user to grant the permission by hand in the app's
        // permission management screen.
        String message = str.concat("请到应用信息->权限管理中手动给予权限。");
        Dialog dialog = DialogFactory.buildDialog(this, getString(R.string.permission_apply_title), message, dismiss, sure, new DialogInterface.OnClickListener() {
            {
                JniLib1630566668.cV(this, ModuleHomeWebActivity.this, 107);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                JniLib1630566668.cV(this, dialog, which, 106);
            }
        }, new DialogInterface.OnClickListener() {
            {
                JniLib1630566668.cV(this, ModuleHomeWebActivity.this, 108);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                // NEW_TASK is set on both branches before the settings screen is started.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // API 9 and up opens this app's details page through a package: URI. Older
                // releases instead target the settings app's InstalledAppDetails class, with the
                // package name passed as an extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                } else {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                }
                startActivity(intent);
            }
        });
        dialog.show();
    }


    /**
     * Target of the what = 1 messages that AlipayPayTask posts with the Alipay result map as obj.
     */
    public MessageHandler handler;//消息处理器
    public PbpsDialog loadingDialog;


    /**
     * 消息处理器
     */
    public class MessageHandler extends Handler {
        /**
         * Weak, so a message still queued after the activity is gone does not keep it in memory.
         * Any reader must allow get() to return null.
         */
        public WeakReference<ModuleHomeWebActivity> activityRef;

        public MessageHandler(ModuleHomeWebActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            JniLib1630566668.cV(this, msg, 137);
        }
    }

    public class PayResultReceiver extends BroadcastReceiver {
        public PayResultReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes context and intent to JniLib1630566668.cV; there is no other Java logic in
            // this receiver.
            JniLib1630566668.cV(this, context, intent, 139);
        }

    }

    // 以下方法体由加固库的原生实现执行
    private void finish_pay() {
        JniLib1630566668.cV(this, 160);
    }

    public class PayWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(final WebView view, String url, Bitmap favicon) {
            // The loading dialog is built and shown only when none exists and the activity is not
            // finishing, so later page loads do not rebuild or re-show it here.
            if (loadingDialog == null &&!isFinishing()){
                loadingDialog = new PbpsDialog.Builder(ModuleHomeWebActivity.this)
                        .setFullHeight()
                        .setFullWidth()
                        .setContentView(R.layout.dialog_pay_loading)
                        .setScaleAnimation()
                        .create();
                loadingDialog.setText(R.id.tv_loading,"请稍候…");
                loadingDialog.getView(R.id.iv_cancel).setVisibility(View.GONE);
                // Back press and outside taps cannot close it, its cancel icon is hidden, and the
                // background behind it is dimmed to 30%.
                loadingDialog.setCancelable(false);
                loadingDialog.getWindow().setDimAmount(.3f);
                loadingDialog.show();
            }
            // super runs after the dialog setup, so the dialog is already up when default handling
            // starts.
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            JniLib1630566668.cV(this, view, url, 138);
        }

    }

    public class PayChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            JniLib1630566668.cV(this, view, title, 140);
        }
    }

    @Override
    public void onDestroy() {
        JniLib1630566668.cV(this, 147);
    }

    private void restoreShareState() {
        JniLib1630566668.cV(this, 167);
    }

    private void handleSharePayload(String shareInfo) {
        JniLib1630566668.cV(this, shareInfo, 153);
    }

    private void doSaveImage() {
        JniLib1630566668.cV(this, 168);
    }

    private void reportPayState() {
        JniLib1630566668.cV(this, 161);
    }


    private void handleStop() {
        JniLib1630566668.cV(this, 162);
    }

    private boolean checkPaymentValid() {
        return JniLib1630566668.cZ(this, 165);
    }

    private boolean isPayReady() {
        return JniLib1630566668.cZ(this, 166);
    }

    /**
     * 微信支付
     * @param payRes 微信支付参数 OtherInfo 的 JSON
     */
    private void handleWeChatPay(String payRes) {
        // payRes is parsed as WXPayResponse.OtherInfo and wrapped in a new response. Both branches
        // below pass that response to startWeChatPay.
        WXPayResponse.OtherInfo otherInfo = JsonUtil.fromJson(payRes, WXPayResponse.OtherInfo.class);
        final WXPayResponse response = new WXPayResponse();
        response.setOtherInfo(otherInfo);
        // When ServerConfig.isReady() is true, the install check runs at once. Otherwise an alert
        // must be confirmed first, and its OK handler repeats the same check and shows a status
        // text before acting.
        if (ServerConfig.isReady()) {
            if (isWeChatInstalled()) {
                LogUtil2.setPath("安装微信");
                startWeChatPay(response);
            } else {
                LogUtil2.setPath("未安装微信");
                showTitle(getString(R.string.str_weixin_not_install));
            }
        } else {
            Dialog dialog = DialogFactory.buildAlert(this, "切网", "切网", "确定", new DialogInterface.OnClickListener() {
                {
                    JniLib1630566668.cV(this, ModuleHomeWebActivity.this, response, 116);
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (isWeChatInstalled()) {
                        showTitle("微信安装");
                        startWeChatPay(response);
                    } else {
                        showTitle("微信未安装");
                        showTitle(getString(R.string.str_weixin_not_install));
                    }
                }
            });
            dialog.show();
        }
    }

    private void startWeChatPay(WXPayResponse response){
        JniLib1630566668.cV(this, response, 151);
    }


    public void initView() {
        JniLib1630566668.cV(this, 141);
    }

    @Override
    public void initData() {
        JniLib1630566668.cV(this, 142);
    }

    public void initListener() {
        JniLib1630566668.cV(this, 143);
    }

    @Override
    public void onWxPayReturn() {
        JniLib1630566668.cV(this, 144);
    }

    public void onWxPayFailed() {
        JniLib1630566668.cV(this, 145);
    }

    private void startPayWithParams(String type, String params) {
        JniLib1630566668.cV(this, type, params, 152);
    }

    private void handleNotifyPayResult(String paySuccess) {
        JniLib1630566668.cV(this, paySuccess, 154);
    }

    private void handleSaveResult(String success) {
        JniLib1630566668.cV(this, success, 155);
    }

    private void applyExitAnimation(int payChannel) {
        // payChannel here is the int parameter, not the String field of the same name. The target
        // from getTarget(-1) is cast before the install check, so a target of another type throws
        // even when WeChat is absent.
        WeChatShare.ResourceShareTarget target = (WeChatShare.ResourceShareTarget) payHelper.getTarget(-1);
        if (payHelper.isWeChatInstalled()){
            // Example: with WeChat installed, payChannel 2 calls share(target, 1) and payChannel 1
            // calls share(target, 0). Any other value, or WeChat missing, does nothing.
            if (payChannel == 2){
                payHelper.share(target, 1);
            } else if(payChannel == 1){
                payHelper.share(target, 0);
            }
        }
    }

    private void handlePayAction(String action) {
        JniLib1630566668.cV(this, action, 156);
    }

    private void handleMessageText(String text) {
        JniLib1630566668.cV(this, text, 157);
    }

    private void handleLogout(String logout) {
        JniLib1630566668.cV(this, logout, 158);
    }

    private void handleAlipayResult(String payRes) {
        JniLib1630566668.cV(this, payRes, 159);
    }

    private void reloadPageNative() {
        JniLib1630566668.cV(this, 163);
    }

    private void handleBackPress() {
        JniLib1630566668.cV(this, 164);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JniLib1630566668.cV(this, requestCode, resultCode, data, 146);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The returned flag, which tells Android whether the key was consumed, is whatever
        // JniLib1630566668.cZ gives for these arguments.
        return JniLib1630566668.cZ(this, keyCode, event, 148);
    }

    @Override
    public void onRestart() {
        JniLib1630566668.cV(this, 150);
    }

    /**
     * 支付结果信息
     */
    public class Info extends BaseBean {
        /**
         * Plain fields with matching getters and setters. Because Info is a non-static inner
         * class, each instance is tied to an enclosing activity.
         */
        public String payType;
        public String otherInfo;
        public String payResult;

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


    /**
     * Receives the outcome of requests raised by showPermissionDialog, whose codes come from the
     * JsBridge calls (21, 31, 41). The whole body is passed to JniLib1630566668.cV.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        JniLib1630566668.cV(this, requestCode, permissions, grantResults, 149);
    }
}
