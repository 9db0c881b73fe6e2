/*
 * A button-like TextView for requesting a verification code: countDown() starts a 120-second timer
 * that ticks once per second. Each tick disables the view, greys its text and shows the seconds
 * left. On finish the view is enabled again and shown in the theme colour. updateCodeBtn is the
 * shared step that sets text, colour and enabled state together, so the three never disagree.
 */
package com.pelvavex.redcamp.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.pelvavex.redcamp.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 获取验证码倒计时按钮
 *
 */

public final class VerifyCodeView extends TextView {

    public final Context mContext;
    public CountDownTimer mCountDownTimer;

    public final long COUNTDOWN_TIME = 120000;
    public final long COUNTDOWN_INTERVAL = 1000;
    public final int SECOND = 1000;

    public VerifyCodeView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * A value of -1 shows the initial prompt; any other value is turned into whole seconds, and a
     * full 120 seconds shows the retry label without a number.
     */
    private void updateCodeBtn(long millisUntilFinished, final boolean clickable) {

        if (millisUntilFinished == -1) {
            setText("获取验证码");
        } else {
            // Integer division drops the fraction, so 119500 ms gives 119 and the text
            // "重新获取(119)".
            final int second = (int) (millisUntilFinished / SECOND);
            //倒计时变化
            setText(second == (int) (COUNTDOWN_TIME / SECOND) ? "重新获取" : "重新获取(" + second + ")");
        }

        setTextColor(getResources().getColor(clickable ? R.color.color_theme : R.color.text_gray));

        setEnabled(clickable);
    }


    public final void countDown() {

        mCountDownTimer = (new CountDownTimer(COUNTDOWN_TIME, COUNTDOWN_INTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {
                updateCodeBtn(millisUntilFinished, false);
            }

            @Override
            public void onFinish() {
                // Passing the full duration makes second equal 120, so the finished button reads
                // "重新获取" with no countdown number.
                updateCodeBtn(COUNTDOWN_TIME, true);
            }

        });

        mCountDownTimer.start();
    }

    public VerifyCodeView(@NotNull Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public VerifyCodeView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
