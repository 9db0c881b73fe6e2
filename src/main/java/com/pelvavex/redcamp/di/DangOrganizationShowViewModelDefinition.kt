package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationShowViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @desc 组织列表
 */
val DangOrganizationShowViewModelDefinition: Function2<Scope, DefinitionParameters, DangOrganizationShowViewModel> = {
    scope: Scope, _: DefinitionParameters ->
    val repo: GrowRepo = scope.get()
    DangOrganizationShowViewModel(repo)
}
