/*
 * Builds one of two presenters on every get() call, depending on which constructor set
 * factoryKind. Kind 0 builds ComposeBuyoutOrderWebPresenter and kind 1 builds
 * DetailRecipientPointPresenter. Each provider field serves one role per kind, which is why the
 * field names pair two roles and get() casts every value. For kind 1, the fragment held by the
 * InstanceHolder module is the start of a search up its parent fragments, and then its activity,
 * for the two coordinators the presenter needs.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import androidx.fragment.app.Fragment
import appconfig.AppConfigProvider
import auth.AuthProvider
import clipboard.ClipBoard as ClipboardProvider
import com.zenberel.delivery.client.ui.auto_update.DispatchAdapter
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointCoordinator
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.RecipientPointDetailCoordinator
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.booleanArgument
import dagger.internal.Factory
import dagger.internal.Provider
import di.InstanceHolder
import app.format.LocalizedDateFormatter as DateFormatter
import app.localization.Strings
import app.factories.ConfigRepository
import phone.PhoneFormatProvider
import app.di.factory.ComposeBuyoutOrderWebProvider
import providers.StringsFactory
import recipientpoint.RecipientPointModule
import app.tracking.RegionRepository as RegionsProvider
import ru.mibetec.base.ui.base.FlowPresenterProvider
import ru.mibetec.base.ui.base.PresenterProvider
import ru.mibetec.base.ui.base.provideFlowPresenter
import ru.mibetec.base.ui.base.providePresenter
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.RecipientPointsRepository
import app.survey.SurveyRepository

// Serves two presenters; factoryKind selects which one get() builds
class PresenterFactory : Factory<Any> {
    /**
     * Set to 0 or 1 by the constructors; get() treats any value other than 0 as the
     * recipient-point case.
     */
    val factoryKind: Int
    /**
     * In kind 1 this is the InstanceHolder whose instance get() casts to
     * DetailRecipientPointFragment.
     */
    val module: Any
    /**
     * Kind 0: ConfigRepository, passed as zenreRixInfoProvider; kind 1: Strings.
     */
    val orderInfoOrStringsProvider: Provider<*>
    /**
     * Kind 0: ComposeBuyoutOrderWebProvider; kind 1: the localized date formatter.
     */
    val buyoutWebOrDateFormatterProvider: Provider<*>
    /**
     * Kind 0: SurveyRepository; kind 1: AppConfigProvider.
     */
    val surveyOrAppConfigProvider: Provider<*>
    /**
     * Kind 0: AppConfigProvider; kind 1: the clipboard.
     */
    val appConfigOrClipboardProvider: Provider<*>
    /**
     * Kind 0: Strings; kind 1: PhoneFormatProvider.
     */
    val stringsOrPhoneFormatProvider: Provider<*>
    /**
     * Kind 0: AuthProvider; kind 1: the region repository.
     */
    val authOrRegionsProvider: Provider<*>
    /**
     * Kind 0: OrdersRepository; kind 1: RecipientPointsRepository.
     */
    val orderOrRecipientPointProvider: Provider<*>

    /**
     * Selects kind 0. The parameter order differs from the field order, with the ConfigRepository
     * provider passed last.
     */
    constructor(
        module: DispatchAdapter,
        buyoutWebOrDateFormatterProvider: Provider<*>,
        surveyOrAppConfigProvider: Provider<*>,
        appConfigOrClipboardProvider: Provider<*>,
        stringsOrPhoneFormatProvider: StringsFactory,
        authOrRegionsProvider: Provider<*>,
        orderOrRecipientPointProvider: Provider<*>,
        orderInfoOrStringsProvider: Provider<*>,
    ) {
        factoryKind = 0
        this.module = module
        this.buyoutWebOrDateFormatterProvider = buyoutWebOrDateFormatterProvider
        this.surveyOrAppConfigProvider = surveyOrAppConfigProvider
        this.appConfigOrClipboardProvider = appConfigOrClipboardProvider
        this.stringsOrPhoneFormatProvider = stringsOrPhoneFormatProvider
        this.authOrRegionsProvider = authOrRegionsProvider
        this.orderOrRecipientPointProvider = orderOrRecipientPointProvider
        this.orderInfoOrStringsProvider = orderInfoOrStringsProvider
    }

    /**
     * Selects kind 1; module must be an InstanceHolder holding a DetailRecipientPointFragment,
     * because get() casts it without a check.
     */
    constructor(
        recipientPointModule: RecipientPointModule,
        module: InstanceHolder,
        orderInfoOrStringsProvider: StringsFactory,
        buyoutWebOrDateFormatterProvider: Provider<*>,
        surveyOrAppConfigProvider: Provider<*>,
        appConfigOrClipboardProvider: Provider<*>,
        stringsOrPhoneFormatProvider: Provider<*>,
        authOrRegionsProvider: Provider<*>,
        orderOrRecipientPointProvider: Provider<*>,
    ) {
        factoryKind = 1
        this.module = module
        this.orderInfoOrStringsProvider = orderInfoOrStringsProvider
        this.buyoutWebOrDateFormatterProvider = buyoutWebOrDateFormatterProvider
        this.surveyOrAppConfigProvider = surveyOrAppConfigProvider
        this.appConfigOrClipboardProvider = appConfigOrClipboardProvider
        this.stringsOrPhoneFormatProvider = stringsOrPhoneFormatProvider
        this.authOrRegionsProvider = authOrRegionsProvider
        this.orderOrRecipientPointProvider = orderOrRecipientPointProvider
    }

    /**
     * Every provider is queried again on each call, so each get() returns a new presenter. A
     * provider yielding an unexpected type makes its cast throw ClassCastException.
     */
    override fun get(): Any {
        when (factoryKind) {
            0 -> {
                val composeBuyoutOrderWebProvider = buyoutWebOrDateFormatterProvider.get() as ComposeBuyoutOrderWebProvider
                val surveyProvider = surveyOrAppConfigProvider.get() as SurveyRepository
                val appConfigProvider = appConfigOrClipboardProvider.get() as AppConfigProvider
                val strings = stringsOrPhoneFormatProvider.get() as Strings
                val authProvider = authOrRegionsProvider.get() as AuthProvider
                val orderProvider = orderOrRecipientPointProvider.get() as OrdersRepository
                val zenreRixInfoProvider = orderInfoOrStringsProvider.get() as ConfigRepository
                return ComposeBuyoutOrderWebPresenter(
                    composeBuyoutOrderWebProvider = composeBuyoutOrderWebProvider,
                    authProvider = authProvider,
                    surveyProvider = surveyProvider,
                    appConfigProvider = appConfigProvider,
                    strings = strings,
                    orderProvider = orderProvider,
                    zenreRixInfoProvider = zenreRixInfoProvider,
                )
            }
            else -> {
                val fragment = (module as InstanceHolder).instance as DetailRecipientPointFragment
                val strings = orderInfoOrStringsProvider.get() as Strings
                val dateFormatter = buyoutWebOrDateFormatterProvider.get() as DateFormatter
                val appConfigProvider = surveyOrAppConfigProvider.get() as AppConfigProvider
                val clipboardProvider = appConfigOrClipboardProvider.get() as ClipboardProvider
                val phoneFormatProvider = stringsOrPhoneFormatProvider.get() as PhoneFormatProvider
                val regionsProvider = authOrRegionsProvider.get() as RegionsProvider
                val recipientPointProvider = orderOrRecipientPointProvider.get() as RecipientPointsRepository

                // Walk up the parent fragments (or their presenters), then the activity, to find the coordinator
                var parentFragment: Fragment? = fragment.parentFragment
                var candidate: Any? = parentFragment
                // Each step first asks the candidate for a presenter, trying PresenterProvider
                // before FlowPresenterProvider, and takes that presenter if it is a coordinator.
                // Otherwise the candidate itself is accepted if it is a coordinator, else the
                // search moves one fragment up. Example: the fragment sits in A, which sits in B,
                // and only B's presenter is a coordinator. A fails both checks, so B's presenter
                // is chosen.
                while (true) {
                    if (candidate == null) {
                        // Reached once the parent chain runs out. The activity is the last option,
                        // and if it is not a coordinator the exception names both types.
                        candidate = fragment.activity as? RecipientPointCoordinator
                            ?: throw IllegalStateException(
                                "Fragment ${DetailRecipientPointFragment::class.java.simpleName} has no parent coordinator of ${RecipientPointCoordinator::class.simpleName}"
                            )
                        break
                    }
                    val presenter = (candidate as? PresenterProvider)?.providePresenter()
                        ?: (candidate as? FlowPresenterProvider)?.provideFlowPresenter()
                    if (presenter is RecipientPointCoordinator) {
                        candidate = presenter
                        break
                    }
                    if (candidate is RecipientPointCoordinator) {
                        break
                    }
                    parentFragment = parentFragment?.parentFragment
                    candidate = parentFragment
                }
                // Every break leaves a RecipientPointCoordinator in candidate, so this cast cannot
                // fail.
                val coordinator = candidate as RecipientPointCoordinator

                // Same lookup for the second coordinator
                var detailParentFragment: Fragment? = fragment.parentFragment
                var detailCandidate: Any? = detailParentFragment
                // This search runs on its own, so the two coordinators may come from different
                // objects in the chain.
                while (true) {
                    if (detailCandidate == null) {
                        detailCandidate = fragment.activity as? RecipientPointDetailCoordinator
                            ?: throw IllegalStateException(
                                "Fragment ${DetailRecipientPointFragment::class.java.simpleName} has no parent coordinator of ${RecipientPointDetailCoordinator::class.simpleName}"
                            )
                        break
                    }
                    val presenter = (detailCandidate as? PresenterProvider)?.providePresenter()
                        ?: (detailCandidate as? FlowPresenterProvider)?.provideFlowPresenter()
                    if (presenter is RecipientPointDetailCoordinator) {
                        detailCandidate = presenter
                        break
                    }
                    if (detailCandidate is RecipientPointDetailCoordinator) {
                        break
                    }
                    detailParentFragment = detailParentFragment?.parentFragment
                    detailCandidate = detailParentFragment
                }
                // As above, every break leaves a RecipientPointDetailCoordinator here.
                val detailCoordinator = detailCandidate as RecipientPointDetailCoordinator

                // The presenter takes its arguments by position, so this value has to stay between
                // clipboardProvider and regionsProvider.
                val booleanArgument = fragment.booleanArgument.value
                return DetailRecipientPointPresenter(
                    coordinator,
                    detailCoordinator,
                    strings,
                    recipientPointProvider,
                    dateFormatter,
                    appConfigProvider,
                    phoneFormatProvider,
                    clipboardProvider,
                    booleanArgument,
                    regionsProvider,
                )
            }
        }
    }
}
