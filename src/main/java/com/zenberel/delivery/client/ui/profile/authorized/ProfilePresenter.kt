/*
 * Fills the profile screen of an attached ProfileFragment from the signed-in user, app config,
 * region and payment settings. The fragment sets itself into `fragment`, and then updateHeader,
 * updateBalance and updateMenu each write straight into its binding or adapter. While `fragment`
 * is null, these calls still read their providers but change nothing. The menu is rebuilt as a
 * fresh list on each call and diffed against the adapter's current items. Logout runs as an Rx
 * chain kept in `disposables`.
 */
package com.zenberel.delivery.client.ui.profile.authorized

import android.text.SpannableStringBuilder
import android.webkit.URLUtil
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import appconfig.AppConfigProvider
import auth.AuthProvider
import badge.UnreadBadgeDecorator
import app.buildinfo.BuildConfig
import com.zenberel.delivery.client.R
import money.format.MoneyFormatter as MoneyFormatUtils
import ui.tariff_details.entries.ItemDiffCallback
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import logging.logError
import ru.mibetec.base.utils.observeOnMainCompletable
import app.localization.Strings
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import phone.PhoneFormat as PhoneFormatUtils
import profile.item.ProfileItemViewModel
import app.tracking.RegionRepository
import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.shared.PaymentMethod
import app.alvovik.WhiteLabelProvider as WhitelabelProvider

class ProfilePresenter(
    val appConfigProvider: AppConfigProvider,
    val regionsProviderContract: RegionRepository,
    private val phoneFormatUtils: PhoneFormatUtils,
    val authProviderContract: AuthProvider,
    val strings: Strings,
    private val unreadBadgeDecorator: UnreadBadgeDecorator,
    private val currencyFormatUtils: MoneyFormatUtils,
    private val whitelabelProviderContract: WhitelabelProvider,
    private val paymentMethodProvider: PaymentMethodProvider,
) {
    /**
     * Nullable so the presenter can exist before or after the view. Every UI write goes through
     * `?.`, so a missing fragment or binding skips the write silently.
     */
    var fragment: ProfileFragment? = null
    /**
     * Holds the logout subscription. Disposing it drops a pending logout result.
     */
    val disposables = CompositeDisposable()

    /**
     * Computed on each access, so every `user` read below calls getUser() again instead of using a
     * snapshot.
     */
    val user: User?
        get() = authProviderContract.getUser()

    /**
     * Logs the user out; the logout event is tracked once the server has confirmed it.
     */
    fun onLogoutConfirmed() {
        // Any error is only logged. AuthorizedProfileAction(0) is the completion callback, and its
        // behaviour is defined elsewhere.
        authProviderContract.chainLogout()
            .observeOnMainCompletable()
            .subscribe(AuthorizedProfileAction(0)) { logError(it) { "Failed to log out" } }
            .addTo(disposables)
    }

    fun updateHeader() {
        // A null user, null name or blank name all fall back to the localized no-name string.
        val fullName = user?.name?.takeIf(String::isNotBlank) ?: strings.getString(R.string.profile_no_name)
        // Phone is shown only when isPerson is true. A non-person user or a null user falls to the
        // email branch, which for a null user is null.
        val phoneOrEmail = if (user?.isPerson == true) {
            user?.phone?.let { phoneFormatUtils.formatInput(it) }
        } else {
            user?.email
        }

        fragment?.binding?.apply {
            toolbar.title = fullName
            // A missing phone or email clears the field instead of leaving an old value.
            userContact.text = phoneOrEmail ?: ""
        }
    }

    fun updateBalance() {
        val allowedPaymentMethods = paymentMethodProvider.allowedPaymentMethods()
        // The balance block exists only when LEGAL_ENTITY is among the allowed payment methods.
        // Otherwise the button is disabled and the container hidden.
        if (allowedPaymentMethods.contains(PaymentMethod.LEGAL_ENTITY)) {
            fragment?.binding?.balanceButton?.isEnabled = true
            // A null balance is shown as "--" rather than hiding the row.
            val balance = user?.balance?.let(currencyFormatUtils::formatMoney) ?: "--"
            // balanceAvailable is wrapped in Money before formatting. When it is null, the
            // scheduled title and value are both hidden below.
            val scheduledBalance =
                user?.balanceAvailable?.let { Money(it).let(currencyFormatUtils::formatMoney) }

            fragment?.binding?.balanceTitle?.text = strings.getString(R.string.balance_balance_prefix)
            fragment?.binding?.scheduledBalanceTitle?.text = strings.getString(R.string.balance_scheduled_balance_prefix)
            fragment?.binding?.topUpButton?.text = strings.getString(R.string.labels_top_up_balance)
            fragment?.binding?.apply {
                balanceContainer.isVisible = true
                balanceValue.text = balance
                if (scheduledBalance != null) {
                    scheduledBalanceTitle.isVisible = true
                    scheduledBalanceValue.isVisible = true
                    scheduledBalanceValue.text = scheduledBalance
                } else {
                    scheduledBalanceTitle.isVisible = false
                    scheduledBalanceValue.isVisible = false
                }
            }
            // Top-up needs both the client flag, which defaults to false, and a top-up provider in
            // the server config. Either one missing hides the button.
            val isTopUpAllowed = appConfigProvider.getAppClientConfig().getBoolean("is_top_up_balance_enabled", false) && appConfigProvider.getAppServerConfig().findTopUpBalanceProvider() != null
            fragment?.binding?.topUpButton?.isVisible = isTopUpAllowed
        } else {
            fragment?.binding?.balanceButton?.isEnabled = false
            fragment?.binding?.balanceContainer?.isVisible = false
        }

    }

    /**
     * Items are appended in display order: personal data, region, FAQ, logout, sender card,
     * referral, subscription, notification center, contact and dev menu, with the conditional ones
     * skipped.
     */
    fun updateMenu() {
        val actions = mutableListOf<ProfileItemViewModel>()
        strings.getString(R.string.profile_edit_menu_item).let { actions += ProfileItemViewModel(R.id.itemPersonalData, it, R.drawable.ic_edit_main_27dp) }
        regionsProviderContract.selectedRegion().regionName.let {
            actions += ProfileItemViewModel(R.id.itemRegion, strings.getString(R.string.profile_regions), R.drawable.ic_location, value = it)
        }
        strings.getString(R.string.profile_faq).let { actions += ProfileItemViewModel(R.id.itemFaq, it, R.drawable.ic_tabbar_help) }

        // Logout appears only while a user is stored.
        if (authProviderContract.hasUser()) {
            strings.getString(R.string.profile_logout_menu_item).let { actions += ProfileItemViewModel(R.id.itemLogout, it, R.drawable.ic_exit_27dp) }
        }

        val showSenderCardInProfile = appConfigProvider.getAppClientConfig()
            .getBoolean("should_show_sender_name_for_recipients", false)

        // `user?.let { … } == false` is true only for a non-null user whose
        // senderNameForRecipients is null. A null user yields null, which is not false, so the
        // item stays hidden. The item uses the itemNotifications id.
        if (showSenderCardInProfile && user?.let { it.senderNameForRecipients != null } == false && !whitelabelProviderContract.shouldShowPromotion()) {
            strings.getString(R.string.profile_show_sender_card)
                .let { actions += ProfileItemViewModel(R.id.itemNotifications, it, R.drawable.ic_cabinet_question) }
        }

        // Both URLs come from raw client config entries. An item is shown only when URLUtil
        // accepts its value.
        val subscriptionPlanUrl = appConfigProvider.getAppClientConfig().entries["subscription_plan_url"]
        val referralProgramUrl = appConfigProvider.getAppClientConfig().entries["referral_program_url"]

        // Checked before the referral block, but the subscription item is still added after the
        // referral item.
        val isSubscriptionPlanUrlValid = subscriptionPlanUrl != null && URLUtil.isValidUrl(subscriptionPlanUrl)

        if (referralProgramUrl != null && URLUtil.isValidUrl(referralProgramUrl)) {
            strings.getString(R.string.profile_referral_program).let {
                actions += ProfileItemViewModel(
                    R.id.itemReferralProgram,
                    it,
                    R.drawable.ic_button_24
                )
            }
        }

        if (isSubscriptionPlanUrlValid) {
            strings.getString(R.string.profile_subscription_plan)
                .let { actions += ProfileItemViewModel(R.id.itemSubscriptionPlan, it, R.drawable.ic_tabbar_favorites) }
        }

        val shouldShowNotificationCenter = appConfigProvider.getAppClientConfig().getBoolean("is_notification_center_enabled", false)
        if (shouldShowNotificationCenter) {
            val trimmedText = strings.getString(R.string.profile_notification_center)
                .let { text ->
                    if (user?.unreadNotificationsCategoryIds.orEmpty().isNotEmpty()) {
                        SpannableStringBuilder(text)
                            .apply {
                                // Two plain spaces separate the title from the badge. The third
                                // space is the character the image span replaces.
                                append("  ")
                                // unread badge icon after the title
                                append(" ", CenteredImageSpan(unreadBadgeDecorator.context, R.drawable.ic_unread_badge), 0)
                            }
                    } else {
                        text
                    }
                }
            // When unread categories exist, the item text is a spannable carrying the badge image;
            // otherwise it is the plain string.
            actions += ProfileItemViewModel(R.id.itemNotificationCenter, trimmedText, R.drawable.ic_notification)
        }

        strings.getString(R.string.common_connect_with_us).let { actions += ProfileItemViewModel(R.id.itemAbout, it, R.drawable.ic_tabbar_connect) }

        if (BuildConfig.isTestBuild()) {
            // Added only in test builds, with a hard-coded label that is not localized.
            actions += ProfileItemViewModel(R.id.itemInfo, "Dev menu", R.drawable.ic_rss)
        }

        updateMenuItems(actions)
    }

    /**
     * Does nothing while no fragment is attached.
     */
    private fun updateMenuItems(actions: MutableList<ProfileItemViewModel>) {
        fragment?.apply {
            val currentItems = adapter.items
            // The new list is set before dispatch so the adapter already reads the new items when
            // the diff notifications arrive.
            adapter.items = actions
            // `true` turns on move detection, so reordered items animate as moves instead of
            // remove plus insert.
            DiffUtil.calculateDiff(
                ItemDiffCallback(
                    oldItems = currentItems,
                    newItems = actions
                ),
                true
            ).dispatchUpdatesTo(adapter)
        }
    }
}
