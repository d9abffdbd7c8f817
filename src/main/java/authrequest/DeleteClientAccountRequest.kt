package authrequest

import com.google.gson.annotations.SerializedName

/**
 * Body of delete-client-account: the SMS code that confirms it.
 */
data class DeleteClientAccountRequest(
    @SerializedName("code") val code: String?,
)
