/*
 * Shows the signed-in user's profile: a list of menu items, a collapsing header, a balance that
 * can be refreshed, and logout and top-up buttons. Views are wired once in onViewCreated. On each
 * resume the fragment hands itself to the presenter, subscribes to region and user changes, and
 * asks the presenter to refresh the menu, header and balance. The presenter's fragment field and
 * its disposables are shared state: onResume sets and fills them, and onPause clears them. Menu
 * taps and button clicks reach the view through presenter.fragment, so they act only between those
 * two calls.
 */
package com.zenberel.delivery.client.ui.profile.authorized

import app.ui.list.MixedItemsAdapter
import app.analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.context.BaseFragment
import com.zenberel.delivery.client.R
import app.binding.ProfileFragmentBinding
import com.zenberel.delivery.client.ui.about.AboutActivity
import com.zenberel.delivery.client.ui.client_notification_settings.ClientNotificationSettingsActivity
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import com.zenberel.delivery.client.ui.profile.ProfileIntentFactory
import profile.item.ProfileItemViewModel
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity
import com.zenberel.delivery.client.ui.statistics.StatisticsActivity
import com.zenberel.delivery.client.ui.test_utils.TestUtilsActivity
import app.analytics.events.ProfileAboutAppTappedEvent
import app.analytics.events.ProfileNotificationCenterTappedEvent
import app.analytics.events.ProfileNotificationsTappedEvent
import app.analytics.events.ProfilePaymentMethodsTappedEvent
import app.analytics.events.ProfilePersonalDataTappedEvent
import app.analytics.events.ProfileReferralProgramTappedEvent
import app.analytics.events.ProfileRegionTappedEvent
import app.analytics.events.ProfileStatisticsTappedEvent
import app.analytics.events.ProfileSubscriptionPlanTappedEvent
import androidx.core.content.res.ResourcesCompat
import io.reactivex.rxkotlin.addTo
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.observeOnMainObservable
import ru.mibetec.base.utils.viewBindingOf

/**
 * Экран профиля пользователя.
 *
 */
class ProfileFragment : BaseFragment() {
    /**
     * Presenter экрана профиля.
     */
    lateinit var presenter: ProfilePresenter

    /**
     * Адаптер пунктов меню.
     */
    lateinit var adapter: MixedItemsAdapter

    /**
     * ViewBinding для текущего фрагмента.
     */
    val binding: ProfileFragmentBinding by viewBindingOf(ProfileFragmentBinding::inflate)

    /**
     * Название экрана.
     */
    override fun getScreenName(): String = "profile_screen"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view comes from the binding delegate, so the inflater and container passed here are
        // not used.
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Attaches the menu tap handler and both button listeners, so it runs once per view,
        // before any onResume.
        initView()

        // Инициализация pull-to-refresh
        binding.refreshLayout.apply {
            // The refresh indicator scales in and travels from the top edge to 48 dp, converted to
            // pixels for this fragment's display.
            setProgressViewOffset(true, 0, this@ProfileFragment.dpToPxFromFragment(48))
        }

        binding.refreshLayout.setOnRefreshListener {
            // A pull reloads only the balance; the menu and header are not reloaded by it.
            presenter.updateBalance()
        }

        val typeface = ResourcesCompat.getFont(
            requireContext(),
            R.font.sf_display_bold_app,
        )

        // The same bold font serves both title states.
        binding.collapsingToolbar.setExpandedTitleTypeface(typeface)
        binding.collapsingToolbar.setCollapsedTitleTextAppearance(
            R.style.TextAppearance_Profile_CollapsedTitle,
        )
        // This is set after the collapsed text appearance, so the bold font replaces whatever
        // typeface that style sets.
        binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)
    }

    override fun onResume() {
        super.onResume()

        // This must come before the updates below and before any tap, because they reach the view
        // through presenter.fragment.
        presenter.fragment = this

        // Lifts the touch block that a menu tap sets just before it opens another screen, so the
        // list works again on return.
        binding.blockTouchesLayout.blockTouches = false

        // The header is redrawn whenever the region changes, and repeated equal values are
        // skipped. Both subscriptions go into presenter.disposables, which onPause clears, so each
        // resume creates new ones rather than adding to old ones.
        presenter.regionsProviderContract
            .subject
            .distinctUntilChanged()
            .observeOnMainObservable()
            .subscribe { presenter.updateHeader() }
            .addTo(presenter.disposables)

        presenter.updateMenu()

        // Pull-to-refresh is turned off on every resume, so the refresh listener fires only once
        // the layout has been enabled again.
        binding.refreshLayout.isEnabled = false

        // Direct calls draw the header and balance at once, without waiting for either stream to
        // emit.
        presenter.updateHeader()
        presenter.updateBalance()

        // A user change redraws the header. The error callback is empty, so an error only ends
        // this subscription.
        presenter.authProviderContract
            .observeUserChanges()
            .observeOnMainObservable()
            .subscribe(
                { presenter.updateHeader() },
                { },
            )
            .addTo(presenter.disposables)

        // The logout label is taken from presenter.strings on each resume.
        binding.primaryButton.text = presenter.strings.getString(R.string.profile_logout_button)
    }

    override fun onPause() {
        super.onPause()

        // Detaching stops the presenter and the tap handlers from reaching this view while it is
        // paused.
        presenter.fragment = null
        // clear() disposes the region and user subscriptions but keeps the container usable for
        // the next onResume.
        presenter.disposables.clear()
    }

    /**
     * Инициализация представления.
     */
    private fun initView() {
        // Each tap receives the item's view model. The trailing 1 is passed to the adapter as
        // given.
        adapter =
            MixedItemsAdapter({ item: ProfileItemViewModel ->
                val profileView = presenter.fragment!!
                // Touches stay blocked until the next onResume, which prevents a second tap from
                // opening another screen. For ids that match no branch, the block stays in place
                // too.
                profileView.binding.blockTouchesLayout.blockTouches = true

                // Item ids are resource ids. Each branch except itemInfo logs its analytics event
                // first and then opens its screen.
                when (item.id) {
                    R.id.itemPersonalData -> {
                        Analytics.trackEvent(ProfilePersonalDataTappedEvent.INSTANCE)

                        profileView.startActivity(
                            ProfileIntentFactory.createIntent(
                                profileView.requireActivity(),
                                ProfileActivity.ProfileFragmentType.PERSONAL_DATA,
                            ),
                        )
                    }
                    R.id.itemRegion -> {
                        Analytics.trackEvent(ProfileRegionTappedEvent.INSTANCE)

                        val context = profileView.requireContext()
                        val intent = Intent(context, SelectRegionActivity::class.java)
                        // Opened from the profile, the region picker lets the user go back and
                        // skips onboarding.
                        intent.putExtra("should_block_navigation_back", false)
                        intent.putExtra("should_skip_onboarding", true)
                        context.startActivity(intent)
                    }
                    R.id.itemStatistic -> {
                        Analytics.trackEvent(ProfileStatisticsTappedEvent.INSTANCE)

                        val intent = Intent(profileView.context, StatisticsActivity::class.java)
                        profileView.requireContext().startActivity(intent)
                    }
                    R.id.itemNotifications -> {
                        Analytics.trackEvent(ProfileNotificationsTappedEvent.INSTANCE)
                        val context = profileView.requireContext()
                        context.startActivity(Intent(context, ClientNotificationSettingsActivity::class.java))
                    }
                    R.id.itemReferralProgram -> {
                        Analytics.trackEvent(ProfileReferralProgramTappedEvent.INSTANCE)
                        // The URL is read by key from the client config entries. The cast throws
                        // if the entry is absent or is not a String.
                        val url =
                            presenter
                                .appConfigProvider
                                .getAppClientConfig()
                                .entries["referral_program_url"]
                                as String

                        // The referral and subscription branches open the same web screen and
                        // differ only in the title string and the config key.
                        val intent = Intent(profileView.requireContext(), WebProfileActivity::class.java)
                        intent.putExtra(
                            "TITLE_EXTRA_EXTRA",
                            profileView.resources.getString(R.string.profile_referral_program),
                        )
                        intent.putExtra("URL_EXTRA", url)
                        profileView.requireContext().startActivity(intent)
                    }
                    R.id.itemPaymentSettings -> {
                        Analytics.trackEvent(ProfilePaymentMethodsTappedEvent.INSTANCE)

                        profileView.requireContext().startActivity(
                            Intent(profileView.context, PaymentMethodsProfileActivity::class.java),
                        )
                    }
                    R.id.itemSubscriptionPlan -> {
                        Analytics.trackEvent(ProfileSubscriptionPlanTappedEvent.INSTANCE)
                        val url =
                            presenter
                                .appConfigProvider
                                .getAppClientConfig()
                                .entries["subscription_plan_url"]
                                as String

                        val intent = Intent(profileView.requireContext(), WebProfileActivity::class.java)
                        intent.putExtra(
                            "TITLE_EXTRA_EXTRA",
                            profileView.resources.getString(R.string.subscription_plan_title),
                        )
                        intent.putExtra("URL_EXTRA", url)
                        profileView.requireContext().startActivity(intent)
                    }
                    R.id.itemAbout -> {
                        Analytics.trackEvent(ProfileAboutAppTappedEvent.INSTANCE)

                        profileView.startActivity(
                            Intent(profileView.requireContext(), AboutActivity::class.java),
                        )
                    }
                    R.id.itemNotificationCenter -> {
                        Analytics.trackEvent(ProfileNotificationCenterTappedEvent.INSTANCE)

                        val context = profileView.requireContext()
                        context.startActivity(Intent(context, NotificationCenterActivity::class.java))
                    }
                    R.id.itemInfo -> {
                        // Opens the test utilities screen and logs no analytics event.
                        TestUtilsActivity.start(profileView.requireContext())
                    }
                    else -> Unit
                }
            }, 1)

        binding.recyclerView.adapter = adapter
        // Items are laid out as a vertical list.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Both buttons share one listener class, told apart by its ClickAction.
        binding.primaryButton.setOnClickListener(
            ProfileFragmentClickListener(this, ProfileFragmentClickListener.ClickAction.LOG_OUT),
        )
        binding.secondaryButton.setOnClickListener(
            ProfileFragmentClickListener(this, ProfileFragmentClickListener.ClickAction.ADD_MONEY),
        )
    }

    companion object
}
