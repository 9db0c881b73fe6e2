/*
 * Koin definition lambda that builds a DangOrganizationEditViewModel on the GrowRepo found in the
 * injection scope.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationEditViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are ignored, and resolution fails in scope.get when GrowRepo has no registered
 * definition.
 */
val DangOrganizationEditViewModelDefinition: Function2<Scope, DefinitionParameters, DangOrganizationEditViewModel> = {
    scope: Scope, _: DefinitionParameters ->
    val repo: GrowRepo = scope.get()
    DangOrganizationEditViewModel(repo)
}
