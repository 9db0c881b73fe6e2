/*
 * Koin definition lambda that builds a BuildingViewModel.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.building.viewmodel.BuildingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Both arguments are ignored, so each call constructs a new instance with no dependencies.
 */
val BuildingViewModelDefinition: Function2<Scope, DefinitionParameters, BuildingViewModel> = {
    _: Scope, _: DefinitionParameters ->
    BuildingViewModel()
}
