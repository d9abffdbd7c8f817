/*
 * Base activity that inflates a toolbar, a collapsing app bar, a bottom panel and a fragment
 * container, swaps screens into that container, and lets the current fragment intercept back
 * presses. Both configuration hooks force the selected country's system locale. Push opens and
 * order deep links are reported to analytics. onResume and onPause feed updateForegroundState,
 * which records the foreground activity statically. It also tells each registered App to cancel or
 * schedule its background runnable, and to refresh stale order lists on return. Lateinit services
 * such as userSettings, analyticsTracker and locationProvider must be assigned before onCreate and
 * onResume read them.
 */
package app.core.context

import android.content.Context
import app.chat2.ChatSession
import app.localization.TranslationStrings
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.auth.session.AuthRepository
import app.auth.session.TaggedCallback
import androidx.appcompat.app.AppCompatActivity as AppActivity
import app.calls.SubjectHolder
import app.context.SwitchCallable
import app.data.sync.PagedResource
import app.delivery.model.CallbackAdapter
import app.lifecycle.SyncConsumer
import logging.Logger
import app.order.sync.Navigator
import preferences.Preferences
import app.startup.CountrySelection
import app.ui.clicks.DispatchingClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zenberel.delivery.client.model.initialization.InitializationProvider
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.BaseActivity.TransactionType
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaRepository
import com.zenberel.delivery.client.ui.splash.SplashActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableFromCallable
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import org.joda.time.DateTime
import org.joda.time.Seconds
import ru.mibetec.base.ui.base.BackPressHandler
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.trivial.TrivialFlowFragment
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.isOrderDeepLink
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsProvider
import ru.mibetec.model.analytics.systems.mibetec.PushStatusCallable
import ru.mibetec.model.order.OrdersRepository

abstract class ToolbarActivity : AppActivity(), HasAndroidInjector {
	lateinit var toolbar: Toolbar
	lateinit var appBar: AppBarLayout
	lateinit var coordinator: CoordinatorLayout
	lateinit var fragmentContainer: FrameLayout
	lateinit var collapsingToolbar: CollapsingToolbarLayout
	lateinit var bottomPanel: BottomPanel
	/**
	 * Set in onCreate from the container and in showFragment; onBackPressed asks it first.
	 */
	var currentFragment: Fragment? = null
	/**
	 * Holds the view passed to setRightToolbarView at the toolbar's right end; it is emptied on
	 * every showFragment and on each unhandled back press.
	 */
	lateinit var rightToolbarContainer: FrameLayout

	/** The component's injector map, which this screen's fragments are injected from. */
	@JvmField
	var injector: AndroidInjector<Any>? = null
	lateinit var supportChat: ChatSession
	lateinit var strings: TranslationStrings
	lateinit var navigator: Navigator
	lateinit var userSettings: InitializationProvider
	lateinit var locationProvider: SubjectHolder
	lateinit var logger: Logger
	lateinit var preferences: Preferences
	lateinit var analyticsTracker: MibetecAnalytics
	lateinit var vibrator: Vibrator

	/**
	 * Location subscription made in each onResume and disposed in onPause.
	 */
	var resumeSubscription: Disposable? = null
	/**
	 * Disposed in onPause; captchaDisposable reads and writes this same field through property
	 * delegation.
	 */
	var pauseSubscription: Disposable? = null

	/** Asks the backend for the captcha page's address when a request needs one. */
	lateinit var repository: CaptchaRepository

	/** The captcha page request, disposed on pause. */
	var captchaDisposable: Disposable? by this::pauseSubscription
	/**
	 * Disposables added here live until onStop, whose clear() disposes them while keeping the
	 * composite usable after the next start.
	 */
	val disposables = CompositeDisposable()

	/**
	 * Every override configuration, including the one built in attachBaseContext, gets the
	 * selected country's system locale before reaching the superclass.
	 */
	final override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
		overrideConfiguration.locale = CountrySelection.getInstance().country.systemLocale
		super.applyOverrideConfiguration(overrideConfiguration)
	}

	public final override fun attachBaseContext(newBase: Context?) {
		super.attachBaseContext(newBase)

		// A freshly constructed Configuration is an unset delta, so applying it overrides only the
		// locale and keeps the rest of the base configuration.
		val configuration = Configuration()
		configuration.locale = CountrySelection.getInstance().country.systemLocale
		applyOverrideConfiguration(configuration)
	}

	open fun hideKeyboard(view: View) {
		val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

		imm.hideSoftInputFromWindow(view.windowToken, 0)
	}

	open fun showKeyboard(view: View) {
		val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
	}

	/**
	 * Uses the coordinator's window token, so no focused view is needed, but coordinator must
	 * already be assigned by onCreate.
	 */
	fun hideKeyboardFromContent() {
		val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(coordinator.windowToken, 0)
	}

	/**
	 * SHOW_FORCED toggling hides the keyboard if it is shown; otherwise it opens it and keeps it
	 * open until it is hidden explicitly.
	 */
	fun toggleKeyboard() {
		val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
	}

	override fun androidInjector(): AndroidInjector<Any>? = injector

	/**
	 * A BaseFragment gets the back press first; any other fragment is asked only if it implements
	 * BackPressHandler. When neither handles it, the right toolbar view is dropped and the default
	 * back handling runs.
	 */
	override fun onBackPressed() {
		val fragment = currentFragment
		val handled = if (fragment is BaseFragment) {
			fragment.onBackPressed()
		} else {
			fragment is BackPressHandler && fragment.onBackPressed()
		}
		if (handled) {
			return                                                                // fragment has handled back
		}
		rightToolbarContainer.removeAllViews()
		super.onBackPressed()
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_toolbar)

		toolbar = findViewById(R.id.toolbar)
		appBar = findViewById(R.id.appbar)
		findViewById<FrameLayout>(R.id.toolbar_1)
		coordinator = findViewById(R.id.coordinator)
		fragmentContainer = findViewById(R.id.fragment_container)
		collapsingToolbar = findViewById(R.id.collapsing_toolbar_layout)
		findViewById<View>(R.id.toolbar_2)
		bottomPanel = findViewById(R.id.bottom_panel)

		bottomPanel.collapse(false)

		// setSupportActionBar must come before the calls below, otherwise supportActionBar is null
		// and the !! throws.
		setSupportActionBar(toolbar)
		supportActionBar!!.setDisplayShowTitleEnabled(false)
		supportActionBar!!.setDisplayHomeAsUpEnabled(false)
		supportActionBar!!.setDisplayShowHomeEnabled(false)
		collapsingToolbar.isTitleEnabled = false
		toolbar.setTitleTextColor(
			resources.getColor(R.color.action_bar_title)
		)
		toolbar.setNavigationOnClickListener(DispatchingClickListener(this, 12))
		// Picks up a fragment already in the container, for example after recreation, before any
		// showFragment call.
		currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
		supportFragmentManager.addOnBackStackChangedListener(
			BackStackListener(
				this
			)
		)
		// The container is added to the toolbar first so the toolbar creates Toolbar.LayoutParams
		// for it; the cast below relies on that.
		rightToolbarContainer = FrameLayout(this)
		toolbar.addView(rightToolbarContainer)
		val containerLayoutParams =
			rightToolbarContainer.layoutParams as Toolbar.LayoutParams
		val rightMargin = dpToPx(16)
		containerLayoutParams.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
		containerLayoutParams.setMargins(0, 0, rightMargin, 0)
		vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

		// Launches carrying a PUSH_ID extra report that id through trackPushOpened; onNewIntent
		// does the same for later intents.
		val pushId = intent.getStringExtra("PUSH_ID")
		pushId?.let {
			trackPushOpened(it)
		}

		// Until the start-up loading has begun the user is sent to the splash screen. NO_HISTORY keeps it
		// off the back stack. finish() does not return early, so the deep-link handling below
		// still runs.
		if (!userSettings.isInitialized) {
			val splashIntent = SplashActivity.intents.createIntent(
				this,
				null,
				SplashActivity.rootPath,
				true
			)
			splashIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
			startActivity(splashIntent)
			finish()
		}
		// Each analytics system receives the order deep link URI; intent.data is taken as non-null
		// here.
		if (intent.isOrderDeepLink()) {
			val uri = intent.data!!
			for (system in Analytics.systems) {
				system.handleDeepLink(uri)
			}
		}
		ViewCompat.setOnApplyWindowInsetsListener(
			window.decorView.findViewById<View>(android.R.id.content),
			TaggedCallback(2)
		)
	}

	/**
	 * Unlike onCreate, every new intent goes to each analytics system's handleIntent, not only
	 * order deep links.
	 */
	public override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)

		val pushId = intent.getStringExtra("PUSH_ID")
		pushId?.let {
			trackPushOpened(it)
		}
		val analyticsSystems = Analytics.systems
		analyticsSystems.forEach {
			it.handleIntent(intent, this@ToolbarActivity)
		}
	}

	/**
	 * Runs the push status call on the io scheduler. SingleDefer calls SwitchCallable only at
	 * subscription, which here happens after that call completes. The Disposable is not kept, so
	 * neither onPause nor onStop cancels the chain. analyticsTracker must be a
	 * MibetecAnalyticsProvider or the cast throws.
	 */
	fun trackPushOpened(pushId: String) {
		val analytics = analyticsTracker as MibetecAnalyticsProvider
		val completable = CompletableFromCallable(PushStatusCallable(analytics, pushId, 1))
			.subscribeOn(Schedulers.io())
		completable
			.andThen(SingleDefer(SwitchCallable(this, 5) as java.util.concurrent.Callable<io.reactivex.SingleSource<Any?>>))
			.subscribe(
				TaggedCallback(3),
				TaggedCallback(4)
			)
			.isDisposed
	}

	public override fun onPause() {
		super.onPause()
		// Clears the foreground state only while this activity is still current, so a late pause
		// cannot wipe the state of an activity that has already resumed.
		if (current === this) {
			updateForegroundState(null)
		}
		if (resumeSubscription != null) {
			resumeSubscription!!.dispose()
		}
		if (pauseSubscription != null) {
			pauseSubscription!!.dispose()
		}
	}

	/**
	 * Marking this activity as foreground cancels any pending background transition. The location
	 * subscription is replaced on every resume and disposed in the matching onPause.
	 */
	public override fun onResume() {
		super.onResume()
		updateForegroundState(this)
		resumeSubscription = locationProvider.subject
			.subscribe(CallbackAdapter(this, 11))
	}

	open fun setRightToolbarView(rightToolbarView: View) {
		// Replaces rather than stacks the right toolbar view.
		rightToolbarContainer.removeAllViews()
		rightToolbarContainer.addView(rightToolbarView)
	}

	public final override fun onStop() {
		super.onStop()
		disposables.clear()
	}

	fun setAppBarVisible(visible: Boolean) {
		appBar.visibility = if (visible) View.GONE else View.VISIBLE
		val params = fragmentContainer.layoutParams as CoordinatorLayout.LayoutParams
		// With a null behavior the container is laid out without regard to the app bar;
		// ScrollingViewBehavior places it below the bar and ties its scrolling to the bar.
		if (visible) {
			params.behavior = null
		} else {
			params.behavior = AppBarLayout.ScrollingViewBehavior()
		}
		fragmentContainer.requestLayout()
	}

	/**
	 * Does nothing once the activity is finishing. REPLACE and ADD need a non-null fragment or the
	 * !! throws; other types commit an empty transaction but still record the fragment as current.
	 */
	fun showFragment(
		fragment: Fragment?, showTitle: Boolean, showAppBar: Boolean, transactionType: TransactionType
	) {
		if (!isFinishing) {
			synchronized(this@ToolbarActivity) {
				val transaction = supportFragmentManager.beginTransaction()
				rightToolbarContainer.removeAllViews()
				when (transactionType) {
					TransactionType.REPLACE -> transaction.replace(
						R.id.fragment_container, fragment!!, null
					)

					TransactionType.ADD -> transaction.add(
						R.id.fragment_container, fragment!!, null
					)

					else -> {}
				}
				// commitAllowingStateLoss permits committing after onSaveInstanceState;
				// executePendingTransactions then applies the change at once, before the toolbar
				// is adjusted for the new fragment.
				transaction.commitAllowingStateLoss()

				currentFragment = fragment
				supportFragmentManager.executePendingTransactions()
				val fragment = currentFragment
				if (fragment is BaseFragment) {
					if (fragment.navigationIconRes != null) {
						toolbar.setNavigationIcon(
							fragment.navigationIconRes!!
						)
					} else {
						toolbar.navigationIcon = null
					}
					clearScrollFlags()
					// The title changes only when showTitle is true and the fragment supplies one;
					// otherwise the previous title stays.
					if (showTitle) {
						val screenTitle = fragment.screenTitle
						if (screenTitle != null) {
							toolbar.title = screenTitle
						}
					}
				} else if (fragment is TrivialFlowFragment) {
					clearScrollFlags()
				} else {
					toolbar.navigationIcon = null
					clearScrollFlags()
				}
				if (showAppBar && appBar.visibility == View.VISIBLE
					|| !showAppBar && appBar.visibility == View.GONE
				) {
					setAppBarVisible(showAppBar)
				}
				// The app bar is re-expanded for every shown screen.
				appBar.setExpanded(true)
			}
		}
	}

	/**
	 * With scroll flags 0 the collapsing toolbar stays pinned and no longer scrolls off with the
	 * content.
	 */
	fun clearScrollFlags() {
		val params = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
		params.scrollFlags = 0
	}

	/**
	 * One-shot vibration of 1 ms at amplitude 150 on the 1 to 255 scale; VibrationEffect needs API
	 * 26.
	 */
	fun vibrateShort() {
		vibrator.vibrate(
			VibrationEffect.createOneShot(
				1,
				150
			)
		)
	}

	companion object {
		/**
		 * Every registered observer must be an App, since updateForegroundState casts each entry;
		 * the loops iterate over a copy.
		 */
		@JvmField
		val observers: CopyOnWriteArrayList<ForegroundObserver> = CopyOnWriteArrayList()

		/**
		 * The resumed activity, set and cleared through updateForegroundState.
		 */
		@JvmField
		var current: ToolbarActivity? = null

		/** The activity in the foreground; only asked for while one is. */
		@JvmStatic
		fun getCurrentActivity(): ToolbarActivity = current!!

		/**
		 * Example: activity A pauses at t=0 and schedules backgroundRunnable for t=2000 ms. If B
		 * resumes at t=300 ms the callback is removed, so moving between screens is not treated as
		 * leaving the app.
		 */
		private const val FOREGROUND_DELAY_MILLIS = 2000

		/**
		 * A non-null activity cancels pending background runnables. For apps coming back from
		 * background with a signed-in user, it refreshes orders when either list is stale, unless
		 * skipNextSync consumes this one return. Null schedules the background runnable of each
		 * app still in the foreground.
		 */
		@JvmStatic
		fun updateForegroundState(activeActivity: ToolbarActivity?) {
			current = activeActivity
			if (current != null) {
				for (observer in ArrayList(observers)) {
					val app = observer as App
					app.mainHandler.removeCallbacks(app.backgroundRunnable)
					if (app.isInBackground) {
						app.isInBackground = false
						if (app.skipNextSync) {
							app.skipNextSync = false
							continue
						}
						if ((app.sessionRepository as AuthRepository).hasUser()) {
							val activeSeconds = secondsToLastUpdate(
								(app.orderRepository as OrdersRepository).activeOrdersResource
							)
							// A list that has never been updated does not count as outdated.
							val activeOrdersOutdated = activeSeconds != null
								&& secondsToLastUpdate(
									(app.orderRepository as OrdersRepository).activeOrdersResource
								)!! > 15
							val completedSeconds = secondsToLastUpdate(
								(app.orderRepository as OrdersRepository).completedOrdersResource
							)
							val completedOrdersOutdated = completedSeconds != null
								&& secondsToLastUpdate(
									(app.orderRepository as OrdersRepository).completedOrdersResource
								)!! > 15
							// Example: active orders updated 20 s ago and completed orders 5 s ago
							// give true and false, and both lists are still refreshed, since
							// either being stale triggers both requests.
							if (!activeOrdersOutdated && !completedOrdersOutdated) {
								continue
							}
							(app.orderRepository as OrdersRepository).refreshActiveOrders(true)
								.subscribe(
									SyncConsumer(0),
									SyncConsumer(1)
								)
							(app.orderRepository as OrdersRepository).filterCompletedOrders(null, true)
								.subscribe(
									SyncConsumer(0),
									SyncConsumer(2)
								)
						}
					}
				}
			} else {
				for (observer in ArrayList(observers)) {
					val app = observer as App
					val backgroundRunnable = app.backgroundRunnable
					if (!app.isInBackground) {
						// Removing before posting keeps at most one pending runnable per app, even
						// after several pauses in a row.
						app.mainHandler.removeCallbacks(backgroundRunnable)
						app.mainHandler.postDelayed(backgroundRunnable, FOREGROUND_DELAY_MILLIS.toLong())
					}
				}
			}
		}

		/**
		 * Seconds elapsed since the last update time of the resource, or null if it has none.
		 */
		private fun secondsToLastUpdate(resource: PagedResource): Int? {
			val state = resource.state
			val lastUpdated = state.lastUpdated
			return if (lastUpdated != null) {
				// Joda counts whole seconds, so 15.9 s yields 15, which the > 15 checks treat as
				// fresh.
				Seconds.secondsBetween(lastUpdated, DateTime.now()).seconds
			} else {
				null
			}
		}
	}
}
