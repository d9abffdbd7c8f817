package Ud

import com.google.gson.annotations.SerializedName
import network.BaseResponse

/** A server answer listing choices, each marked when already selected. */
class SelectableItemsResponse(
    @SerializedName("items")
    val items: List<Item>,
) : BaseResponse() {
    class Item(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("is_selected")
        val isSelected: Boolean,
    )
}
