/*
 * Koin definition function that creates a MyHomeWorkListViewModel, feeding it the GrowRepo
 * resolved from the given scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.homework.viewmodel.MyHomeWorkListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyHomeWorkListViewModelDefinition : Function2<Scope, DefinitionParameters, MyHomeWorkListViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MyHomeWorkListViewModel {
        // Requires a GrowRepo definition in the graph, otherwise get throws; each invoke yields a
        // new view model.
        return MyHomeWorkListViewModel(scope.get<GrowRepo>())
    }
}
