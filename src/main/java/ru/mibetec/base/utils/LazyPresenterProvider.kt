/*
 * Acts as a function with no parameters whose result depends on an integer kind fixed at
 * construction: invoke casts the stored owner to the type that kind expects and returns what that
 * owner supplies. Most kinds return the value from the owner's provider field. Kinds 6 and 14 wrap
 * a MaintenanceCallback in a FragmentScreen, kind 23 initializes DGis with the owner as
 * application context, and kind 24 builds a message from a Throwable. If the kind and the owner's
 * type do not match, a ClassCastException is raised when invoke runs, not when the object is
 * built.
 */
package ru.mibetec.base.utils

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.buildinfo.BuildConfig as BuildInfo
import com.zenberel.delivery.client.App
import ru.alneria.sdk.DGis
import ru.alneria.sdk.PersonalDataCollectionConsent
import ru.alneria.sdk.platform.HttpOptions
import ru.alneria.sdk.platform.LogLevel
import ru.alneria.sdk.platform.LogOptions
import ru.mibetec.client.ui.app_report.AppReportFlowFragment
import ru.mibetec.client.ui.app_report.fail.AppReportFailFragment
import ru.mibetec.client.ui.app_report.success.AppReportSuccessFragment
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment
import ru.mibetec.client.ui.maintenance_mode.MaintenanceCallback
import ru.mibetec.client.ui.maintenance_mode.MaintenanceFragmentFactory
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment
import ru.mibetec.client.ui.onboarding.OnBoardingFragment
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment
import ru.mibetec.client.ui.orders_list.menu.OrderActionsMenu
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyFragment
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowFragment
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragment
import ru.mibetec.client.ui.white_label.promotion.AlvoVikFragment
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyFragment
import ru.mibetec.ui.volume_discount.DaltaTraFragment

/**
 * The owner is held as Any, so the caller must choose owner and kind as a matching pair; nothing
 * checks them before invoke.
 */
class LazyPresenterProvider(
    private val owner: Any,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Each listed kind has its own branch. Any other value falls to the else branch (kind 27), which
        // expects a DaltaTraFragment.
        return when (kind) {
            1 -> (owner as AppReportFlowFragment).presenterProvider.get()

            2 -> (owner as AppReportFailFragment).presenterProvider.get()

            3 -> (owner as AppReportSuccessFragment).presenterProvider.get()

            4 -> (owner as BankCardBindingExplanationFragment).presenterProvider.get()

            // Returns a FragmentScreen rather than a presenter; the lambda, including its cast,
            // runs only when the screen creates its fragment, not during invoke.
            6 -> FragmentScreen { MaintenanceCallback(owner as MaintenanceFragmentFactory, 0).create(it) as Fragment }

            7 -> (owner as NotificationCenterFragment).presenterProvider.get()

            // This owner supplies its value through dependencyFactory rather than
            // presenterProvider.
            8 -> (owner as NotificationDetailsFragment).dependencyFactory.get()

            9 -> (owner as NotificationCenterPageFragment).presenterProvider.get()

            11 -> (owner as NpsSurveyFragment).settings.get()

            12 -> (owner as OnBoardingFragment).presenterProvider.get()

            13 -> (owner as OrdersListFlowFragment).presenterProvider.get()

            // Same shape as kind 6, but with an OrderActionsMenu owner and 7 as the callback's
            // second argument.
            14 -> FragmentScreen { MaintenanceCallback(owner as OrderActionsMenu, 7).create(it) as Fragment }

            15 -> (owner as RecipientPointsPageFragment).presenterProvider.get()

            17 -> (owner as UnauthorizedOrdersFragment).presenterProvider.get()

            18 -> (owner as StandaloneSurveyFragment).presenterProvider.get()

            19 -> (owner as TopUpBalanceFlowFragment).presenterProvider.get()

            20 -> (owner as TopUpAmountFragment).presenterProvider.get()

            21 -> (owner as TopUpEmailFragment).presenterProvider.get()

            22 -> (owner as AlvoVikFragment).presenterProvider.get()

            23 -> {
                val app = owner as App
                // Data-collection consent is fixed to DENIED on this path.
                val consent = PersonalDataCollectionConsent.DENIED
                // SDK logging is only enabled for debug builds
                val level = if (BuildInfo.isDebugBuild()) LogLevel.INFO else LogLevel.OFF
                // invoke returns whatever DGis.initialize returns for kind 23, and HttpOptions
                // turns off the SDK's HTTP cache.
                DGis.initialize(
                    appContext = app,
                    httpOptions = HttpOptions(useCache = false),
                    logOptions = LogOptions(level),
                    dataCollectConsent = consent
                )
            }

            // Returns a String built from the Throwable's message; a null message puts the text
            // null after the colon.
            24 -> "onSetupCallback#onFailure: ${(owner as Throwable).message}"

            25 -> (owner as HelpDeskEddyFragment).presenterProvider.get()

            else -> (owner as DaltaTraFragment).presenterProvider.get()
        }
    }
}
