/*
 * Declares the Koin definitions of the screens' view models and of one list adapter, and gathers
 * this module with the network, repository and view-model modules into appModule. Most entries
 * pass the scope and the request's parameters to a function that builds the view model, and the
 * others construct it directly, taking their one dependency from the graph with get(). The
 * schedule adapter is a factory: the caller passes the activity and the row presenter in that
 * order. Each call then builds a new adapter over the oneDayDataList of that activity's own
 * ScheduleShowViewModel, so the screen's rows follow the view model's list.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatListViewModel
import com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberAuditViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.PartyMemberToAuditViewModel
import com.pelvavex.redcamp.view.jifen.viewmodel.OrderListViewModel
import com.pelvavex.redcamp.view.mine.viewmodel.StudyRecordViewModel
import com.pelvavex.redcamp.view.homestudy.viewmodel.HomeStudySecondViewModel
import com.pelvavex.redcamp.view.homestudy.viewmodel.HomeStudyThirdViewModel
import com.pelvavex.redcamp.view.homestudy.viewmodel.HomeStudyViewModel
import com.pelvavex.redcamp.view.kecheng.viewmodel.KeChengListViewModel
import com.pelvavex.redcamp.view.kecheng.viewmodel.MyKeChengListViewModel
import com.pelvavex.redcamp.view.kecheng.viewmodel.SearchKeChengViewModel
import com.pelvavex.redcamp.view.schedule.ScheduleShowActivity
import com.pelvavex.redcamp.view.schedule.viewmodel.CreateScheduleViewModel
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleShowViewModel
import com.pelvavex.redcamp.view.setting.viewmodel.MyAddressViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The view model of each screen, built by its definition.
 */
val definitionModule = module {
    // this is the Koin scope the definition runs in and it holds the parameters given where the
    // view model is requested, so the called function can resolve its own dependencies and read
    // the caller's arguments.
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
    viewModel { BuildingViewModelDefinition(this, it) }
    viewModel { DangOrganizationEditViewModelDefinition(this, it) }
    viewModel { DangOrganizationShowViewModelDefinition(this, it) }
    viewModel { FolderDataViewModelDefinition(this, it) }
    viewModel { HuoDongListViewModelDefinition(this, it) }
    viewModel { HuoDongViewModelDefinition(this, it) }
    viewModel { MyHomeWorkListViewModelDefinition(this, it) }
    viewModel { NewViewModelDefinition(this, it) }
    viewModel { PushDynamicViewModelDefinition(this, it) }
    viewModel { StudyDataViewModelDefinition(this, it) }
    viewModel { WenJuanListViewModelDefinition(this, it) }
    viewModel { App_moduleKt_viewModelModule_1_23(this, it) }
    viewModel { App_moduleKt_viewModelModule_1_24(this, it) }
    viewModel { App_moduleKt_viewModelModule_1_26(this, it) }
    viewModel { App_moduleKt_viewModelModule_1_27(this, it) }
    viewModel { App_moduleKt_viewModelModule_1_28(this, it) }
    viewModel { App_moduleKt_viewModelModule_1_30(this, it) }
    viewModel { App_moduleKt_viewModelModule_1_31(this, it) }
    viewModel { App_moduleKt_viewModelModule_1_32(this, it) }
    viewModel { App_moduleKt_viewModelModule_1_33(this, it) }
    // get() resolves the constructor's dependency by type from the modules in appModule; the
    // lambda runs only when the view model is first requested, so a missing registration fails
    // then, not at startup.
    viewModel { OrderListViewModel(get()) }
    viewModel { VodPlayerViewModelDefinition(this, it) }
    viewModel { ScheduleShowViewModel(get()) }
    viewModel { CreateScheduleViewModel(get()) }
    // The dynamics and news screens' view models that have no first-commit definition.
    viewModel { com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicListViewModel(get()) }
    viewModel { com.pelvavex.redcamp.view.dynamic.viewmodel.DynamicTabViewModel(get()) }
    // These three constructors take no arguments; Koin only creates them and ties them to their
    // owner's view-model store.
    viewModel { com.pelvavex.redcamp.view.news.viewmodel.NewDetailViewModel() }
    viewModel { MyChatListViewModel() }
    viewModel { MyChatViewModel() }
    // The home tab's study, course and search screens.
    viewModel { HomeStudyViewModel(get()) }
    viewModel { HomeStudySecondViewModel(get()) }
    viewModel { HomeStudyThirdViewModel(get()) }
    viewModel { KeChengListViewModel(get()) }
    viewModel { MyKeChengListViewModel(get()) }
    viewModel { SearchKeChengViewModel(get()) }
    // The party-member audit's two tabs (待审核, 已审核).
    viewModel { PartyMemberToAuditViewModel(get()) }
    viewModel { PartyMemberAuditViewModel(get()) }
    // The schedule screen's day list: the screen hands itself as the list's owner and as the rows' presenter.
    factory { (activity: ScheduleShowActivity, presenter: ItemClickPresenter<ScheduleItemWrapper>) ->
        SingleTypeAdapter(activity, R.layout.item_schedule_list, activity.getViewModel<ScheduleShowViewModel>().oneDayDataList)
            .apply { itemPresenter = presenter }
    }
    // the mine tab's study record and address screens
    viewModel { StudyRecordViewModel(get()) }
    // Like the entries above, this is resolved once per view-model owner and kept while that
    // owner's store lives.
    viewModel { MyAddressViewModel(get()) }
}

/** The modules App starts Koin with. */
val appModule: List<Module> = listOf(remoteModule, repoModule, viewModelModule, definitionModule)
