/*
 * Builds a page presenter on request, taking services from providers and the category and
 * unreadExists flag from the page fragment's arguments. The fragment comes from
 * fragmentHolder.instance and has to be a NotificationCenterPageFragment. Its parent has to be a
 * NotificationCenterFragment, whose presenter receives the page's empty-caption callbacks as
 * method references. A failed cast or a missing argument throws from get.
 */
package ru.mibetec.client.ui.notification_center.page

import clipboard.ClipboardProvider
import app.di.ServiceFactory as FragmentTagHolder
import app.di.factory.ServiceProviderFactory
import ru.mibetec.base.formatter.date.DateFormatter
import app.localization.Strings
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper
import dagger.internal.Factory
import dagger.internal.Provider
import money.format.MoneyFormatter
import ru.mibetec.client.model.notification_center.NotificationCenterProvider
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment

class NotificationCenterPagePresenterFactory(
    val fragmentHolder: FragmentTagHolder,
    serviceProviderFactory: ServiceProviderFactory,
    appUtilsHelper: AppUtilsHelper,
    val notificationCenterProviderSource: Provider<NotificationCenterProvider>,
    val clipboardProviderSource: Provider<ClipboardProvider>,
    val dateFormatterSource: Provider<DateFormatter>,
    val currencyFormatUtilsSource: Provider<MoneyFormatter>
) : Factory<NotificationCenterPagePresenter> {
    @Suppress("UNCHECKED_CAST")
    val stringsSource: Provider<Strings> = serviceProviderFactory as Provider<Strings>

    override fun get(): NotificationCenterPagePresenter {
        val notificationCenterProvider = notificationCenterProviderSource.get()
        val strings = stringsSource.get()
        val fragment = fragmentHolder.instance as NotificationCenterPageFragment
        val clipboardProvider = clipboardProviderSource.get()
        val dateFormatter = dateFormatterSource.get()
        val currencyFormatUtils = currencyFormatUtilsSource.get()
        // Both argument keys have to be present with these types; a missing key gives null, and
        // casting it to a non-null type throws.
        val category = fragment.requireArguments().get("category") as NotificationCategory
        val unreadExists = fragment.requireArguments().get("unreadExists") as Boolean
        // The parent presenter is read at build time, so the page has to be attached to its parent
        // fragment.
        val presenter = (fragment.parentFragment as NotificationCenterFragment).presenter
        return NotificationCenterPagePresenter(
            notificationCenterProvider,
            strings,
            category,
            unreadExists,
            clipboardProvider,
            dateFormatter,
            presenter::onPageDisplayedEmptyMessage,
            presenter::onPageHiddenEmptyMessage,
            currencyFormatUtils
        )
    }
}
