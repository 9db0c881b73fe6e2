/*
 * Stand-in for AndroidPicker's TimePicker (cn.qqtheme.framework, not served): an hour wheel
 * (00-23) and a minute wheel (00-59) shown one after the other; the minute tells the
 * OnTimePickListener the chosen "HH" and "mm".
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimePicker extends WheelPicker {
    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private final int[] selected = new int[2];
    private OnTimePickListener listener;

    public TimePicker(Activity activity) {
        super(activity);
    }

    public void setTime(int hour, int minute) {
        selected[0] = hour;
        selected[1] = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int wheelCount() { return 2; }

    @Override
    protected List<String> choices(int wheel) {
        List<String> texts = new ArrayList<>();
        for (int v = 0; v < (wheel == 0 ? 24 : 60); v++) texts.add(String.format(Locale.ROOT, "%02d", v));
        return texts;
    }

    @Override
    protected int selectedIndex(int wheel) { return selected[wheel]; }

    @Override
    protected void onWheeled(int wheel, int index, String text) { selected[wheel] = index; }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onTimePicked(String.format(Locale.ROOT, "%02d", selected[0]), String.format(Locale.ROOT, "%02d", selected[1]));
        }
    }
}
