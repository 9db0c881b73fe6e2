/*
 * Constructs a MyActivitiesViewModel whenever Koin runs this definition, passing in a GrowRepo
 * obtained from the same scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.activities.viewmodel.MyActivitiesViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object App_moduleKt_viewModelModule_1_33 :
    Lambda<MyActivitiesViewModel>(2), Function2<Scope, DefinitionParameters, MyActivitiesViewModel> {
    /**
     * Caller parameters are never read, and the GrowRepo must resolve without a qualifier or the
     * lookup fails.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): MyActivitiesViewModel =
        MyActivitiesViewModel(
            scope.get<GrowRepo>(null, null)
        )
}
