// Stand-in for ImagePicker's preview with delete (com.lzy.widget:imagepicker, not served): pages
// through the pictures given as ImagePicker.EXTRA_IMAGE_ITEMS from EXTRA_SELECTED_IMAGE_POSITION;
// "删除" removes the shown one (the last one gone closes it), and the list as left is the result
// (EXTRA_IMAGE_ITEMS with ImagePicker.RESULT_CODE_BACK).
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewDelActivity extends Activity {
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private ViewPager pager;
    private Button delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object given = getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (given instanceof List) {
            for (Object o : (List<?>) given) if (o instanceof ImageItem) images.add((ImageItem) o);
        }
        delete = new Button(this);
        delete.setOnClickListener(v -> deleteShown());
        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return images.size(); }
            @Override public boolean isViewFromObject(View view, Object item) { return view == item; }
            @Override public int getItemPosition(Object item) { return POSITION_NONE; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePreviewDelActivity.this);
                if (ImagePicker.getInstance().getImageLoader() != null) {
                    ImagePicker.getInstance().getImageLoader().displayImage(ImagePreviewDelActivity.this,
                            images.get(position).path, image, container.getWidth(), container.getHeight());
                }
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object item) { container.removeView((View) item); }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { showCount(); }
        });
        pager.setCurrentItem(getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(delete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        showCount();
        setResult(ImagePicker.RESULT_CODE_BACK, new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images));
    }

    private void showCount() {
        delete.setText("删除 " + (pager.getCurrentItem() + 1) + "/" + images.size());
    }

    /**
     * Deletes the shown picture at once without asking, while ImagePicker's preview asks in a
     * dialog before it deletes.
     */
    private void deleteShown() {
        if (images.isEmpty()) return;
        images.remove(pager.getCurrentItem());
        setResult(ImagePicker.RESULT_CODE_BACK, new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images));
        pager.getAdapter().notifyDataSetChanged();
        if (images.isEmpty()) {
            finish();
            return;
        }
        showCount();
    }
}
