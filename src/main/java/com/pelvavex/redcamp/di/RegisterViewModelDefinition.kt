/*
 * Koin definition that builds a RegisterViewModel by resolving a UserRepo from the given scope,
 * with no qualifier or parameters; the DefinitionParameters argument is never read.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.view.login.viewmodel.RegisterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RegisterViewModelDefinition:  (Scope, DefinitionParameters) -> RegisterViewModel{
    override operator fun invoke(scope: Scope, it: DefinitionParameters):  RegisterViewModel{
        return RegisterViewModel(scope.get(UserRepo::class, null, null))
    }
}
