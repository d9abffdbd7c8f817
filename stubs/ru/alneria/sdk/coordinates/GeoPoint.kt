// Stand-in for the vendor maps SDK's coordinates (see ../Sdk.kt).
package ru.alneria.sdk.coordinates

class Latitude(val value: Double)

class Longitude(val value: Double)

class GeoPoint(val latitude: Latitude, val longitude: Longitude) {
    constructor(latitude: Double, longitude: Double) : this(Latitude(latitude), Longitude(longitude))
}
