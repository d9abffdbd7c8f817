package app.insets

/** Where a map's camera stands, and whether the user's gesture moved it there. */
data class GeoPointWithZoom(val latitude: Double, val longitude: Double, val zoom: Float, val isGesture: Boolean)
