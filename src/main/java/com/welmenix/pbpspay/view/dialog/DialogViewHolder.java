/*
 * Keeps the root view of a dialog's content and, through the native library, builds that root,
 * finds child views by id and sets their text and click listeners. AlertParams.apply uses the
 * no-argument form plus setRoot for a ready view, and the context-and-layout form otherwise.
 */
package com.welmenix.pbpspay.view.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bangcle.andJni.JniLib1630566668;

import java.lang.ref.WeakReference;

// 构造及查找方法由原生库实现
public class DialogViewHolder {
    public SparseArray<WeakReference<View>> views;
    public View root;

    public void setRoot(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public DialogViewHolder() {
        JniLib1630566668.cV(this, 540);
    }

    public DialogViewHolder(Context context, int resId) {
        JniLib1630566668.cV(this, context, resId, 541);
    }

    public <T extends View> T findViewById(int id) {
        return (T) JniLib1630566668.cL(this, id, 537);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        JniLib1630566668.cV(this, id, listener, 538);
    }

    public void setText(int id, CharSequence text) {
        JniLib1630566668.cV(this, id, text, 539);
    }
}
