package com.pelvavex.redcamp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model whose screen shows a load state through the `layout_state` include, which reads
 * [loading]: 0 loading, -1 load failed, -2 no data; any other value shows the content.
 * [refreshState] is what the refresh layout shows (binds/NormalBindKt.setRefreshState).
 */
open class PagedViewModel : ViewModel() {

    val loading = MutableLiveData(1)

    val refreshState = MutableLiveData<Int>()

    fun startLoad() {
        loading.value = 0
    }

    fun stopLoad() {
        loading.value = 1
    }
}
