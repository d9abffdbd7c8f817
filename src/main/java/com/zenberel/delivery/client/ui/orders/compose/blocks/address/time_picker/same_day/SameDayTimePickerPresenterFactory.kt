/*
 * Builds presenters on demand as a Dagger factory, either a SameDayTimePickerPresenter or a
 * standard TimePickerPresenter. Which one is fixed by the public constructor used, which sets
 * kind. Each get() pulls fresh values from every provider, reads the current fragment from
 * fragmentHolder and takes the launch parameters from it. The fragment must therefore be in place,
 * with its parameters and parent available, before get() is called.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import appconfig.AppConfigProvider
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerConstants
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerPresenter
import dagger.internal.Factory
import dagger.internal.Provider
import app.di.ServiceFactory
import ru.mibetec.base.formatter.date.DateFormatter
import delivery.interval.cache.IntervalRepository
import app.localization.Strings
import app.tracking.RegionRepository as RegionRepositoryImpl
import app.di.factory.ServiceProviderFactory as StringsProvider
import app.core.time.SystemClock2
import app.tracking.RegionRepository

// kind 0 builds the same-day presenter, any other kind the standard time picker presenter
class SameDayTimePickerPresenterFactory private constructor(
    private val kind: Int,
    private val appConfigProvider: Provider<*>,
    private val fragmentHolder: ServiceFactory,
    private val secondProvider: Provider<*>,
    private val dateFormatterProvider: Provider<*>,
    private val stringsProvider: Provider<*>
) : Factory<Any> {
    /**
     * Sets kind 0. The constants argument only selects this overload and is not stored.
     */
    constructor(
        constants: SameDayTimePickerConstants,
        appConfigProvider: Provider<*>,
        fragmentHolder: ServiceFactory,
        intervalRepositoryProvider: Provider<*>,
        dateFormatterProvider: Provider<*>,
        stringsProvider: StringsProvider
    ) : this(0, appConfigProvider, fragmentHolder, intervalRepositoryProvider, dateFormatterProvider, stringsProvider)
    /**
     * Sets kind 1. The region repository provider lands in the secondProvider slot, even though
     * the parameter order differs from the private constructor.
     */
    constructor(
        constants: TimePickerConstants,
        appConfigProvider: Provider<*>,
        regionRepositoryProvider: Provider<*>,
        dateFormatterProvider: Provider<*>,
        stringsProvider: StringsProvider,
        fragmentHolder: ServiceFactory
    ) : this(1, appConfigProvider, fragmentHolder, regionRepositoryProvider, dateFormatterProvider, stringsProvider)

    /**
     * Every call constructs a new presenter; nothing is cached here.
     */
    override fun get(): Any =
        if (kind == 0) {
            val appConfig = appConfigProvider.get() as AppConfigProvider

            val holder = fragmentHolder.instance as SameDayTimePickerFragment

            // For kind 0, secondProvider holds the interval repository.
            val intervalRepository = secondProvider.get() as IntervalRepository

            val dateFormatter = dateFormatterProvider.get() as DateFormatter

            val strings = stringsProvider.get() as Strings

            val lazyHolder = holder.lazyHolder

            // Parameters come from the fragment's lazyHolder; the cast throws if it does not yield
            // a Parameters instance.
            val parameters = lazyHolder.value as SameDayTimePickerFragment.Parameters

            // The parent fragment must implement SameDayTimePickerMarker, or this cast throws
            // ClassCastException.
            val parentFragment = holder.parentFragment as SameDayTimePickerMarker

            val sameDayTimePickerPresenter = SameDayTimePickerPresenter(

                appConfig,
                parameters,
                parentFragment,
                intervalRepository,
                dateFormatter,
                SystemClock2,
                strings

            )

            sameDayTimePickerPresenter
        } else {
            val appConfig = appConfigProvider.get() as AppConfigProvider
            // For kind 1, the same secondProvider slot holds the region repository.
            val regionRepository = secondProvider.get() as RegionRepository
            val dateFormatter = dateFormatterProvider.get() as DateFormatter
            val strings = stringsProvider.get() as Strings
            val target = fragmentHolder.instance as TimePickerFragment
            val arguments = target.arguments

            // Parameters are read from the fragment's arguments under the key "parameters".
            val parameters = arguments?.get("parameters") as TimePickerFragment.Parameters

            // The time zone is read once, when the presenter is built, so later region changes do
            // not reach this presenter.
            val selectedTimeZone = (regionRepository as RegionRepositoryImpl).selectedTimeZone()

            // Only minRequiredTimeStart and minRequiredTime are taken from the parameters; the
            // rest of the inputs come from the providers.
            val timePickerPresenter: TimePickerPresenter =
                TimePickerPresenter(appConfig, dateFormatter, strings, selectedTimeZone, parameters.minRequiredTimeStart,
                    parameters.minRequiredTime)
            timePickerPresenter
        }
}
