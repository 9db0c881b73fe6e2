package com.pelvavex.mini.scanbar.core;

/** The kinds of code a {@link QRCodeView} looks for. */
public enum BarcodeType {
    /**
     * The only value; ZXingView reads QR codes whatever type is set.
     */
    ONLY_QR_CODE
}
