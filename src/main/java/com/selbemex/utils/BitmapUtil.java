package com.selbemex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: a view's picture, a 16:9 letterbox, and image files re-saved as JPEG for sending.
 */
public class BitmapUtil {
    private static final int JPEG_QUALITY = 90;
    private final Context context;

    public BitmapUtil(Context context) {
        this.context = context;
    }

    public static Bitmap createBitmapFromView(View view) {
        // Bitmap.createBitmap throws on a zero width or height, so a view not yet laid out still
        // yields a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The bitmap centred on a black 16:9 canvas as wide or as tall as needed to hold it. */
    public static Bitmap formatBitmap16_9(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The ratios are compared by cross-multiplying integers, and the division truncates. A
        // 1000x500 image gives 9000 > 8000, so the height becomes 562. A 600x600 image gets a
        // width of 1066.
        if (width * 9 > height * 16) {
            height = width * 9 / 16;
        } else {
            width = height * 16 / 9;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.BLACK);
        // This centres the image, so one axis always has offset 0 and the other may be a fraction.
        canvas.drawBitmap(bitmap, (width - bitmap.getWidth()) / 2f, (height - bitmap.getHeight()) / 2f, null);
        return result;
    }

    public String pngToJpeg(String path) {
        return toJpeg(path);
    }

    public String jpgToJpeg(String path) {
        return toJpeg(path);
    }

    /** Re-saves the image as a .jpeg in the cache dir and returns its path, or the given path if it cannot be read. */
    private String toJpeg(String path) {
        // decodeFile returns null for a missing or undecodable file, and the caller then gets its
        // own path back.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Only the base name is kept, so two sources with the same base name overwrite the same
        // cache file. A name starting with its only dot, such as ".x", is kept whole.
        File out = new File(context.getCacheDir(), (dot > 0 ? name.substring(0, dot) : name) + ".jpeg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
            return out.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
