/*
 * Holds the splash until both startup initialization and a minimum timer have finished, with an
 * overall cap. It then tells the view whether to skip onboarding, based on the build type and the
 * attribution campaign.
 */
package com.zenberel.delivery.client.ui.splash

import app.attribution.AttributionProvider
import app.buildinfo.BuildConfig
import com.zenberel.delivery.client.model.initialization.InitializationProvider
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mibetec.base.ui.base.BaseMoxyPresenter

class SplashPresenter(
    private val attributionProvider: AttributionProvider,
    private val startupInitializationProvider: InitializationProvider,
) : BaseMoxyPresenter<SplashView>() {
    companion object {
        const val MIN_SPLASH_DURATION_MS = 1500L
        const val MAX_SPLASH_DURATION_MS = 10_000L
    }

    override fun onFirstViewAttach() {
        val timer = Completable.timer(MIN_SPLASH_DURATION_MS, TimeUnit.MILLISECONDS, Schedulers.computation())

        val initsCompleted = startupInitializationProvider.initialize()

        // Both sources must finish before the merge completes, and an error from either is delayed
        // until both end. onErrorComplete turns that error, or the timeout, into completion, so
        // the splash still leaves. If init takes 300 ms, it leaves at 1500 ms; if init hangs, it
        // leaves at 10000 ms.
        Completable.mergeArrayDelayError(timer, initsCompleted)
            .timeout(MAX_SPLASH_DURATION_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
            .onErrorComplete()
            .subscribe { onInitializationFinished() }
            .disposeBeforeDestroy()
    }

    private fun onInitializationFinished() {
        // Global builds never skip onboarding. Otherwise only the "assignment" or
        // "point_execution" campaigns skip it, and a null attribution does not.
        val shouldSkipOnboarding = when {
            BuildConfig.isGlobalBuild() -> false
            attributionProvider.attribution?.campaign == "assignment" -> true
            attributionProvider.attribution?.campaign == "point_execution" -> true
            else -> false
        }
        viewState.proceedToMain(shouldSkipOnboarding)
    }
}
