package markeroverlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.Projection
import org.osmdroid.views.overlay.Overlay

/** Draws [bitmap] centred on [location] over the OpenStreetMap view; nothing while either is unset. */
class MarkerOverlay : Overlay() {
    var paint = Paint()
    var bitmap: Bitmap? = null
    var location: GeoPoint? = null

    override fun draw(canvas: Canvas, projection: Projection) {
        val point = location ?: return
        val image = bitmap ?: return
        val pixel = projection.toPixels(point, null)
        canvas.drawBitmap(image, pixel.x - image.width / 2f, pixel.y - image.height / 2f, paint)
    }
}
