/*
 * Screen for entering an overtime reason, built on BaseActivity with a TokenPresenter and the
 * MessageView contract. setLayout supplies the layout ID. initViews sets the title, hides the
 * titlebar's left button and finds the reason field and update button. Presenter messages are
 * shown through showTitle, while data setup, key handling, dismissal and release go through
 * JniLib1630566668 calls.
 */
package com.welmenix.pbpspay.activity;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.bangcle.andJni.JniLib1630566668;
import com.welmenix.pbpspay.R;
import com.welmenix.pbpspay.presenter.TokenPresenter;
import com.welmenix.pbpspay.mvp.view.MessageView;

/**
 * 超时原因界面
 */
public class OverTimeReasonActivity extends BaseActivity<MessageView, TokenPresenter<MessageView>> implements MessageView {
    public EditText etReason;
    public Button btnUpdate;

    /**
     * Both static accessors read the public widget fields, which stay null until initViews has
     * run.
     */
    public static EditText getReasonEditText(OverTimeReasonActivity activity) {
        return activity.etReason;
    }

    public static Button getUpdateButton(OverTimeReasonActivity activity) {
        return activity.btnUpdate;
    }

    @Override
    public void initViews() {
        getTitlebarView().setTitleResId(R.string.str_overtime_title);

        getTitlebarView().hideLeftBtn();
        etReason = (EditText) findViewById(R.id.et_overtime_reason);
        btnUpdate = (Button) findViewById(R.id.btn_over_update);
    }

    @Override
    public void setLayout() {
        setTitleResId(R.layout.activity_over_time_reason);
    }

    @Override
    public void initData() {
        JniLib1630566668.cV(this, 176);
    }

    @Override
    public void showMessage(String message) {
        showTitle(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean from JniLib1630566668.cZ is returned unchanged as the handled flag. True
        // keeps the key, Back included, from default handling.
        return JniLib1630566668.cZ(this, keyCode, event, 178);
    }

    @Override
    public TokenPresenter<MessageView> createPresenter() {
        // Binds the presenter to this activity as its MessageView.
        return new TokenPresenter<>(this);
    }

    @Override
    public void onDismiss() {
        JniLib1630566668.cV(this, 175);
    }

    @Override
    public void release() {
        JniLib1630566668.cV(this, 177);
    }
}
