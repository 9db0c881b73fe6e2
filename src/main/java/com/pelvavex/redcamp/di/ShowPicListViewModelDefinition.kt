/*
 * Koin definition function that builds a ShowPicListViewModel, passing in the GrowRepo resolved
 * from the given scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.picshow.viewmodel.ShowPicListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShowPicListViewModelDefinition : Function2<Scope, DefinitionParameters, ShowPicListViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ShowPicListViewModel {
        // scope.get fails if GrowRepo has no definition; every invoke creates a separate view
        // model instance.
        return ShowPicListViewModel(scope.get<GrowRepo>())
    }
}
