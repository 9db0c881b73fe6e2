package com.pelvavex.redcamp.view.base

import android.view.View

/**
 * Click handler a layout binds as its `presenter`; screens tell their buttons apart by the view.
 */
interface Presenter : View.OnClickListener {
    /**
     * Abstract here too, so every implementer gives its own onClick.
     */
    override fun onClick(v: View?)
}
