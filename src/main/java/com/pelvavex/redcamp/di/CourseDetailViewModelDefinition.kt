/*
 * Koin factory for CourseDetailViewModel; each invoke returns a new instance and needs no
 * dependency from the scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.video.viewmodel.CourseDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CourseDetailViewModelDefinition:Function2<Scope,DefinitionParameters,CourseDetailViewModel>{
    override fun invoke(p1: Scope, p2: DefinitionParameters): CourseDetailViewModel {
        return CourseDetailViewModel()
    }
}
