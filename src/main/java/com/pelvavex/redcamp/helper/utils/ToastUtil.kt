/*
 * All four kinds end in the same plain toast, so the kind changes nothing shown and only duration
 * picks its length.
 */
package com.pelvavex.redcamp.helper.utils

import android.content.Context
import android.widget.Toast

/** Short messages by kind; duration 0 is short, any other long. */
object ToastUtil {
    @JvmStatic
    fun info(context: Context, msg: CharSequence, duration: Int) = show(context, msg, duration)

    @JvmStatic
    fun warning(context: Context, msg: CharSequence, duration: Int) = show(context, msg, duration)

    @JvmStatic
    fun error(context: Context, msg: CharSequence, duration: Int) = show(context, msg, duration)

    @JvmStatic
    fun success(context: Context, msg: CharSequence, duration: Int) = show(context, msg, duration)

    private fun show(context: Context, msg: CharSequence, duration: Int) {
        // For example, duration 1 or Toast.LENGTH_LONG gives long, while Toast.LENGTH_SHORT, which
        // is 0, gives short.
        Toast.makeText(context, msg, if (duration == 0) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }
}
