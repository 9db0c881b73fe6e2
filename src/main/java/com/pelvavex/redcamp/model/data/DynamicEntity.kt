package com.pelvavex.redcamp.model.data

/** A dynamic posted to a tab; examineStatus 1 once adopted; url is its web page. */
data class DynamicEntity(
    var id: String? = null,
    var tabId: String? = null,
    var title: String? = null,
    var content: String? = null,
    var photo: String? = null,
    var department: String? = null,
    var createTime: String? = null,
    var examineStatus: Int = 0,
    var url: String? = null
)
