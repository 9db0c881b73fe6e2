package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * @desc 文件夹列表
 */
val FolderDataViewModelDefinition: Function2<Scope, DefinitionParameters, FolderDataViewModel> = {
    scope: Scope, _: DefinitionParameters ->
    val repo: GrowRepo = scope.get()
    FolderDataViewModel(repo)
}
