/*
 * Holds a PbpsDialog, its Window and the DialogViewHolder for its content, while AlertParams
 * collects the settings a builder applies to them. AlertParams.apply picks the content view, sets
 * it on the dialog, stores the holder on the controller and fills texts and click listeners by
 * view id. It then sets gravity, animation and size on the window. Construction, view lookup and
 * setText run in the native library.
 */
package com.welmenix.pbpspay.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bangcle.andJni.JniLib1630566668;

public class DialogController {
    public static class AlertParams {
        // 基本属性
        public Context context;
        public int themeRes;

        public boolean cancelable;
        public DialogInterface.OnCancelListener cancelListener;
        public DialogInterface.OnDismissListener dismissListener;
        public DialogInterface.OnKeyListener keyListener;

        public View contentView;
        public int layoutRes;
        // 将布局中要设置的属性以数组形式保存起来
        public SparseArray<CharSequence> texts;
        public SparseArray<View.OnClickListener> clickListeners;

        // 宽高
        public int width;
        public int height;
        // 动画
        public int animations;
        // 位置
        public int gravity;

        // 将保存的属性应用到对应的view中
        public void apply(DialogController controller) {
            DialogViewHolder viewHolder = null;
            // When both are set, contentView wins because it is checked second and replaces the
            // holder.
            if (layoutRes != 0) {
                viewHolder = new DialogViewHolder(context, layoutRes);
            }
            if (contentView != null) {
                viewHolder = new DialogViewHolder();
                viewHolder.setRoot(contentView);
            }
            if (viewHolder == null) {
                throw new IllegalArgumentException("请设置布局setContentView()");
            }
            controller.getDialog().setContentView(viewHolder.getRoot());
            controller.setViewHolder(viewHolder);
            // texts and clickListeners must be non-null here, or size() throws.
            int textSize = texts.size();
            for (int i = 0; i < textSize; i++) {
                viewHolder.setText(texts.keyAt(i), texts.valueAt(i));
            }
            int clickListenerSize = clickListeners.size();
            for (int i = 0; i < clickListenerSize; i++) {
                viewHolder.setOnClickListener(clickListeners.keyAt(i), clickListeners.valueAt(i));
            }
            Window window = controller.getWindow();
            // Gravity is always written, even 0; an animations value of 0 leaves the window's
            // default animation.
            window.setGravity(gravity);
            if (animations != 0) window.setWindowAnimations(animations);
            WindowManager.LayoutParams params = window.getAttributes();
            // Copied as is, for example MATCH_PARENT from Builder.setFullWidth; a value left at 0
            // is written too.
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }

        public AlertParams(Context context, int themeRes) {
            // 初始化由原生库完成
            JniLib1630566668.cV(this, context, themeRes, 533);
        }
    }

    public PbpsDialog dialog;
    public Window window;
    public DialogViewHolder viewHolder;

    public void setViewHolder(DialogViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public Window getWindow() {
        return window;
    }

    public PbpsDialog getDialog() {
        return dialog;
    }

    public <T extends View> T findViewById(int id) {
        return (T) JniLib1630566668.cL(this, id, 534);
    }

    public void setText(int id, CharSequence text) {
        JniLib1630566668.cV(this, id, text, 535);
    }

    public DialogController(PbpsDialog dialog, Window window) {
        JniLib1630566668.cV(this, dialog, window, 536);
    }
}
