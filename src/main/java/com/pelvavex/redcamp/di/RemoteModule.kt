/*
 * Registers one shared instance each of four backend interfaces, built by NetMgr.create from their
 * class, and of the local database and its jiFenDao; each single is built on first request and
 * reused.
 */
package com.pelvavex.redcamp.di

import com.pelvavex.redcamp.dao.AppDatabase
import com.pelvavex.redcamp.helper.network.NetMgr
import com.pelvavex.redcamp.model.remote.GrowApi
import com.pelvavex.redcamp.model.remote.RoomApi
import com.pelvavex.redcamp.model.remote.UpdateApi
import com.pelvavex.redcamp.model.remote.UserApi
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The backend's interfaces (through NetMgr's provider) and the local database's DAO. */
val remoteModule = module {
    single { NetMgr.create(UserApi::class.java) }
    single { NetMgr.create(GrowApi::class.java) }
    single { NetMgr.create(RoomApi::class.java) }
    single { NetMgr.create(UpdateApi::class.java) }
    single { AppDatabase.create(androidContext()) }
    // Gets the DAO from the one shared database, so it needs a Koin context from androidContext().
    single { get<AppDatabase>().jiFenDao() }
}
