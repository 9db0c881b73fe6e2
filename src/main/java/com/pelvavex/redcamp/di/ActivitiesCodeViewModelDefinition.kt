/*
 * Koin definition lambda that builds an ActivitiesCodeViewModel.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesCodeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Ignores the scope and the parameters, so each invocation constructs a new instance with no
 * dependencies.
 */
val ActivitiesCodeViewModelDefinition: Function2<Scope, DefinitionParameters, ActivitiesCodeViewModel> = {
    _: Scope, _: DefinitionParameters ->
    ActivitiesCodeViewModel()
}
