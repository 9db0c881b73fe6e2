/*
 * Produces a SettingViewModel for Koin, resolving the UserRepo it needs from the requesting scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.view.setting.viewmodel.SettingViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object App_moduleKt_viewModelModule_1_32 :
    Lambda<SettingViewModel>(2), Function2<Scope, DefinitionParameters, SettingViewModel> {
    /**
     * Definition parameters are unused, and UserRepo is fetched with no qualifier and no
     * parameters.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): SettingViewModel =
        SettingViewModel(
            scope.get<UserRepo>(null, null)
        )
}
