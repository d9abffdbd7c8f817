package ru.mibetec.base.utils

import com.squareup.picasso.Transformation

/**
 * Rounds the corners of an image by radius pixels: all corners, or those that cornerType names.
 */
class RoundedCornersTransformation(
    radius: Int,
    cornerType: CornerType = CornerType.ALL,
) : Transformation by RoundedCornerTransformer(radius, cornerType) {

    enum class CornerType {
        ALL,
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT,
        TOP, BOTTOM, LEFT, RIGHT,
        OTHER_TOP_LEFT, OTHER_TOP_RIGHT, OTHER_BOTTOM_LEFT, OTHER_BOTTOM_RIGHT,
        DIAGONAL_FROM_TOP_LEFT, DIAGONAL_FROM_TOP_RIGHT,
    }
}
