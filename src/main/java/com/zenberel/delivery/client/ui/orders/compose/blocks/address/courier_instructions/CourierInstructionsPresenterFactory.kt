/*
 * Builds a presenter for one of three screens, chosen by the kind that each constructor fixes:
 * courier instructions (0), notification details (1) or white-label signature (2). The
 * constructors put their providers into the five provider fields in different orders, so a field
 * such as firstProvider holds a different service per kind. get() casts each provider's result to
 * the type that kind expects, reads the screen's fragment from fragmentModule and takes per-screen
 * values from it. It then constructs a new presenter on every call.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import appconfig.AppConfigProvider
import appconfig.AppConfigRepository
import auth.AuthProvider
import clipboard.ClipboardProvider
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper
import com.zenberel.delivery.client.ui.auto_update.DispatchAdapter
import money.format.MoneyFormatter
import dagger.internal.Factory
import dagger.internal.Provider
import ru.mibetec.base.formatter.date.DateFormatter
import app.di.ServiceFactory as FragmentModule
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract as GlobalErrorHandler
import app.localization.Strings
import ru.mibetec.client.model.notification_center.NotificationCenterProvider
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsPresenter
import ru.mibetec.client.ui.white_label.WhiteLabelSignatureFragment
import ru.mibetec.client.ui.white_label.WhiteLabelSignaturePresenter
import app.di.factory.ServiceProviderFactory as StringsProvider
import ru.mibetec.model.compose_order.OrderSmsNotificationManager
import app.alvovik.WhiteLabelProvider

class CourierInstructionsPresenterFactory : Factory<Any> {
    /**
     * Set only in the constructors and never changed; get() handles 0 and 1 and sends every other
     * value to the white-label branch.
     */
    val kind: Int
    /**
     * Its instance must be the fragment type of the current kind, or the cast in get() throws
     * ClassCastException.
     */
    val fragmentModule: FragmentModule
    /**
     * What each provider yields depends on kind: for kind 0 firstProvider gives the strings, and
     * for kinds 1 and 2 secondProvider does.
     */
    val firstProvider: Provider<*>
    val secondProvider: Provider<*>
    val thirdProvider: Provider<*>
    val fourthProvider: Provider<*>
    val fifthProvider: Provider<*>

    // appUtilsHelper only selects this constructor and is not used
    constructor(
        fragmentModule: FragmentModule,
        stringsProvider: StringsProvider,
        appUtilsHelper: AppUtilsHelper,
        firstProvider: Provider<*>,
        thirdProvider: Provider<*>,
        fourthProvider: Provider<*>,
        fifthProvider: Provider<*>
    ) {
        // Kind 2: the strings provider goes into secondProvider, matching the white-label branch
        // of get().
        kind = 2
        this.fragmentModule = fragmentModule
        this.firstProvider = firstProvider
        this.secondProvider = stringsProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
    }

    /**
     * All five providers are read in every branch, each once per call. The casts throw
     * ClassCastException if a provider yields a type other than the one the kind expects.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                val strings = firstProvider.get() as Strings
                val fragment = fragmentModule.instance as CourierInstructionsFragment
                val globalErrorHandler = secondProvider.get() as GlobalErrorHandler
                val appConfigProvider = thirdProvider.get() as AppConfigProvider
                val authProvider = fourthProvider.get() as AuthProvider
                val currencyFormatUtils = fifthProvider.get() as MoneyFormatter
                // Throws IllegalStateException unless the fragment sits under a
                // ZenreRixRootFragment; the presenter gets that root's shared form.
                val form = ZenreRixRootFinder.findZenreRixRoot(fragment).formSharedReferenceHolder.getForm()
                // The address index and listener are read from the fragment when get() runs, so
                // the presenter gets their values at that moment.
                CourierInstructionsPresenter(
                    form,
                    fragment.addressIndex,
                    strings,
                    fragment.listener,
                    globalErrorHandler,
                    appConfigProvider,
                    authProvider,
                    currencyFormatUtils
                )
            }
            1 -> {
                val notificationCenterProvider = firstProvider.get() as NotificationCenterProvider
                val strings = secondProvider.get() as Strings
                val fragment = fragmentModule.instance as NotificationDetailsFragment
                val clipboardProvider = thirdProvider.get() as ClipboardProvider
                val dateFormatter = fourthProvider.get() as DateFormatter
                val currencyFormatUtils = fifthProvider.get() as MoneyFormatter
                // requireArguments() throws IllegalStateException when the fragment has no
                // arguments, while a missing notificationId key makes getLong return 0.
                val notificationId = fragment.requireArguments().getLong("notificationId")
                NotificationDetailsPresenter(
                    strings,
                    notificationCenterProvider,
                    notificationId,
                    clipboardProvider,
                    dateFormatter,
                    currencyFormatUtils
                )
            }
            else -> {
                // Reached for kind 2 and for any kind other than 0 or 1.
                val fragment = fragmentModule.instance as WhiteLabelSignatureFragment
                val whitelabelProvider = firstProvider.get() as WhiteLabelProvider
                val strings = secondProvider.get() as Strings
                val currencyFormatUtils = thirdProvider.get() as MoneyFormatter
                val appConfigProvider = fourthProvider.get() as AppConfigProvider
                val orderSmsNotificationManager = fifthProvider.get() as OrderSmsNotificationManager
                // resultListener() is called on each get(), and initialSignature and showContext
                // are read from the fragment at that time.
                val resultListener = fragment.resultListener()
                val initialSignature = fragment.initialSignature
                // The AppConfigProvider must also be an AppConfigRepository, because the presenter
                // takes the repository and the length limit below comes from its server config. A
                // provider of another class throws ClassCastException here.
                val appConfigRepository = appConfigProvider as AppConfigRepository
                val maxLength = appConfigRepository.getAppServerConfig().senderNameForRecipientsMaxStringLength
                val showContext = fragment.showContext
                WhiteLabelSignaturePresenter(
                    whitelabelProvider,
                    resultListener,
                    strings,
                    initialSignature,
                    maxLength,
                    showContext,
                    currencyFormatUtils,
                    appConfigRepository,
                    orderSmsNotificationManager
                )
            }
        }
    }

    // dispatchAdapter only selects this constructor and is not used
    constructor(
        dispatchAdapter: DispatchAdapter,
        firstProvider: Provider<*>,
        stringsProvider: StringsProvider,
        fragmentModule: FragmentModule,
        thirdProvider: Provider<*>,
        fourthProvider: Provider<*>,
        fifthProvider: Provider<*>
    ) {
        // Kind 1: notification details. The strings again sit in secondProvider, while
        // firstProvider yields the notification center.
        kind = 1
        this.firstProvider = firstProvider
        this.secondProvider = stringsProvider
        this.fragmentModule = fragmentModule
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
    }

    // zenreRixRootFinder only selects this constructor and is not used
    constructor(
        zenreRixRootFinder: ZenreRixRootFinder,
        stringsProvider: StringsProvider,
        fragmentModule: FragmentModule,
        secondProvider: Provider<*>,
        thirdProvider: Provider<*>,
        fourthProvider: Provider<*>,
        fifthProvider: Provider<*>
    ) {
        // Kind 0: the strings go into firstProvider here, and secondProvider carries what the
        // courier instructions branch casts to the global API error handler.
        kind = 0
        this.firstProvider = stringsProvider
        this.fragmentModule = fragmentModule
        this.secondProvider = secondProvider
        this.thirdProvider = thirdProvider
        this.fourthProvider = fourthProvider
        this.fifthProvider = fifthProvider
    }
}
