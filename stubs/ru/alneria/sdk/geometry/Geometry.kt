// Stand-in for the vendor maps SDK's geometries (see ../Sdk.kt).
package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.GeoPoint

/** A shape on the map, known by the points it spans. */
interface Geometry {
    val points: List<GeoPoint>
}

class PointGeometry(point: GeoPoint) : Geometry {
    override val points = listOf(point)
}

class ComplexGeometry(geometries: List<Geometry>) : Geometry {
    override val points = geometries.flatMap { it.points }
}

class GeoPointWithElevation(val latitude: Double, val longitude: Double)
