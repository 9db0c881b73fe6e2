package com.pelvavex.redcamp.view.web

import android.app.Activity
import android.content.Intent
import java.io.Serializable

/** Opens screen [T] with [params] as its extras (FullWebActivity's calls). */
inline fun <reified T : Activity> Activity.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    // Each value must be Serializable or null; any other type throws ClassCastException here.
    params.forEach { intent.putExtra(it.first, it.second as Serializable?) }
    startActivity(intent)
}
