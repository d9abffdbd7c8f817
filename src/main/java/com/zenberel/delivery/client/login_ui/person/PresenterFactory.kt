package com.zenberel.delivery.client.login_ui.person

import analytics.AnalyticIdentificationProvider
import app.di.ServiceFactory
import app.localization.Strings
import app.nav.ScreenRouter
import app.ui.dispatch.ActivityModule
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFactory
import dagger.internal.Factory
import dagger.internal.Provider
import money.format.MoneyFormatter
import phone.PhoneFormat
import ru.mibetec.client.ui.top_up.amount.TopUpAmountSession
import ru.mibetec.model.debtorders.DebtOrdersProvider
import ru.mibetec.ui.debtorders.DebtOrdersFragment
import screen.ScreenFactory

/**
 * Builds the person login's presenter, or, from a TopUpAmountSession module, the debt orders'
 * view model. The constructor used fixes which, and the providers are read in its order.
 */
class PresenterFactory private constructor(
    private val module: Any,
    private val providers: List<Provider<*>>,
) : Factory<Any> {

    /** The person login: the enclosing flow's router, the login screens, strings, sign-in, phone format and analytics identity. */
    constructor(
        module: ActivityModule,
        routerProvider: Provider<*>,
        screenFactoryProvider: Provider<*>,
        stringsProvider: Provider<*>,
        authProvider: Provider<*>,
        phoneFormatProvider: Provider<*>,
        identificationProvider: Provider<*>,
    ) : this(module, listOf(routerProvider, screenFactoryProvider, stringsProvider, authProvider, phoneFormatProvider, identificationProvider))

    /** The debt orders: config, money format, the debts, the fragment and strings. */
    constructor(
        module: TopUpAmountSession,
        appConfigProvider: Provider<*>,
        moneyFormatterProvider: Provider<*>,
        debtOrdersProvider: Provider<*>,
        fragmentHolder: ServiceFactory,
        stringsProvider: Provider<*>,
    ) : this(module, listOf(appConfigProvider, moneyFormatterProvider, debtOrdersProvider, fragmentHolder, stringsProvider))

    override fun get(): Any {
        val values = providers.map { it.get() }
        if (module is TopUpAmountSession) {
            return ProfileFlowFactory(
                values[0] as AppConfigProvider,
                module,
                values[3] as DebtOrdersFragment,
                values[1] as MoneyFormatter,
                values[2] as DebtOrdersProvider,
                values[4] as Strings,
            ).invoke()!!
        }
        return LoginPersonPresenter(
            values[0] as ScreenRouter,
            values[1] as ScreenFactory,
            values[2] as Strings,
            values[3] as AuthProvider,
            values[4] as PhoneFormat,
            values[5] as AnalyticIdentificationProvider,
        )
    }
}
