package com.pelvavex.redcamp.helper.utils

import android.content.Context
import java.io.File

object StorageUtils {
    /** A folder of the app's cache, made if missing. */
    @JvmStatic
    fun getIndividualCacheDirectory(context: Context, cacheDir: String): File {
        // Falls back to internal cache when external storage is unavailable; if mkdirs fails, the
        // folder returned may not exist.
        val base = context.externalCacheDir ?: context.cacheDir
        return File(base, cacheDir).apply { if (!exists()) mkdirs() }
    }
}
