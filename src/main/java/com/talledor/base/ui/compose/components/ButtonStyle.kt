/*
 * Describes a button's look as a scheme, size and visual with an optional name, and offers named
 * presets that the Button composable unpacks into its defaults. Size defaults to LARGE and visual
 * to FILLED, so each preset states only what differs.
 */
package com.talledor.base.ui.compose.components

data class ButtonStyle(
    val scheme: Scheme,
    val size: Size = Size.LARGE,
    val visual: Visual = Visual.FILLED,
    val name: String? = null,
) {

    /**
     * Because name is a data class property, equals and hashCode include it, so PRIMARY differs
     * from ButtonStyle(Scheme.PRIMARY) even though both draw alike.
     */
    companion object {
        val PRIMARY = ButtonStyle(
            Scheme.PRIMARY,
            name = "PRIMARY"
        )
        val PRIMARY_SMALL = ButtonStyle(
            Scheme.PRIMARY,
            size = Size.SMALL,
            name = "PRIMARY_SMALL"
        )
        val SECONDARY = ButtonStyle(
            Scheme.SECONDARY,
            name = "SECONDARY"
        )
        val POSITIVE = ButtonStyle(
            Scheme.POSITIVE,
            name = "POSITIVE"
        )
        val NEGATIVE = ButtonStyle(
            Scheme.NEGATIVE,
            name = "NEGATIVE"
        )
        val BACKGROUND = ButtonStyle(
            Scheme.BACKGROUND,
            name = "BACKGROUND"
        )
        val BACKGROUND_SMALL = ButtonStyle(
            Scheme.BACKGROUND,
            size = Size.SMALL,
            name = "BACKGROUND_SMALL"
        )
        val FLAT = ButtonStyle(
            Scheme.PRIMARY,
            visual = Visual.TEXT,
            name = "FLAT"
        )
        val OUTLINED = ButtonStyle(
            Scheme.PRIMARY,
            visual = Visual.OUTLINED,
            name = "OUTLINED"
        )
    }

    enum class Scheme {
        PRIMARY,
        SECONDARY,
        POSITIVE,
        NEGATIVE,
        ERROR,
        BACKGROUND,
    }

    enum class Size {
        SMALL,
        LARGE,
    }

    enum class Visual {
        FILLED,
        OUTLINED,
        TEXT,
    }
}
