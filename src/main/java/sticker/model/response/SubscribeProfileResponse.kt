package sticker.model.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Callers read idSubscribed, while the annotated key is is_subscribed.
 */
data class SubscribeProfileResponse(
    @c_2("is_subscribed")
    val idSubscribed: Boolean
)
