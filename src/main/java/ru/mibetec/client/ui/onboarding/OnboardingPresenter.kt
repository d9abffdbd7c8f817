/*
 * Drives a three-slide onboarding screen by building the slides and handing them to the view for
 * measuring. When onItemsMeasured arrives, it fills the adapter and starts two timers. One timer
 * schedules an OnboardingTimerTask after 8 seconds. The other logs the visible slide after 2
 * seconds, except slide 0, which is logged at once. Dragging, Next and detaching cancel the
 * timers, and going idle restarts only the logging one, while the back action wipes the country
 * choice, caches, databases and most shared preferences before restarting the process.
 */
package ru.mibetec.client.ui.onboarding

import app.analytics.Analytics
import android.content.Intent
import app.buildinfo.BuildConfig
import app.cache.AppCacheCleaner
import app.startup.CountrySelection
import cache.CacheManager
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.main.MainPath
import com.jakewharton.processphoenix.ProcessPhoenix
import app.startup.CountryProvider
import app.analytics.events.OnboardCreateOrderTapEvent
import app.analytics.events.OnboardNextTapEvent
import app.analytics.events.OnboardScreenDisplayedEvent
import app.analytics.events.OnboardSkipButtonTapEvent
import app.analytics.events.OnboardingStartScreenShown
import java.io.File
import java.util.Timer
import app.localization.Strings
import app.scheduling.ApplicationRestarter
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.analytics.events.OnboardingEvents.FlowType

class OnboardingPresenter(
    private val strings: Strings,
    private val appBuildConfig: BuildConfig,
    private val countryProvider: CountryProvider,
    private val applicationRestarter: ApplicationRestarter,
    private val cacheManager: CacheManager
) : BaseMoxyPresenter<OnBoardingView>() {

    /**
     * Timers are replaced rather than reused, because a cancelled java.util.Timer cannot schedule
     * again; their tasks run on the Timer's own thread.
     */
    private var autoScrollingTimer: Timer? = null
    private var logScreenViewTimer: Timer? = null

    private val nextScreenTimerLength = 8_000L
    private val logScreenTimerLength = 2_000L
    /**
     * itemCount is set by initializeItems, and visiblePosition only through
     * onVisiblePositionChanged; visiblePosition picks the slide that is logged and scrolled from.
     */
    @JvmField
    var itemCount = 0
    @JvmField
    var visiblePosition = 0

    private fun buildModels(): List<OnBoardingItem> {
        return listOf(
            OnBoardingItem(
                strings.getString(R.string.onboarding_slide1_caption),
                strings.getString(R.string.onboarding_slide1_body),
                R.drawable.ic_onboarding1
            ),
            OnBoardingItem(
                strings.getString(R.string.onboarding_slide2_caption),
                strings.getString(R.string.onboarding_slide2_body),
                R.drawable.ic_onboarding2
            ),
            OnBoardingItem(
                strings.getString(R.string.onboarding_slide3_caption),
                strings.getString(R.string.onboarding_slide3_body),
                R.drawable.ic_onboarding3
            )
        )
    }

    private fun clearTimers() {
        autoScrollingTimer?.cancel()
        logScreenViewTimer?.cancel()
    }

    private fun logNextButton(position: Int) {
        // Analytics positions are one-based, so tapping Next on slide 0 sends
        // OnboardNextTapEvent(1).
        Analytics.trackEvent(OnboardNextTapEvent(position + 1))
    }

    private fun logOrderTap() {
        Analytics.trackEvent(OnboardCreateOrderTapEvent.INSTANCE)
    }

    private fun logSkipButton(position: Int) {
        Analytics.trackEvent(OnboardSkipButtonTapEvent(position + 1))
    }

    @JvmName("logScreenShown")
    internal fun logScreenShown(position: Int) {
        Analytics.trackEvent(OnboardScreenDisplayedEvent(position + 1))
    }

    private fun setLogScreenViewTimer() {
        // For later slides the log waits 2 seconds, so a slide dragged past before then is never
        // logged.
        if (visiblePosition == 0) {
            logScreenShown(visiblePosition)
        } else {
            logScreenViewTimer?.cancel()
            logScreenViewTimer = Timer()
            logScreenViewTimer?.schedule(OnboardingTimerTask(this, 0), logScreenTimerLength)
        }
    }

    @JvmName("setNextPageTimer")
    internal fun setNextPageTimer() {
        autoScrollingTimer?.cancel()
        autoScrollingTimer = Timer()
        autoScrollingTimer?.schedule(OnboardingTimerTask(this, 1), nextScreenTimerLength)
    }

    /**
     * itemCount becomes 3 here, before the list goes to the view for measuring.
     */
    fun initializeItems() {
        val items = buildModels()
        itemCount = items.count()
        viewState.measureItems(items)
    }

    fun onAcceptClicked() {
        logOrderTap() /* Log clicks on 'Create order' */
    }

    /**
     * Requires countryProvider to be a CountrySelection, cacheManager an AppCacheCleaner and
     * applicationRestarter an App; otherwise a cast throws before anything is cleared.
     */
    fun onBackClicked() {
        // Сбрасываем настройки о выбраной страны
        (countryProvider as CountrySelection).selectedCountry = null
        countryProvider.isCountrySelectionConfirmed = false

        // Очищаем кэш, базы данных и пользовательские настройки
        val cacheCleaner = cacheManager as AppCacheCleaner
        val context = cacheCleaner.context
        context.cacheDir.deleteRecursively()
        val databasePrefixes = listOf("mibetec_client")
        // Only databases whose names start with "mibetec_client" are deleted.
        for (database in context.databaseList()) {
            if (databasePrefixes.any { database.startsWith(it) }) {
                context.deleteDatabase(database)
            }
        }
        // Files whose names contain one of these parts are kept
        val keptPreferences = listOf(
            "com.google", "evernote", "firebase", "country", "analytics", "app_launch", "posthog", "adjust"
        )
        // The path leads from filesDir to the shared_prefs folder in the same data directory;
        // listFiles returns null if it is missing, and then nothing is deleted; a file named
        // "country_settings.xml" would be kept because it contains "country".
        File(context.filesDir, "../shared_prefs").listFiles()?.forEach { file ->
            if (keptPreferences.none { file.name.contains(it) }) {
                file.delete()
            }
        }
        cacheCleaner.storage.putStringList(listOf("country_model", "deviceId"))

        // Restart the application
        val app = applicationRestarter as App
        // ProcessPhoenix restarts the process and opens MainActivity at the root path with
        // onboarding not skipped.
        val intent = Intent(app, MainActivity::class.java)
        intent.putExtra("INTENT_PARAM_INITIAL_PATH", MainPath.Root.link)
        intent.putExtra("INTENT_PARAM_SHOULD_SKIP_ONBOARDING", false)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        ProcessPhoenix.triggerRebirth(app, intent)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The mode comes from the static BuildConfig.isGlobalBuild(), not from the injected
        // appBuildConfig.
        if (BuildConfig.isGlobalBuild()) viewState.setGlobalMode() else viewState.setLegacyMode()
        viewState.setSkipCaption(strings.getString(R.string.onboarding_skip_btn_caption))
        viewState.setNextCaption(strings.getString(R.string.onboarding_next_btn_caption))
        viewState.setAcceptCaption(strings.getString(R.string.onboarding_accept_btn_caption))

        // START analytics
        Analytics.trackEvent(OnboardingStartScreenShown(FlowType.REGULAR))
        // END analytics
    }

    /**
     * Timers start only here, once the adapter has the items; with visiblePosition still 0, the
     * first slide is logged immediately.
     */
    fun onItemsMeasured(items: List<OnBoardingItem>) {
        viewState.applyItemsToAdapter(items)
        setNextPageTimer()
        setLogScreenViewTimer()
    }

    fun onNextClicked() {
        // The tap is logged for the slide being left; only the log timer restarts later, when
        // scrolling goes idle.
        logNextButton(visiblePosition) /* Analytics */
        viewState.smoothScrollToPosition(visiblePosition + 1)
        autoScrollingTimer?.cancel()
        logScreenViewTimer?.cancel()
    }

    fun onScrollDragging() {
        clearTimers()
    }

    fun onScrollIdle() {
        setLogScreenViewTimer()
    }

    fun onSkipClicked() {
        // Only logs the tap, with the one-based slide number.
        logSkipButton(visiblePosition)
    }

    fun onVisiblePositionChanged(position: Int) {
        visiblePosition = position
    }

    override fun detachView(view: OnBoardingView) {
        super.detachView(view)

        // Cancelling here keeps scheduled tasks from running after the view is gone.
        clearTimers()
    }
}
