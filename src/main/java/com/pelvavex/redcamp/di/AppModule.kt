package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The view model of each screen, built by its definition; a definition joins once its view model
 * compiles (the others are listed in tools/excludes.txt).
 */
val definitionModule = module {
    viewModel { ActivitiesCodeViewModelDefinition(this, it) }
    viewModel { AndroidWebViewModelDefinition(this, it) }
    viewModel { App_moduleKt_viewModelModule_1_3(this, it) }
    viewModel { ClassViewModelDefinition(this, it) }
    viewModel { CreateActivitiesViewModelDefinition(this, it) }
    viewModel { ForgetViewModelDefinition(this, it) }
    viewModel { KnowledgeViewModelDefinition(this, it) }
    viewModel { LoginViewModelDefinition(this, it) }
    viewModel { MiniCourseViewModelDefinition(this, it) }
    viewModel { MyHomeWorkViewModelDefinition(this, it) }
    viewModel { PartyMemberInfoViewModelDefinition(this, it) }
    viewModel { PartyMemberListViewModelDefinition(this, it) }
    viewModel { RedViewModelDefinition(this, it) }
    viewModel { RegisterViewModelDefinition(this, it) }
    viewModel { SelectQuestionViewModelDefinition(this, it) }
    viewModel { SplashViewModelDefinition(this, it) }
    viewModel { VodListViewModelDefinition(this, it) }
    viewModel { App_moduleKt_viewModelModule_1_25(this, it) }
    viewModel { OrderListViewModel(get()) }
}

/** The modules App starts Koin with. */
val appModule: List<Module> = listOf(remoteModule, repoModule, viewModelModule, definitionModule)
