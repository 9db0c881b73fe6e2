/*
 * Supplies Koin with a dependency-free WebViewModel, so the scope and parameters given to invoke
 * are unused.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.web.viewmodel.WebViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object App_moduleKt_viewModelModule_1_3 : Lambda<WebViewModel>(2), Function2<Scope, DefinitionParameters, WebViewModel> {
    /**
     * A new WebViewModel is built on every call.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): WebViewModel =
        WebViewModel(
        )
}
