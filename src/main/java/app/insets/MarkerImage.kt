package app.insets

import android.graphics.Bitmap
import android.graphics.PointF

/** A marker's picture and the point of it (fractions of its width and height) that sits on the coordinate. */
data class MarkerImage(val bitmap: Bitmap, val anchor: PointF)
