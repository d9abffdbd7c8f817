/*
 * Fits a Google map camera around a set of points, then applies inset padding. It builds
 * LatLngBounds from every point, sizes the camera update to the fragment's view, or to the display
 * if the view has no size yet, and then moves or animates the camera.
 */
package map

import app.insets.Insets2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class CenterOnAreaTask(
    private val fragment: MapFragment,
    private val points: List<LatLng>,
    private val padding: Int,
    private val animate: Boolean,
    private val insets: Insets2
) : () -> Unit {

    override fun invoke() {
        val bottomPadding = insets.bottom
        val topPadding = insets.left
        val viewWidth = fragment.view?.width ?: 0
        val viewHeight = fragment.view?.height ?: 0
        val height: Int
        val width: Int
        // Before layout the view's width or height is 0, so the display size in pixels is used
        // instead, and the bounds update never gets a zero size.
        if (viewWidth == 0 || viewHeight == 0) {
            val displayMetrics = fragment.resources.displayMetrics
            width = displayMetrics.widthPixels
            height = displayMetrics.heightPixels
        } else {
            width = viewWidth
            height = viewHeight
        }

        val boundsBuilder = LatLngBounds.Builder()
        for (point in points) {
            boundsBuilder.include(point)
        }
        // build() throws if no point was included, which is why MapFragment.onClustersLoaded drops
        // empty lists before queuing this task.
        val bounds = boundsBuilder.build()
        // padding is in pixels and is kept clear on every side of the width by height area when
        // the bounds are fitted.
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, this.padding)
        if (this.animate) {
            fragment.map!!.animateCamera(cameraUpdate)
        } else {
            fragment.map!!.moveCamera(cameraUpdate)
        }
        val hasPadding = listOf(0, topPadding, 0, bottomPadding)
        // Map padding is set only when the top or the bottom value is positive, because the two
        // fixed zeros never pass the check.
        if (hasPadding.any { it > 0 }) {
            val map = fragment.map!!
            // The top value is stored so that later applyPadding calls that pass only a bottom
            // value keep it.
            fragment.mapPaddingTop = topPadding
            map.setPadding(0, topPadding, 0, bottomPadding)
        }
    }
}
