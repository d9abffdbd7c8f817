/*
 * Exposes the auth and app config providers it is built with as a ComposeBuyoutOrderWebProvider.
 */
package app.di.factory

import appconfig.AppConfigProvider
import auth.AuthProvider
import ru.mibetec.base.model.country.Country

class AuthConfigHolder(
    val authProvider: AuthProvider,
    val appConfigProvider: AppConfigProvider,
    country: Country,
) : ComposeBuyoutOrderWebProvider
