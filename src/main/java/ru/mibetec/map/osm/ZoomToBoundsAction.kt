/*
 * Fits the map to a set of points. It builds lat/lng bounds, computes the largest zoom that fits
 * them inside the map minus padding on each side, and shifts the center so the box is vertically
 * centered in pixels. It then animates or jumps there. Before that it stores a MapFragmentAction
 * built from a copy of the points as the owner's pendingAction. The points must not be empty,
 * because LatLngBounds.Builder.build throws otherwise.
 */
package ru.mibetec.map.osm

import android.graphics.Point
import android.graphics.Rect

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

import io.jaldafen.android.presentation.container.MapFragmentAction
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.util.TileSystem
import org.osmdroid.views.MapController
import org.osmdroid.views.MapView
import org.osmdroid.views.Projection

class ZoomToBoundsAction(
    val owner: OsmMapWrapperFragment,
    private val points: List<LatLng>,
    private val animated: Boolean,
    private val padding: Int,
    private val keepZoom: Boolean,
) : () -> Unit {
    override fun invoke() {
        owner.run {
            pendingAction = MapFragmentAction(this, ArrayList(points), padding, keepZoom)
            val builder = LatLngBounds.Builder()
            points.forEach { builder.include(it) }
            val latLngBounds = builder.build()
            val box = BoundingBox(
                latLngBounds.northeast.latitude,
                latLngBounds.northeast.longitude,
                latLngBounds.southwest.latitude,
                latLngBounds.southwest.longitude
            )
            val ctrl = binding.map

            val zoomToBoundingBox = fun() {
                val maxZoomLevel = ctrl.maxZoomLevel
                val tileSystem = MapView.getTileSystem()
                // Padding is removed from both sides; for example, a 1080-pixel map with padding
                // 40 leaves 1000.
                val width = (ctrl.width - padding * 2)
                val height = (ctrl.height - padding * 2)
                val lonEast = box.lonEast
                val lonWest = box.lonWest
                // X01 values are normalized 0..1 positions across the world. Adding 1 when east is
                // less than west handles boxes that cross the antimeridian, so west 0.9 and east
                // 0.1 give a span of 0.2.
                val west = tileSystem.getX01FromLongitude(lonWest, true)
                val east = tileSystem.getX01FromLongitude(lonEast, true)
                var diff = east - west
                if (diff < 0.0) diff += 1.0
                // Zoom is log2 of how many tile widths fit across the span. Width 1024, diff 0.25
                // and 256-pixel tiles give 1024 / 0.25 / 256 = 16, so zoom 4. Double.MIN_VALUE
                // marks a zero span.
                val zoomLonSpan = if (diff == 0.0) Double.MIN_VALUE
                else ln(width / diff / TileSystem.getTileSize()) / ln(2.0)
                val latNorth = box.latNorth
                val latSouth = box.latSouth
                val north = tileSystem.getY01FromLatitude(latNorth, true)
                val south = tileSystem.getY01FromLatitude(latSouth, true)
                val diffY = (south - north)
                val zoomLatSpan =
                    if (diffY <= 0.0) Double.MIN_VALUE
                    else ln(height / diffY / TileSystem.getTileSize()) / ln(2.0)
                // Uses the tighter of the two spans. If one axis has no span the other decides,
                // and if both have none the max zoom level is used.
                var newZoom =
                    if (zoomLonSpan == Double.MIN_VALUE) zoomLatSpan
                    else if (zoomLatSpan == Double.MIN_VALUE) zoomLonSpan
                    else zoomLatSpan.coerceAtMost(zoomLonSpan)
                newZoom =
                    if (newZoom == Double.MIN_VALUE || newZoom > maxZoomLevel) maxZoomLevel
                    else newZoom
                // Clamps the result into the map's allowed zoom range.
                newZoom = min(ctrl.maxZoomLevel, max(newZoom, ctrl.minZoomLevel))
                val boxCenter = box.centerWithDateLine
                with(
                    Projection(
                    newZoom,
                    Rect(0, 0, ctrl.width, ctrl.height),
                    boxCenter,
                    0,
                    0,
                    ctrl.mapOrientation,
                    ctrl.isHorizontalMapRepetitionEnabled,
                    ctrl.isVerticalMapRepetitionEnabled,
                    MapView.getTileSystem(),
                    ctrl.mapCenterOffsetX,
                    ctrl.mapCenterOffsetY
                )
                ) {
                    val tempPoint = Point()
                    val centerLongitude = box.centerLongitude
                    this.toPixels(
                        GeoPoint(
                            box.actualNorth,
                            centerLongitude
                        ), tempPoint
                    )
                    val northY = tempPoint.y
                    this.toPixels(
                        GeoPoint(
                            box.actualSouth,
                            centerLongitude
                        ), tempPoint
                    )
                    val southY = tempPoint.y
                    // Mercator rows are not linear in latitude, so the box's geographic center may
                    // not be its pixel middle. For example, height 1000, northY 100 and southY 700
                    // give scrollPixel 100. The point at row 400, midway between 100 and 700, then
                    // becomes the center.
                    val scrollPixel = (ctrl.height - southY - northY) / 2
                    if (scrollPixel != 0) {
                        // boxCenter receives the point that shifting the rows by scrollPixel brings
                        // to the middle, so the move below uses the adjusted point.
                        this.fromPixels(ctrl.width / 2, ctrl.height / 2 - scrollPixel, boxCenter, false)
                    }
                }

                // Animated moves pass center and zoom together to animateTo. Otherwise zoom is set
                // before center.
                if (animated) (binding.map.controller as MapController).animateTo(boxCenter, newZoom, null)
                else {
                    binding.map.controller.setZoom(newZoom)
                    binding.map.controller.setCenter(boxCenter)
                }

            }

            zoomToBoundingBox.invoke()
        }
    }
}
