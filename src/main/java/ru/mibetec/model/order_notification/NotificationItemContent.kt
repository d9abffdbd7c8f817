/*
 * Renders one entry of the notification lazy list, choosing the composable by the item's type: an
 * end-of-scroll text, a paging footer with retry, a notification row or a header. Each branch runs
 * inside its own replace group with a fixed key. When the composer reports no change, the whole
 * body is skipped.
 */
package ru.mibetec.model.order_notification

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class NotificationItemContent(
    public val item: KeyedNotification,
    public val onRetry: Function0<Unit>,
    public val onLinkClick: Function1<String, Unit>,
    public val listState: NotificationKind
) : Function3<LazyItemScope, Composer, Int, Unit> {
    public override operator fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val item = this.item
            if (item is EndOfScrollItem) {
                composer.startReplaceGroup(-721750997)
                OrderNotificationComposables.OrderNotificationButton(item, null, composer, 0)
                composer.endReplaceGroup()
            } else if (item is PageStateItem) {
                composer.startReplaceGroup(-721747586)
                OrderNotificationComposables.OrderNotificationFooter(item, onRetry, null, composer, 0)
                composer.endReplaceGroup()
            } else if (item is OrderNotificationItem) {
                composer.startReplaceGroup(-721742989)
                // A row needs the whole loaded list to find its neighbour, so listState must be a
                // LoadedInitialPage or this cast throws.
                val items = (listState as LoadedInitialPage).items
                val indexOfItem = items.indexOf(item)
                // A row gets a light background when it is first or directly follows a header. For
                // [header, A, B], A at index 1 follows the header and is light, while B is not.
                // indexOf finds the first equal item, so a duplicate row takes the position of its
                // first copy.
                val drawLightBackground = indexOfItem == 0 || indexOfItem > 0 && items.get(indexOfItem - 1) is OrderNotificationHeaderItem
                OrderNotificationComposables.OrderNotificationRow(item, onLinkClick, null, drawLightBackground, composer, 0)
                composer.endReplaceGroup()
            } else {
                // Any item type not matched above closes an empty group and then throws
                // NoWhenBranchMatchedException.
                if (item !is OrderNotificationHeaderItem) {
                    composer.startReplaceGroup(-721753331)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceGroup(-721727964)
                OrderNotificationComposables.OrderNotificationStatus(item, null, composer, 0)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
