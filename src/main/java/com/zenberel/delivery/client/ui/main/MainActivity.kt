/*
 * Runs the client's main screen, where a bottom bar with four tabs (orders, support, info,
 * profile) swaps the orders and profile flow fragments, and the support tab opens the chat while
 * keeping the previous tab selected. Intents and deep links become a MainPath that navigateToPath
 * routes, on first creation and again in onNewIntent. Each onResume shows at most one
 * interruption, checked in a fixed order: required update, maintenance, region choice, optional
 * update, notification permission, then the promo tooltip. The promo tooltip is resolved from
 * remote config and display history, shown over a dimmed overlay after a delay, and closed through
 * shared state (promoPopup, pendingPromoPopup, promoPopupShown) that each dismissal path resets
 * together. A bottom panel container is laid over the coordinator, and its layout changes keep the
 * fragment container and the panel above the bar.
 */
package com.zenberel.delivery.client.ui.main

import app.analytics.Analytics
import dispatch.DispatchTask
import app.core.context.ToolbarActivity
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import appupdate.AppUpdateManagerHelper
import auth.AuthProvider
import app.deferred.AutoUpdateProvider
import com.google.android.material.bottomnavigation.BottomNavigationItemView as BottomNavItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView as BottomNavMenuView
import build.BuildFlags
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import ru.mibetec.base.ui.views.PopUpViewTooltip.Builder
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.login_ui.LoginActivity
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateState
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate
import com.zenberel.delivery.client.model.promo.PromoPopupType
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.auto_update.UpdateBottomPanel
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdateActivity
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebActivity
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment
import com.zenberel.delivery.client.ui.profile.flow.ProfilePath
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import com.zenberel.delivery.client.ui.select_region.SelectRegionActivity
import androidx.core.content.ContextCompat as ContextResources
import appconfig.AppConfigProvider
import app.analytics.events.ReferralProgramBubbleShownEvent
import app.analytics.events.SubscriptionPlanBubbleShownEvent
import dagger.android.AndroidInjection as Injector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as CoordinatorLayoutParams
import maintenance.MaintenanceProvider
import app.dialog.AlertMessage
import ru.mibetec.base.ui.alerts.AlertType
import com.google.android.material.navigation.NavigationBarItemView as NavBarItemView
import orderdetails.OrderDetailsIntentFactory
import org.joda.time.DateTime
import org.joda.time.Days
import app.ui.mapping.PermissionProvider
import promo.popup.PromoPopup
import promo.popup.PromoPopupStorage
import app.tracking.RegionRepository
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.AndroidUtils
import ru.mibetec.base.utils.ImageLoader
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.maintenance_mode.MaintenanceActionListener
import ru.mibetec.client.ui.onboarding.OnboardingPreferences
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.maintenance_mode.UseCase
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.remoteconfig.RemoteConfigHolder
import app.scheduling.AppSchedulers
import app.helpdesk.HelpDeskEddyChatRepository as SessionTracker
import app.util.showSimpleSnackbar
import ru.mibetec.base.ui.views.PopUpViewTooltip as Tooltip
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

open class MainActivity : ToolbarActivity(), MaintenanceActionListener {
    /**
     * Schedules the delayed promo display; onDestroy cancels it, and a cancelled Timer accepts no
     * new tasks.
     */
    private val timer = Timer()

    @Inject
    lateinit var uiHandler: Handler
    /**
     * Inflated in onCreate and added to the coordinator, so it is non-null from then on and the
     * `!!` uses after onCreate rely on that.
     */
    var bottomPanelContainer: ViewGroup? = null

    var bottomNavigation: BottomNavigationView? = null
    var overlayView: View? = null
    var promoPopup: Tooltip? = null
    /**
     * Set when a promo tooltip is scheduled and cleared once the delayed display has run, so a
     * non-null value marks the window between scheduling and display.
     */
    var pendingPromoPopup: PromoPopup? = null
    var updateSubscription: Disposable? = null
    /**
     * The tab whose fragment is shown; openChatSupport uses it to put the selection back after the
     * support tab is tapped.
     */
    var selectedTabId = R.id.menu_orders
    /**
     * True while the tooltip is meant to be visible; the delayed task checks it, so a dismissal
     * before the delay ends stops the display.
     */
    var promoPopupShown = false

    @Inject
    lateinit var maintenanceModeProvider: MaintenanceProvider
    @Inject
    lateinit var firebaseConfigProvider: FirebaseConfigProviderContract

    @Inject
    lateinit var remoteConfigProvider: AppConfigProvider

    @Inject
    lateinit var regionSettings: RegionRepository

    @Inject
    lateinit var appUpdateProvider: AutoUpdateProvider

    @Inject
    lateinit var appUpdateManagerHelper: AppUpdateManagerHelper

    @Inject
    lateinit var authProvider: AuthProvider

    @Inject
    lateinit var onboardingSettings: OnboardingPreferences

    @Inject
    lateinit var orderDetailsNavigator: RemoteConfigHolder

    @Inject
    lateinit var sessionTracker: SessionTracker

    @Inject
    lateinit var promoPopupResolver: PromoPopupStorage

    @Inject
    lateinit var notificationPermissionChecker: PermissionProvider

    /**
     * Non-null while the optional update panel is showing, which stops onResume from opening a
     * second one; the dismiss listener clears it.
     */
    var optionalUpdateDialog: UpdateBottomPanel? = null
    private val destroyDisposables = CompositeDisposable()
    private val pauseDisposables = CompositeDisposable()
    /**
     * Posts the margin update instead of running it inside the layout pass that triggered the
     * listener; it is added in onResume and removed in onPause.
     */
    private val bottomPanelLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        bottomPanelContainer!!.post { requestBottomPanelUpdateBottomMargin() }
    }

    /**
     * Tag of the maintenance fragment that maintenanceActionButtonClick looks up; while it is
     * null, the click does nothing.
     */
    var maintenanceFragmentTag: String? = null
    companion object {
        /**
         * Stored in the companion, so the greeting is shown at most once per process, across all
         * instances of this activity.
         */
        @JvmStatic
        var greetingShown: Boolean? = false

        /**
         * A deep-link intent is routed by its data URI, and any other intent by its
         * INTENT_PARAM_INITIAL_PATH extra; a null intent always maps to the root path.
         */
        @JvmStatic
        fun mainPathFromIntent(intent: Intent?): MainPath {
            if (intent == null)
                return MainPath.Root

            val intentString = if (AndroidUtils.isDeepLinkIntent(intent)) {
                intent.data!!.toString()
            }
            else {
                intent.getStringExtra("INTENT_PARAM_INITIAL_PATH")
            }
            return MainPath.fromLink(intentString)
        }
    }
    /**
     * Collapses the maintenance fragment only when it is a TrivialBottomPanelFlowFragment; a
     * missing tag, a missing fragment or any other fragment type is ignored.
     */
    override fun maintenanceActionButtonClick() {
        if (maintenanceFragmentTag != null) {
            val fragment = supportFragmentManager.findFragmentByTag(maintenanceFragmentTag)
            if (fragment != null) {
                when (fragment) {
                    is TrivialBottomPanelFlowFragment -> fragment.collapse()
                }
            }
        }
    }
    /**
     * Handles two request codes. Request code 2 shows the welcome banner only on RESULT_OK with
     * data present, and request code 250 pushes UPDATE_CANCELLED into the update state stream when
     * the user cancels.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == 2 && resultCode == Activity.RESULT_OK && intent != null) {
            showWelcomeBanner(intent.getStringExtra("user_name"))
        }

        if (requestCode == 250) {
            when (resultCode) {
                Activity.RESULT_CANCELED -> appUpdateManagerHelper.updateStates.onNext(AppUpdateState.UPDATE_CANCELLED)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Dagger fills the @Inject fields before super.onCreate, so they are set before anything
        // in the base creation could read them.
        Injector.inject(this)

        super.onCreate(bundle)

        // Inflating against coordinator without attaching yields layout params of the root's type,
        // which the cast needs before gravity is set and the view is added.
        bottomPanelContainer = LayoutInflater.from(this).inflate(R.layout.view_bottom_panel_container, coordinator, false) as ViewGroup
        val layoutParams = bottomPanelContainer!!.layoutParams as CoordinatorLayoutParams
        layoutParams.gravity = Gravity.BOTTOM
        coordinator.addView(bottomPanelContainer)
        bottomNavigation = findViewById(R.id.bottom_navigation)
        overlayView = findViewById(R.id.overlay)
        // Tapping the dimmed overlay closes the tooltip and resets all of its state, the same way
        // the tooltip's close button does.
        overlayView!!.setOnClickListener {
            promoPopup?.dismiss()
            promoPopup = null
            overlayView!!.setBackgroundColor(Color.TRANSPARENT)
            overlayView!!.visibility = View.GONE
            promoPopupShown = false
        }
        // While the container is showing, any movement of the bottom panel during the delay before
        // display cancels the pending tooltip; once the delayed task has cleared
        // pendingPromoPopup, panel moves leave the tooltip alone.
        bottomPanel.onPositionChangedCallback = { _, _ ->
            if (bottomPanelContainer!!.isShown) {
                if (pendingPromoPopup != null) {
                    promoPopup?.dismiss()
                    promoPopup = null
                    pendingPromoPopup = null
                    overlayView!!.setBackgroundColor(Color.TRANSPARENT)
                    overlayView!!.visibility = View.GONE
                    promoPopupShown = false
                }
            }
        }

        // All four items share group 0 and order 0, so they appear in the order they are added.
        val menu = bottomNavigation!!.menu
        menu.add(0, R.id.menu_orders, 0, getString(R.string.bottom_tab_orders))
            .setIcon(R.drawable.ic_bottom_tab_orders)
        menu.add(0, R.id.menu_support, 0, getString(R.string.bottom_tab_support))
            .setIcon(R.drawable.ic_bottom_tab_support)
        menu.add(0, R.id.menu_info, 0, getString(R.string.bottom_tab_info))
            .setIcon(R.drawable.ic_bottom_tab_info)
        menu.add(0, R.id.menu_profile, 0, getString(R.string.bottom_tab_profile))
            .setIcon(R.drawable.ic_bottom_tab_profile)

        // Turn off the shifting mode of the menu view and its items through reflection
        val bottomNavigationMenuView =
            bottomNavigation!!.getChildAt(0) as BottomNavMenuView
        try {
            val shiftMode =
                bottomNavigationMenuView.javaClass.getDeclaredField("mShiftingMode")
            shiftMode.isAccessible = true
            shiftMode.setBoolean(bottomNavigationMenuView, false)
            shiftMode.isAccessible = false

            // If the shifting field is missing or inaccessible, the exception skips this per-item
            // loop as well, and the items keep their default shifting.
            for (i in 0 until bottomNavigationMenuView.childCount) {
                val item =
                    bottomNavigationMenuView.getChildAt(i) as BottomNavItemView
                item.setShifting(false)

                // Re-applies each item's checked state after its shifting mode changes, so the
                // highlighted tab stays in step with the menu data.
                item.setChecked(item.itemData!!.isChecked)
            }
        } catch (ignored: NoSuchFieldException) {
        } catch (ignored: IllegalAccessException) {
        }

        // The state sets are matched in order: enabled and unchecked items get gray_3, and the
        // enabled, checked item gets blue_1. The icon tint below uses the same pairs.
        bottomNavigation!!.itemTextColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            ),
            intArrayOf(
                ContextResources.getColor(this, R.color.gray_3),
                ContextResources.getColor(this, R.color.blue_1),
            )
        )
        bottomNavigation!!.itemIconTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            ),
            intArrayOf(
                ContextResources.getColor(this, R.color.gray_3),
                ContextResources.getColor(this, R.color.blue_1),
            )
        )
        bottomNavigation!!.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        bottomNavigation!!.setOnItemSelectedListener(navItemSelectedListener)

        // Creates the profile badge hidden up front; onStart's unread-chat stream then only
        // toggles its visibility.
        updateTabBadge(R.id.menu_profile, false)

        toolbar.navigationIcon = null
        setAppBarVisible(true)
        // On first creation, the orders fragment is committed at once, so that path handlers that
        // cast currentFragment find it in place.
        if (bundle == null) {
            selectTab(R.id.menu_orders)
            supportFragmentManager.executePendingTransactions()
            navigateToPath(mainPathFromIntent(intent))
        } else {
            // After recreation, the fragment manager restores the shown fragment, but
            // selectedTabId falls back to orders, so it is set again when profile was showing.
            val fragment: Fragment? = currentFragment
            if (fragment != null && fragment is ProfileFlowFragment) {
                selectedTabId = R.id.menu_profile
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Drops a promo display still waiting on the timer, so it cannot post to the handler after
        // destruction.
        timer.cancel()
        promoPopupShown = false
        pauseDisposables.clear()
        destroyDisposables.clear()
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        navigateToPath(mainPathFromIntent(intent))
    }

    override fun onPause() {
        super.onPause()
        // The subscriptions cleared here are made again in each onResume, so they stay live only
        // while the activity is in the foreground.
        pauseDisposables.clear()
        updateSubscription?.dispose()
        bottomPanelContainer?.removeOnLayoutChangeListener(bottomPanelLayoutListener)
    }

    override fun onResume() {
        super.onResume()

        // Paired with the removal in onPause, so the listener is attached only once per resume.
        bottomPanelContainer!!.addOnLayoutChangeListener(bottomPanelLayoutListener)
        val shouldSkipOnboarding = intent.getBooleanExtra("INTENT_PARAM_SHOULD_SKIP_ONBOARDING", false)
        // Only ever sets the flag to true; an intent without the extra leaves the stored value as
        // it was.
        if (shouldSkipOnboarding) {
            onboardingSettings.onboardingShown = true
        }

        val maintenanceUseCase = UseCase.ON_START
        val isInMaintenanceMode = maintenanceModeProvider.isUnderMaintenance(maintenanceUseCase)
        val isRegionSelected = regionSettings.isRegionSelected
        // The dialog is offered only when the permission is missing and this caller has not yet
        // shown the dialog.
        val shouldShowNotificationPermissionDialog = !notificationPermissionChecker.isPermissionGranted() &&
            !notificationPermissionChecker.wasDialogShown(CallerType.MAIN_ACTIVITY)

        // A promo popup is picked only once: both popups need a valid url, unused display count
        // and an expired gap since the latest one was shown; the one shown fewer times wins
        var resolvedPromoPopup: PromoPopup? = null
        val promoConfigProvider = promoPopupResolver.appConfigProvider
        val promoStorage = promoPopupResolver.storage
        // wasChecked is set before any check, so resolution runs at most once per resolver, even
        // when the user is not authorized or the popup is never displayed.
        if (!promoPopupResolver.wasChecked) {
            promoPopupResolver.wasChecked = true
            if (promoPopupResolver.authProvider.isAuthorized()) {
                val referralUrl = promoConfigProvider.getAppClientConfig().entries["referral_program_url"] as String?
                val isReferralUrlValid = referralUrl != null && URLUtil.isValidUrl(referralUrl)
                val subscriptionUrl = promoConfigProvider.getAppClientConfig().entries["subscription_plan_url"] as String?
                val isSubscriptionUrlValid = subscriptionUrl != null && URLUtil.isValidUrl(subscriptionUrl)
                val referralType = PromoPopupType.REFERRAL_PROGRAM
                var lastShownDate = promoPopupResolver.getLastShownDate(referralType)
                val subscriptionType = PromoPopupType.SUBSCRIPTION_PLAN
                val subscriptionShownDate = promoPopupResolver.getLastShownDate(subscriptionType)
                // Keeps the later of the two last-shown dates. For example, referral shown on day
                // 3 and subscription on day 5 gives day 5; with no referral date, the subscription
                // date (possibly null) is used.
                if (if (lastShownDate != null && subscriptionShownDate != null) !lastShownDate.isAfter(subscriptionShownDate) else lastShownDate == null) {
                    lastShownDate = subscriptionShownDate
                }
                // With no earlier display the gap counts as passed. For example, a gap setting of
                // 7 with the latest display 4 days ago gives 4 < 7, so neither popup qualifies.
                val isGapPassed = !(lastShownDate != null &&
                    Days.daysBetween(lastShownDate, DateTime.now()).days < promoConfigProvider.getAppClientConfig().getInt(7, "promo_popup_gap_days"))
                val canShowReferral = promoPopupResolver.getShownCount(referralType) <
                    promoConfigProvider.getAppClientConfig().getInt(2, "promo_popup_display_count")
                // A popup is skipped for good once its section has been visited; a missing flag
                // (null) counts as not visited.
                val referralPopup = if (promoStorage.getBoolean("relativeSectionVisited" + referralType.name) != true &&
                    isReferralUrlValid && canShowReferral && isGapPassed
                ) {
                    // Marks the final allowed display. For example, a count limit of 2 and one
                    // earlier display gives 1 == 2 - 1, so the close label replaces the later
                    // label.
                    val isLastShow = promoPopupResolver.getShownCount(referralType) ==
                        promoConfigProvider.getAppClientConfig().getInt(2, "promo_popup_display_count") - 1
                    PromoPopup(referralType, isLastShow, referralUrl!!)
                } else {
                    null
                }
                val canShowSubscription = promoPopupResolver.getShownCount(subscriptionType) <
                    promoConfigProvider.getAppClientConfig().getInt(2, "promo_popup_display_count")
                val subscriptionPopup = if (promoStorage.getBoolean("relativeSectionVisited" + subscriptionType.name) != true &&
                    isSubscriptionUrlValid && canShowSubscription && isGapPassed
                ) {
                    val isLastShow = promoPopupResolver.getShownCount(subscriptionType) ==
                        promoConfigProvider.getAppClientConfig().getInt(2, "promo_popup_display_count") - 1
                    PromoPopup(subscriptionType, isLastShow, subscriptionUrl!!)
                } else {
                    null
                }
                // When both qualify and their counts are equal, the subscription popup wins,
                // because the comparison uses <=.
                resolvedPromoPopup = if (referralPopup != null && subscriptionPopup != null) {
                    if (promoPopupResolver.getShownCount(subscriptionType) <= promoPopupResolver.getShownCount(referralType)) {
                        subscriptionPopup
                    } else {
                        referralPopup
                    }
                } else {
                    referralPopup ?: subscriptionPopup
                }
            }
        }
        val shouldShowPromoPopup = resolvedPromoPopup != null
        val lastAppUpdateState = appUpdateProvider.pendingUpdate
        val isUpdateAvailable = lastAppUpdateState != null
        // The build flag can turn off required updates; they then fall through to the checks
        // below.
        val isToRequiredUpdate = !BuildFlags.isRequiredUpdateDisabled() && isUpdateAvailable &&
            lastAppUpdateState!!.necessity == PendingUpdate.Necessity.REQUIRED
        if (isToRequiredUpdate) {
            // A required update replaces this screen
            val updateIntent = Intent(this, RequiredUpdateActivity::class.java)
            startActivity(updateIntent)
            finish()
        } else if (isInMaintenanceMode) {
            val fragmentManager = supportFragmentManager
            // Shows the maintenance screen 300 ms later on the UI thread instead of at once.
            uiHandler.postDelayed(
                DispatchTask(this, 2, maintenanceUseCase, fragmentManager),
                300L,
            )
        } else if (!isRegionSelected) {
            val regionIntent = Intent(this, SelectRegionActivity::class.java)
            // Back navigation is blocked on the region screen, and the skip-onboarding choice from
            // this intent is passed along.
            regionIntent.putExtra("should_block_navigation_back", true)
            regionIntent.putExtra("should_skip_onboarding", shouldSkipOnboarding)
            startActivity(regionIntent)
        } else if (isUpdateAvailable && lastAppUpdateState!!.necessity == PendingUpdate.Necessity.OPTIONAL) {
            // Dismissing through the panel's callback also fires the dismiss listener, which
            // clears the field so a later resume can show the panel again.
            if (optionalUpdateDialog == null) {
                optionalUpdateDialog = UpdateBottomPanel(this, strings, appUpdateProvider) {
                    optionalUpdateDialog?.dismiss()
                }
                optionalUpdateDialog!!.setOnDismissListener {
                    optionalUpdateDialog = null
                }
                optionalUpdateDialog!!.show()
            }
        } else if (shouldShowNotificationPermissionDialog) {
            NotificationPermissionFragment.show(supportFragmentManager, CallerType.MAIN_ACTIVITY)
        } else if (shouldShowPromoPopup) {
            // This branch runs only when no earlier check in the chain applied, so a resolved
            // popup can go unshown on this resume.
            resolvedPromoPopup?.let { promoPopupItem ->
                pendingPromoPopup = promoPopupItem
                val bodyView = LayoutInflater.from(this).inflate(R.layout.promo_popup_body_view, null)
                // A no-op listener makes the body clickable, so the body consumes taps on its own
                // area.
                bodyView.setOnClickListener { }
                val bodyTitleView = bodyView.findViewById<TextView>(R.id.message_title)
                val bodyTextView = bodyView.findViewById<TextView>(R.id.message_text)
                val closeView = bodyView.findViewById<TextView>(R.id.message_close)
                val actionView = bodyView.findViewById<TextView>(R.id.message_action)
                val messageImage = bodyView.findViewById<ImageView>(R.id.message_image)

                bodyTextView.text = strings.getString(promoPopupItem.type.bodyRes)
                bodyTitleView.text = strings.getString(promoPopupItem.type.titleRes)
                // On the final allowed display, the dismiss button uses the close text instead of
                // the later text.
                closeView.text = if (promoPopupItem.isFinalDisplay) {
                    strings.getString(promoPopupItem.type.closeRes)
                } else {
                    strings.getString(promoPopupItem.type.laterRes)
                }
                actionView.text = strings.getString(promoPopupItem.type.showRes)
                messageImage.setImageDrawable(ContextResources.getDrawable(this, promoPopupItem.type.imageRes))

                val tabProfile = bottomNavigation!!.findViewById<View>(R.id.menu_profile)
                // Find the activity behind this context
                var context: Context = this
                var activity: Activity? = null
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                // The tooltip is anchored to the profile tab's view and sits 8 dp from it.
                val builder = Builder({ activity }, tabProfile)
                val adapter = builder.tooltip as Tooltip
                adapter.setCustomView(bodyView)
                adapter.setDistanceWithView(AndroidUtils.dpToPx(this, 8))

                promoPopup = builder.show()
                promoPopup!!.setArrowHeight(AndroidUtils.dpToPx(this, 6))
                promoPopup!!.setArrowWidth(AndroidUtils.dpToPx(this, 6))
                overlayView!!.setBackgroundColor(ContextResources.getColor(this, R.color.gray_overlay_medium_dark))
                AndroidUtils.show(overlayView)
                promoPopupShown = true
                // Runs after 500 ms on the timer's background thread, so the work is posted to
                // uiHandler to touch views.
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            uiHandler.post {
                                // Skipped when the overlay or a button has dismissed the tooltip
                                // during the delay, so only displays that happened are recorded.
                                if (promoPopupShown) {
                                    // Half the tab width offsets the tooltip from the bottom-start
                                    // corner of the profile tab.
                                    val x = tabProfile.width / 2
                                    promoPopup!!.showAtLocation(bottomNavigation!!.findViewById<View>(R.id.menu_profile), Gravity.BOTTOM or Gravity.START, x, 0)
                                    // The display is counted and dated, for the display limit and the gap of later launches.
                                    promoPopupResolver.recordDisplay(promoPopupItem)
                                }
                                // Cleared whether or not the tooltip was shown, which ends the
                                // window in which bottom panel moves cancel it.
                                pendingPromoPopup = null
                            }
                        }
                    },
                    500L,
                )
                // The shown event is tracked when the tooltip is scheduled, before the delayed
                // display and its promoPopupShown check.
                when (promoPopupItem.type) {
                    PromoPopupType.REFERRAL_PROGRAM -> Analytics.trackEvent(ReferralProgramBubbleShownEvent.INSTANCE)
                    PromoPopupType.SUBSCRIPTION_PLAN -> Analytics.trackEvent(SubscriptionPlanBubbleShownEvent.INSTANCE)
                    else -> {}
                }
                // The action button closes the tooltip the same way as the overlay does, then
                // opens the matching profile screen through navigateToPath.
                actionView.setOnClickListener {
                    promoPopup?.dismiss()
                    promoPopup = null
                    overlayView!!.setBackgroundColor(Color.TRANSPARENT)
                    overlayView!!.visibility = View.GONE
                    promoPopupShown = false
                    when (promoPopupItem.type) {
                        PromoPopupType.REFERRAL_PROGRAM -> {
                            navigateToPath(MainPath.Profile(ProfilePath.ReferralProgram))
                        }
                        PromoPopupType.SUBSCRIPTION_PLAN -> {
                            navigateToPath(MainPath.Profile(ProfilePath.SubscriptionPlan))
                        }
                        else -> {}
                    }
                }
                closeView.setOnClickListener {
                    promoPopup?.dismiss()
                    promoPopup = null
                    overlayView!!.setBackgroundColor(Color.TRANSPARENT)
                    overlayView!!.visibility = View.GONE
                    promoPopupShown = false
                }
            }
        }
        // On a switch to logged in, the orders tab is selected; errors are ignored. The
        // subscription ends in onPause.
        authProvider.observeAuthorization()
            .observeOn(AppSchedulers.mainThreadScheduler)
            .subscribe({ isLoggedIn ->
                if (isLoggedIn) {
                    selectTab(R.id.menu_orders)
                }
            }, { })
            .also { pauseDisposables.add(it) }

        // Kept in its own field and disposed in onPause; its emissions and errors are ignored.
        updateSubscription = appUpdateManagerHelper.updateStates
            .observeOn(AppSchedulers.mainThreadScheduler)
            .subscribe({ }, { })

        // Needs authProvider to return a user whenever shouldGreetUser is true, because the name
        // is read with `!!`.
        if (!greetingShown!!) {
            if (authProvider.shouldGreetUser) {
                greetingShown = true
                val user: User? = authProvider.getUser()
                showWelcomeBanner(user!!.name)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Shows or hides the profile badge from the chat's unread state; emissions are cast to
        // Boolean.
        val disposable = supportChat.observeChanges()
            .observeOn(AppSchedulers.mainThreadScheduler)
            .subscribe { hasUnread ->
                updateTabBadge(R.id.menu_profile, hasUnread as Boolean)
            }
        disposables.add(disposable)

        sessionTracker.observeChatState()
    }

    /**
     * Keeps the bottom panel and the tabs' container above the bar itself (the promo tooltip's
     * layer grows the bar's container to the whole screen); unchanged margins are not set again,
     * so the layout it causes does not call back here.
     */
    private fun requestBottomPanelUpdateBottomMargin() {
        val containerParams = fragmentContainer.layoutParams as ViewGroup.MarginLayoutParams
        if (containerParams.bottomMargin != bottomNavigation!!.height) {
            containerParams.bottomMargin = bottomNavigation!!.height
            fragmentContainer.layoutParams = containerParams
        }
        val params = bottomPanel.layoutParams as ViewGroup.MarginLayoutParams
        if (params.bottomMargin != bottomNavigation!!.height) {
            params.bottomMargin = bottomNavigation!!.height
            bottomPanel.layoutParams = params
        }
    }

    /**
     * Checks run in order: maintenance for order creation first, then server problems, and only
     * then is the order screen opened with origin NEW and the given params (null allowed).
     */
    fun navigateToCreateOrder(params: Map<String, String>?) {
        val maintenanceUseCase = UseCase.ON_CREATE_ORDER
        val isInMaintenanceMode = maintenanceModeProvider.isUnderMaintenance(maintenanceUseCase)
        if (isInMaintenanceMode) {
            val fragmentManager = supportFragmentManager
            uiHandler.postDelayed(
                DispatchTask(this, 2, maintenanceUseCase, fragmentManager),
                300L,
            )
            return
        }
        if (AndroidUtils.hasServerProblems(this)) {
            AlertMessage(AlertType.Failure, getString(R.string.rector_server_problems_message), null, null, null, null, true, null, null)
                .show2(this)
            return
        }
        startActivity(ZenreRixActivity.createIntent(this, ZenreRixOrigin.NEW, null, false, params))
    }

    /**
     * Paths that open tabs select the tab and commit the change at once before casting
     * currentFragment, so the cast sees the new fragment. Any path without a branch here throws
     * IllegalArgumentException.
     */
    fun navigateToPath(path: MainPath) {
        when (path) {
            is MainPath.Root -> {
                // nothing to do for the root path
            }
            is MainPath.CreateOrder -> {
                navigateToCreateOrder(path.params)
            }
            is MainPath.CreateBuyoutOrder -> {
                // The buyout path is ignored entirely when no buyout web form is configured.
                if (remoteConfigProvider.getAppClientConfig().orderFormBuyoutWebFormUri == null) return

                // Uses the same maintenance and server-problem checks as navigateToCreateOrder, in
                // the same order.
                val maintenanceUseCase = UseCase.ON_CREATE_ORDER
                val isInMaintenanceMode = maintenanceModeProvider.isUnderMaintenance(maintenanceUseCase)
                if (isInMaintenanceMode) {
                    val fragmentManager = supportFragmentManager
                    uiHandler.postDelayed(
                        DispatchTask(this, 2, maintenanceUseCase, fragmentManager),
                        300L,
                    )
                } else if (AndroidUtils.hasServerProblems(this@MainActivity)) {
                    AlertMessage(AlertType.Failure, getString(R.string.rector_server_problems_message), null, null, null, null, true, null, null)
                        .show2(this@MainActivity)
                } else {
                    val intent = Intent(this, ComposeBuyoutOrderWebActivity::class.java)
                    startActivity(intent)
                }
            }
            is MainPath.OrderDetails -> {
                // Order details open in their own activity, and the current tab is left unchanged.
                val intent = OrderDetailsIntentFactory.createIntent(this, path.orderId, true)
                startActivity(intent)
            }
            is MainPath.OrdersList -> {
                selectTab(R.id.menu_orders)
                supportFragmentManager.executePendingTransactions()

                // The cast relies on selectTab having left an OrdersListFlowFragment as the
                // current fragment.
                val currentOrdersListFlow = currentFragment as OrdersListFlowFragment
                currentOrdersListFlow.presenter.onOpenOrdersPageRequested(path.pageType)
            }
            is MainPath.Profile -> {
                selectTab(R.id.menu_profile)
                supportFragmentManager.executePendingTransactions()

                // The profile flow's view model provides the router, screen factory, config and
                // strings used for the inner navigation below.
                val currentProfileFlow = currentFragment as ProfileFlowFragment
                val profilePath = path.profilePath
                val presenter = currentProfileFlow.viewModel
                val resourcesProvider = presenter.strings
                val configProvider = presenter.appConfigProvider
                val screens = presenter.screenFactory
                val router = presenter.innerRouter
                // Guests and the root path leave the profile tab on its first screen. Each
                // sub-screen then also needs its own config flag or a valid URL, and otherwise
                // nothing happens.
                if (presenter.authProvider.isAuthorized() && profilePath != ProfilePath.Root) {
                    when (profilePath) {
                        ProfilePath.EditProfile -> router.navigateTo(screens.editProfile())
                        ProfilePath.NotificationCenter -> {
                            if (configProvider.getAppClientConfig().getBoolean("is_notification_center_enabled", false)) {
                                router.navigateTo(screens.notificationCenter())
                            }
                        }
                        ProfilePath.ReferralProgram -> {
                            val url = configProvider.getAppClientConfig().entries["referral_program_url"]
                            if (url != null && URLUtil.isValidUrl(url)) {
                                val title = resourcesProvider.getString(R.string.main_title_1)
                                router.navigateTo(screens.referralProgram(title, url))
                            }
                        }
                        ProfilePath.SubscriptionPlan -> {
                            val url = configProvider.getAppClientConfig().entries["subscription_plan_url"]
                            if (url != null && URLUtil.isValidUrl(url)) {
                                val title = resourcesProvider.getString(R.string.main_title_2)
                                router.navigateTo(screens.subscriptionPlan(title, url))
                            }
                        }
                        // Top-up needs both the client flag and a balance provider in the server
                        // config.
                        ProfilePath.TopUp -> {
                            if (configProvider.getAppClientConfig().getBoolean("is_top_up_balance_enabled", false) &&
                                configProvider.getAppServerConfig().findTopUpBalanceProvider() != null
                            ) {
                                router.navigateTo(screens.topUp())
                            }
                        }
                        ProfilePath.Root -> {}
                    }
                }
            }
            is MainPath.Chat -> {
                openChatSupport()
            }
            is MainPath.Login -> {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            }
            is MainPath.Register -> {
                val intent = Intent(this, RegistrationActivity::class.java)
                startActivity(intent)
            }
            else -> throw IllegalArgumentException("Unhandled path: " + path.link)
        }
    }

    /**
     * resId must not be null, because the `!!` throws on null. The info tab only moves the bar
     * selection, since it has no fragment here.
     */
    fun selectTab(@IdRes resId: Int?) {
        selectedTabId = resId!!
        // The listener is detached while the selection is set, so setting selectedItemId cannot
        // call back into selectTab.
        bottomNavigation!!.setOnItemSelectedListener(null)

        bottomNavigation!!.selectedItemId = resId

        bottomNavigation!!.setOnItemSelectedListener(navItemSelectedListener)

        var nextFragment: Fragment? = null
        if (resId == R.id.menu_orders) {
            nextFragment = OrdersListFlowFragment()
        } else if (resId == R.id.menu_profile) {
            nextFragment = ProfileFlowFragment()
        }
        if (nextFragment == null) return

        val fragment = currentFragment
        // The fragment is replaced only when its class changes, so reselecting the current tab
        // keeps its state.
        if (fragment == null || fragment.javaClass != nextFragment.javaClass) {
            showFragment(nextFragment, true, true, BaseActivity.TransactionType.REPLACE)
        }
    }

    /**
     * The chat flag is read with true as its default, so the chat opens unless config turns it
     * off.
     */
    fun openChatSupport() {
        val chatEnabled = remoteConfigProvider.getAppClientConfig().getBoolean("is_chat_support_enabled", true)
        if (chatEnabled) {
            // Puts the bar back on the last content tab, because the support tab has no fragment
            // of its own.
            bottomNavigation!!.selectedItemId = selectedTabId
            supportChat.attachContext(this@MainActivity)
        } else {
            showSimpleSnackbar(strings.getString(R.string.call_support_disabled), SnackbarStyle.ERROR)
        }
    }

    /**
     * Tapping the support tab opens the chat; every other tab goes through selectTab.
     */
    private val navItemSelectedListener = NavigationBarView.OnItemSelectedListener { item ->
        when (item.itemId) {
            R.id.menu_orders -> {
                selectTab(R.id.menu_orders)
            }
            R.id.menu_support -> {
                openChatSupport()
            }
            R.id.menu_info -> {
                selectTab(R.id.menu_info)
            }
            R.id.menu_profile -> {
                selectTab(R.id.menu_profile)
            }
        }
        // Returning true lets the bar mark the tapped item as selected; the support tab is left
        // unmarked, as openChatSupport has put the selection back.
        item.itemId != R.id.menu_support
    }

    /**
     * The profile badge is the one driven here, hidden in onCreate and toggled from the chat's
     * unread state in onStart.
     */
    fun updateTabBadge(tabId: Int, needToShow: Boolean) {
        // NO_ID is rejected before any badge is created or stored. A badge is created once per
        // tab and reused by later calls.
        val badge = bottomNavigation!!.getOrCreateBadge(tabId)
        badge.backgroundColor = ContextResources.getColor(this, R.color.orange_1)
        badge.isVisible = needToShow
    }

    /**
     * Clears the bottom panel before inflating the banner, and opens the panel (collapsed, it lies
     * below the bar). The banner is removed after 700 ms or when its button is tapped, whichever
     * comes first.
     */
    fun showWelcomeBanner(userName: String?) {
        bottomPanel.removeAllViews()
        val view = LayoutInflater
            .from(this)
            .inflate(R.layout.view_welcome_banner, bottomPanel)
        bottomPanel.expand(false)
        view.findViewById<Button>(R.id.apply_button)
            .also {
                it.setOnClickListener {
                    bottomPanel.removeAllViews()
                }
                it.text = strings.getString(R.string.welcome_banner_button)
            }
        // A null user name is put into the text as an empty string.
        view.findViewById<TextView>(R.id.short_description).text =
            strings.formatString(
                R.string.welcome_banner_text,
                mapOf("user_name" to userName.orEmpty()),
            )

        val imageView = view.findViewById<ImageView>(R.id.image)
        // The image is loaded from the remote-config URL for the registration popup.
        ImageLoader.with(this)
            .load(Uri.parse(remoteConfigProvider.getAppClientConfig().successfulRegistrationPopupImageUrl))
            .into(imageView)
        // The removal runs even if the button has already cleared the panel; removing the views
        // again is harmless.
        uiHandler.postDelayed(
            { bottomPanel.removeAllViews() },
            700L,
        )
    }

}
