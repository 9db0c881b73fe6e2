/* Replacement of Luban (top.zibin.luban, not served): compresses pictures into a folder, with the calls the app makes. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    /** The longest side a compressed picture keeps. */
    private static final int MAX_SIDE = 1280;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private String targetDir;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder load(List<String> paths) {
            this.paths.addAll(paths);
            return this;
        }

        /** Each picture scaled down to MAX_SIDE and written as JPEG into the target folder. */
        public List<File> get() throws IOException {
            // Every picture is decoded and written again as a JPEG, small ones too; Luban itself
            // returns files under its ignoreBy size (100 KB by default) unchanged.
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
            List<File> out = new ArrayList<>();
            for (String path : paths) {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, bounds);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                if (bitmap == null) throw new IOException("not a picture: " + path);
                File file = new File(dir, System.nanoTime() + ".jpg");
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                }
                bitmap.recycle();
                out.add(file);
            }
            return out;
        }
    }
}
