package app.insets

/** A marker a map engine draws: its picture, where it stands, and the texts of its info window. */
data class MarkerData(
    val markerImage: MarkerImage,
    val lat: Double,
    val lng: Double,
    val title: String,
    val description: String?,
)
