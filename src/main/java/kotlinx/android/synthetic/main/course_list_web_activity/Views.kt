// The extension properties that the removed kotlin-android-extensions plugin generated for
// layout/course_list_web_activity.xml: each finds its view by the id of the same name (the plugin typed them as platform
// types; here a missing view throws where it is read), and keeps each view it has found for its activity.
package kotlinx.android.synthetic.main.course_list_web_activity

import android.app.Activity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import com.ycbjie.webviewlib.FileReaderView
import com.ycbjie.webviewlib.WebProgress
import com.ycbjie.webviewlib.X5WebView
import com.pelvavex.redcamp.R
import kotlinx.android.synthetic.main.cachedView

/**
 * webView and fileView use the same R.id constants as web_activity and full_web_activity. The
 * shared cache therefore returns one view per activity, whichever package's property reads it.
 */
val Activity.webView: X5WebView get() = cachedView(R.id.webView)
val Activity.progressView: WebProgress get() = cachedView(R.id.progressView)
val Activity.titleBar: CommonTitleBar get() = cachedView(R.id.titleBar)
val Activity.fileView: FileReaderView get() = cachedView(R.id.fileView)
