/*
 * A banner from grow/banner: a titled picture with a link.
 */
package com.pelvavex.redcamp.model.data

data class BannerEntity(
    var id: String? = null,
    var title: String? = null,
    var imageUrl: String? = null,
    var url: String? = null
)
