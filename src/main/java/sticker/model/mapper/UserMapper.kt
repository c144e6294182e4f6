package sticker.model.mapper

import sticker.model.entity.Role
import sticker.model.entity.User
import sticker.model.response.UserResponse

/**
 * The role is resolved through Role.getByValue.
 */
fun UserResponse.toModel() = User(
    id = id,
    name = name,
    avatar = avatar,
    role = Role.getByValue(role),
    karma = karma,
    premiumExpirationTime = premiumExpirationTime,
    isPremiumActive = isPremiumActive,
    bookmarkCount = bookmarkCount,
)
