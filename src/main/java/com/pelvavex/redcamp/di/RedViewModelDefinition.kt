/*
 * Koin factory for RedViewModel; the scope supplies its constructor argument and each call returns
 * a fresh object.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.red.viewmodel.RedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RedViewModelDefinition:Function2<Scope, DefinitionParameters,RedViewModel>{
    override fun invoke(p1: Scope, p2: DefinitionParameters): RedViewModel {
        return RedViewModel(p1.get())
    }
}
