/*
 * Builds presenters for several unrelated screens from dependency providers: the recipient point
 * detail flow, cloud tips, the notification center, the NPS survey and balance top-up. Each
 * constructor either fixes switchId or takes it as an argument, and stores three providers plus a
 * holder of the fragment instance, but the slot a given dependency lands in differs from
 * constructor to constructor. get() branches on switchId, casts the fragment and each provider's
 * value to the types that branch expects, reads fragment arguments where it needs them, and
 * constructs the presenter.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import androidx.fragment.app.Fragment
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils
import com.zenberel.delivery.client.ui.about.DateTimeAdapter
import dagger.internal.Factory
import dagger.internal.Provider
import app.di.factory.ServiceProviderFactory
import app.di.ServiceFactory as InstanceHolder
import app.localization.Strings
import ru.mibetec.client.model.notification_center.NotificationCenterProvider
import nps.NpsSurveyRepository
import app.ui.mapping.PermissionProvider
import ru.mibetec.client.ui.cloudtips.CloudTipsFragment
import ru.mibetec.client.ui.cloudtips.CloudTipsPresenter
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment
import ru.mibetec.client.ui.notification_center.NotificationCenterPresenter
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment
import ru.mibetec.client.ui.nps_survey.NpsSurveyPresenter
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowPresenter
import ru.mibetec.client.ui.top_up.TopUpScreenFactory as TopUpBalanceScreenFactory
import ru.mibetec.model.order.RecipientPointsRepository
import app.tips.TipsSource

// Provides one of several presenters, chosen by switchId.
// The first constructor parameter only tells the constructors apart.
class DetailRecipientPointPresenterFactory : Factory<Any> {

    /**
     * The values 0 through 3 select a specific presenter; any other value falls through to the
     * top-up presenter in get().
     */
    val switchId: Int
    /**
     * Holder whose instance get() casts to the fragment type of the chosen branch; a fragment of
     * another type makes that cast throw ClassCastException.
     */
    val fragmentInstance: InstanceHolder
    /**
     * The three providers are loosely typed and each branch casts their results, so the order in
     * which they were passed must match the branch, e.g. branch 1 expects a tips source, an app
     * config provider and then strings.
     */
    val primaryProvider: Provider<*>
    val secondaryProvider: Provider<*>
    val tertiaryProvider: Provider<*>

    /**
     * The only constructor that takes switchId directly, so it alone can select branch 0 (the
     * detail flow) or the top-up branch.
     */
    constructor(
        marker: app.ui.dispatch.ScreenModule,
        fragmentInstance: InstanceHolder,
        primaryProvider: Factory<*>,
        secondaryProvider: Provider<*>,
        tertiaryProvider: Provider<*>,
        switchId: Int
    ) {
        this.switchId = switchId
        this.fragmentInstance = fragmentInstance
        this.primaryProvider = primaryProvider
        this.secondaryProvider = secondaryProvider
        this.tertiaryProvider = tertiaryProvider
    }

    /**
     * Fixes switchId to 1, the cloud tips branch.
     */
    constructor(
        marker: MiscUtils,
        primaryProvider: Provider<*>,
        fragmentInstance: InstanceHolder,
        secondaryProvider: Provider<*>,
        tertiaryProvider: ServiceProviderFactory
    ) {
        this.switchId = 1
        this.primaryProvider = primaryProvider
        this.fragmentInstance = fragmentInstance
        this.secondaryProvider = secondaryProvider
        this.tertiaryProvider = tertiaryProvider
    }

    /**
     * Fixes switchId to 3, the NPS survey branch; it shares the DateTimeAdapter marker with the
     * next constructor and is told apart from it by ServiceProviderFactory being the fourth
     * parameter rather than the third.
     */
    constructor(
        marker: DateTimeAdapter,
        primaryProvider: Provider<*>,
        secondaryProvider: Provider<*>,
        tertiaryProvider: ServiceProviderFactory,
        fragmentInstance: InstanceHolder
    ) {
        this.switchId = 3
        this.primaryProvider = primaryProvider
        this.secondaryProvider = secondaryProvider
        this.tertiaryProvider = tertiaryProvider
        this.fragmentInstance = fragmentInstance
    }

    /**
     * Fixes switchId to 2, the notification center branch.
     */
    constructor(
        marker: DateTimeAdapter,
        primaryProvider: Provider<*>,
        secondaryProvider: ServiceProviderFactory,
        fragmentInstance: InstanceHolder,
        tertiaryProvider: Provider<*>
    ) {
        this.switchId = 2
        this.primaryProvider = primaryProvider
        this.secondaryProvider = secondaryProvider
        this.fragmentInstance = fragmentInstance
        this.tertiaryProvider = tertiaryProvider
    }

    /**
     * Each call constructs a new presenter and calls get() on its providers again.
     */
    override fun get(): Any {
        return when (switchId) {
            0 -> {
                val flow = fragmentInstance.instance as DetailRecipientPointFlowFragment
                val screenFactoryContract = primaryProvider.get() as DetailRecipientPointViewContract
                val recipientPointsProvider = secondaryProvider.get() as RecipientPointsRepository
                val permissionProvider = tertiaryProvider.get() as PermissionProvider
                // The detail presenter takes its router from the fragment's component and its
                // point id from the fragment's args.
                DetailRecipientPointFlowPresenter(
                    innerRouter = flow.provideComponent().router,
                    screenFactoryContract = screenFactoryContract,
                    recipientPointsProvider = recipientPointsProvider,
                    recipientPointId = flow.args.id,
                    permissionProvider = permissionProvider
                )
            }
            1 -> {
                val tipsProvider = primaryProvider.get() as TipsSource
                val fragment = fragmentInstance.instance as CloudTipsFragment
                val configProvider = secondaryProvider.get() as AppConfigProvider
                val strings = tertiaryProvider.get() as Strings
                val orderId = fragment.orderId
                // The fragment's state, its orderId and the client config read from the config
                // provider at call time are passed to the presenter.
                CloudTipsPresenter(fragment.getState(), orderId, tipsProvider, configProvider.getAppClientConfig(), strings)
            }
            2 -> {
                val notificationCenterProvider = primaryProvider.get() as NotificationCenterProvider
                val strings = secondaryProvider.get() as Strings
                val fragment: Fragment = fragmentInstance.instance as NotificationCenterFragment
                val authProvider = tertiaryProvider.get() as AuthProvider
                // Safe casts: a missing key or a value of another type gives null for either id.
                val notificationId = fragment.requireArguments().get("notificationId") as? Long
                val categoryId = fragment.requireArguments().get("categoryId") as? String
                NotificationCenterPresenter(authProvider, notificationCenterProvider, strings, notificationId, categoryId)
            }
            3 -> {
                val appConfigProvider = primaryProvider.get() as AppConfigProvider
                val npsSurveyProvider = secondaryProvider.get() as NpsSurveyRepository
                val strings = tertiaryProvider.get() as Strings
                val fragment: Fragment = fragmentInstance.instance as NpsSurveyFragment
                // orderId must be present as a Long, because casting a missing value to the
                // non-null Long throws; a missing previousScore just gives null.
                val orderId = fragment.arguments?.get("orderId") as Long
                val previousScore = fragment.arguments?.get("previousScore") as Int?
                NpsSurveyPresenter(appConfigProvider, npsSurveyProvider, strings, orderId, previousScore)
            }
            else -> {
                // Reached for any switchId outside 0 to 3, which only the first constructor can
                // set.
                val fragment = fragmentInstance.instance as TopUpBalanceFlowFragment
                val screenFactory = primaryProvider.get() as TopUpBalanceScreenFactory
                val appConfigProvider = secondaryProvider.get() as AppConfigProvider
                val authProvider = tertiaryProvider.get() as AuthProvider
                // The top-up flow also navigates with the fragment component's
                // router.
                TopUpBalanceFlowPresenter(
                    fragment.provideComponent().router,
                    screenFactory,
                    appConfigProvider,
                    authProvider
                )
            }
        }
    }
}
