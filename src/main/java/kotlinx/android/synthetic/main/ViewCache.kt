// The view cache that the removed kotlin-android-extensions plugin kept for each activity: a view is
// looked up by its id on the first read and then kept, so it is still there once it has left the layout.
package kotlinx.android.synthetic.main

import android.app.Activity
import android.view.View
import java.util.WeakHashMap

/**
 * A WeakHashMap is not synchronized, so read only from the main thread.
 */
private val views = WeakHashMap<Activity, HashMap<Int, View>>()

/**
 * A missing id throws on the first read. Later reads return the cached view.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> Activity.cachedView(id: Int): T =
    views.getOrPut(this) { HashMap() }.getOrPut(id) { findViewById<T>(id)!! } as T
