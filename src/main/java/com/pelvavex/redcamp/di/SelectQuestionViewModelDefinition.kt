/*
 * Koin definition lambda that builds a SelectQuestionViewModel on the GrowRepo resolved from the
 * scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.activities.viewmodel.SelectQuestionViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are unused, and an unregistered GrowRepo makes scope.get throw.
 */
val SelectQuestionViewModelDefinition: Function2<Scope, DefinitionParameters, SelectQuestionViewModel> = {
    scope: Scope, _: DefinitionParameters ->
    val repo: GrowRepo = scope.get()
    SelectQuestionViewModel(repo)
}
