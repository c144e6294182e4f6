package sticker.model.response

import wa.c_2

/**
 * Callers read idSubscribed, while the annotated key is is_subscribed.
 */
data class SubscribeProfileResponse(
    @c_2("is_subscribed")
    val idSubscribed: Boolean
)
