/*
 * Maps a non-null provider key and an optional title.
 */
package app.dto3

import com.google.gson.annotations.SerializedName

data class OrderPaymentProviderDto(
    @SerializedName("provider")
    val provider: String,

    @SerializedName("title")
    val title: String?
)
