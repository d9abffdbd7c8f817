package rating

import com.google.gson.annotations.SerializedName

/**
 * Answer of rating-ground-types: the reasons a client may pick for a rating.
 */
data class RatingGroundTypesResponse(
    @SerializedName("rating_ground_types") val ratingGroundTypes: List<RatingGroundType>,
) {
    data class RatingGroundType(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
    )
}
