/*
 * Builds either the profile flow view model or one of four screen presenters: password, phone,
 * orders list or top-up amount. The choice is made by the integer factoryId, which is fixed at
 * construction. Each public constructor maps its wiring to an id. get() branches on that id, pulls
 * its services from stringsHolder and the three untyped provider slots, and casts them to the
 * types that branch expects. Every presenter branch finds its coordinator by walking from the
 * fragment in fragmentHolder up through its parent fragments to the activity, and throws
 * IllegalStateException if nothing matches. The profile branch instead hands creation to
 * ViewModelResolver, keyed by the fragment's unique screen id.
 */
package com.zenberel.delivery.client.ui.profile.flow

import app.ui.dispatch.ActivityModule
import module.ScreenFactoryProvider
import app.di.ServiceFactory as FragmentTagHolder
import app.di.factory.ServiceProviderFactory
import auth.AuthProvider
import appconfig.AppConfigProvider
import app.localization.Strings
import app.survey.SurveyRepository
import app.tips.TipsPopupsControl
import topup.TopUpBalanceProvider
import money.format.MoneyFormatter
import phone.PhoneFormat
import ru.mibetec.model.holiday.HolidayProvider
import java.util.Objects as ProvidedValues
import app.viewmodel.ViewModelResolver
import dagger.internal.Provider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordStepData
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneStepHost
import ru.mibetec.base.ui.base.PresenterContainer
import ru.mibetec.base.ui.base.PresenterHost
import ru.mibetec.client.ui.orders_list.orders.CreateBuyoutOrderListener
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import ru.mibetec.client.ui.orders_list.orders.OrdersListPresenter
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.top_up.TopUpReadyListener
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment
import ru.mibetec.client.ui.top_up.amount.TopUpAmountPresenter

/**
 * The provider slots carry different services in each branch. For example, firstProvider is an
 * AuthProvider in branches 0 to 2 but an AppConfigProvider in branch 3. A wiring that puts the
 * wrong service in a slot therefore fails with ClassCastException only on the first get(), not at
 * construction.
 */
class ScreenPresenterFactory private constructor(
    private val factoryId: Int,
    private val fragmentHolder: FragmentTagHolder,
    private val stringsHolder: ServiceProviderFactory,
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
) : dagger.internal.Factory<Any?> {
    /**
     * Always selects branch 0, the profile flow view model, and activityModule is not kept. Unlike
     * the primary constructor, stringsHolder is the last argument here.
     */
    constructor(
        activityModule: ActivityModule,
        fragmentHolder: FragmentTagHolder,
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        thirdProvider: ScreenFactoryProvider,
        stringsHolder: ServiceProviderFactory,
    ) : this(
        0,
        fragmentHolder,
        stringsHolder,
        firstProvider,
        secondProvider,
        thirdProvider,
    )

    /**
     * Takes the branch from i: 0 builds the profile view model, 1 the password presenter, 2 the
     * phone presenter and 3 the orders list presenter. Any other value, such as 4 or -1, falls to
     * the top-up amount presenter. b1 is not kept.
     */
    constructor(
        b1: app.ui.dispatch.ScreenModule,
        fragmentHolder: FragmentTagHolder,
        stringsHolder: ServiceProviderFactory,
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        thirdProvider: Provider<*>,
        i: Int,
    ) : this(
        i,
        fragmentHolder,
        stringsHolder,
        firstProvider,
        secondProvider,
        thirdProvider,
    )

    /**
     * Always selects branch 3, the orders list presenter, and detailSession is not kept. Here
     * firstProvider comes before stringsHolder in the argument list.
     */
    constructor(
        detailSession: DetailRecipientPointMapSession,
        fragmentHolder: FragmentTagHolder,
        firstProvider: Provider<*>,
        stringsHolder: ServiceProviderFactory,
        secondProvider: Provider<*>,
        thirdProvider: Provider<*>,
    ) : this(
        3,
        fragmentHolder,
        stringsHolder,
        firstProvider,
        secondProvider,
        thirdProvider,
    )

    /**
     * Every dependency is fetched from its provider on each call and nothing is cached here, so
     * each presenter branch returns a new presenter per call. In each branch,
     * fragmentHolder.instance must be that branch's fragment type, or the first cast throws
     * ClassCastException.
     */
    override fun get(): Any? {
        return when (factoryId) {
            0 -> {
                // Branch 0 slots: firstProvider holds the AuthProvider, secondProvider the
                // AppConfigProvider, and thirdProvider the ProfileFlow screen factory.
                val fragment: ProfileFlowFragment =
                    fragmentHolder.instance as ProfileFlowFragment
                val authRepository: AuthProvider =
                    firstProvider.get() as AuthProvider
                val appConfigProvider: AppConfigProvider =
                    secondProvider.get() as AppConfigProvider
                val screenFactory: ProfileFlow =
                    thirdProvider.get() as ProfileFlow
                val strings: Strings =
                    stringsHolder.get() as Strings
                // The providers above have already been called before this point, so their get()
                // runs even when the resolver does not invoke the lambda.
                val view = ViewModelResolver.getOrCreateViewModel(
                    fragment.getUniqueScreenId(),
                ) {
                    ProfileFlowViewModel(
                        fragment.router.router,
                        authRepository,
                        appConfigProvider,
                        screenFactory,
                        strings,
                    )
                }
                // Throws NullPointerException if the resolver hands back null, so this branch
                // never returns null.
                ProvidedValues.requireNonNull(view)
                view
            }

            // Branch 1 slots: firstProvider holds the AuthProvider, secondProvider the
            // AppConfigProvider, and thirdProvider the SurveyRepository.
            1 -> {
                val fragment: PasswordFragment =
                    fragmentHolder.instance as PasswordFragment
                val strings: Strings =
                    stringsHolder.get() as Strings
                val authProvider: AuthProvider =
                    firstProvider.get() as AuthProvider
                val configProvider: AppConfigProvider =
                    secondProvider.get() as AppConfigProvider
                val surveyRepository: SurveyRepository =
                    thirdProvider.get() as SurveyRepository
                // Walks up the parent fragments looking for the coordinator, falling back to the activity.
                var ancestor: Fragment? = fragment.parentFragment
                var coordinator: Any? = null
                // Each pass checks one ancestor, nearest first, and the first match ends the walk.
                // For activity > A > B > PasswordFragment, B is checked before A, and the activity
                // only after A's parentFragment turns out to be null.
                while (true) {
                    val parent = ancestor
                    if (parent == null) {
                        // The activity is consulted only after every ancestor fragment has failed
                        // to match. A fragment not attached to an activity gets null here and
                        // throws the same IllegalStateException.
                        val activity: FragmentActivity? = fragment.activity
                        coordinator = activity as? PasswordStepData
                        if (coordinator == null) {
                            throw IllegalStateException("Fragment " + PasswordFragment::class.java.simpleName + " has no parent coordinator of " + PasswordStepData::class.simpleName)
                        }
                        break
                    }
                    val host: PresenterHost? = parent as? PresenterHost
                    // getContainedPresenter is asked only when the parent is not a PresenterHost
                    // or its hosted presenter is null, so a hosted presenter takes precedence.
                    val presenter = host?.getHostedPresenter()
                        ?: (parent as? PresenterContainer)?.getContainedPresenter()
                    // The presenter is tested before the fragment itself. A parent that both
                    // implements PasswordStepData and holds a matching presenter therefore hands
                    // over the presenter, not itself.
                    if (presenter is PasswordStepData) {
                        coordinator = presenter
                        break
                    }

                    if (parent is PasswordStepData) {
                        coordinator = parent
                        break
                    }

                    ancestor = parent.parentFragment
                }
                // Every path out of the loop has set coordinator to a PasswordStepData, so this cast
                // cannot fail.
                val passwordStepData: PasswordStepData =
                    coordinator as PasswordStepData
                PasswordPresenter(
                    strings,
                    passwordStepData,
                    authProvider,
                    configProvider,
                    surveyRepository,
                )
            }

            // Branch 2 slots: firstProvider holds the AuthProvider, secondProvider the
            // PhoneFormat, and thirdProvider the AppConfigProvider.
            2 -> {
                val fragment: PhoneFragment =
                    fragmentHolder.instance as PhoneFragment
                val strings: Strings =
                    stringsHolder.get() as Strings
                val authProvider: AuthProvider =
                    firstProvider.get() as AuthProvider
                val phoneFormat: PhoneFormat =
                    secondProvider.get() as PhoneFormat
                val appConfigProvider: AppConfigProvider =
                    thirdProvider.get() as AppConfigProvider
                // Walks up the parent fragments looking for the coordinator, falling back to the activity.
                var ancestor: Fragment? = fragment.parentFragment
                var coordinator: Any? = null
                // Same nearest-first walk as the password branch: hosted presenter, then contained
                // presenter, then the fragment, then finally the activity. Here it looks for a
                // PhoneStepHost.
                while (true) {
                    val parent = ancestor
                    if (parent == null) {
                        val activity: FragmentActivity? = fragment.activity
                        coordinator = activity as? PhoneStepHost
                        if (coordinator == null) {
                            throw IllegalStateException("Fragment " + PhoneFragment::class.java.simpleName + " has no parent coordinator of " + PhoneStepHost::class.simpleName)
                        }
                        break
                    }
                    val host: PresenterHost? = parent as? PresenterHost
                    val presenter = host?.getHostedPresenter()
                        ?: (parent as? PresenterContainer)?.getContainedPresenter()
                    if (presenter is PhoneStepHost) {
                        coordinator = presenter
                        break
                    }

                    if (parent is PhoneStepHost) {
                        coordinator = parent
                        break
                    }

                    ancestor = parent.parentFragment
                }
                val phoneStepHost: PhoneStepHost =
                    coordinator as PhoneStepHost
                // Reading value forces each lazy now, so the arguments must be attached when the
                // presenter is built. A missing argument is null.
                val initialPhone: String? = fragment.initialPhoneLazy.value
                val customTitle: String? = fragment.customTitleLazy.value
                val customSubtitle: String? = fragment.customSubtitleLazy.value
                // The three nullable strings are passed by position after phoneFormat. Swapping
                // customTitle and customSubtitle would still compile, because both are String?.
                PhonePresenter(
                    strings,
                    phoneStepHost,
                    authProvider,
                    appConfigProvider,
                    phoneFormat,
                    initialPhone,
                    customTitle,
                    customSubtitle,
                )
            }

            // Branch 3 slots: firstProvider holds the AppConfigProvider, secondProvider the
            // TipsPopupsControl, and thirdProvider the HolidayProvider.
            3 -> {
                val fragment: OrdersListFragment =
                    fragmentHolder.instance as OrdersListFragment
                val appConfigProvider: AppConfigProvider =
                    firstProvider.get() as AppConfigProvider
                val strings: Strings =
                    stringsHolder.get() as Strings
                val tipsPopupsControl: TipsPopupsControl =
                    secondProvider.get() as TipsPopupsControl
                val holidayProvider: HolidayProvider =
                    thirdProvider.get() as HolidayProvider
                // Walks up the parent fragments looking for the coordinator, falling back to the activity.
                var ancestor: Fragment? = fragment.parentFragment
                var coordinator: Any? = null
                // Same nearest-first walk as the other presenter branches, looking for a
                // CreateBuyoutOrderListener. It throws IllegalStateException when neither an
                // ancestor nor the activity matches.
                while (true) {
                    val parent = ancestor
                    if (parent == null) {
                        val activity: FragmentActivity? = fragment.activity
                        coordinator = activity as? CreateBuyoutOrderListener
                        if (coordinator == null) {
                            throw IllegalStateException(
                                "Fragment " + OrdersListFragment::class.java.simpleName + " has no parent coordinator of " + CreateBuyoutOrderListener::class.simpleName,
                            )
                        }
                        break
                    }
                    val host: PresenterHost? = parent as? PresenterHost
                    val presenter = host?.getHostedPresenter()
                        ?: (parent as? PresenterContainer)?.getContainedPresenter()
                    if (presenter is CreateBuyoutOrderListener) {
                        coordinator = presenter
                        break
                    }
                    if (parent is CreateBuyoutOrderListener) {
                        coordinator = parent
                        break
                    }
                    ancestor = parent.parentFragment
                }
                // Every exit of the loop either throws or has set coordinator to a
                // CreateBuyoutOrderListener, so this cast holds.
                val createBuyoutListener =
                    coordinator as CreateBuyoutOrderListener
                // Reading value forces the lazy now, so the fragment's page type must already be
                // available. A null value or a non-OrderPageType value makes this cast throw.
                val pageType =
                    fragment.pageTypeLazy.value as OrderPageType
                OrdersListPresenter(
                    appConfigProvider,
                    createBuyoutListener,
                    holidayProvider,
                    pageType,
                    strings,
                    tipsPopupsControl,
                )
            }

            else -> {
                // Reached for any factoryId outside 0 to 3, which only the constructor taking i
                // can supply. Slots: firstProvider holds the TopUpBalanceProvider, secondProvider
                // the AppConfigProvider, and thirdProvider the MoneyFormatter.
                val fragment: TopUpAmountFragment =
                    fragmentHolder.instance as TopUpAmountFragment
                val strings: Strings =
                    stringsHolder.get() as Strings
                val topUpBalanceProvider: TopUpBalanceProvider =
                    firstProvider.get() as TopUpBalanceProvider
                val appConfigProvider: AppConfigProvider =
                    secondProvider.get() as AppConfigProvider
                val moneyFormatter: MoneyFormatter =
                    thirdProvider.get() as MoneyFormatter
                // Walks up the parent fragments looking for the coordinator, falling back to the activity.
                var ancestor: Fragment? = fragment.parentFragment
                var coordinator: Any? = null
                // Same nearest-first walk as the other presenter branches, looking for a
                // TopUpReadyListener. Branches 1 to 3 and this one differ only in the interface
                // they test and the message they throw.
                while (true) {
                    val parent = ancestor
                    if (parent == null) {
                        val activity: FragmentActivity? = fragment.activity
                        coordinator = activity as? TopUpReadyListener
                        if (coordinator == null) {
                            throw IllegalStateException(
                                "Fragment " + TopUpAmountFragment::class.java.simpleName + " has no parent coordinator of " + TopUpReadyListener::class.simpleName,
                            )
                        }
                        break
                    }
                    val host: PresenterHost? = parent as? PresenterHost
                    val presenter = host?.getHostedPresenter()
                        ?: (parent as? PresenterContainer)?.getContainedPresenter()
                    if (presenter is TopUpReadyListener) {
                        coordinator = presenter
                        break
                    }
                    if (parent is TopUpReadyListener) {
                        coordinator = parent
                        break
                    }
                    ancestor = parent.parentFragment
                }
                val topUpReadyListener =
                    coordinator as TopUpReadyListener
                // The listener is the first argument here, whereas the password and phone
                // presenters take strings first. Argument order must follow each presenter's own
                // constructor.
                TopUpAmountPresenter(
                    topUpReadyListener,
                    strings,
                    topUpBalanceProvider,
                    appConfigProvider,
                    moneyFormatter,
                )
            }
        }
    }
}
