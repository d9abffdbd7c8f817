/*
 * Assembles a DetailOrderPresenter on demand: get() pulls each dependency from its provider and
 * casts it to the concrete type, then searches the fragment's ancestry twice to find the objects
 * implementing DetailOrderContract and DetailsTopBlockHeightListener. Each search checks, per
 * ancestor, the result of createPresenter first and then the fragment itself, falls back to the
 * hosting activity, and throws when nothing matches. The compact-layout flag is read from the
 * fragment once, when get() runs.
 */
package com.zenberel.delivery.client.ui.orders.details.details

import androidx.fragment.app.Fragment
import appconfig.AppConfigProvider
import clipboard.ClipboardProvider
import dagger.internal.Factory
import dagger.internal.Provider
import app.di.ServiceFactory
import app.ui.dispatch.ActivityModule
import app.di.factory.ServiceProviderFactory
import app.format.LocalizedDateFormatter
import app.localization.Strings
import money.format.MoneyFormatter
import com.zenberel.delivery.client.model.document.DocumentDownloader as DocumentSource
import phone.PhoneFormatProvider
import app.providers.ProviderFactory
import ru.mibetec.base.ui.base.BaseFlowDialogFragment
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.model.order.OrderListener
import app.format2.TemplateRenderer
import app.core.time.Clock2
import app.tips.TipsPopupsControl
import app.tracking.RegionRepository
import vehicletypes.VehicleTypesSource as VehicleTypesProvider

class DetailOrderPresenterFactory constructor(
    activityModule: ActivityModule,
    val fragmentProvider: ServiceFactory,
    val stringsProvider: ServiceProviderFactory,
    val dateFormatterProvider: Provider<*>,
    val appConfigProvider: Provider<*>,
    val clipboardProvider: Provider<*>,
    val phoneFormatProvider: Provider<*>,
    val vehicleTypesProvider: Provider<*>,
    val currencyFormatUtilsProvider: Provider<*>,
    val documentProvider: Provider<*>,
    clockProvider: ServiceFactory,
    val tipsPopupsControlProvider: Provider<*>,
    val regionsProvider: Provider<*>,
    val orderProvider: Provider<*>,
    apiTemplateFormatterProvider: ProviderFactory
) : Factory<DetailOrderPresenter> {

    /**
     * The constructor takes a ServiceFactory and exposes it as Provider<*>, matching the other
     * dependency fields.
     */
    val clockProvider: Provider<*> = clockProvider

    val apiTemplateFormatterProvider: Provider<*> = apiTemplateFormatterProvider

    override fun get(): DetailOrderPresenter {
        // Uses instance rather than get(); the cast throws ClassCastException if the factory holds
        // any other fragment type.
        val fragment = fragmentProvider.instance as DetailOrderFragment

        // Each unchecked as cast throws ClassCastException when a provider returns a different
        // type, so the provider wiring must match these types.
        val strings = stringsProvider.get() as Strings

        val dateFormatter = dateFormatterProvider.get() as LocalizedDateFormatter

        val appConfig = appConfigProvider.get() as AppConfigProvider

        val clipboard = clipboardProvider.get() as ClipboardProvider

        val phoneFormat = phoneFormatProvider.get() as PhoneFormatProvider

        val vehicleProvider = vehicleTypesProvider.get() as VehicleTypesProvider

        val currencyFormatUtils = currencyFormatUtilsProvider.get() as MoneyFormatter

        val document = documentProvider.get() as DocumentSource

        val clock = clockProvider.get() as Clock2

        val tipsPopupsControl = tipsPopupsControlProvider.get() as TipsPopupsControl

        val tracker = regionsProvider.get() as RegionRepository

        val orderListener = orderProvider.get() as OrderListener

        val apiTemplateFormatter = apiTemplateFormatterProvider.get() as TemplateRenderer

        // Walks up the parent fragments (their presenters first, then the fragments themselves)
        // and falls back to the activity to find each coordinator
        var parentFragment: Fragment? = fragment.parentFragment
        // Stays null only until the loop ends; every exit either assigns it or throws, so the
        // later !! cannot fail.
        var nearestParentOfInterface: DetailOrderContract? = null
        while (true) {
            if (parentFragment == null) {
                nearestParentOfInterface = fragment.activity as? DetailOrderContract
                    ?: throw IllegalStateException("Fragment ${DetailOrderFragment::class.java.simpleName} has no parent coordinator of ${DetailOrderContract::class.simpleName}")
                break
            }
            // Ancestors that are neither base fragment type give null here and are checked only as
            // fragments themselves.
            val presenter = (parentFragment as? BasePresenterFragment<*>)?.createPresenter()
                ?: (parentFragment as? BaseFlowDialogFragment<*>)?.createPresenter()
            // The presenter wins over the fragment: if both implement the contract, the presenter
            // is used.
            if (presenter is DetailOrderContract) {
                nearestParentOfInterface = presenter
                break
            }
            if (parentFragment is DetailOrderContract) {
                nearestParentOfInterface = parentFragment
                break
            }
            // Example: for a fragment inside B inside A, B is checked, then A, then the activity.
            parentFragment = parentFragment.parentFragment
        }

        var nearestParent: DetailsTopBlockHeightListener? = null
        // Restarts from the direct parent, so this lookup can resolve to a different ancestor than
        // the first one.
        parentFragment = fragment.parentFragment
        while (true) {
            if (parentFragment == null) {
                nearestParent = fragment.activity as? DetailsTopBlockHeightListener
                    ?: throw IllegalStateException("Fragment ${DetailOrderFragment::class.java.simpleName} has no parent coordinator of ${DetailsTopBlockHeightListener::class.simpleName}")
                break
            }
            val presenter = (parentFragment as? BasePresenterFragment<*>)?.createPresenter()
                ?: (parentFragment as? BaseFlowDialogFragment<*>)?.createPresenter()
            if (presenter is DetailsTopBlockHeightListener) {
                nearestParent = presenter
                break
            }
            if (parentFragment is DetailsTopBlockHeightListener) {
                nearestParent = parentFragment
                break
            }
            parentFragment = parentFragment.parentFragment
        }

        // Read once here, so the presenter receives the value as it stood when get() ran.
        val mIsCompact = fragment.isCompactLayout.value

        // Argument order follows the presenter's constructor, not the field order: orderListener
        // comes before phoneFormat and clipboard.
        return DetailOrderPresenter(nearestParentOfInterface!!,
            nearestParent!!,
            strings,
            dateFormatter,
            appConfig,
            orderListener,
            phoneFormat,
            clipboard,
            vehicleProvider,
            mIsCompact,
            currencyFormatUtils,
            document,
            clock,
            tipsPopupsControl,
            tracker,
            apiTemplateFormatter)
    }
}
