/*
 * Creates a RoomViewModel for Koin with no dependencies, so neither the scope nor the definition
 * parameters are consulted.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.room.viewmodel.RoomViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object App_moduleKt_viewModelModule_1_28 : Lambda<RoomViewModel>(2), Function2<Scope, DefinitionParameters, RoomViewModel> {
    /**
     * Each call returns a fresh instance.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): RoomViewModel =
        RoomViewModel(
        )
}
