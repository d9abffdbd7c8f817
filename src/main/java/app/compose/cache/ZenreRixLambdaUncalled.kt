// ZenreRixLambda's kinds that no caller in this app builds: library internals and other-version
// code R8 merged into it; moved here unchanged from ZenreRixLambda.kt; out of the build (README).
package app.compose.cache

import androidx.compose.animation.i0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.painter.Painter
import binding.RepositoryBinding
import callbacks.CallbackConsumer
import chatdialog.DialogArguments
import clock.DefaultClock
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException
import com.posthog.internal.PostHogApi
import com.posthog.internal.PostHogBatchEvent
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixCallback
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressPresenter
import app.zenrerix.ZenreRixMapper
import app.zenrerix.ZenreRixRepository
import app.zenrerix.OrderLoadCallable
import consumers.FunctionConsumer
import country.CountryOption
import data.ObservableRepository
import app.delivery.model.OrderIdParams
import events.SubscribeEvent
import formdefaults.StoredFormDefaults
import handlers.HandlerConsumer
import handlers.IndexedHandler
import io.jaldafen.android.domain.use_cases.agreements.cqh
import io.jaldafen.android.presentation.chat.cqG
import io.jaldafen.android.presentation.chat.cqw
import io.jaldafen.android.presentation.chat.d0_2
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.subjects.BehaviorSubject
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.B_2
import mappers.FunctionMapper
import orderform.AddressUpdate
import ad.ComposeAddressData
import ad.ZenreRixData
import ad.ZenreRixSettings
import ad.ZenreRixViewModel
import ordertype.FormTypeResolver
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.isZero
import ru.mibetec.base.utils.roundToHalfHourDateTime
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.analytics.systems.mibetec.ActionFunction
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.compose_order.local.AddressSelection
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.local.DeliveryInterval
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.order_notification.InitialPageError
import ru.mibetec.model.order_notification.InitialPageErrorContent
import ru.mibetec.model.order_notification.InitialPageState
import ru.mibetec.model.order_notification.LoadedInitialPage
import ru.mibetec.model.order_notification.NotificationItemContent
import ru.mibetec.model.order_notification.OrderNotificationComposables
import ru.mibetec.model.order_notification.OrderNotificationsState
import ru.mibetec.ui.volume_discount.CallbackAdapter
import saveable.StateHolder
import saveable.StateRegistry
import timezone.TimeZoneProvider

/**
 * Holds three untyped slots whose meaning depends on kind; each branch casts them, and arg, to the
 * types it expects, so a slot of the wrong type fails with ClassCastException at the cast.
 */
internal abstract class ZenreRixLambdaUncalled(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : (Any?) -> Any? {
    /**
     * Builds kind 21 with repository in the first slot, origin in the second and the analytics
     * value in the third, the order in which kind 21 reads them back.
     */
    constructor(
        origin: ZenreRixOrigin,
        repository: ZenreRixRepository,
        analytics: com.bumptech.glide.load.engine.e_2
    ) : this(repository, 21, origin, analytics)


    /**
     * Runs the branch chosen by kind on arg; every branch returns a value, and any kind without
     * its own branch falls into the last one, which builds the form-loading Single.
     */
    fun uncalledKinds(arg: Any?): Any? {
        when (kind) {
            1 -> {
                val placeholder = first as Painter?
                val fallback = second as Painter?
                val error = third as Painter?
                var state = arg as AsyncImagePainter.State

                // Rewrites Coil's painter state: Loading takes the placeholder painter and Error
                // takes the fallback or error painter; any other state, or a branch whose painter
                // is null, is returned unchanged.
                if (state is AsyncImagePainter.State.Loading) {
                    if (placeholder != null) {
                        state = AsyncImagePainter.State.Loading(placeholder)
                    }
                } else if (state is AsyncImagePainter.State.Error) {
                    val result = state.result
                    // A missing request source shows the fallback instead of the error painter
                    if (result.throwable is NullRequestDataException) {
                        if (fallback != null) {
                            state = AsyncImagePainter.State.Error(fallback, result)
                        }
                    } else if (error != null) {
                        state = AsyncImagePainter.State.Error(error, result)
                    }
                }
                return state
            }
            4 -> {
                val api = first as PostHogApi
                val logs = second as Map<*, *>
                val url = third as String
                val stream = arg as OutputStream

                // Hands logs and url to api.f before serializing, then writes logs through an
                // 8192-character UTF-8 buffered writer into the caller's stream.
                api.f(logs, url)
                val serializer = api.a_6.b()
                val writer: Writer = BufferedWriter(OutputStreamWriter(stream, Charsets.UTF_8), 8192)
                serializer.a.q(logs, `PostHogApi$sendLogs$lambda$5$$inlined$serialize$1`().type, writer)
                // The writer wraps the stream and is not closed here, so this flush is what pushes
                // the buffered text into the stream before returning.
                writer.flush()
                return Unit
            }
            5 -> {
                val event = first as PostHogBatchEvent
                val api = second as PostHogApi
                val url = third as String
                val stream = arg as OutputStream

                // Sets sentAt from api.a_6.I.b() before the event is serialized, so the written
                // event carries that value; the rest works like kind 4, with the event in place of
                // logs.
                event.sentAt = api.a_6.I.b()
                api.f(event, url)
                val serializer = api.a_6.b()
                val writer: Writer = BufferedWriter(OutputStreamWriter(stream, Charsets.UTF_8), 8192)
                serializer.a.q(event, `PostHogApi$batch$lambda$2$$inlined$serialize$1`().type, writer)
                writer.flush()
                return Unit
            }
            9 -> {
                // Kinds 9, 11, 12, 14 and 15 only cast the slots and arg, forward them in slot
                // order to one static function each, and return its result.
                return ZenreRixAddressPresenter.applyAddressUpdate(
                    first as ZenreRixAddressPresenter,
                    second as AddressSelection?,
                    third as OrderDetails?,
                    arg as AddressUpdate?
                )
            }
            11 -> {
                return cqG.d(
                    first as Function1<*, *>?,
                    second as MutableState<*>?,
                    third as MutableState<*>?,
                    arg as Int?
                )
            }
            12 -> {
                return cqw.n(
                    first as Function1<*, *>?,
                    second as io.jaldafen.android.presentation.chat.r_2.d_2?,
                    third as d0_2.b?,
                    arg as String?
                )
            }
            14 -> {
                return io.jaldafen.android.presentation.mvp.bottom_sheets.countries.cqa.b(
                    first as B_2?,
                    second as Function1<*, *>?,
                    third as MutableState<*>?,
                    arg as CountryOption?
                )
            }
            15 -> {
                return io.jaldafen.android.presentation.mvp.dialog.presenter.cqa.e(
                    first as io.jaldafen.android.presentation.mvp.dialog.presenter.cqa?,
                    second as DialogArguments?,
                    third as cqh?,
                    arg as Boolean?
                )
            }
            16 -> {
                // Subscribes to the repository's change stream through a FunctionWrapper built
                // around subject, and stores that Disposable in the ObjectRef from the first slot,
                // where the ref's holder can reach it.
                val subscription = first as Ref.ObjectRef<Disposable?>
                val binding = second as RepositoryBinding
                val subject = third as BehaviorSubject<*>

                val changes = (binding.source as ObservableRepository).changes
                val forwarder = kotlinx.coroutines.sync.b(subject, 2)
                subscription.element = changes.subscribe(
                    rxutil.FunctionWrapper(forwarder, 11)
                )

                // Then calls load() once and subscribes to it with a success consumer and an error
                // consumer; both subscriptions start before this branch returns Unit.
                val single = (binding.source as ObservableRepository).load()
                val onSuccess = IndexedHandler(26)
                val successConsumer = FunctionConsumer(onSuccess, 15)
                val onError = IndexedHandler(27)
                single.subscribe(successConsumer, HandlerConsumer(onError, 6))
                return Unit
            }
            19 -> {
                val state = first as OrderNotificationsState?
                val onClick = second as () -> Unit
                val onItemClick = third as (Any?) -> Unit
                val scope = arg as LazyListScope

                // Adds lazy-list items for the notification state: one placeholder item for EMPTY,
                // LOADING or an error, and one item per loaded notification; a null state, or any
                // other subtype, reaches else and throws NoWhenBranchMatchedException.
                when {
                    state == InitialPageState.EMPTY -> {
                        scope.item(
                            key = "emptyPlaceholder",
                            content = OrderNotificationComposables.emptyPlaceholder
                        )
                    }
                    state == InitialPageState.LOADING -> {
                        scope.item(
                            key = "loadingPlaceholder",
                            content = OrderNotificationComposables.loadingPlaceholder
                        )
                    }
                    state is InitialPageError -> {
                        // An error state gets a single item whose content is
                        // InitialPageErrorContent, wrapped as a composable lambda.
                        val content = InitialPageErrorContent(state)
                        scope.item(
                            key = "errorPlaceholder",
                            content = composableLambdaInstance(1398672069, true, content)
                                as @Composable LazyItemScope.() -> Unit
                        )
                    }
                    state is LoadedInitialPage -> {
                        // Each loaded item uses its own key, and Compose lazy lists require keys
                        // to be unique, so two items with the same key fail at composition; an
                        // empty items list adds nothing, not even the empty placeholder.
                        for (item in state.items) {
                            val key = item.key
                            val content = NotificationItemContent(item, onClick, onItemClick, state)
                            scope.item(
                                key = key,
                                content = composableLambdaInstance(2041704786, true, content)
                                    as @Composable LazyItemScope.() -> Unit
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            20 -> {
                val holder = first as StateHolder
                val key = second
                val registry = third as StateRegistry

                // Registers registry under key in holder: when registries.a(key) is true it throws
                // IllegalArgumentException with a message built from key; otherwise it drops the
                // state saved for key, stores the registry with registries.m, and returns a c_2
                // built from holder, key and registry.
                val registries = holder.registries
                if (registries.a(key)) {
                    val message = i0_2.p(key, "Key ", " was used multiple times ").toString()
                    throw IllegalArgumentException(message)
                }
                holder.savedStates.remove(key)
                registries.m(key, registry)
                return androidx.compose.animation.c_2(holder, 2, key, registry)
            }
            21 -> {
                val origin = second as ZenreRixOrigin
                val repository = first as ZenreRixRepository
                val analytics = third as com.bumptech.glide.load.engine.e_2
                // Turns the loaded settings and an existing order into the form view model; arg
                // must be a Pair of ZenreRixSettings and OrderDetails, and origin must be EDIT or
                // CLONE, because NEW throws IllegalStateException further down.
                val (settingsValue, orderValue) = arg as Pair<*, *>
                val settings = settingsValue as ZenreRixSettings
                val order = orderValue as OrderDetails

                val defaultState = repository.defaultState
                val timeZone = (repository.timeZoneProvider as TimeZoneProvider).timeZone()
                val api = repository.api
                val geocoderProvider = repository.geocoderProvider
                val formStateSaver = repository.formStateSaver
                val attributionProvider = repository.attributionProvider
                val phoneFormatUtils = repository.phoneFormatUtils
                val advertisingInfoProvider = repository.advertisingInfoProvider

                val orderId = order.id
                val vehicleTypeId = order.vehicleTypeId
                val quantity = order.quantity
                val totalWeight = order.totalWeight
                val formType = order.formType

                // An unknown vehicleTypeId falls back to the settings' default vehicle type, and
                // that type drives the weight options and vehicle options below.
                val vehicleType = settings.vehicleType(vehicleTypeId) ?: settings.defaultVehicleType
                val paymentTypesByFormType = settings.paymentTypesByFormType

                val resolvedFormType = FormTypeResolver.resolve(settings, formType)

                val weightOptions = settings.weightOptions(vehicleType)
                // With weight options, the order's total weight converted by toInt is kept only
                // when an option has exactly that value, and the vehicle type's default weight is
                // used otherwise; with no options it is kept as is. For example, a Double 12.7
                // becomes 12 and is kept only if an option of 12 exists.
                val weight: Int? = if (!weightOptions.isEmpty()) {
                    val option = weightOptions.firstOrNull { it.value == totalWeight.toInt() }
                    if (option != null) option.value else settings.defaultWeight(vehicleType)
                } else {
                    totalWeight.toInt()
                }

                // The promocode, the order id text and the edited insurance are filled only when
                // editing; a clone gets null for them.
                val promocode = when (origin) {
                    ZenreRixOrigin.EDIT -> order.promocode
                    else -> null
                }

                val insurance = order.insurance

                // A cash order with an alternative method is edited with that method
                var paymentMethod = order.paymentMethod
                var alternativePaymentMethod = order.alternativePaymentMethod
                // A non-CASH method discards its alternative, so such an order keeps its own
                // payment method.
                if (alternativePaymentMethod != null) {
                    if (paymentMethod != PaymentMethod.CASH) {
                        alternativePaymentMethod = null
                    }
                    if (alternativePaymentMethod != null) {
                        paymentMethod = alternativePaymentMethod
                    }
                }
                var paymentType: PaymentType? = PaymentType.fromPaymentMethod(paymentMethod)

                val orderIdText = when (origin) {
                    ZenreRixOrigin.EDIT -> order.id.toString()
                    else -> null
                }

                val address = order.address
                val comment = order.comment

                val editedInsurance = when (origin) {
                    ZenreRixOrigin.EDIT -> insurance
                    else -> null
                }

                val backpaymentDetails = order.backpaymentDetails

                val defaults = defaultState as StoredFormDefaults
                var defaultPaymentType = defaults.paymentType
                // The stored default payment type survives only if the resolved form type allows
                // it; otherwise it comes from settings.defaultPaymentTypes for the order's own
                // formType, not the resolved one, and the !! throws when paymentTypesByFormType
                // has no entry for the resolved type.
                if (defaultPaymentType != null) {
                    if (!paymentTypesByFormType[resolvedFormType]!!.contains(defaultPaymentType)) {
                        defaultPaymentType = null
                    }
                    if (defaultPaymentType == null) {
                        defaultPaymentType = settings.defaultPaymentTypes[formType]
                    }
                } else {
                    defaultPaymentType = settings.defaultPaymentTypes[formType]
                }

                // The order's own payment type is kept only when the resolved form type allows it;
                // otherwise it becomes null.
                if (!paymentTypesByFormType[resolvedFormType]!!.contains(paymentType)) {
                    paymentType = null
                }

                // Every form type gets the same entry: the order's allowed payment type, or else
                // the default, which may itself be null.
                val paymentTypes = buildMap<OrderFormType, PaymentType?> {
                    for (entry in OrderFormType.entries) {
                        put(entry, paymentType ?: defaultPaymentType)
                    }
                }

                // A quantity of 0 is replaced by the stored default quantity; null and any
                // non-zero value are kept, so 3 stays 3 and null stays null.
                val resolvedQuantity = if (quantity == null || quantity != 0) quantity else defaults.defaultQuantity()

                val addresses = order.addressList.mapIndexed { index, orderAddress ->
                    val isSelected = orderAddress.isSelected
                    // Address ids are kept only when editing, so a cloned point carries no id.
                    val addressId = if (origin == ZenreRixOrigin.EDIT) {
                        orderAddress.id.toString()
                    } else {
                        null
                    }
                    val addressText = orderAddress.address
                    val longitude = orderAddress.longitude
                    val takingAmount = orderAddress.takingAmount
                    val buyoutAmount = orderAddress.buyoutAmount
                    val startTime = orderAddress.startTime
                    val finishTime = orderAddress.finishTime
                    val latitude = orderAddress.latitude
                    // A location is made only when both coordinates are present; if either is
                    // missing, location is null.
                    val location = if (latitude != null && longitude != null) {
                        GeoLocation(latitude, longitude)
                    } else {
                        null
                    }
                    val contactName = orderAddress.contactName
                    val contactPhone = orderAddress.contactPhone?.raw
                    val note = orderAddress.note
                    val details = orderAddress.details
                    val hasExtraInfo = !orderAddress.extraInfo.isNullOrBlank()
                    val extraInfo = orderAddress.extraInfo

                    // New points after the first one default to an hour from now
                    val interval = if (origin == ZenreRixOrigin.EDIT && startTime != null && finishTime != null) {
                        DeliveryInterval(startTime.toLocalDateTime(), finishTime.toLocalDateTime())
                    } else {
                        val finish = if (index > 0) {
                            roundToHalfHourDateTime(DefaultClock.now().toLocalDateTime().plusHours(1))
                        } else {
                            null
                        }
                        DeliveryInterval(null, finish)
                    }

                    // All four same-day intervals are built the same way: from the order's own
                    // times when editing with both set, and null otherwise.
                    val sameDayInterval = if (origin == ZenreRixOrigin.EDIT && startTime != null && finishTime != null) {
                        SameDayDeliveryInterval(startTime.toLocalDateTime(), finishTime.toLocalDateTime())
                    } else {
                        null
                    }
                    val sameDayInterval1 = if (origin == ZenreRixOrigin.EDIT && startTime != null && finishTime != null) {
                        SameDayDeliveryInterval(startTime.toLocalDateTime(), finishTime.toLocalDateTime())
                    } else {
                        null
                    }
                    val sameDayInterval2 = if (origin == ZenreRixOrigin.EDIT && startTime != null && finishTime != null) {
                        SameDayDeliveryInterval(startTime.toLocalDateTime(), finishTime.toLocalDateTime())
                    } else {
                        null
                    }
                    val sameDayInterval3 = if (origin == ZenreRixOrigin.EDIT && startTime != null && finishTime != null) {
                        SameDayDeliveryInterval(startTime.toLocalDateTime(), finishTime.toLocalDateTime())
                    } else {
                        null
                    }

                    val addressComment = orderAddress.comment
                    val buildingNote = orderAddress.buildingNote
                    val externalId = orderAddress.externalId

                    // Buyout takes precedence: a non-zero buyout sets BUYOUT even when a taking
                    // amount is also set, and each amount is passed on only when non-zero, so a
                    // zero amount becomes null.
                    val operation = if (!isZero(buyoutAmount.amount)) {
                        MoneyOperation.BUYOUT
                    } else if (!isZero(takingAmount.amount)) {
                        MoneyOperation.TAKE_MONEY
                    } else {
                        MoneyOperation.NO_OPERATION
                    }
                    val buyout = if (!isZero(buyoutAmount.amount)) buyoutAmount else null
                    val taking = if (!isZero(takingAmount.amount)) takingAmount else null

                    val addressWeight = orderAddress.weight
                    // A point is locked only when editing; a cloned point is never locked.
                    val isLocked = origin == ZenreRixOrigin.EDIT && orderAddress.isLocked
                    val isActive = orderAddress.isActive

                    ComposeAddressData(
                        addressId, index, false, addressText, location, contactName, false, contactPhone,
                        isSelected, note, details, false, hasExtraInfo, extraInfo, false, interval,
                        sameDayInterval, sameDayInterval1, sameDayInterval2, sameDayInterval3,
                        addressComment, buildingNote, externalId, operation, buyout, taking,
                        addressWeight, isLocked, isActive
                    )
                }

                val extraAddresses = emptyList<ComposeAddressData>()
                val primaryOption = order.primaryOption
                val secondaryOption = order.secondaryOption
                val optionalFlag = order.optionalFlag()

                // Each vehicle type first gets the settings' default option when it supports one
                // and that default is set, and false otherwise; the chosen vehicle type is then
                // overwritten with the order's own option.
                val vehicleOptions = buildMap {
                    for (type in settings.vehicleTypes) {
                        val defaultOption = settings.defaultVehicleOption
                        put(type, if (type.hasVehicleOption && defaultOption != null) defaultOption else false)
                    }
                    put(vehicleType, order.vehicleOption)
                }

                val hasExtraCount = order.extraCount > 0
                val extraEnabled = order.extraEnabled

                // The extra amount keeps the order's value when editing and resets to 0.0 for a
                // clone.
                val extraAmount = when (origin) {
                    ZenreRixOrigin.EDIT -> order.extraAmount
                    ZenreRixOrigin.CLONE -> 0.0
                    ZenreRixOrigin.NEW -> throw IllegalStateException("impossible")
                }

                val extraCount = order.extraCount
                val featureFlag = if (settings.isFeatureAvailable) order.featureFlag else false

                // Only an edit keeps the loaded order as the reference order; a clone gets null.
                val referenceOrder = when (origin) {
                    ZenreRixOrigin.EDIT -> order
                    ZenreRixOrigin.CLONE -> null
                    ZenreRixOrigin.NEW -> throw IllegalStateException("impossible")
                }

                // Arguments are positional, so they must follow ZenreRixData's constructor order.
                val formState = ZenreRixData(
                    orderIdText, resolvedFormType, vehicleType, weight, address, comment, promocode,
                    promocode, insurance, editedInsurance, backpaymentDetails, paymentTypes,
                    resolvedQuantity, addresses, extraAddresses, primaryOption, secondaryOption,
                    optionalFlag, vehicleOptions, hasExtraCount, extraEnabled, extraAmount, extraCount,
                    featureFlag, referenceOrder
                )
                val params = OrderIdParams(orderId)
                // The view model gets origin, the order id params, the settings and the
                // repository's collaborators, with the prepared form state last.
                return ZenreRixViewModel(
                    origin, params, settings, defaultState, timeZone, api, analytics, geocoderProvider,
                    formStateSaver, attributionProvider, phoneFormatUtils, advertisingInfoProvider, formState
                )
            }
            else -> {
                // Builds the Single that loads the form without subscribing to it: NEW loads
                // settings and maps them through ActionFunction, while EDIT and CLONE load the
                // order by id and map it through the form factory; each path attaches its own
                // doOnSubscribe callback.
                val repository = first as ZenreRixRepository
                val origin = second as ZenreRixOrigin
                val params = third as OrderIdParams?

                val analytics = com.bumptech.glide.load.engine.e_2(origin, repository.analyticsTracker)

                val subscribe = when (origin) {
                    ZenreRixOrigin.NEW -> {
                        val single = repository.loadSettings()
                        val action = ActionFunction(13, repository, analytics)
                        val mapper = CallbackAdapter(action, 16)
                        val map = SingleMap(single, mapper)
                        val event = SubscribeEvent(5)
                        val onSubscribe = CallbackConsumer(event, 14)
                        SingleDoOnSubscribe(map, onSubscribe)
                    }
                    ZenreRixOrigin.EDIT, ZenreRixOrigin.CLONE -> {
                        // EDIT and CLONE need params; a null params throws NullPointerException
                        // here, before any Single is built.
                        val orderId = params!!.orderId
                        val callable = OrderLoadCallable(repository, orderId)
                        // SingleDefer runs the order-loading callable on each subscription rather
                        // than now, so building this chain does no loading.
                        val defer = SingleDefer(callable)
                        val orderMapper = ZenreRixMapper(repository, 0)
                        val flatMapper = FunctionMapper(orderMapper, 10)
                        val flatMap = SingleFlatMap(defer, flatMapper)
                        // The form factory is built from origin, repository and the analytics
                        // value, in the same argument order as the secondary constructor above,
                        // which selects kind 21.
                        val formFactory = ZenreRixLambda(origin, repository, analytics)
                        val mapper = CallbackAdapter(formFactory, 17)
                        val map = SingleMap(flatMap, mapper)
                        val callback = ZenreRixCallback(origin, params, 3)
                        val onSubscribe = CallbackConsumer(callback, 15)
                        SingleDoOnSubscribe(map, onSubscribe)
                    }
                }
                return subscribe
            }
        }
    }
}
