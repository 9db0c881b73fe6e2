/*
 * Koin definition function that creates a MyHomeWorkViewModel, giving it the GrowRepo resolved
 * from the given scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.homework.viewmodel.MyHomeWorkViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MyHomeWorkViewModelDefinition : Function2<Scope, DefinitionParameters, MyHomeWorkViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): MyHomeWorkViewModel {
        // Lookup throws when GrowRepo is not registered; each invoke constructs a new view model.
        return MyHomeWorkViewModel(scope.get<GrowRepo>())
    }
}
