/*
 * Koin factory that creates NewViewModel, resolving its one constructor argument from the supplied
 * scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.news.viewmodel.NewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NewViewModelDefinition: kotlin.Function2<org.koin.core.scope.Scope,org.koin.core.parameter.DefinitionParameters,NewViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): NewViewModel {
        // The type requested from get() is inferred from NewViewModel's constructor parameter.
        return NewViewModel(p1.get())
    }
}
