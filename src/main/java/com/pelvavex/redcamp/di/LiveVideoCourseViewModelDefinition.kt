/*
 * Builds LiveVideoCourseViewModel for Koin, pulling its one constructor dependency out of the
 * scope passed in.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.live.viewmodel.LiveVideoCourseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LiveVideoCourseViewModelDefinition :Function2<Scope,DefinitionParameters,LiveVideoCourseViewModel>{
    override fun invoke(p1: Scope, p2: DefinitionParameters): LiveVideoCourseViewModel {
        // get() throws if the scope has no definition for that type.
        return LiveVideoCourseViewModel(p1.get())
    }
}
