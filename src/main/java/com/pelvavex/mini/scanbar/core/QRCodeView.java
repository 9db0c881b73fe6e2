/*
 * A camera-backed scan view. startSpotAndShowRect opens camera 0 and sets the scanning flag, and
 * stopCamera and onDestroy release the camera. The torch methods change the flash mode only while
 * the camera is open. Decoding is left to subclasses through processBitmapData, which decodeQRCode
 * uses for a picture file before reporting through the Delegate on the main thread.
 */
package com.pelvavex.mini.scanbar.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * A camera preview that looks for codes and reports them to its {@link Delegate}. Codes in a
 * picture file are decoded by {@link #decodeQRCode(String)}.
 */
public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    /**
     * Bound to the main looper, so decode results reach the delegate on the UI thread whatever
     * thread decodeQRCode runs on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScanBoxView scanBoxView;
    protected Delegate delegate;
    protected BarcodeType type = BarcodeType.ONLY_QR_CODE;
    private Camera camera;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created in the constructor, so getScanBoxView never returns null.
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void setType(BarcodeType type, Map<?, ?> hints) {
        this.type = type;
    }

    public void changeToScanQRCodeStyle() {
        setType(BarcodeType.ONLY_QR_CODE, null);
    }

    /** Opens the back camera and shows the scan box; a camera that can't be opened is reported. */
    public void startSpotAndShowRect() {
        scanBoxView.setVisibility(VISIBLE);
        if (camera == null) {
            try {
                // An already open camera is reused. With no camera, or when opening throws, camera
                // stays null, the delegate is told of the error, and the spotting flag is left as
                // it was.
                camera = Camera.getNumberOfCameras() > 0 ? Camera.open(0) : null;
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        if (camera == null) {
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
            return;
        }
        spotting = true;
    }

    public void stopCamera() {
        // Nulling the field lets the next start open the camera again. With no camera open, this
        // call only clears the flag.
        spotting = false;
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void openFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setTorch(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setTorch(String mode) {
        if (camera == null) return;
        // Read, change, write back: the flash mode takes effect only through setParameters.
        // Without an open camera nothing happens.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }

    public boolean isSpotting() {
        return spotting;
    }

    /** Decodes the code in the picture at {@code path} and reports it (null when none is found). */
    public void decodeQRCode(String path) {
        // The file is decoded on the calling thread. A null path or an unreadable file gives a
        // null result, which is still reported as onScanQRCodeSuccess(null).
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        final String result = bitmap == null ? null : processBitmapData(bitmap);
        handler.post(() -> {
            // The delegate is read when the posted task runs, so a delegate cleared by onDestroy
            // in the meantime receives nothing.
            if (delegate != null) delegate.onScanQRCodeSuccess(result);
        });
    }

    protected abstract String processBitmapData(Bitmap bitmap);

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
