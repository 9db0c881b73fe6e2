/*
 * Supplies Koin with an ActivitiesListViewModel each time this definition runs, wired to a
 * GrowRepo from the same scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesListViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object App_moduleKt_viewModelModule_1_24 :
    Lambda<ActivitiesListViewModel>(2), Function2<Scope, DefinitionParameters, ActivitiesListViewModel> {
    /**
     * Caller parameters go unused, and the two nulls request GrowRepo with no qualifier and no
     * parameters.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): ActivitiesListViewModel =
        ActivitiesListViewModel(
            scope.get<GrowRepo>(null, null)
        )
}
