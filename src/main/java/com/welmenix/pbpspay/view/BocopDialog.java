/*
 * A custom Dialog that inflates dialog_bocop, keeps references to its title, message and two
 * button views, and wires their click handlers. The cancel and confirm buttons each call their
 * stored DialogInterface.OnClickListener if one is set, then dismiss the dialog. Mode, title,
 * message, button setup and setCancelable are passed to native calls. The convenience constructors
 * run the base constructor first and then pick a mode.
 */
package com.welmenix.pbpspay.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.R;

public class BocopDialog extends Dialog {

    public TextView titleView;
    public TextView messageView;
    public TextView cancelButton;
    public TextView confirmButton;
    public DialogInterface.OnClickListener cancelListener;
    public DialogInterface.OnClickListener confirmListener;
    public View contentView;
    public boolean hasCancelButton;

    public BocopDialog(Context context) {
        super(context, R.style.Dialog_bocop);
        // Starts true; isCancelShown reports this field.
        hasCancelButton = true;
        // Inflated with a null parent, so the root's layout params are ignored until
        // setContentView attaches it below.
        this.contentView = View.inflate(context, R.layout.dialog_bocop, null);
        this.titleView = (TextView) this.contentView.findViewById(R.id.ui_bocop_dialog_tv_title);
        this.messageView = (TextView) this.contentView.findViewById(R.id.ui_bocop_dialog_tv_text);
        TextView version = (TextView)this.contentView.findViewById(R.id.ui_bocop_dialog_tv_text_version);
        this.cancelButton = (TextView) this.contentView.findViewById(R.id.ui_bocop_dialog_btn_cancel);
        this.confirmButton = (TextView) this.contentView.findViewById(R.id.ui_bocop_dialog_btn_confirm);
        ScrollView scrollview = (ScrollView) this.contentView.findViewById(R.id.sl_view);
        this.contentView.findViewById(R.id.view_separate_line);
        ImageView fingerprint = (ImageView)this.contentView.findViewById(R.id.iv_fingerpoint);

        // Each anonymous listener runs a native call with the enclosing dialog from its instance
        // initializer, before any click can happen.
        this.contentView.setOnClickListener(new View.OnClickListener() {
            {
                JniLib1630566668.cV(this, BocopDialog.this, 521);
            }

            @Override
            public void onClick(View v) {
                JniLib1630566668.cV(this,v,520);
            }

        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            {
                JniLib1630566668.cV(this, BocopDialog.this, 522);
            }

            @Override
            public void onClick(View v) {
                // The listener is read through the static getter at click time, so one set after
                // construction is still used; with none set, the click only dismisses.
                if (getCancelListener(BocopDialog.this) != null) {
                    // which is the cancel button's view id, not DialogInterface.BUTTON_NEGATIVE,
                    // so listeners must compare against that id.
                    getCancelListener(BocopDialog.this).onClick(BocopDialog.this, R.id.ui_bocop_dialog_btn_cancel);
                }
                // Runs once the listener returns, or directly when none is set; a listener that
                // throws skips it.
                dismiss();
            }
        });
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            {
                JniLib1630566668.cV(this, BocopDialog.this, 523);
            }

            @Override
            public void onClick(View v) {
                if (getConfirmListener(BocopDialog.this) != null) {
                    // Same pattern as cancel: which is the confirm button's view id, and dismiss
                    // follows.
                    getConfirmListener(BocopDialog.this).onClick(BocopDialog.this, R.id.ui_bocop_dialog_btn_confirm);
                }
                dismiss();
            }
        });
        this.setContentView(this.contentView);
        this.getWindow().setWindowAnimations(R.anim.alpha_in);
    }

    public BocopDialog(Context context, boolean needBtn) {
        // Runs the base constructor first so every view field exists before setMode is called.
        this(context);
        // needBtn true selects mode 1 and false selects mode 3; setMode's native call decides what
        // each means.
        if (needBtn) {
            setMode(1);
        } else {
            setMode(3);
        }
    }

    /**
     * 构造参数
     * @param context
     * @param title
     * @param message
     */
    public BocopDialog(Context context, String title, String message) {
        this(context);
        // The cast selects the CharSequence overload of setTitle, which forwards to a native call.
        setTitle((CharSequence) title);
        setMessage(message);
        // Mode 1 is the same mode the needBtn true constructor uses.
        setMode(1);
    }

    /**
     * Static accessor for a dialog's hasCancelButton flag; a null argument throws
     * NullPointerException.
     */
    public static boolean isCancelShown(BocopDialog bocopDialog) {
        return bocopDialog.hasCancelButton;
    }

    public static DialogInterface.OnClickListener getCancelListener(BocopDialog bocopDialog) {
        return bocopDialog.cancelListener;
    }

    public static DialogInterface.OnClickListener getConfirmListener(BocopDialog bocopDialog) {
        return bocopDialog.confirmListener;
    }

    public void hideCancelButton() {
        // GONE removes the cancel button from layout; cancelListener and hasCancelButton keep
        // their values.
        this.cancelButton.setVisibility(View.GONE);
    }

    public void setMode(int mode) {
        JniLib1630566668.cV(this,mode,524);
    }

    public void setCancelButton(DialogInterface.OnClickListener listener, String text) {
        JniLib1630566668.cV(this,listener,text,525);
    }

    public void setConfirmButton(DialogInterface.OnClickListener listener, String text) {

        JniLib1630566668.cV(this,listener,text,527);
    }

    @Override
    public void setTitle(int stringRes) {

        JniLib1630566668.cV(this,stringRes,529);
    }

    @Override
    public void setTitle(CharSequence title) {

        JniLib1630566668.cV(this,title,530);
    }

    public void setMessage(String message) {

        JniLib1630566668.cV(this,message,526);
    }

    @Override
    public void setCancelable(boolean flag) {

        // The flag goes to a native call rather than directly to Dialog.setCancelable.
        JniLib1630566668.cV(this,flag,528);
    }
}
