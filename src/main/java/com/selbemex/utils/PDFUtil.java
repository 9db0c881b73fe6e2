/*
 * Renders pages of a local PDF into Bitmaps with Android's PdfRenderer, keeping the file
 * descriptor, the renderer and the open page between calls. openFile must come first: it releases
 * any previous file, opens the new one and renders page 0. After that, nextPage, prevPage and
 * openPage render other pages. PdfRenderer allows only one open page at a time, so each of these
 * closes the current page before opening another. Pages render at their own size or, when
 * isFormat16_9 is set, centred on a 16:9 canvas capped by expectWidth or expectHeight.
 */
package com.selbemex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.File;

public class PDFUtil {

    public Context mContext;

    /**
     * 是否是宽屏
     */
    public boolean isFormat16_9;

    /**
     * 期望最终生成的bitmap宽，高
     */
    public int expectWidth, expectHeight;

    /**
     * Set only by openFile; getPageCount and the page methods assume it is non-null.
     */
    public PdfRenderer mPdfRenderer;
    // We are using ParcelFileDescriptor to read the PDF
    public ParcelFileDescriptor mFileDescriptor;
    // Page that is currently shown on the screen
    public PdfRenderer.Page mCurrentPage;

    /**
     * Index of mCurrentPage as moved by nextPage and prevPage; openPage does not change it.
     */
    public int mCurrentPdfIndex;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void closePage(PdfRenderer.Page page) {
        if (page == null) {
            return;
        }
        try {
            page.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void closeFile() {
        closePage(mCurrentPage);
        mCurrentPage = null;
        try {
            if (mPdfRenderer != null) {
                mPdfRenderer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPdfRenderer = null;
        try {
            if (mFileDescriptor != null) {
                mFileDescriptor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFileDescriptor = null;
    }

    public PDFUtil(Context context, boolean isFormat16_9, int expectWidth, int expectHeight) {
        mContext = context;
        this.isFormat16_9 = isFormat16_9;
        this.expectWidth = expectWidth;
        this.expectHeight = expectHeight;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private Bitmap renderBitmap(PdfRenderer.Page page) {
        // Page size is in points and is used one-to-one as pixels; the white fill makes
        // transparent page areas come out white.
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(),
                page.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        return bitmap;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private Bitmap renderBitmap16_9(PdfRenderer.Page page) {
        int width = page.getWidth();
        int height = page.getHeight();
        int bmpWidth, bmpHeight;
        Bitmap bitmap;
        int paddingLeft, paddingTop;
        // This branch is taken when the page is wider than 16:9.
        if ((long) width * 9 > (long) height * 16) {
            // Example: an 800x400 page with expectWidth 640 gives bmpWidth 640, bmpHeight 360,
            // zoom 0.8, a 640x320 render and paddingTop 20, which centres it vertically. The cap
            // never scales a page up, and the long products in the test keep large pages from
            // overflowing int.
            bmpWidth = width > expectWidth ? expectWidth : width;
            bmpHeight = bmpWidth * 9 / 16;
            float zoom = bmpWidth / (float) width; //求出缩放系数；
            float zoomHeight = height * zoom;
            bitmap = Bitmap.createBitmap(bmpWidth, (int) zoomHeight, Bitmap.Config.ARGB_8888);
            paddingLeft = 0;
            paddingTop = (int) ((bmpHeight - zoomHeight) / 2f);
        } else {
            // Example: a 600x800 page with expectHeight 720 gives bmpHeight 720, bmpWidth 1280,
            // zoom 0.9, a 540x720 render and paddingLeft 370.
            bmpHeight = height > expectHeight ? expectHeight : height;
            bmpWidth = bmpHeight * 16 / 9;
            float zoom = bmpHeight / (float) height; //求出缩放系数；
            float zoomWidth = width * zoom;
            bitmap = Bitmap.createBitmap((int) zoomWidth, bmpHeight, Bitmap.Config.ARGB_8888);
            paddingLeft = (int) ((bmpWidth - zoomWidth) / 2f);
            paddingTop = 0;
        }

        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        //需要转化为宽高16：9的bitmap
        int bmpWhole16_9Width = (bmpWidth / 2) * 2;
        // Both sides are rounded down to even, so 641 becomes 640; the canvas outside the drawn
        // page stays transparent.
        int bmpWhole16_9Height = (bmpHeight / 2) * 2;
        Bitmap bmp16_9 = Bitmap.createBitmap(bmpWhole16_9Width, bmpWhole16_9Height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp16_9);
        canvas.drawBitmap(bitmap, paddingLeft, paddingTop, null);
        // The intermediate render is freed once it has been copied onto the 16:9 canvas.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bmp16_9;
    }

    /**
     * Requires mCurrentPage to be open.
     */
    private Bitmap renderCurrentBitmap() {
        if (isFormat16_9) {
            return renderBitmap16_9(mCurrentPage);
        } else {
            return renderBitmap(mCurrentPage);
        }
    }

    @Nullable
    public Bitmap openFile(Uri uri) {
        // A URI that can't be resolved to a path returns null and leaves any open file untouched.
        String path = RealPathUtil.getRealPathFromURI(mContext, uri);
        if (path != null) {
            return openFile(new File(path));
        } else {
            return null;
        }
    }

    @Nullable
    public Bitmap openFile(File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        // Any open file is released before the new one is opened, even if opening the new one then
        // fails.
        closeFile();
        try {
            mFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            // This is the PdfRenderer we use to render the PDF.
            mPdfRenderer = new PdfRenderer(mFileDescriptor);

            // A PDF with no pages returns null but stays open.
            if (mPdfRenderer.getPageCount() > 0) {
                mCurrentPdfIndex = 0;
                mCurrentPage = mPdfRenderer.openPage(mCurrentPdfIndex);
                return renderCurrentBitmap();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only a failure before the renderer exists releases the descriptor here; a failure
            // after that point keeps both open.
            if (mPdfRenderer == null) {
                closeFile();
            }
        }
        return null;
    }

    public int getPageCount() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return 0;
        }
        // Requires openFile to have set mPdfRenderer.
        return mPdfRenderer.getPageCount();
    }

    public int getCurrentPageIndex() {
        return mCurrentPdfIndex;
    }

    @Nullable
    public Bitmap nextPage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        if (null != mCurrentPage) {
            closePage(mCurrentPage);
        }

        // The current page is already closed here, so at the last page this returns null and
        // leaves the index unchanged.
        int index = mCurrentPdfIndex + 1;
        if (index < mPdfRenderer.getPageCount()) {
            mCurrentPdfIndex = index;
            mCurrentPage = mPdfRenderer.openPage(mCurrentPdfIndex);
            return renderCurrentBitmap();
        }
        return null;
    }

    @Nullable
    public Bitmap prevPage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        if (null != mCurrentPage) {
            closePage(mCurrentPage);
        }
        int index = mCurrentPdfIndex - 1;
        // Stops at page 0, just as nextPage stops at the last page.
        if (index >= 0) {
            mCurrentPdfIndex = index;
            mCurrentPage = mPdfRenderer.openPage(mCurrentPdfIndex);
            return renderCurrentBitmap();
        }
        return null;
    }

    /**
     * Renders the page at {@code index}; the current page is closed and the
     * current page index is left unchanged.
     */
    @Nullable
    public Bitmap openPage(int index) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        if (index < 0 || index >= mPdfRenderer.getPageCount()) {
            return null;
        }

        if (null != mCurrentPage) {
            closePage(mCurrentPage);
        }
        PdfRenderer.Page page = mPdfRenderer.openPage(index);
        Bitmap bitmap = isFormat16_9 ? renderBitmap16_9(page) : renderBitmap(page);
        // Closed right after rendering, so openPage leaves no page open and nextPage or prevPage
        // opens the next one fresh.
        closePage(page);
        return bitmap;
    }

}
