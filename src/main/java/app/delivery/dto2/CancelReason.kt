/*
 * Holds one cancellation reason read from JSON by Gson: a code, a display name and whether a
 * comment may accompany it. Value equality covers all three fields.
 */
package app.delivery.dto2

import com.google.gson.annotations.SerializedName

class CancelReason(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("is_comment_available") val commentable: Boolean,
) {

    /**
     * All three fields must match, so the same code with a different name counts as a different
     * reason.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelReason) return false

        if (code != other.code) return false
        if (name != other.name) return false
        if (commentable != other.commentable) return false

        return true
    }

    /**
     * Example: code "a" (97), name "b" (98) and commentable true (1231) give (31 * 97 + 98) * 31 +
     * 1231 = 97486.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + commentable.hashCode()
        return result
    }

    override fun toString(): String {
        return "CancelReasonDto(code=$code, name=$name, commentable=$commentable)"
    }

}
