/*
 * Koin definition function that constructs a HomeWorkDetailsViewModel backed by the GrowRepo
 * resolved from the given scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.homework.viewmodel.HomeWorkDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeWorkDetailsViewModelDefinition : Function2<Scope, DefinitionParameters, HomeWorkDetailsViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeWorkDetailsViewModel {
        // GrowRepo must be registered in the graph, otherwise this lookup fails; a new view model
        // results per call.
        return HomeWorkDetailsViewModel(scope.get<GrowRepo>())
    }
}
