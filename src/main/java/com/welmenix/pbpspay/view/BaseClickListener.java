/*
 * Abstract click listener whose setup and click handling run in a native library, called with
 * fixed numeric codes. onClick builds an AspectJ join point from the static part prepared in the
 * static initializer and calls the native code. It then passes the join point to ViewOnClickAspect
 * in a finally block, so the aspect runs even when the native call throws.
 */
package com.welmenix.pbpspay.view;

import android.view.View;

import com.bangcle.andJni.JniLib1630566668;
import com.pelvavex.redcamp.aop.aspect.ViewOnClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    public long minClickInterval;
    public long lastTapTime;

    // 子类重写该方法处理点击事件
    public abstract void handleClick(View v);

    public BaseClickListener() {
        // 初始化由原生库完成
        JniLib1630566668.cV(this, 260);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // 点击逻辑由原生库执行
            JniLib1630566668.cV(this, v, 259);
        } finally {
            ViewOnClickAspect.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("SourceFile", BaseClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.welmenix.pbpspay.view.b", "android.view.View", "v", "", "void"), 0);
    }
}
