package com.dormedor.model

/**
 * Only lastName has a default (""), so firstName and avatarUrl must be passed, even as null.
 */
data class UserUpdateEvent(
        var firstName: String?, var lastName: String? = "", var avatarUrl: String?)
