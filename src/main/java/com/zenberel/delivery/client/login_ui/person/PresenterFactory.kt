package com.zenberel.delivery.client.login_ui.person

import analytics.AnalyticIdentificationProvider
import app.localization.Strings
import app.nav.ScreenRouter
import app.ui.dispatch.ActivityModule
import auth.AuthProvider
import dagger.internal.Factory
import dagger.internal.Provider
import phone.PhoneFormat
import screen.ScreenFactory

/**
 * Builds the person login's presenter from the enclosing flow's router, the login screens, the
 * strings, sign-in, the phone format and the analytics identity.
 */
class PresenterFactory(
    module: ActivityModule,
    private val routerProvider: Provider<*>,
    private val screenFactoryProvider: Provider<*>,
    private val stringsProvider: Provider<*>,
    private val authProvider: Provider<*>,
    private val phoneFormatProvider: Provider<*>,
    private val identificationProvider: Provider<*>,
) : Factory<Any> {
    override fun get(): Any = LoginPersonPresenter(
        routerProvider.get() as ScreenRouter,
        screenFactoryProvider.get() as ScreenFactory,
        stringsProvider.get() as Strings,
        authProvider.get() as AuthProvider,
        phoneFormatProvider.get() as PhoneFormat,
        identificationProvider.get() as AnalyticIdentificationProvider,
    )
}
