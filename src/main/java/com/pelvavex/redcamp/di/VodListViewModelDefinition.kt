/*
 * Koin factory for VodListViewModel, resolving its constructor argument from the scope by the
 * parameter's type.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.video.viewmodel.VodListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VodListViewModelDefinition :Function2<Scope,DefinitionParameters,VodListViewModel>{
    override fun invoke(p1: Scope, p2: DefinitionParameters): VodListViewModel {
        return VodListViewModel(p1.get())
    }
}
