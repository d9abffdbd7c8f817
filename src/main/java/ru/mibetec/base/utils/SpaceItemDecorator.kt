package ru.mibetec.base.utils

/**
 * The sides of a list item that SpaceItemDecoration can put space on.
 */
object SpaceItemDecorator {
    enum class Side {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
    }
}
