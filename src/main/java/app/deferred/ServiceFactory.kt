package app.deferred

import androidx.fragment.app.Fragment
import appconfig.AppConfigProvider
import auth.AuthProvider
import app.autoupdate.UpdateInfoDao
import app.bankcard.BankCardProvider
import app.bankcard.BankCardRepository
import app.bankcard.storage.BankCardDatabase
import app.compose.order.RemoteSyncCache
import app.core.time.Clock2
import app.data.db.AppDatabase
import app.localization.RawResourceReader
import app.localization.Strings
import app.network.errorhandler.GlobalErrorHandler
import app.paymentmethod.PaymentMethodProvider
import app.tariff.NetworkBoundResource
import app.tracking.RegionRepository
import bankcard.BankCardDao
import com.talledor.base.jsonstorage.KeyValueStorage
import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileMapper
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfilePresenter
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileScreen
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationContract
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenter
import dagger.internal.Factory
import dagger.internal.Provider
import data.repository.CachedRepository
import data.repository.RegionDao
import network.ApiServiceFactory
import phone.PhoneFormat
import ru.mibetec.base.ui.base.CoordinatorProvider
import ru.mibetec.base.ui.base.PresenterProvider
import ru.mibetec.model.bank_card.remote.BankCardApi
import ru.mibetec.model.region.remote.RegionsApi
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_type.remote.VehicleTypesApi
import vehicle.VehicleTypeDao
import vehicletypes.VehicleTypesSource

/**
 * Builds one of several objects chosen by id. The six providers are read by position, so each
 * branch decides which type each slot must hold.
 */
class ServiceFactory(
    @Suppress("UNUSED_PARAMETER") component: Any?,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val thirdProvider: Provider<*>,
    val fourthProvider: Provider<*>,
    val fifthProvider: Provider<*>,
    val sixthProvider: Provider<*>,
    val id: Int,
) : Factory<Any> {
    /**
     * Every branch reads and casts all six providers before building anything, so a slot holding
     * the wrong type throws ClassCastException here. Any id outside 0–4 falls through to the bank
     * card branch.
     */
    override fun get(): Any = when (id) {
        0 -> {
            val appDatabase = firstProvider.get() as AppDatabase
            val appConfigProvider = secondProvider.get() as AppConfigProvider
            val globalErrorHandler = thirdProvider.get() as GlobalErrorHandler
            val clock = fourthProvider.get() as Clock2
            val storage = fifthProvider.get() as KeyValueStorage
            val updateInfoDao = sixthProvider.get() as UpdateInfoDao
            // The checker receives only the app_update_model section of the storage, not the whole
            // store.
            AppUpdateChecker(
                appDatabase,
                storage.getSection("app_update_model"),
                appConfigProvider,
                globalErrorHandler,
                clock,
                updateInfoDao,
            )
        }
        1 -> {
            val apiBuilder = firstProvider.get() as ApiServiceFactory
            val appDatabase = secondProvider.get() as AppDatabase
            val resourceReader = thirdProvider.get() as RawResourceReader
            val storage = fourthProvider.get() as KeyValueStorage
            val clock = fifthProvider.get() as Clock2
            val regionDao = sixthProvider.get() as RegionDao
            // Gson writes null fields instead of leaving them out.
            val gsonBuilder = GsonBuilder().serializeNulls()
            val service = ApiServiceFactory.createService(
                apiBuilder, RegionsApi::class.java, null, gsonBuilder, null, 26
            ) as RegionsApi
            // The cache and the repository share one service instance.
            val cache = CachedRepository(service, regionDao, appDatabase, resourceReader, clock)
            RegionRepository(service, cache, storage.getSection("region_model"))
        }
        2 -> {
            val fragment = firstProvider.get() as PaymentMethodsProfileFragment
            val strings = secondProvider.get() as Strings
            val bankCardAgent = thirdProvider.get() as BankCardProvider
            val authAgent = fourthProvider.get() as AuthProvider
            val mapper = fifthProvider.get() as PaymentMethodsProfileMapper
            val paymentMethodAgent = sixthProvider.get() as PaymentMethodProvider
            // Walks up the parent fragments, then the activity, looking for the coordinator
            var parentFragment: Fragment? = fragment.parentFragment
            var candidate: Any? = parentFragment
            while (true) {
                // No ancestor fragment qualified, so the activity itself must implement the
                // screen, or construction fails.
                if (candidate == null) {
                    candidate = fragment.activity as? PaymentMethodsProfileScreen
                        ?: throw IllegalStateException(
                            "Fragment ${PaymentMethodsProfileFragment::class.java.simpleName}" +
                                " has no parent coordinator of ${PaymentMethodsProfileScreen::class.simpleName}"
                        )
                    break
                }
                // The presenter is checked before the coordinator. The coordinator is asked only
                // when there is no PresenterProvider or its presenter is null, not when the
                // presenter is merely of another type.
                val provided: Any? = (candidate as? PresenterProvider)?.getPresenter()
                    ?: (candidate as? CoordinatorProvider)?.getCoordinator()
                // A provided object is chosen over the candidate itself, even when the candidate
                // also implements the screen.
                if (provided is PaymentMethodsProfileScreen) {
                    candidate = provided
                    break
                }
                if (candidate is PaymentMethodsProfileScreen) {
                    break
                }
                // Above the top fragment this becomes null, which sends the next pass to the
                // activity check.
                parentFragment = parentFragment?.parentFragment
                candidate = parentFragment
            }
            // Every break leaves candidate as a PaymentMethodsProfileScreen, so this cast cannot
            // fail.
            PaymentMethodsProfilePresenter(
                candidate as PaymentMethodsProfileScreen,
                strings,
                bankCardAgent,
                authAgent,
                mapper,
                paymentMethodAgent,
            )
        }
        3 -> {
            val fragment = firstProvider.get() as PhoneConfirmationFragment
            val strings = secondProvider.get() as Strings
            val authAgent = thirdProvider.get() as AuthProvider
            val phoneFormat = fourthProvider.get() as PhoneFormat
            val appConfigProvider = fifthProvider.get() as AppConfigProvider
            val oneTimePasswordObserver = sixthProvider.get() as OneTimePasswordObservable
            // Walks up the parent fragments, then the activity, looking for the coordinator
            var parentFragment: Fragment? = fragment.parentFragment
            // Same lookup as the payment methods branch, but the target is
            // PhoneConfirmationContract.
            var candidate: Any? = parentFragment
            while (true) {
                if (candidate == null) {
                    candidate = fragment.activity as? PhoneConfirmationContract
                        ?: throw IllegalStateException(
                            "Fragment ${PhoneConfirmationFragment::class.java.simpleName}" +
                                " has no parent coordinator of ${PhoneConfirmationContract::class.simpleName}"
                        )
                    break
                }
                val provided: Any? = (candidate as? PresenterProvider)?.getPresenter()
                    ?: (candidate as? CoordinatorProvider)?.getCoordinator()
                if (provided is PhoneConfirmationContract) {
                    candidate = provided
                    break
                }
                if (candidate is PhoneConfirmationContract) {
                    break
                }
                parentFragment = parentFragment?.parentFragment
                candidate = parentFragment
            }
            // Unlike the payment methods presenter, the resolved contract is the second argument,
            // after strings.
            PhoneConfirmationPresenter(
                strings,
                candidate as PhoneConfirmationContract,
                authAgent,
                phoneFormat,
                appConfigProvider,
                oneTimePasswordObserver,
            )
        }
        4 -> {
            val firebaseConfigSource = firstProvider.get() as FirebaseConfigProviderContract
            val apiBuilder = secondProvider.get() as ApiServiceFactory
            val appDatabase = thirdProvider.get() as AppDatabase
            val resourceReader = fourthProvider.get() as RawResourceReader
            val clock = fifthProvider.get() as Clock2
            val vehicleTypeDao = sixthProvider.get() as VehicleTypeDao
            // Nulls are serialized, as in the regions branch. This service also passes a name
            // where the regions service passes null.
            val gsonBuilder = GsonBuilder().serializeNulls()
            val service = ApiServiceFactory.createService(
                apiBuilder, VehicleTypesApi::class.java, null, gsonBuilder, "VehicleTypesApi", 10
            ) as VehicleTypesApi
            val networkBoundResource = NetworkBoundResource(service, appDatabase, resourceReader, vehicleTypeDao, clock)
            VehicleTypesSource(firebaseConfigSource, networkBoundResource)
        }
        else -> {
            val apiBuilder = firstProvider.get() as ApiServiceFactory
            val appConfigProvider = secondProvider.get() as AppConfigProvider
            val database = thirdProvider.get() as BankCardDatabase
            val authProvider = fourthProvider.get() as AuthProvider
            val clock = fifthProvider.get() as Clock2
            val bankCardDao = sixthProvider.get() as BankCardDao
            // No Gson builder is passed here, unlike the region and vehicle type services.
            val service = ApiServiceFactory.createService(
                apiBuilder, BankCardApi::class.java, null, null, null, 30
            ) as BankCardApi
            // The cache and the repository share one service instance.
            val cache = RemoteSyncCache(service, bankCardDao, database, clock)
            BankCardRepository(service, appConfigProvider, cache, authProvider)
        }
    }
}
