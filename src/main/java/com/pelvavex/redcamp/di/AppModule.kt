package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListViewModel
import com.pelvavex.redcamp.view.schedule.ScheduleShowActivity
import com.pelvavex.redcamp.view.schedule.viewmodel.CreateScheduleViewModel
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleShowViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The view model of each screen, built by its definition; a definition joins once its view model
 * compiles (the others are listed in tools/excludes.txt).
 */
val definitionModule = module {
    viewModel { ActivitiesCodeViewModelDefinition(this, it) }
    viewModel { ActivityDetailViewModelDefinition(this, it) }
    viewModel { AndroidWebViewModelDefinition(this, it) }
    viewModel { App_moduleKt_viewModelModule_1_3(this, it) }
    viewModel { ClassViewModelDefinition(this, it) }
    viewModel { EditHomeWorkViewModelDefinition(this, it) }
    viewModel { CreateActivitiesViewModelDefinition(this, it) }
    viewModel { ForgetViewModelDefinition(this, it) }
    viewModel { HomeWorkDetailsViewModelDefinition(this, it) }
    viewModel { KnowledgeViewModelDefinition(this, it) }
    viewModel { LoginViewModelDefinition(this, it) }
    viewModel { MiniCourseViewModelDefinition(this, it) }
    viewModel { ChatViewModelDefinition(this, it) }
    viewModel { CourseDetailViewModelDefinition(this, it) }
    viewModel { LiveVideoCourseViewModelDefinition(this, it) }
    viewModel { MiniPlayViewModelDefinition(this, it) }
    viewModel { MyHomeWorkViewModelDefinition(this, it) }
    viewModel { PartyMemberInfoViewModelDefinition(this, it) }
    viewModel { PartyMemberListViewModelDefinition(this, it) }
    viewModel { RedViewModelDefinition(this, it) }
    viewModel { ScanViewModelDefinition(this, it) }
    viewModel { ShowPicListViewModelDefinition(this, it) }
    viewModel { RegisterViewModelDefinition(this, it) }
    viewModel { SelectQuestionViewModelDefinition(this, it) }
    viewModel { SplashViewModelDefinition(this, it) }
    viewModel { VodListViewModelDefinition(this, it) }
    viewModel { App_moduleKt_viewModelModule_1_25(this, it) }
    viewModel { App_moduleKt_viewModelModule_1_29(this, it) }
    viewModel { OrderListViewModel(get()) }
    viewModel { VodPlayerViewModelDefinition(this, it) }
    viewModel { ScheduleShowViewModel(get()) }
    viewModel { CreateScheduleViewModel(get()) }
    // The schedule screen's day list: the screen hands itself as the list's owner and as the rows' presenter.
    factory { (activity: ScheduleShowActivity, presenter: ItemClickPresenter<ScheduleItemWrapper>) ->
        SingleTypeAdapter(activity, R.layout.item_schedule_list, activity.getViewModel<ScheduleShowViewModel>().oneDayDataList)
            .apply { itemPresenter = presenter }
    }
}

/** The modules App starts Koin with. */
val appModule: List<Module> = listOf(remoteModule, repoModule, viewModelModule, definitionModule)
