/*
 * Koin factory for VodPlayerViewModel; p1.get() looks up its constructor argument in the scope and
 * throws if nothing matches.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.video.viewmodel.VodPlayerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VodPlayerViewModelDefinition:Function2<Scope,DefinitionParameters,VodPlayerViewModel>{
    override fun invoke(p1: Scope, p2: DefinitionParameters): VodPlayerViewModel {
        return VodPlayerViewModel(p1.get())
    }
}
