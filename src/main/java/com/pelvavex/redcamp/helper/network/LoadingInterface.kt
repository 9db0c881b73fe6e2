package com.pelvavex.redcamp.helper.network

/**
 * What a layout's load-state views call (bound as `refresh`) to load the data again.
 */
interface LoadingInterface {
    /**
     * Called through the layout's refresh binding; each call starts a new load.
     */
    fun onRefresh()
}
