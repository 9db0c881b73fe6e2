/*
 * Koin definition function that produces a HuoDongListViewModel, supplying it the GrowRepo
 * resolved from the given scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.activities.viewmodel.HuoDongListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HuoDongListViewModelDefinition : Function2<Scope, DefinitionParameters, HuoDongListViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HuoDongListViewModel {
        // Resolution throws when no GrowRepo definition exists; each invoke returns a freshly
        // built instance.
        return HuoDongListViewModel(scope.get<GrowRepo>())
    }
}
