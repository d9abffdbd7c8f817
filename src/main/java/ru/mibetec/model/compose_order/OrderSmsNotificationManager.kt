package ru.mibetec.model.compose_order

import io.reactivex.Completable
import ru.mibetec.client.model.white_label.WhiteLabelNotifier
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.order.local.Order

class OrderSmsNotificationManager(
    private val zenreRixProvider: ZenreRixFormProvider
) : WhiteLabelNotifier {

    override fun enableSmsForOrder(orderId: Long): Completable {
        // Opens the existing order's edit form, turns on the recipients' SMS notifications and
        // submits. The result completes only if submit succeeds.
        return zenreRixProvider.acquireZenreRixForm(ZenreRixOrigin.EDIT, Order.Id(orderId))
            .flatMapCompletable {
                it.changeRecipientsSmsNotification(true)
                it.submit().toCompletable()
            }
    }
}
