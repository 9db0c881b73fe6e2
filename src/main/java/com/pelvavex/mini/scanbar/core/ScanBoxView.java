package com.pelvavex.mini.scanbar.core;

import android.content.Context;
import android.view.View;

/** The frame drawn over the camera preview, with the tip shown under it. */
public class ScanBoxView extends View {
    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return tipText;
    }

    /**
     * Redraws so the new tip shows at once.
     */
    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }
}
