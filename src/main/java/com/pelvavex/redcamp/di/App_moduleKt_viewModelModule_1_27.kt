/*
 * Produces a JoinRoomViewModel for Koin, backed by a RoomRepo taken from the resolving scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.RoomRepo
import com.pelvavex.redcamp.view.room.viewmodel.JoinRoomViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object App_moduleKt_viewModelModule_1_27 :
    Lambda<JoinRoomViewModel>(2), Function2<Scope, DefinitionParameters, JoinRoomViewModel> {
    /**
     * Definition parameters are ignored, and RoomRepo must be resolvable without a qualifier or
     * resolution fails.
     */
    override fun invoke(
        scope: Scope,
        it: DefinitionParameters
    ): JoinRoomViewModel =
        JoinRoomViewModel(
            scope.get<RoomRepo>(null, null)
        )
}
