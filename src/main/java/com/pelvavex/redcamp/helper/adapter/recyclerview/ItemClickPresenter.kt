/*
 * Callback a RecyclerView item hands back with its item and, optionally, its view.
 */
package com.pelvavex.redcamp.helper.adapter.recyclerview

import android.view.View

/**
 * RecyclerView 每条Item点击回调接口
 */
interface ItemClickPresenter<T> {
    fun onItemClick(v: View? = null, item: T)
}
