package com.pelvavex.redcamp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model whose screen shows a load state through the `layout_state` include, which reads
 * [loading]: 0 loading, -1 load failed, -2 no data; any other value shows the content.
 */
open class PagedViewModel : ViewModel() {

    /**
     * Starts at 1, so the content shows until startLoad is called.
     */
    val loading = MutableLiveData(1)

    /**
     * The pull-to-refresh state the list layouts bind (`NormalBindKt.setRefreshState`): 2 refresh
     * done, 3 page loaded, 4 no more pages, 6 refresh done and no more pages.
     */
    val refreshState = MutableLiveData<Int>()

    private var pageNum = 1

    fun startLoad() {
        loading.value = 0
    }

    fun stopLoad() {
        loading.value = 1
    }

    /** The page to ask for: the first on a refresh (showing the loading state over an empty [list]), else the next. */
    protected fun page(isRefresh: Boolean, list: Collection<*>): Int {
        if (isRefresh) {
            // The loading state shows only over an empty list; a refresh over shown items keeps
            // them visible.
            if (list.isEmpty()) startLoad()
            pageNum = 1
        } else {
            pageNum++
        }
        return pageNum
    }

    /** Sets the load state after a page of [size] items arrived (pages hold 10 items). */
    fun setRefreshStatus(isRefresh: Boolean, size: Int?) {
        val count = size ?: 0
        if (isRefresh) {
            loading.value = if (count == 0) -2 else 1
            // Fewer than 10 items means there is no next page. On a refresh, 7 items gives 6 and a
            // full 10 gives 2. For a later page, 7 gives 4 and 10 gives 3.
            refreshState.value = if (count < PAGE_SIZE) 6 else 2
        } else {
            refreshState.value = if (count < PAGE_SIZE) 4 else 3
        }
    }

    /** Sets the load state to [status] (-1 when a load failed) and ends the pull-to-refresh. */
    fun setStatus(status: Int) {
        loading.value = status
        refreshState.value = 0
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
