/*
 * Creates a WeiboCourseListViewModel whenever Koin invokes this definition, handing it the
 * WeiboRepo resolved from the current scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.WeiboRepo
import com.pelvavex.redcamp.view.weibo.viewmodel.WeiboCourseListViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object App_moduleKt_viewModelModule_1_26 :
    Lambda<WeiboCourseListViewModel>(2), Function2<Scope, DefinitionParameters, WeiboCourseListViewModel> {
    /**
     * Injection parameters are not read, and with no qualifier the unnamed WeiboRepo binding is
     * used.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): WeiboCourseListViewModel =
        WeiboCourseListViewModel(
            scope.get<WeiboRepo>(null, null)
        )
}
