/*
 * Koin definition lambda that builds a CreateActivitiesViewModel from the GrowRepo resolved in the
 * injection scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.activities.viewmodel.CreateActivitiesViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are unused, and if no GrowRepo is registered, scope.get throws before the
 * view model is created.
 */
val CreateActivitiesViewModelDefinition: Function2<Scope, DefinitionParameters, CreateActivitiesViewModel> = {
    scope: Scope, _: DefinitionParameters ->
    val repo: GrowRepo = scope.get()
    CreateActivitiesViewModel(repo)
}
