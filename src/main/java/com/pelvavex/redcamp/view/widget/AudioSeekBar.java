package com.pelvavex.redcamp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvavex.redcamp.R;
import com.pelvavex.redcamp.helper.utils.FormatUtil;

/**
 * The audio lesson's progress bar (layout_audio_seekbar): a seek bar in percent, and beside its
 * thumb the played and total time.
 */
public class AudioSeekBar extends FrameLayout {
    private final SeekBar seekBar;
    private final TextView durationTv;
    private final TextView totalTv;

    public AudioSeekBar(Context context) {
        this(context, null);
    }

    public AudioSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before the lookups below, which find their views in this inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_audio_seekbar, this, true);
        seekBar = findViewById(R.id.ad_seek_bar);
        durationTv = findViewById(R.id.duration_tv);
        totalTv = findViewById(R.id.total_tv);
        // A max of 100 makes progress a percentage: 30 s into a 120 s lesson is 25.
        seekBar.setMax(100);
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    /** Moves the bar to this percentage of the lesson. */
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    /** Shows the played and the total time, both in seconds, as mm:ss. */
    public void setThumbValue(int currentSeconds, int totalSeconds) {
        durationTv.setText(FormatUtil.formatTime(currentSeconds));
        totalTv.setText(FormatUtil.formatTime(totalSeconds));
    }
}
