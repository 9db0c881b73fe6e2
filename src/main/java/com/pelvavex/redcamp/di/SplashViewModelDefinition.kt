/*
 * Koin factory for SplashViewModel; it needs nothing from the scope and returns a new instance per
 * call.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.splash.viewmodel.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SplashViewModelDefinition:Function2<Scope,DefinitionParameters,SplashViewModel> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SplashViewModel {
      return SplashViewModel()
    }
}
