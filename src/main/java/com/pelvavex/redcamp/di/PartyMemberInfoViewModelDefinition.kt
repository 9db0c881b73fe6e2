/*
 * Koin definition lambda that builds a PartyMemberInfoViewModel on the GrowRepo resolved from the
 * scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberInfoViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition parameters are unused, and a missing GrowRepo definition makes scope.get throw.
 */
val PartyMemberInfoViewModelDefinition: Function2<Scope, DefinitionParameters, PartyMemberInfoViewModel> = {
    scope: Scope, _: DefinitionParameters ->
    val repo: GrowRepo = scope.get()
    PartyMemberInfoViewModel(repo)
}
