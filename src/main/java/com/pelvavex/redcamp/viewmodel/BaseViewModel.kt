package com.pelvavex.redcamp.viewmodel

/** The base of the app's view models; its screens' state layouts bind it as a [PagedViewModel]. */
open class BaseViewModel : PagedViewModel()
