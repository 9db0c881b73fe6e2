// The view cache that the removed kotlin-android-extensions plugin kept for each activity: a view is
// looked up by its id on the first read and then kept, so it is still there once it has left the layout.
// The cache hangs on the activity's own window, so it goes with the activity.
package kotlinx.android.synthetic.main

import android.app.Activity
import android.view.View

@Suppress("UNCHECKED_CAST")
fun <T : View> Activity.cachedView(id: Int): T =
    ((window.decorView.tag as? HashMap<Int, View>) ?: HashMap<Int, View>().also { window.decorView.tag = it })
        .getOrPut(id) { findViewById<T>(id)!! } as T
