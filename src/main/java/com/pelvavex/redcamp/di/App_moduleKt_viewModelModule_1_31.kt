/*
 * Creates a RoomSuccessViewModel for Koin with an empty constructor call, so nothing is resolved
 * from the scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object App_moduleKt_viewModelModule_1_31 :
    Lambda<RoomSuccessViewModel>(2), Function2<Scope, DefinitionParameters, RoomSuccessViewModel> {
    /**
     * Parameters are ignored, and every call yields a new instance.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): RoomSuccessViewModel =
        RoomSuccessViewModel(
        )
}
