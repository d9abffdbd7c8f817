package rating

/**
 * One rating reason the client can toggle on the rating screen.
 */
data class RatingOption(val id: String, val title: String)
