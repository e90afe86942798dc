package com.dormedor.model

/**
 * Equality includes isSelected, so toggling it changes equals and hashCode.
 */
data class DrawerMenuItem(
    var itemName: String,
    var icon: Int,
    var isSelected: Boolean = false
) {
    /**
     * The default-argument form that Java callers use: bit 4 of the mask leaves isSelected false.
     */
    constructor(itemName: String, icon: Int, isSelected: Boolean, mask: Int, marker: Any?) :
        this(itemName, icon, isSelected && mask and 4 == 0)
}
