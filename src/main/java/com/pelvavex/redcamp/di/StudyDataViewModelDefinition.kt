/*
 * Koin definition function that builds a StudyDataViewModel, passing it the GrowRepo resolved from
 * the given scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.studydata.viewmodel.StudyDataViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StudyDataViewModelDefinition : Function2<Scope, DefinitionParameters, StudyDataViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): StudyDataViewModel {
        // Throws if GrowRepo is missing from the graph; a new view model is built each call.
        return StudyDataViewModel(scope.get<GrowRepo>())
    }
}
