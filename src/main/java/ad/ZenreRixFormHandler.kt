/*
 * Runs one step of the order form's reactive pipeline per kind, reading and writing the
 * ZenreRixForm presenter's subjects, API, storage and preferences. Kinds 2 and 3 turn the Pair
 * built by LambdaDispatch2 kind 0 into a calculation request. Kinds 1 and 9 publish a finished
 * calculation, and 4 and 5 apply route optimization and start it. Kinds 6, 7 and 8 restore or save
 * form state, while 0 and the default branch update the status and the blocks. Branches that need
 * form data read it from the presenter at call time.
 */
package ad

import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.attribution.AttributionService as AttributionProviderImpl
import calculation.OptimizedRoute
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import java.math.BigDecimal
import logmessages.LogMessage
import app.storage.Logger2
import preferences.FormPreferencesImpl
import pricing.PriceSavingLambda
import requests.CalculationRequestFactory
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.client.ui.cancel_order.RxFunctionAdapter
import ru.mibetec.client.ui.orders_list.menu.RxFunctionWrapper
import ru.mibetec.model.compose_order.local.CalculationRequestStatus

/**
 * kind picks the branch once at construction, and every branch works through the shared presenter
 * and its subjects.
 */
class ZenreRixFormHandler(
    val presenter: ZenreRixForm,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Runs with the Disposable, so STARTED is emitted when the calculation is
                // subscribed and before any result arrives.
                p1 as Disposable
                presenter.calculationStatusSubject.onNext(CalculationRequestStatus.STARTED)
                return Unit
            }
            1 -> {
                val calculation = p1 as OrderCalculation
                Logger2.log("ZenreRixForm", LogMessage(4))
                presenter.calculationSubject.onNext(calculation)
                // The refresh runs only after the new calculation is emitted, so it sees the
                // latest value.
                if (presenter.refreshAfterCalculation) {
                    presenter.refreshState()
                }

                return Unit
            }
            2 -> {
                val pair = p1 as Pair<*, *>
                val data = pair.component1() as PaymentDetail
                val advertisingInfo = pair.component2() as StaticWarning
                // A null attribution leaves source and campaign null in the request.
                val attribution = (presenter.attributionProvider as AttributionProviderImpl).attribution
                val request = CalculationRequestFactory.sameDayRequest(
                    presenter.appConfig,
                    data,
                    advertisingInfo,
                    presenter.userProfile,
                    presenter.deviceInfo,
                    attribution?.source,
                    attribution?.campaign
                )
                return presenter.orderApi.calculateSameDayOrder(request)
            }
            3 -> {
                val pair = p1 as Pair<*, *>
                val data = pair.component1() as PaymentDetail
                val advertisingInfo = pair.component2() as StaticWarning
                val attribution = (presenter.attributionProvider as AttributionProviderImpl).attribution
                // Differs from kind 2 only in building an order request and calling calculateOrder
                // instead of the same-day pair.
                val request = CalculationRequestFactory.orderRequest(
                    presenter.appConfig,
                    data,
                    advertisingInfo,
                    presenter.userProfile,
                    presenter.deviceInfo,
                    attribution?.source,
                    attribution?.campaign
                )
                return presenter.orderApi.calculateOrder(request)
            }
            4 -> {
                val route = p1 as OptimizedRoute
                // Maps each point's original index to its position in the optimized route;
                // example: original indices 2, 0, 1 give {2→0, 0→1, 1→2}, and a repeated original
                // index keeps its last position.
                val indexByPoint = route.points()
                    .mapIndexed { index, point -> Pair(point.originalIndex(), index) }
                    .associate { it }
                val data = presenter.currentData()
                val alreadyOptimized = ZenreRixForm.isAlreadyOptimized(indexByPoint)
                // Holds the original indices in optimized order, for example [2, 0, 1].
                val pointOrder = route.points().map { it.originalIndex() }

                // Besides the fixed flags and trailing numbers, this branch supplies the
                // optimization flag and the point order.
                val updated = PaymentDetail.copyWith(
                    data,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    alreadyOptimized,
                    pointOrder,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    0.0,
                    0,
                    false,
                    -3145729,
                    3
                )
                // Emits the reordered data before returning, so later steps see the route already
                // applied.
                presenter.dataSubject.onNext(updated)
                // The returned Boolean matches the input that kind 5 branches on.
                return ZenreRixForm.isAlreadyOptimized(indexByPoint)
            }
            5 -> {
                if (p1 as Boolean) {
                    // An already optimized route answers at once, without requesting optimization.
                    return Single.f(RouteOptimizationResult.ALREADY_OPTIMIZED)
                } else {
                    // A missing calculation or price counts as zero, which gives a zero saving.
                    val price: BigDecimal = presenter.currentCalculation()?.price?.total?.amount ?: BigDecimal.ZERO
                    // 5% of the current price
                    val saving: BigDecimal = price.multiply(BigDecimal.valueOf(0.05))
                    // Example: a total of 200 gives a saving of 10.00; the started hook runs
                    // before the optimization request is built.
                    presenter.onOptimizationStarted()
                    val optimization = presenter.requestRouteOptimization()
                    // Price and saving are captured in the mapper that is applied to the
                    // optimization result.
                    val mapper = RxFunctionAdapter(PriceSavingLambda(5, price, saving), 9)
                    return SingleFlatMap(optimization, mapper)
                }
            }
            6 -> {
                val state = p1 as FormState
                // Data is emitted before the calculation and the refresh runs last, so the refresh
                // sees both restored values.
                presenter.dataSubject.onNext(state.data)
                presenter.calculationSubject.onNext(state.calculation)
                presenter.refreshState()
                return Unit
            }
            7 -> {
                val calculation = p1 as OrderCalculation
                val storage = presenter.stateStorage
                val state = FormState(presenter.currentData(), calculation)
                // subscribeOn moves the storage write onto the storage's own scheduler.
                val saved = SingleFromCallable(StorageTask(0, storage, state)).subscribeOn(storage.scheduler)
                // The mapper is built from this calculation, and the chain continues only when the
                // save succeeds.
                return SingleMap(saved, RxFunctionWrapper(CalculationResultFunction(calculation, 0), 8))
            }
            8 -> {
                val calculation = p1 as OrderCalculation
                val state = FormState(presenter.currentData(), calculation)
                val storage = presenter.stateStorage
                // The save is started and forgotten: both handlers are empty, so success and
                // failure are ignored and the subscription is not kept.
                SingleFromCallable(StorageTask(0, storage, state)).subscribeOn(storage.scheduler).subscribe({ _ -> }, { _ -> })
                return Unit
            }
            9 -> {
                val calculation = p1 as OrderCalculation
                // The cast requires the preferences to be FormPreferencesImpl, and any other
                // implementation throws ClassCastException.
                val preferences = presenter.preferences
                val formType = presenter.currentData().formType
                (preferences as FormPreferencesImpl).lastFormType = formType
                // The payment type is looked up by the current form type and is null when none is
                // stored for it.
                val paymentType =
                    presenter.currentData().paymentTypes[presenter.currentData().formType] as PaymentType?
                preferences.lastPaymentType = paymentType
                // Preferences are written before the calculation is emitted.
                presenter.calculationSubject.onNext(calculation)
                return Unit
            }
            else -> {
                val updatedBlock = p1 as FormBlock
                val data = presenter.currentData()
                // Blocks match on both type and key; each match is replaced and the rest keep
                // their place.
                val blocks = data.blocks.mapIndexed { _, block ->
                    if (updatedBlock.type == block.type && updatedBlock.key == block.key) {
                        updatedBlock
                    } else {
                        block
                    }
                }

                val updated = PaymentDetail.copyWith(
                    data,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    blocks,
                    false,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    false,
                    0.0,
                    0,
                    false,
                    -524289,
                    3
                )
                // Skips the emission when nothing changed, so subscribers are not notified of a
                // no-op update.
                if (updated != data) {
                    presenter.dataSubject.onNext(updated)
                }

                return Unit
            }
        }
    }
}
