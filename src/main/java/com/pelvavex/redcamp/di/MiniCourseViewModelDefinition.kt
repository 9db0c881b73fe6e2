/*
 * Koin factory for MiniCourseViewModel; every call creates a new instance whose single argument
 * comes from the scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseViewModel

object MiniCourseViewModelDefinition:Function2<org.koin.core.scope.Scope,org.koin.core.parameter.DefinitionParameters,MiniCourseViewModel>{
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.DefinitionParameters): MiniCourseViewModel {
        return MiniCourseViewModel(p1.get())
    }
}
