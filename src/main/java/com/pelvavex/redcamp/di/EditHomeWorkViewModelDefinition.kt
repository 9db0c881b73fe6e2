/*
 * Koin definition function that creates an EditHomeWorkViewModel wired to the GrowRepo resolved
 * from the given scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.homework.viewmodel.EditHomeWorkViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EditHomeWorkViewModelDefinition : Function2<Scope, DefinitionParameters, EditHomeWorkViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): EditHomeWorkViewModel {
        // scope.get throws if no GrowRepo definition is registered; every invoke constructs a new
        // view model.
        return EditHomeWorkViewModel(scope.get<GrowRepo>())
    }
}
