/*
 * Builds objects from eight injected providers, with mode 0 building a
 * PhoneNumberValidationPresenter and any other mode building an AppConfigRepository. The same
 * provider slots mean different types in each mode, so the wiring order decides what each get()
 * cast expects. Mode 0 also reads the phone number, the shouldAddCard flag and the
 * sms_request_context argument from the fragment. The other mode creates Retrofit-style API
 * services for server and client config, wraps each in its repository, and combines them with the
 * auth provider. Each get() call constructs new instances from the providers' current values.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import android.os.Build
import appconfig.AppConfigProvider
import appconfig.AppConfigRepository
import auth.AuthProvider
import app.bankcard.BankCardProvider
import data.repository.AppClientConfigCachedRepository as AppClientConfigRepository
import config.client.AppClientConfigDao
import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixArguments
import dagger.internal.Factory
import dagger.internal.Provider
import app.data.db.AppDatabase
import app.localization.RawResourceReader as ResourcesProvider
import app.localization.Strings
import network.ApiServiceFactory
import phone.PhoneFormat
import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationProvider
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.shared.SmsRequestContext
import ru.mibetec.model.appconfig.client.remote.AppClientConfigApi
import ru.mibetec.model.appconfig.server.remote.AppServerConfigApi
import app.tariff.NetworkBoundResource as AppServerConfigRepository
import appconfig2.AppServerConfigDao
import app.core.time.Clock2
import java.io.Serializable

class PhoneNumberValidationFactory(
    module: Any?,
    val firstDependency: Provider<*>,
    val secondDependency: Provider<*>,
    val thirdDependency: Provider<*>,
    val fourthDependency: Provider<*>,
    val fifthDependency: Provider<*>,
    val sixthDependency: Factory<*>,
    val seventhDependency: Provider<*>,
    val eighthDependency: Provider<*>,
    val startButtonClickListener: Int
) : Factory<Any> {
    // 0: phone number validation presenter, otherwise: app config repository
    override fun get(): Any = when (startButtonClickListener) {
        0 -> {
            // Each cast depends on the slot's position. A provider wired into the wrong slot fails
            // with ClassCastException when get() runs, not at construction.
            val strings = firstDependency.get() as Strings
            val phoneFormatUtils = secondDependency.get() as PhoneFormat
            val appConfigProvider = thirdDependency.get() as AppConfigProvider
            val bankCardProvider = fourthDependency.get() as BankCardProvider
            val phoneNumberValidationProvider = fifthDependency.get() as PhoneNumberValidationProvider
            // Unlike the other slots, the sixth is a Factory, and here it must yield the fragment
            // whose arguments are read below.
            val fragment = sixthDependency.get() as PhoneNumberValidationFragment
            val authProvider = seventhDependency.get() as AuthProvider
            val oneTimePasswordProvider = eighthDependency.get() as OneTimePasswordObservable
            val phone = fragment.phoneNumber
            val flag = fragment.shouldAddCard
            // requireArguments throws IllegalStateException if the fragment was created without
            // arguments.
            val arguments = fragment.requireArguments()
            // On API 33 and above the context is read through ZenreRixArguments. Below that,
            // the untyped getSerializable is used, and the safe cast turns a value of another type
            // into null.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ZenreRixArguments.getSmsRequestContext(arguments)
            } else {
                arguments.getSerializable("sms_request_context") as? SmsRequestContext
            }
            // A missing context, or on older API levels a value of another type, stops presenter
            // creation with an explicit message.
            if (serializable == null) {
                throw IllegalStateException("arg 'sms_request_context' should not be null")
            }
            val smsRequestContext = serializable as SmsRequestContext
            // The arguments are positional and must stay in the presenter constructor's order;
            // phone and flag come from the fragment, not from providers.
            PhoneNumberValidationPresenter(
                strings,
                phoneFormatUtils,
                appConfigProvider,
                bankCardProvider,
                phoneNumberValidationProvider,
                phone,
                flag,
                authProvider,
                smsRequestContext,
                oneTimePasswordProvider
            )
        }
        else -> {
            val apiBuilder = firstDependency.get() as ApiServiceFactory
            val database = secondDependency.get() as AppDatabase
            val resources = thirdDependency.get() as ResourcesProvider
            val country = fourthDependency.get() as Country
            val authProvider = fifthDependency.get() as AuthProvider
            val clock = sixthDependency.get() as Clock2
            val appClientConfigDao = seventhDependency.get() as AppClientConfigDao
            val appServerConfigDao = eighthDependency.get() as AppServerConfigDao
            // serializeNulls makes Gson write fields that hold null into request bodies instead of
            // omitting them.
            val serverApi: AppServerConfigApi =
                apiBuilder.createService(AppServerConfigApi::class.java, gsonBuilder = GsonBuilder().serializeNulls()) as AppServerConfigApi
            // The repository receives a plain Gson without serializeNulls, separate from the one
            // used by the API service.
            val gson = GsonBuilder().create()
            val serverConfigRepository =
                AppServerConfigRepository(serverApi, appServerConfigDao, resources, gson, clock, database)
            val clientApi: AppClientConfigApi =
                apiBuilder.createService(AppClientConfigApi::class.java, gsonBuilder = GsonBuilder().serializeNulls()) as AppClientConfigApi
            // The client config repository takes the country, while the server one takes the Gson
            // instance; both share the database, resources and clock.
            val clientConfigRepository =
                AppClientConfigRepository(clientApi, appClientConfigDao, database, resources, country, clock)
            AppConfigRepository(serverConfigRepository, clientConfigRepository, authProvider)
        }
    }
}
