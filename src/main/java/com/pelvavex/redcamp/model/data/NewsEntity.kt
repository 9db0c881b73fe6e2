package com.pelvavex.redcamp.model.data

/** A news article or a notice; url is its page. */
data class NewsEntity(
    var id: String? = null,
    var title: String? = null,
    var image: String? = null,
    var department: String? = null,
    var date: String? = null,
    var url: String? = null
)
