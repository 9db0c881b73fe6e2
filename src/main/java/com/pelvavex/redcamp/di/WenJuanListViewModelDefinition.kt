/*
 * Koin definition function that constructs a WenJuanListViewModel, injecting the GrowRepo resolved
 * from the given scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.wenjuan.viewmodel.WenJuanListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WenJuanListViewModelDefinition : Function2<Scope, DefinitionParameters, WenJuanListViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): WenJuanListViewModel {
        // Resolution fails without a registered GrowRepo definition; every invoke returns a newly
        // constructed view model.
        return WenJuanListViewModel(scope.get<GrowRepo>())
    }
}
