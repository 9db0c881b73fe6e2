package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.activities.viewmodel.ActivityDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @desc 活动详情
 */
val ActivityDetailViewModelDefinition: Function2<Scope, DefinitionParameters, ActivityDetailViewModel> = {
    scope: Scope, _: DefinitionParameters ->
    val repo: GrowRepo = scope.get()
    ActivityDetailViewModel(repo)
}
