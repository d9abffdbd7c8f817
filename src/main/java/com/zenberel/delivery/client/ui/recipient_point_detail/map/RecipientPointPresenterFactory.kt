/*
 * Builds one of two objects with a single Dagger factory: the recipient-point map flow presenter,
 * or the statistics view model. The constructor used sets switchId and fills the same five
 * provider fields, so what each field holds depends on the mode. get reads switchId and casts each
 * provider's value to the type that mode expects. In mode 0 it also walks up the fragment tree to
 * find the coordinator that the presenter reports to.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import androidx.fragment.app.Fragment
import dagger.internal.Preconditions as ViewModelBinder
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.ui.orders.details.map.PopupShownStorage
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFactory
import com.zenberel.delivery.client.ui.statistics.StatisticsFragment
import com.zenberel.delivery.client.ui.statistics.StatisticsViewModel
import ru.mibetec.base.formatter.date.DateFormatter
import app.di.ServiceFactory as InstanceProvider
import app.localization.Strings
import app.di.ServiceFactory as DetailRecipientPointMapModule
import money.format.MoneyFormatter
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapListener as StaticWarning
import ru.mibetec.base.ui.base.BaseFlowDialogFragment
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.model.order.RecipientPointsRepository
import app.startup.CountryProvider
import statistics.StatisticsHolder
import app.tracking.RegionRepository
import app.viewmodel.ViewModelResolver

class RecipientPointPresenterFactory : dagger.internal.Factory<Any?> {
    /**
     * This is 0 from the first constructor and 1 from the second.
     */
    @JvmField
    val switchId: Int

    @JvmField
    val module: DetailRecipientPointMapModule

    /**
     * In mode 1 this holds the statistics provider, so the field names describe mode 0 only.
     */
    @JvmField
    val screenFactoryProvider: dagger.internal.Provider<*>

    @JvmField
    val regionsProvider: dagger.internal.Provider<*>

    @JvmField
    val recipientPointProvider: dagger.internal.Provider<*>

    @JvmField
    val stringsProvider: dagger.internal.Provider<*>

    @JvmField
    val storageProvider: dagger.internal.Provider<*>

    constructor(
        session: DetailRecipientPointMapSession,
        module: DetailRecipientPointMapModule,
        screenFactoryProvider: dagger.internal.Provider<*>,
        regionsProvider: dagger.internal.Provider<*>,
        recipientPointProvider: dagger.internal.Provider<*>,
        stringsProvider: dagger.internal.Provider<*>,
        storageProvider: dagger.internal.Provider<*>
    ) {
        switchId = 0
        this.module = module
        this.screenFactoryProvider = screenFactoryProvider
        this.regionsProvider = regionsProvider
        this.recipientPointProvider = recipientPointProvider
        this.stringsProvider = stringsProvider
        this.storageProvider = storageProvider
    }

    constructor(
        session: DetailRecipientPointMapSession,
        module: DetailRecipientPointMapModule,
        statisticsProvider: dagger.internal.Provider<*>,
        currencyFormatUtilsProvider: dagger.internal.Provider<*>,
        dateFormatterProvider: dagger.internal.Provider<*>,
        countryProvider: dagger.internal.Provider<*>,
        stringsProvider: InstanceProvider
    ) {
        switchId = 1
        this.module = module
        // Mode 1 values are stored in the slots named for mode 0, so this order must match the
        // casts in get's else branch.
        screenFactoryProvider = statisticsProvider
        regionsProvider = currencyFormatUtilsProvider
        recipientPointProvider = dateFormatterProvider
        storageProvider = countryProvider
        this.stringsProvider = stringsProvider
    }

    override fun get(): Any {
        // Any switchId other than 0 takes the statistics branch.
        when (switchId) {
            0 -> {
                // module.instance must be the map flow fragment in this mode, or the cast throws.
                val fragment = module.instance as DetailRecipientPointMapFlowFragment
                val screenFactory = screenFactoryProvider.get() as DetailRecipientPointMapScreen
                val regions = regionsProvider.get() as RegionRepository
                val recipientPoints = recipientPointProvider.get() as RecipientPointsRepository
                val strings = stringsProvider.get() as Strings
                val storage = storageProvider.get() as KeyValueStorage
                val router = fragment.provideComponent().router
                // Walk up the parent fragments (then the activity) until a coordinator is found
                var parentFragment: Fragment? = fragment.parentFragment
                var candidate: Any? = parentFragment
                // Each pass checks one ancestor. If that ancestor's presenter, from
                // BasePresenterFragment or BaseFlowDialogFragment, is a
                // DetailRecipientPointMapListener, the presenter is used. Otherwise the ancestor
                // itself is used if it implements the listener, and if neither does the walk moves
                // to the next parent. When the fragments run out, the activity must implement it
                // or error throws IllegalStateException.
                while (true) {
                    // Resetting this each pass keeps one ancestor's presenter from being tested
                    // along with the next ancestor.
                    var presenter: Any? = null
                    if (candidate == null) {
                        val activity = fragment.activity
                        candidate = activity as? StaticWarning ?: error(
                            "Fragment " + DetailRecipientPointMapFlowFragment::class.java.simpleName + " has no parent coordinator of " + StaticWarning::class.simpleName)
                        break
                    }
                    val presenterFragment = candidate as? BasePresenterFragment<*>
                    val basePresenter = presenterFragment?.createPresenter()
                    if (basePresenter != null) {
                        presenter = basePresenter
                    } else {
                        val dialogFragment = candidate as? BaseFlowDialogFragment<*>
                        if (dialogFragment != null) {
                            presenter = dialogFragment.createPresenter()
                        }
                    }
                    if (presenter is StaticWarning) {
                        candidate = presenter
                        break
                    }
                    if (candidate is StaticWarning) {
                        break
                    }
                    // If no parent is left, this yields null and the next pass falls back to the
                    // activity.
                    parentFragment = parentFragment?.parentFragment
                    candidate = parentFragment
                }
                // Every break leaves a DetailRecipientPointMapListener in candidate, so this cast
                // holds.
                val coordinator = candidate as StaticWarning
                // Popup flags live in the order_detail_ui section of storage, and renaming it
                // would stop previously saved flags from being read.
                val popupShownStorage = PopupShownStorage(storage.getSection("order_detail_ui"))
                return DetailRecipientPointMapFlowPresenter(
                    router,
                    screenFactory,
                    coordinator,
                    recipientPoints,
                    regions,
                    strings,
                    popupShownStorage
                )
            }
            else -> {
                val fragment = module.instance as StatisticsFragment
                val statistics = screenFactoryProvider.get() as StatisticsHolder
                val currencyFormatUtils = regionsProvider.get() as MoneyFormatter
                val dateFormatter = recipientPointProvider.get() as DateFormatter
                val countryProvider = storageProvider.get() as CountryProvider
                val strings = stringsProvider.get() as Strings
                // The view model is looked up by the fragment's unique screen id, and the
                // ProfileFlowFactory built with the mode 1 providers is passed in to create it.
                val viewModel = ViewModelResolver.getOrCreateViewModel(
                    fragment.getUniqueScreenId(),
                    ProfileFlowFactory(
                        statistics,
                        currencyFormatUtils,
                        dateFormatter,
                        countryProvider,
                        strings,
                        1
                    ) as () -> StatisticsViewModel
                ) as StatisticsViewModel
                // Dagger's provides-style null check runs before the view model is returned.
                ViewModelBinder.checkNotNullFromProvides(viewModel)
                return viewModel
            }
        }
    }
}
