package app.ui.density

/**
 * A screen density and font scale, converting pixels to packed sp values and back.
 */
interface Density {
    val density: Float
    val fontScale: Float

    fun toSp(px: Float): Long

    fun toPx(sp: Long): Float
}
