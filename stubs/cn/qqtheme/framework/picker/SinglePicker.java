/*
 * Stand-in for AndroidPicker's SinglePicker (cn.qqtheme.framework, not served): one wheel of
 * items, read from the list it is given each time it shows (each item shown by its toString());
 * picking one tells the OnItemPickListener its index and the item.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SinglePicker<T> extends WheelPicker {
    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected List<String> choices(int wheel) {
        List<String> texts = new ArrayList<>();
        for (T item : items) texts.add(String.valueOf(item));
        return texts;
    }

    @Override
    protected int selectedIndex(int wheel) {
        return selectedIndex;
    }

    @Override
    protected void onWheeled(int wheel, int index, String text) {
        selectedIndex = index;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) listener.onItemPicked(selectedIndex, items.get(selectedIndex));
    }
}
