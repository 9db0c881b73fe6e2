// The extension properties that the removed kotlin-android-extensions plugin generated for
// layout/web_activity.xml: each finds its view by the id of the same name.
package kotlinx.android.synthetic.main.web_activity

import android.app.Activity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import com.ycbjie.webviewlib.FileReaderView
import com.ycbjie.webviewlib.WebProgress
import com.ycbjie.webviewlib.X5WebView
import com.pelvavex.redcamp.R

val Activity.webView get() = findViewById<X5WebView>(R.id.webView)
val Activity.progressView get() = findViewById<WebProgress>(R.id.progressView)
val Activity.titleBar get() = findViewById<CommonTitleBar>(R.id.titleBar)
val Activity.fileView get() = findViewById<FileReaderView>(R.id.fileView)
