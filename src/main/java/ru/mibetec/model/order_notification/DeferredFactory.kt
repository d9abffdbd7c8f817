/*
 * Builds a view model on demand for one of two screens, chosen by id: 0 makes an
 * OrderNotificationViewModel and any other value makes a RateOrderViewModel. Dependencies travel
 * in six untyped slots whose meaning depends on id, and invoke casts them back. A slot holding the
 * wrong type therefore fails with ClassCastException only when the factory runs. The rate branch
 * also reads the rating and order id from the fragment's arguments and throws when either is
 * missing or out of range.
 */
package ru.mibetec.model.order_notification

import app.localization.Strings
import app.nav.ScreenRouter
import appreview.AppReviewProvider
import money.format.MoneyFormatter
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.model.order.OrderListener
import ru.mibetec.model.rate_order.RateOrderProvider
import screens.OrderNotificationScreenFactory
import ru.mibetec.ui.rate_order.RateOrderFragment
import ru.mibetec.ui.rate_order.RateOrderViewModel

/**
 * For id 0 the slots hold, in order, the notification fragment, router, strings, repository, date
 * formatter and screen factory.
 */
class DeferredFactory(
    public val owner: Any?,
    public val router: Any?,
    public val strings: Any?,
    public val repository: Any?,
    public val dateFormatter: Any?,
    public val linkHandler: Any?,
    public val id: Int
) : Function0<Any?> {
    /**
     * Argument order matters. currencyFormatUtils goes into the repository slot, orderListener into
     * dateFormatter and rateOrderProvider into linkHandler, and branch 1 reads them back from there.
     */
    constructor(
        fragment: RateOrderFragment,
        appReviewProvider: AppReviewProvider,
        currencyFormatUtils: MoneyFormatter,
        orderListener: OrderListener,
        rateOrderProvider: RateOrderProvider,
        strings: Strings
    ) : this(fragment, appReviewProvider, strings, currencyFormatUtils, orderListener, rateOrderProvider, 1)

    override operator fun invoke(): Any? {
        when (this.id) {
            0 -> {
                val fragment = owner as OrderNotificationFragment
                val appRouter = router as ScreenRouter
                val resourceProvider = strings as Strings
                val notificationRepository = repository as OrderNotificationRepository
                val formatter = dateFormatter as DateFormatter
                val handler = linkHandler as OrderNotificationScreenFactory
                // The id comes from the fragment's lazy orderId, which reads the ORDER_ID
                // argument, so that argument must already be set, as newInstance does.
                val orderId = (fragment.orderId as Number).toLong()
                return OrderNotificationViewModel(orderId, appRouter, resourceProvider, notificationRepository, formatter, handler)
            }
            else -> {
                val fragment = owner as RateOrderFragment
                val appReviewProvider = router as AppReviewProvider
                val currencyFormatUtils = repository as MoneyFormatter
                val orderListener = dateFormatter as OrderListener
                val rateOrderProvider = linkHandler as RateOrderProvider
                val resourceProvider = strings as Strings
                val arguments = fragment.arguments
                if (arguments != null) {
                    // A missing rating reads as 0 and is kept; only a negative value becomes null.
                    // A missing arguments bundle and a rating of -1 both end in the "rating should
                    // not be null" exception below.
                    val ratingArgument = arguments.getInt("extras.rating", 0)
                    val rating: Int? = if (ratingArgument < 0) null else ratingArgument
                    if (rating != null) {
                        val orderArguments = fragment.arguments
                        if (orderArguments != null) {
                            // getLong gives 0 when the key is absent, and 0 or any negative id
                            // becomes null, so extras.order.id = 0 throws "order_id should not be
                            // null".
                            val orderIdArgument = orderArguments.getLong("extras.order.id")
                            val orderId: Long? = if (orderIdArgument > 0L) orderIdArgument else null
                            if (orderId != null) {
                                return RateOrderViewModel(rating, orderId, appReviewProvider, currencyFormatUtils, orderListener, rateOrderProvider, resourceProvider)
                            }
                        }
                        throw IllegalStateException("order_id should not be null")
                    }
                }
                throw IllegalStateException("rating should not be null")
            }
        }
    }
}
