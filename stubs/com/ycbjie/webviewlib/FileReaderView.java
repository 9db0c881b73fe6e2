// Plain stand-in for com.ycbjie.webviewlib.FileReaderView, the document reader view of YCWebView (Tencent TBS file reader), which is not served here: an
// empty FrameLayout with the constructors a layout inflates it through; it opens no reader, so stop has nothing to close.
package com.ycbjie.webviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FileReaderView extends FrameLayout {
    public FileReaderView(Context context) {
        super(context);
    }

    public FileReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stop() {
    }
}
