/*
 * Declares Koin modules that wire the app's objects: repoModule builds repositories from remote
 * APIs and JiFenDao, and viewModelModule builds view models from those repositories. get()
 * resolves each dependency from the container when an instance is first created, so providers of
 * the APIs and DAO must be loaded alongside.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.dao.JiFenDao
import com.pelvavex.redcamp.model.remote.GrowApi
import com.pelvavex.redcamp.model.remote.RoomApi
import com.pelvavex.redcamp.model.remote.UpdateApi
import com.pelvavex.redcamp.model.remote.UserApi
import com.pelvavex.redcamp.model.repo.DaoRepo
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.model.repo.RoomRepo
import com.pelvavex.redcamp.model.repo.UpdateRepo
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.model.repo.WeiboRepo
import com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel
import com.pelvavex.redcamp.view.home.viewmodel.HomeViewModel
import com.pelvavex.redcamp.view.main.viewmodel.MainViewModel
import com.pelvavex.redcamp.view.mine.viewmodel.FeedBackModel
import com.pelvavex.redcamp.view.mine.viewmodel.MineViewModel
import org.koin.dsl.module

/**
 * Each single is built once, on first request, then reused.
 */
val repoModule = module {
    single { UpdateRepo(get<UpdateApi>()) }
    single { UserRepo(get<UserApi>()) }
    single { GrowRepo(get<GrowApi>(), get<JiFenDao>()) }
    single { WeiboRepo(get<GrowApi>()) }
    single { RoomRepo(get<RoomApi>()) }
    single { DaoRepo(get<JiFenDao>())}
}

//ViewModel的注入
val viewModelModule = module {
    // Registered as single, so every requester shares one view model instance.
    single { MainViewModel(get<GrowRepo>(),get<DaoRepo>()) }
    single { GrowViewModel(get<GrowRepo>()) }
    single { FeedBackModel(get<UserRepo>()) }
    single { HomeViewModel(get<GrowRepo>()) }
    single { MineViewModel(get<UserRepo>()) }
}
