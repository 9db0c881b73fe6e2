package com.pelvavex.redcamp.helper.network

/** A screen whose content loads from the network and can be loaded again. */
interface LoadingInterface {
    fun onRefresh()
}
