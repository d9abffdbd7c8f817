package ru.mibetec.map.dgis

import app.insets.Insets2
import com.google.android.gms.maps.model.LatLng
import ru.alneria.sdk.Duration
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.geometry.ComplexGeometry
import ru.alneria.sdk.geometry.PointGeometry
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.Padding
import ru.alneria.sdk.map.calcPosition

class FitGeometryAction(
    private val points: List<LatLng>,
    private val insets: Insets2,
    private val paddingPx: Int,
    private val animated: Boolean
) : (Map) -> Unit {
    override fun invoke(m: Map) {
        val geometry = ComplexGeometry(points.map { PointGeometry(GeoPoint(it.latitude, it.longitude)) })

        // Padding is set before calcPosition reads the camera, so the fit leaves room for it. With
        // paddingPx 16 and insets.left (its top) 24, the top edge gets 40 px. Insets affect only the top and
        // bottom.
        m.camera.padding = Padding(
            paddingPx,
            paddingPx + insets.left,
            paddingPx,
            paddingPx + insets.bottom
        )

        val camera = m.camera
        val position = calcPosition(camera, geometry)
        // Animated moves last DEBOUNCE_DELAY. Otherwise the camera jumps at once.
        m.camera.move(position, if (animated) DoubleGisWrapperFragment.DEBOUNCE_DELAY else Duration.ZERO)
    }
}
