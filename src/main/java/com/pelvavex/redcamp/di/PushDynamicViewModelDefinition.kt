/*
 * Koin definition lambda that builds a PushDynamicViewModel on the GrowRepo resolved from the
 * scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.dynamic.viewmodel.PushDynamicViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are unused, and GrowRepo must be resolvable or scope.get throws.
 */
val PushDynamicViewModelDefinition: Function2<Scope, DefinitionParameters, PushDynamicViewModel> = {
    scope: Scope, _: DefinitionParameters ->
    val repo: GrowRepo = scope.get()
    PushDynamicViewModel(repo)
}
