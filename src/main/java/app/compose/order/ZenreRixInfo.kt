package app.compose.order

/**
 * Element types of both lists are not checked.
 */
data class ZenreRixInfo(
    @JvmField val matters: List<*>,
    @JvmField val recentAddresses: List<*>,
)
