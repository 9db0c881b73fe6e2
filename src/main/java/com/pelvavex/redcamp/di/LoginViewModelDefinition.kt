/*
 * Koin definition function that constructs a LoginViewModel, which depends on UserRepo rather than
 * GrowRepo.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.view.login.viewmodel.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginViewModelDefinition : Function2<Scope, DefinitionParameters, LoginViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoginViewModel {
        // The UserRepo lookup throws if no such definition is registered; each call builds a new
        // instance.
        return LoginViewModel(scope.get<UserRepo>())
    }
}
