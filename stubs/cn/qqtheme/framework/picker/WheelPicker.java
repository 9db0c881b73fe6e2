/*
 * Stand-in for AndroidPicker's picker base (cn.qqtheme.framework, not served): the setters the
 * app's pickers call and show(). There are no wheels: show() presents a plain dialog listing one
 * wheel's choices at a time (title, cancel button, the choices in the given colours and size);
 * tapping a choice turns that wheel to it. Only the members the app calls.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public abstract class WheelPicker {
    protected final Activity activity;
    private boolean cancelVisible = true;
    private int topBackgroundColor = Color.WHITE;
    private int topPadding;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private int textSize = 16;
    private int cancelTextSize = 14;
    private int cancelTextColor = Color.DKGRAY;
    private int titleTextColor = Color.BLACK;
    private float lineSpaceMultiplier = 1f;
    private CharSequence titleText;
    private AlertDialog dialog;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    // A plain list does not loop, has no line under the title and no submit button: nothing to set.
    public void setCanLoop(boolean canLoop) {}
    public void setTopLineVisible(boolean visible) {}
    public void setTopLineColor(int color) {}
    public void setSubmitTextSize(int size) {}
    public void setSubmitTextColor(int color) {}

    public void setCancelVisible(boolean visible) { cancelVisible = visible; }
    public void setTopBackgroundColor(int color) { topBackgroundColor = color; }
    public void setTopPadding(int padding) { topPadding = padding; }
    public void setTextColor(int color) { textColor = color; }
    public void setSelectedTextColor(int color) { selectedTextColor = color; }
    public void setTextSize(int size) { textSize = size; }
    public void setCancelTextSize(int size) { cancelTextSize = size; }
    public void setCancelTextColor(int color) { cancelTextColor = color; }
    public void setTitleTextColor(int color) { titleTextColor = color; }
    public void setLineSpaceMultiplier(float multiplier) { lineSpaceMultiplier = multiplier; }

    /** The title; while the dialog shows, it is changed in place. */
    public void setTitleText(CharSequence text) {
        titleText = text;
        if (dialog != null && dialog.isShowing()) dialog.setCustomTitle(title());
    }

    public void show() {
        showWheel(0);
    }

    /** Shows wheel number wheel: its choices, the current one in the selected colour. */
    protected void showWheel(final int wheel) {
        final List<String> choices = choices(wheel);
        final int selected = selectedIndex(wheel);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, choices) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setTextColor(opaque(position == selected ? selectedTextColor : textColor));
                v.setTextSize(textSize);
                v.setLineSpacing(0f, lineSpaceMultiplier);
                return v;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setCustomTitle(title())
                .setAdapter(adapter, (d, which) -> {
                    dialog = null;
                    onWheeled(wheel, which, choices.get(which));
                    if (wheel + 1 < wheelCount()) showWheel(wheel + 1);
                    else onSubmit();
                });
        if (cancelVisible) b.setNegativeButton("取消", null);
        dialog = b.show();
        if (cancelVisible) {
            TextView cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            cancel.setTextColor(opaque(cancelTextColor));
            cancel.setTextSize(cancelTextSize);
        }
    }

    private TextView title() {
        TextView t = new TextView(activity);
        t.setText(titleText);
        t.setTextColor(opaque(titleTextColor));
        t.setBackgroundColor(opaque(topBackgroundColor));
        t.setPadding(topPadding, topPadding / 2, topPadding, topPadding / 2);
        return t;
    }

    /** Colours given as 0xRRGGBB (no alpha) are drawn opaque. */
    private static int opaque(int color) {
        return Color.alpha(color) == 0 ? color | 0xFF000000 : color;
    }

    protected int wheelCount() { return 1; }
    protected abstract List<String> choices(int wheel);
    protected abstract int selectedIndex(int wheel);
    /** The wheel was turned to choice index (shown as text). */
    protected abstract void onWheeled(int wheel, int index, String text);
    /** The last wheel was turned: the choice stands. */
    protected abstract void onSubmit();
}
