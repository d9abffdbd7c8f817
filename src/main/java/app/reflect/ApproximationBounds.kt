/*
 * Holds an optional lower and upper bound of a non-null type.
 */
package app.reflect

internal data class ApproximationBounds<out T : Any>(val lower: T?, val upper: T?)
