/*
 * Koin definition that builds a ForgetViewModel by resolving a UserRepo from the given scope, with
 * no qualifier or parameters; the DefinitionParameters argument is never read.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.view.login.viewmodel.ForgetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForgetViewModelDefinition:  (Scope, DefinitionParameters) -> ForgetViewModel{
    override operator fun invoke(scope: Scope, it: DefinitionParameters):  ForgetViewModel{
        return ForgetViewModel(scope.get(UserRepo::class, null, null))
    }
}
