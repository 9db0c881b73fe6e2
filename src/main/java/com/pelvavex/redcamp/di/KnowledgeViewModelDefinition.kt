/*
 * Koin factory for KnowledgeViewModel, typed as a Function2 of Scope and DefinitionParameters so
 * it matches Koin's definition signature.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.course.viewmodel.KnowledgeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object KnowledgeViewModelDefinition :kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, com.pelvavex.redcamp.view.course.viewmodel.KnowledgeViewModel>{
    override fun invoke(p1: Scope, p2: DefinitionParameters): KnowledgeViewModel {
      // The dependency is resolved from p1 by the constructor's parameter type.
      return KnowledgeViewModel(p1.get())
    }
}
