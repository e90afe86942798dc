/*
 * Holds a CV's file path, with an optional thumbnail path, name and selection flag.
 */
package com.dormedor.model

import java.io.Serializable

data class CVBean(
    var cvPath: String,
    var isSelected: Boolean = false,
    var cvThumbPath: String? = null,
    var name: String? = null

) : Serializable
