/*
 * Koin definition function that builds an AndroidWebViewModel with no dependencies taken from the
 * scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.web.viewmodel.AndroidWebViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AndroidWebViewModelDefinition : Function2<Scope, DefinitionParameters, AndroidWebViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AndroidWebViewModel {
        // A new instance is constructed on every invoke.
        return AndroidWebViewModel()
    }
}
