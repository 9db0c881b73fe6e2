/*
 * A city by name and number code; the defaults avoid nulls.
 */
package com.pelvavex.redcamp.model.data

data class CityBean(
    var name: String = "",
    var code: Int = 0
)
