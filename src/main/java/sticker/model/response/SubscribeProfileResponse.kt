package sticker.model.response

import com.google.gson.annotations.SerializedName

/**
 * Read from the key is_subscribed.
 */
data class SubscribeProfileResponse(
    @SerializedName("is_subscribed")
    val isSubscribed: Boolean
)
