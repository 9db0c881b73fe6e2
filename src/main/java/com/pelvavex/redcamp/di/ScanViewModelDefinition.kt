/*
 * Koin definition lambda that builds a ScanViewModel on the scope's GrowRepo.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.scan.viewmodel.ScanViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Parameters are ignored, and a missing GrowRepo makes scope.get throw.
 */
val ScanViewModelDefinition: Function2<Scope, DefinitionParameters, ScanViewModel> = {
    scope: Scope, _: DefinitionParameters ->
    val repo: GrowRepo = scope.get()
    ScanViewModel(repo)
}
