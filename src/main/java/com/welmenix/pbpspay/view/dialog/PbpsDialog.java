/*
 * Dialog that owns a DialogController built from its own window and is configured through the
 * nested Builder. Builder setters write into a shared AlertParams and return the builder for
 * chaining. setContentView, create and the dialog's view and text helpers run in the native
 * library.
 */
package com.welmenix.pbpspay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.R;

public class PbpsDialog extends Dialog {
    public DialogController controller;

    public PbpsDialog(Context context, int themeResId) {
        super(context, themeResId);
        // getWindow is available once the Dialog constructor has run, so the controller receives
        // the real window.
        controller = new DialogController(this, getWindow());
    }

    public static DialogController getController(PbpsDialog dialog) {
        return dialog.controller;
    }

    public static class Builder {
        public DialogController.AlertParams params;

        public Builder(Context context) {
            // Defaults to the pbps_dialog theme style.
            this(context, R.style.pbps_dialog);
        }

        public Builder(Context context, int themeId) {
            // 初始化由原生库完成
            JniLib1630566668.cV(this, context, themeId, 544);
        }

        public Builder setContentView(int layout) {
            return (Builder) JniLib1630566668.cL(this, layout, 542);
        }

        public Builder setFullWidth() {
            // Only stored in params; AlertParams.apply later copies it into the window attributes.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setFullHeight() {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setFromBottom(boolean anim) {
            // Gravity becomes BOTTOM either way; the slide-in animation is set only when anim is
            // true.
            if (anim) {
                params.animations = R.style.dialog_from_bottom_anim;
            }
            params.gravity = Gravity.BOTTOM;
            return this;
        }

        public Builder setCenter() {
            params.gravity = Gravity.CENTER;
            return this;
        }

        public Builder setScaleAnimation() {
            params.animations = R.style.dialog_scale_animstyle;
            return this;
        }

        public PbpsDialog create() {
            return (PbpsDialog) JniLib1630566668.cL(this, 543);
        }
    }

    public <T extends View> T getView(int id) {
        return (T) JniLib1630566668.cL(this, id, 545);
    }

    public void setText(int id, CharSequence text) {
        JniLib1630566668.cV(this, id, text, 546);
    }
}
