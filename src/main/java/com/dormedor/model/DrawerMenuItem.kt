package com.dormedor.model

/**
 * Equality includes isSelected, so toggling it changes equals and hashCode.
 */
data class DrawerMenuItem(
    var itemName: String,
    var icon: Int,
    var isSelected: Boolean = false
)
