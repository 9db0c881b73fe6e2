/*
 * Koin definition lambda that builds a PartyMemberListViewModel on the GrowRepo resolved from the
 * scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are ignored, and the repository must be registered or scope.get throws.
 */
val PartyMemberListViewModelDefinition: Function2<Scope, DefinitionParameters, PartyMemberListViewModel> = {
    scope: Scope, _: DefinitionParameters ->
    val repo: GrowRepo = scope.get()
    PartyMemberListViewModel(repo)
}
