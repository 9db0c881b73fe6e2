/*
 * Base for presenters that keep their view in a WeakReference, which does not keep the view alive,
 * so get() may yield null. Attach, detach and construction go through JniLib1630566668.cV.
 */
package com.welmenix.pbpspay.presenter;

import com.bangcle.andJni.JniLib1630566668;

import java.lang.ref.WeakReference;

//Presenter层
public abstract class BasePresenter<T> {

    public WeakReference<T> view;

    public void detach() {
        JniLib1630566668.cV(this, 431);
        return;
    }

    public void attach(T view) {
        JniLib1630566668.cV(this, view, 432);
        return;
    }

    public BasePresenter() {
        JniLib1630566668.cV(this, 433);
    }

}
