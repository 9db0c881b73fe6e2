package com.pelvavex.redcamp.view.widget

import android.app.Activity

/** A screen's title bar whose back item closes the screen; its other items do nothing. */
class BackDelegate(private val activity: Activity) : CommonTitleBar.Delegate {
    /**
     * Finishes directly, skipping onBackPressed and any override of it.
     */
    override fun onClickLeftCtv() = activity.finish()
    override fun onClickTitleCtv() {}
    override fun onClickRightCtv() {}
    override fun onClickRightSecondaryCtv() {}
}
