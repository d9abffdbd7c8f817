package app.delivery.model

/** The server's id of an order's address point, as the address DTO reads it. */
typealias PointId = Long
