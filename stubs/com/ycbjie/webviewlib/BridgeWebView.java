// Stand-in for YCWebView's BridgeWebView (not served), the page <-> app bridge, written small. The page reaches
// the app through the script interface "AppBridge"; after each page load X5WebViewClient runs SCRIPT, which
// gives the page window.WebViewJavascriptBridge: callHandler(name, data, callback) calls the handler the app
// registered under that name and the handler's CallBackFunction answer reaches the callback;
// registerHandler(name, handler) takes the app's callHandler calls, whose answer reaches their CallBackFunction.
// Calls the app makes before the page has the bridge are kept and sent once it has it.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},next=0;"
            + "function text(d){return d==null?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){var id='';if(typeof data==='function'){cb=data;data=null;}"
            + "if(cb){id='js_'+(++next);callbacks[id]=cb;}AppBridge.send(name,text(data),id);},"
            + "_reply:function(id,data){var cb=callbacks[id];delete callbacks[id];if(cb)cb(data);},"
            + "_fromApp:function(name,data,id){var h=handlers[name];"
            + "if(h)h(data,function(answer){AppBridge.reply(id,text(answer));});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<String> waiting = new ArrayList<>();
    private int nextId;

    public BridgeWebView(Context context) {
        super(context);
        addJavascriptInterface(new AppBridge(), "AppBridge");
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new AppBridge(), "AppBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        String id = "app_" + (++nextId);
        if (callback != null) {
            callbacks.put(id, callback);
        }
        send("WebViewJavascriptBridge._fromApp(" + JSONObject.quote(handlerName) + "," + JSONObject.quote(data) + ","
                + JSONObject.quote(id) + ")");
    }

    void pageStarted() {
        if (waiting == null) {
            waiting = new ArrayList<>();
        }
    }

    void injectBridge() {
        evaluateJavascript(SCRIPT, null);
        List<String> kept = waiting;
        waiting = null;
        if (kept != null) {
            for (String script : kept) {
                evaluateJavascript(script, null);
            }
        }
    }

    private void send(String script) {
        if (waiting != null) {
            waiting.add(script);
        } else {
            evaluateJavascript(script, null);
        }
    }

    /** What the page's bridge script calls (on the script thread; the work runs on the main thread). */
    private class AppBridge {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler != null) {
                    handler.handler(data == null ? "" : data, answer -> BridgeWebView.this.send(
                            "WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ")"));
                }
            });
        }

        @JavascriptInterface
        public void reply(String callbackId, String data) {
            mainHandler.post(() -> {
                CallBackFunction callback = callbacks.remove(callbackId);
                if (callback != null) {
                    callback.onCallBack(data);
                }
            });
        }
    }
}
