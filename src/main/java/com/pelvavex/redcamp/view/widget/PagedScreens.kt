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
) {
    page.requestBaseJson(this).subscribe({
        vm.stopLoad()
        if (isRefresh) list.clear()
        it.data?.let { data -> list.addAll(data.map(wrap)) }
        vm.setRefreshStatus(isRefresh, it.data?.size)
    }, {
        it.message?.let { msg -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
        vm.setStatus(-1)
    })
}
