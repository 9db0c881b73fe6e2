// Stand-in for ImagePicker's picture grid (com.lzy.widget:imagepicker, not served): lists the
// device's pictures from MediaStore, newest first, with those given under EXTRAS_IMAGES already
// chosen; a tap chooses or unchooses one (up to the picker's select limit; in single mode it
// returns at once), "完成" returns the chosen ones as ImagePicker.EXTRA_RESULT_ITEMS with
// ImagePicker.RESULT_CODE_ITEMS.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {
    public static final String EXTRAS_IMAGES = "IMAGES";

    private final List<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> chosen = new ArrayList<>();
    private BaseAdapter adapter;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object given = getIntent().getSerializableExtra(EXTRAS_IMAGES);
        if (given instanceof List) {
            for (Object o : (List<?>) given) if (o instanceof ImageItem) chosen.add((ImageItem) o);
        }
        done = new Button(this);
        done.setOnClickListener(v -> returnChosen());
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override public int getCount() { return images.size(); }
            @Override public Object getItem(int position) { return images.get(position); }
            @Override public long getItemId(int position) { return position; }
            @Override public View getView(int position, View view, ViewGroup parent) {
                // No camera cell is ever added, whatever isShowCamera says, while ImagePicker's
                // grid puts a camera cell first when that setting is on.
                ImageView cell = view instanceof ImageView ? (ImageView) view : new ImageView(ImageGridActivity.this);
                int size = parent.getWidth() / 3;
                cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : 300));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = images.get(position).path;
                if (ImagePicker.getInstance().getImageLoader() != null) {
                    ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, path, cell, size, size);
                }
                boolean on = indexOf(path) >= 0;
                cell.setAlpha(on ? 0.5f : 1f);
                cell.setBackgroundColor(on ? Color.rgb(0x1E, 0x88, 0xE5) : Color.TRANSPARENT);
                cell.setPadding(on ? 8 : 0, on ? 8 : 0, on ? 8 : 0, on ? 8 : 0);
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        showCount();
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            requestPermissions(new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) load();
        else Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
    }

    /** The device's pictures, newest first. */
    private void load() {
        images.clear();
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = c.getString(0);
                if (item.path != null) images.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private int indexOf(String path) {
        for (int i = 0; i < chosen.size(); i++) if (chosen.get(i).path.equals(path)) return i;
        return -1;
    }

    private void toggle(ImageItem item) {
        ImagePicker picker = ImagePicker.getInstance();
        // Single mode returns the tapped picture at once and ignores isCrop. ImagePicker's grid
        // first opens its crop screen when crop is on.
        if (!picker.isMultiMode()) {
            chosen.clear();
            chosen.add(item);
            returnChosen();
            return;
        }
        int at = indexOf(item.path);
        if (at >= 0) {
            chosen.remove(at);
        } else if (picker.getSelectLimit() > 0 && chosen.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            chosen.add(item);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        int limit = ImagePicker.getInstance().getSelectLimit();
        done.setText("完成(" + chosen.size() + (limit > 0 ? "/" + limit : "") + ")");
    }

    private void returnChosen() {
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, chosen));
        finish();
    }
}
