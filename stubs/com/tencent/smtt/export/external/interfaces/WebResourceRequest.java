// Stand-in for Tencent X5's WebResourceRequest (not served): the request a page navigates to; X5WebViewClient hands on Android's.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
