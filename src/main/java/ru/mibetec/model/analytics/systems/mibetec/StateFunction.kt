/*
 * Two callbacks bound to a MibetecAnalyticsProvider. Mode 0 clears the pendingSync field that
 * ActionFunction type 0 sets. Any other mode casts o to Boolean, ignores its value and calls
 * syncQueuedPushStatuses.
 */
package ru.mibetec.model.analytics.systems.mibetec

/** Lambdas bound to a [MibetecAnalyticsProvider], selected by [mode]. */
class StateFunction(
    @JvmField val owner: MibetecAnalyticsProvider,
    @JvmField val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (mode) {
        0 -> {
            owner.pendingSync = null
            Unit
        }
        else -> {
            (o as Boolean).let { owner.syncQueuedPushStatuses() }
        }
    }
}
