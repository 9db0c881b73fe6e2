@file:JvmName("ApiKt")

package com.pelvavex.redcamp.model.remote

/**
 * The backend's address. Its first value is the `redcamp.api` setting (a system property, set by
 * the tests and the start command to the local backend); without it, the official host.
 * `App.initServerMode` replaces it for the SERVER_MODE values it knows.
 */
var APP_DOMAIN: String = System.getProperty("redcamp.api") ?: "https://training.example/train/"

/** The SERVER_MODE meta-data of the manifest, read by `App.initServerMode`. */
var ENV_API: String? = null

/** The host of the app's H5 pages. */
var YuMing_H5: String = "https://training.example/"

const val PC_GuanWangUrl_OFFICIAL = "https://training.example/pc/"
const val PC_GuanWangUrl_TEST = "https://xue.example/pc/"
/**
 * Official by default; as a var, it can be pointed at PC_GuanWangUrl_TEST.
 */
var PC_GuanWangUrl: String = PC_GuanWangUrl_OFFICIAL

// H5 pages: each ends where its caller appends the first parameter.
val URL_SCHOOL: String get() = "${YuMing_H5}h5/school?token="
/**
 * These are getters read on each use, so they follow later changes of YuMing_H5. URL_EXAM takes a
 * user id, not a token.
 */
val URL_EXAM: String get() = "${YuMing_H5}h5/exam?uid="
val URL_BOOK: String get() = "${YuMing_H5}h5/book?token="
/**
 * These end in "?", so callers append name=value pairs.
 */
val URL_ACTIVITY_WEN_JUAN: String get() = "${YuMing_H5}h5/questionnaire?"
val neiXun_KaoShi: String get() = "${YuMing_H5}h5/exam/start?"
val neiXun_KaoShi_Result: String get() = "${YuMing_H5}h5/exam/result?"
val neiXun_PeiXunPlan: String get() = "${YuMing_H5}h5/plan?"
