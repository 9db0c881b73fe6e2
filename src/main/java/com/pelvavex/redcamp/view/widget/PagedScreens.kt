package com.pelvavex.redcamp.view.widget

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.viewmodel.PagedViewModel
import io.reactivex.Single

/**
 * Shows a page of [page] in [list], each item as [wrap] makes it (the list replaced on a refresh),
 * and the load state on [vm]; a failure shows its message and the "load failed" state.
 */
fun <E, W> LifecycleOwner.showPage(
    context: Context, vm: PagedViewModel, list: MutableList<W>, isRefresh: Boolean,
    page: Single<BaseJson<List<E>>>, wrap: (E) -> W
) = showPage(context, vm, list, isRefresh, page, { it }, wrap)

/** [showPage] of an answer that holds its page's items inside, where [items] takes them out. */
fun <T, E, W> LifecycleOwner.showPage(
    context: Context, vm: PagedViewModel, list: MutableList<W>, isRefresh: Boolean,
    page: Single<BaseJson<T>>, items: (T) -> List<E>?, wrap: (E) -> W
) {
    // The loading state ends before the list changes. A refresh clears the list only once an
    // answer arrives, so a failed refresh keeps the old items on screen.
    page.requestBaseJson(this).subscribe({
        vm.stopLoad()
        if (isRefresh) list.clear()
        val data = it.data?.let(items)
        data?.let { d -> list.addAll(d.map(wrap)) }
        // A null data counts as zero items: on a refresh that shows "no data" and marks no more
        // pages.
        vm.setRefreshStatus(isRefresh, data?.size)
    }, {
        it.message?.let { msg -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
        vm.setStatus(-1)
    })
}
