/*
 * Koin definition function that produces a HuoDongViewModel, handing it the GrowRepo resolved from
 * the given scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.activities.viewmodel.HuoDongViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HuoDongViewModelDefinition : Function2<Scope, DefinitionParameters, HuoDongViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HuoDongViewModel {
        // Fails if GrowRepo cannot be resolved; a new view model is made on each invoke.
        return HuoDongViewModel(scope.get<GrowRepo>())
    }
}
