/*
 * Base activity that sets the layout, then runs the subclass's view setup and data loading in that
 * order. Subclasses can opt into EventBus registration from creation to destruction, and, unless
 * they turn it off, a touch outside the focused text field hides the soft keyboard.
 */
package com.quanoto.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.quanoto.base.util.EventBusUtil;

/**
 * 界面基类：设置布局，初始化界面与事件，再加载数据；可选注册 EventBus、点击输入框外收起键盘
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getContentViewLayoutId();

    public abstract void initViewsAndEvents();

    public abstract void loadData();

    public boolean isRegisterEventBus() {
        return false;
    }

    public boolean isAutoHideSoftEnable() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutId());
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initViewsAndEvents();
        // initViewsAndEvents may already have called finish(), and then no data is loaded.
        if (!isFinishing()) {
            loadData();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View focus = getCurrentFocus();
        if (isAutoHideSoftEnable() && ev.getAction() == MotionEvent.ACTION_DOWN && focus instanceof EditText) {
            int[] location = new int[2];
            focus.getLocationOnScreen(location);
            // Both sides are screen coordinates: getRawX and getRawY give the touch on screen,
            // getLocationOnScreen the field's top left corner.
            boolean outside = ev.getRawX() < location[0] || ev.getRawX() > location[0] + focus.getWidth()
                    || ev.getRawY() < location[1] || ev.getRawY() > location[1] + focus.getHeight();
            if (outside) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        // The touch is always passed on, so a tap that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
    }
}
