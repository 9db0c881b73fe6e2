/*
 * Posts an order's payment form to a payment page inside a WebView, and runs a countdown that
 * sends one pay-result query and then closes the screen with a timeout result. initData reads the
 * order from the launching intent, builds a form body, posts it to the order's action URL and
 * keeps orderNo for the later query. The runnable, initTitlebar and the presenter share countdown,
 * handler and orderNo. WebView callbacks, button clicks, pay-result callbacks and the back, resume
 * and destroy hooks are all handed to JniLib1630566668.cV or cZ, each with its own integer.
 */
package com.welmenix.pbpspay.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.bean.PayHtmlBean;
import com.welmenix.pbpspay.bean.ProcessRequestResponse;
import com.welmenix.pbpspay.bean.QueryPayResultReqBean;
import com.welmenix.pbpspay.bean.QueryPayResultResBean;
import com.welmenix.pbpspay.util.StringUtils;
import com.welmenix.pbpspay.log.LogUtil2;
import com.welmenix.pbpspay.mvp.view.PayResultView;
import com.welmenix.pbpspay.presenter.QueryPresenter;
import com.welmenix.pbpspay.view.BaseClickListener;
import com.welmenix.pbpspay.view.dialog.PbpsDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class PayByWebActivity extends DTBaseActivity<PayResultView, QueryPresenter<PayResultView>> implements PayResultView {

    public ProgressBar progressBar;
    public WebView webView;

    public HashMap<String, String> orderParams;
    public String channelType;
    public boolean queryTimedOut=false;
    /**
     * Counts down once per run. From 10 it reaches 0 on the tenth run, about ten seconds after the
     * first post.
     */
    public int countdown = 10; //初始化倒计时间
    public int time = 1000; //每1秒走一次，计算一次时间
    /**
     * initTitlebar sets this to null, so it must not be used after the timeout.
     */
    public Handler handler=new Handler();
    public PbpsDialog payDialog;
    //查询交易结果用的orderNo
    public String orderNo;
    public String orderUrl;

    //定义计算时间器
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The value is decremented before it is checked, so each run starts from the previous
            // value minus one: 10, 9, 8 and so on.
            countdown--;
            LogUtil2.error("tag", "倒计时---" + countdown);

            // When the count reaches zero the runnable does not post itself again, and
            // initTitlebar ends the screen.
            if (countdown <= 0) {
                initTitlebar();
            }else{
                //没到时间继续走
                handler.postDelayed(this, time);
                // This branch is reached only on the second run (10→9→8), so the pay-result query
                // is sent exactly once per countdown.
                if(countdown==8){
                    LogUtil2.setPath("8");
                    QueryPayResultReqBean queryReqBean=new QueryPayResultReqBean();
                    queryReqBean.setOrderNo(orderNo);
                    // The presenter reports back through the PayResultView callbacks below, such
                    // as onQueryResult.
                    presenter.queryPayResult(PayByWebActivity.this, queryReqBean);
                }
            }
        }
    };

    /**
     * 放弃支付弹窗
     */
    private void showGiveUpDialog() {
        // The dialog fills the screen in both directions and uses the confirm-pay style.
        payDialog = new PbpsDialog.Builder(this, R.style.Dialogconfirm_pay_maoney)
                .setContentView(R.layout.dialog_give_up_pay)
                .setFullWidth()
                .setFullHeight()
                .create();

        payDialog.getView(R.id.tv_give_up).setOnClickListener(new BaseClickListener() {
            @Override
            public void handleClick(View v) {
                // 点击处理在本地库中实现
                JniLib1630566668.cV(this, v, 261);
            }
        });
        payDialog.getView(R.id.tv_continue).setOnClickListener(new BaseClickListener() {
            @Override
            public void handleClick(View v) {
                JniLib1630566668.cV(this, v, 262);
            }
        });

        // Back and outside taps cannot close the dialog, so it closes only through one of its two
        // buttons.
        payDialog.setCancelable(false);
        payDialog.show();
    }

    /**
     * 支付页面超时，结束掉当前页面，不再继续查询订单
     */
    public void initTitlebar() {
        LogUtil2.setPath("queryResultIsTimeOut");
        // The dialog is dismissed before finish so that no window is left attached to a finished
        // activity.
        if (payDialog!=null){
            payDialog.dismiss();
        }
        // Removing pending callbacks stops any further ticks before the handler reference is
        // cleared.
        handler.removeCallbacks(runnable);
        handler=null;
        Intent intent=new Intent();
        intent.putExtra("activityType", "timeout");
        // Result code 100 with activityType "timeout" is set before finish so that the caller
        // receives it.
        setResult(100,intent);
        finish();
    }

    @Override
    public void initViews() {
        getTitlebarView().setTitleText("党费交纳");
        progressBar=(ProgressBar)findViewById(R.id.pb);
        webView=(WebView)findViewById(R.id.pay_web);
        getTitlebarView().getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击处理在本地库中实现
                JniLib1630566668.cV(this, v, 252);
            }
        });
        WebSettings webSettings =  webView.getSettings();
        // The payment page needs DOM storage and JavaScript to run.
        webSettings.setDomStorageEnabled(true);
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 设置字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // 各回调的处理在本地库中实现
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                JniLib1630566668.cV(this, view, url, favicon, 256);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                JniLib1630566668.cV(this, view, url, 255);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                JniLib1630566668.cV(this, view, url, 254);
            }

            // The boolean from cZ decides the navigation: true means the WebView does not load the
            // URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return JniLib1630566668.cZ(this, view, url, 258);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The SslErrorHandler is passed on unchanged, so that call decides whether the
                // load goes ahead or is cancelled.
                JniLib1630566668.cV(this, view, handler, error, 257);
            }
        });
    }

    @Override
    public void setLayout() {
        setTitleResId(R.layout.activity_pay_by_web);
    }

    @Override
    public void initData() {
        Bundle bundle=getIntent().getExtras();
        // The launching intent must carry extras with a "bundle" Bundle that holds a Serializable
        // "processRequestResponse". Without them these lines throw a NullPointerException.
        Bundle bundler = bundle.getBundle("bundle");

        channelType=getIntent().getStringExtra("channelType");
        LogUtil2.setPath("channelType==============" + channelType);
        ProcessRequestResponse dataBean= (ProcessRequestResponse) bundler.getSerializable("processRequestResponse");
        PayHtmlBean otherInfoBean = dataBean.getOtherInfo();
        // If otherInfo is null, nothing is posted and orderNo stays null, so the query on the
        // second tick carries a null orderNo.
        if (null != otherInfoBean) {
            String ac = otherInfoBean.getAction(); // 提交链接
            String curCode = otherInfoBean.getCurCode(); // 支付币种
            String merchantNo = otherInfoBean.getMerchantNo(); // 商户号
            String orderAmount = otherInfoBean.getOrderAmount(); // 金额
            String orderNoBean = otherInfoBean.getOrderNo(); // 订单号
            String orderNote = ""; // 订单说明
            if (!StringUtils.isEmpty(otherInfoBean.getOrderNote())) {
                try {
                    // UTF-8 is always supported by Java, so the catch does not fire in practice.
                    // orderNote is left empty only when the note itself is empty.
                    orderNote = URLEncoder.encode(otherInfoBean.getOrderNote(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            String orderTime = otherInfoBean.getOrderTime(); // 订单时间
            String orderTimeoutDate = otherInfoBean.getOrderTimeoutDate(); // 支付到期时间
            String orderUrlBean= otherInfoBean.getOrderUrl(); // 跳转页面
            String payTypeBean = otherInfoBean.getPayType(); // 支付方式
            String signData = otherInfoBean.getSignData(); // 签名
            String newSignDate = "";

            if (!StringUtils.isEmpty(signData)) {
                StringBuilder sb = new StringBuilder();
                // Splits the signature into 76-character lines joined by CRLF. A 200-character
                // signature becomes 76 + CRLF + 76 + CRLF + 48.
                while (signData.length() > 76) {
                    sb.append(signData.substring(0, 76)).append("\r\n");
                    signData = signData.substring(76, signData.length());
                }
                // A signature of exactly 76 characters skips the loop and is appended whole, with
                // no CRLF.
                if (signData.length() > 0) {
                    sb.append(signData);
                }
                // Each '+' becomes %2B so that a form decoder does not read it as a space. The
                // CRLF breaks are left raw.
                newSignDate = sb.toString().replaceAll("\\+", "%2B");
            }

            StringBuilder params = new StringBuilder();
            // The body is built by hand in this fixed field order. Only orderNote is URL-encoded.
            // A null field is appended as the text "null"; an empty orderNote is sent as an empty value.
            params.append("curCode=").append(curCode).append("&")
                    .append("merchantNo=").append(merchantNo).append("&")
                    .append("orderAmount=").append(orderAmount).append("&")
                    .append("orderNo=").append(orderNoBean).append("&")
                    .append("orderNote=").append(orderNote).append("&")
                    .append("orderTime=").append(orderTime).append("&")
                    .append("orderTimeoutDate=").append(orderTimeoutDate).append("&")
                    .append("orderUrl=").append(orderUrlBean).append("&")
                    .append("signData=").append(newSignDate).append("&")
                    .append("payType=").append(payTypeBean);
            // orderParams holds only the order number.
            this.orderParams = new HashMap<>();
            orderNo = orderNoBean;
            orderUrl=orderUrlBean;
            orderParams.put("orderNo", orderNoBean);

            try {
                byte[] b = params.toString().getBytes("utf-8");
                // postUrl sends the bytes as a form-encoded POST body to the action URL. Any
                // exception here is caught and not handled.
                webView.postUrl(ac, b);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public QueryPresenter<PayResultView> createPresenter() {
        // The presenter is bound to this activity as its view. The runnable calls it on the second
        // tick.
        return new QueryPresenter<>(this);
    }

    private void onPayResultPending() {
        JniLib1630566668.cV(this, 271);
    }

    private void onPayResultUnknown() {
        JniLib1630566668.cV(this, 272);
    }
    @Override
    public void onQueryResult(QueryPayResultResBean resBean) {
        // Receives the presenter's reply to the query sent at countdown 8.
        JniLib1630566668.cV(this, resBean, 264);
    }
    @Override
    public void onPayFailed() {
        JniLib1630566668.cV(this, 265);
    }

    @Override
    public void onPaySuccess() {
        JniLib1630566668.cV(this, 266);
    }

    @Override
    public void onPayCancel() {
        JniLib1630566668.cV(this, 267);
    }
    @Override
    public void onBackPressed() {
        // The Java override does not call super, so the back key does only what this call does.
        JniLib1630566668.cV(this, 268);
    }
    @Override
    public void onDestroy() {
        JniLib1630566668.cV(this, 269);
    }

    @Override
    public void onResume() {
        JniLib1630566668.cV(this, 270);
    }
}
