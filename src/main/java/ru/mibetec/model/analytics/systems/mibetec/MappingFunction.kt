/*
 * Collects unrelated one-argument mappings in one class. The type set at construction selects the
 * branch that casts o and converts it. Many branches adapt a DataResource: they test whether it
 * has finished loading, take its data as a list, or wrap that list in DataResult or DataEvent.
 * Other branches map network responses to model objects or delegate to presenter static helpers.
 * Any type above 28 turns an ApiError into code text.
 */
package ru.mibetec.model.analytics.systems.mibetec

import app.delivery.model.CourierPreviousPoint
import Rd.SelectableItem
import responses.CourierPreviousPointsResponse
import Ud.SelectableItemsResponse
import responses.ValidateOrderCancelResponse
import app.data.sync.DataResource
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableFromIterable
import network.Payload
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.model.carrot.CarrotUser
import ru.mibetec.model.carrot.CarrotUserResponse
import ru.mibetec.model.order.DataResult
import ru.mibetec.model.order.DataEvent
import ru.mibetec.model.order.OrderSummary
import ru.mibetec.model.order.OrderWarning
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyPresenter
import ru.mibetec.ui.tariff_details.details.SyveViaPresenter
import ru.mibetec.ui.tariff_details.page.SyveViaPagePresenter
import ru.mibetec.ui.volume_discount.DaltaTraPresenter
import app.api.error.ApiError

/** Single-argument mapping lambdas, selected by [type]. */
class MappingFunction(@JvmField val type: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (type) {
        // Emits each list element as its own item and then completes. For example, [a, b] gives
        // two onNext calls followed by onComplete.
        0 -> (o as List<*>).let {
            ObjectHelper.requireNonNull(it, "source is null")
            ObservableFromIterable(it)
        }
        // Returns the Boolean unchanged; any other type fails the cast.
        1 -> (o as Boolean)
        // Drops the payload and returns Unit, so only the arrival of a value is kept.
        2 -> (o as Payload).let { Unit }
        3 -> (o as CarrotUserResponse).let {
            // Throws IllegalStateException when user is missing and IllegalArgumentException when
            // userId or userHash is null. userId is converted with toInt.
            val user = checkNotNull(it.user) { "user should not be null" }
            CarrotUser(
                requireNotNull(user.userId).toInt(),
                requireNotNull(user.userHash)
            )
        }
        // A null data list becomes an empty list before wrapping. Branches 12, 13 and 14 do the
        // same, while 15 and 18 wrap the list in DataEvent instead.
        4 -> (o as DataResource<*>).let { DataResult(it.data as List<*>? ?: emptyList<Any>()) }
        // True once the state is no longer loading. Branches 7 and 16 repeat this test.
        5 -> (o as DataResource<*>).let { !it.state.isLoading }
        // Branches 6, 8 and 17 return the bare list, which is empty when data is null.
        6 -> (o as DataResource<*>).let { it.data as List<*>? ?: emptyList<Any>() }
        7 -> (o as DataResource<*>).let { !it.state.isLoading }
        8 -> (o as DataResource<*>).let { it.data as List<*>? ?: emptyList<Any>() }
        // A null warnings list stays null in the summary. Each warning's amount is wrapped in
        // Money only when it is present.
        9 -> (o as ValidateOrderCancelResponse).let { response ->
            OrderSummary(
                response.isCancellable,
                response.warnings?.map { OrderWarning(it.title, it.message, it.amount?.let(::Money)) }
            )
        }
        // Maps the points one to one, so the result has the same size and order as the response.
        10 -> (o as CourierPreviousPointsResponse).let { it.points.map { CourierPreviousPoint(it) } }
        11 -> (o as SelectableItemsResponse).let {
            it.items.map {
                SelectableItem(
                    it.id,
                    it.title,
                    it.isSelected
                )
            }
        }
        12 -> (o as DataResource<*>).let { DataResult(it.data as List<*>? ?: emptyList<Any>()) }
        13 -> (o as DataResource<*>).let {
            DataResult(it.data as List<*>? ?: emptyList<Any>())
        }
        14 -> (o as DataResource<*>).let { DataResult(it.data as List<*>? ?: emptyList<Any>()) }
        15 -> (o as DataResource<*>).let {
            DataEvent(it.data as List<*>? ?: emptyList<Any>())
        }
        16 -> (o as DataResource<*>).let { !it.state.isLoading }
        17 -> (o as DataResource<*>).let { it.data as List<*>? ?: emptyList<Any>() }
        18 -> (o as DataResource<*>).let { DataEvent(it.data as List<*>? ?: emptyList<Any>()) }
        19 -> (o as Payload)
        // Unlike branches 6, 8 and 17, this throws NullPointerException when data is null.
        20 -> (o as DataResource<*>).let { it.data!! as List<*> }
        // Returns null, not an empty list, when data is null.
        21 -> (o as DataResource<*>).let { it.data as List<*>? }
        // Branches 22 to 28 pass o to presenter static helpers and return whatever those helpers
        // return.
        22 -> HelpDeskEddyPresenter.onSessionTimerSubscribed(o as Disposable)
        23 -> SyveViaPresenter.logLoadError(o as Throwable)
        24 -> SyveViaPagePresenter.throwError(o as Throwable)
        25 -> DaltaTraPresenter.ignoreFirstAttachResult(o as ValueHolder<*>)
        26 -> DaltaTraPresenter.logFirstAttachError(o as Throwable)
        27 -> DaltaTraPresenter.updateVolumeInfoResult(
            o as ValueHolder<*>
        )
        28 -> DaltaTraPresenter.logAttachError(o as Throwable)
        else -> ApiException.toCodeText(o as ApiError)
    }
}
