/*
 * Runs SplashPresenter in virtual time. The computation scheduler is swapped for a TestScheduler,
 * the loading is a CompletableSubject that the test completes or fails, and the view records the
 * flag of each proceedToMain call. Each case moves the clock to just short of a limit and then one
 * millisecond past it, so an error of one millisecond in the 1.5 s minimum or the 10 s cap fails
 * the test.
 */
package com.zenberel.delivery.client.ui.splash

import app.attribution.AttributionProvider
import app.buildinfo.BuildConfig
import build.BuildParameters
import com.zenberel.delivery.client.model.initialization.InitializationProvider
import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionSource

/** The splash waits for the 1.5 s minimum and the start-up loading, at most 10 s, then goes on to the main screen. */
class SplashPresenterTest {
    /**
     * Timers the presenter starts on the computation scheduler run on this clock, which moves only
     * when advanceTimeBy is called.
     */
    private val time = TestScheduler()
    /**
     * One subject serves every presenter a test starts.
     */
    private val init = CompletableSubject.create()
    /**
     * One entry for each proceedToMain call, holding its skipOnboarding value.
     */
    private val proceeded = mutableListOf<Boolean>()
    // Moxy holds attached views weakly, so the test keeps its own.
    private val view = object : SplashView {
        override fun proceedToMain(skipOnboarding: Boolean) {
            proceeded += skipOnboarding
        }
    }

    @Before
    fun setUp() {
        // Must be in place before a presenter is built, so its timers land on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        // The build parameters are set once a process, as App.attachBaseContext does: a Russian, non-global build.
        if (runCatching { BuildConfig.isGlobalBuild() }.isFailure) BuildParameters.country = "RU"
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * A null campaign means no attribution. Otherwise the attribution is an Adjust one for that
     * campaign, dated at the epoch.
     */
    private fun start(campaign: String?) = SplashPresenter(
        object : AttributionProvider {
            override val attribution = campaign?.let { Attribution(AttributionSource.ADJUST, "ads", it, DateTime(0)) }
        },
        object : InitializationProvider {
            override val isInitialized = true
            override fun initialize(): Completable = init
        },
    ).attachView(view)

    @Test
    fun splashLeavesWhenBothTheMinimumTimeAndTheLoadingAreDone() {
        start(null)
        init.onComplete()
        // The loading finished at time 0, yet nothing happens until the 1500 ms minimum is
        // reached.
        time.advanceTimeBy(1499, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<Boolean>(), proceeded)
        time.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf(false), proceeded)
    }

    @Test
    fun loadingThatHangsOrFailsDoesNotKeepTheSplash() {
        start("point_execution")
        // The loading never completes, so only the 10 s cap lets the splash go.
        time.advanceTimeBy(9999, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<Boolean>(), proceeded)
        time.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        // The courier campaigns skip onboarding.
        assertEquals(listOf(true), proceeded)

        proceeded.clear()
        start("spring_sale")
        // A failed load counts as done: at 1500 ms the presenter proceeds, with false for this
        // campaign.
        init.onError(IllegalStateException("offline"))
        time.advanceTimeBy(1500, TimeUnit.MILLISECONDS)
        assertEquals(listOf(false), proceeded)
    }
}
