/*
 * Makes a RoomListViewModel for Koin, injecting the RoomRepo found in the scope that asks for it.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.RoomRepo
import com.pelvavex.redcamp.view.room.viewmodel.RoomListViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object App_moduleKt_viewModelModule_1_29 :
    Lambda<RoomListViewModel>(2), Function2<Scope, DefinitionParameters, RoomListViewModel> {
    /**
     * Injection parameters go unused, and the RoomRepo is fetched without a qualifier or
     * parameters.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): RoomListViewModel =
        RoomListViewModel(
            scope.get<RoomRepo>(null, null)
        )
}
