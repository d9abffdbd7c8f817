/*
 * Supplies the content of one lazy-list item, which draws the notification title for an initial
 * page error. When the composer reports that nothing changed, the body is skipped and the previous
 * output is kept.
 */
package ru.mibetec.model.order_notification

import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class LoadingItemContent(
    public val state: NotificationKind
) : Function3<LazyItemScope, Composer, Int, Unit> {
    public override operator fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val modifier = H0_2.d(H0_2.a, 300)
            // state must be an InitialPageError; any other NotificationKind throws
            // ClassCastException here.
            OrderNotificationComposables.OrderNotificationTitle(state as InitialPageError, modifier, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
