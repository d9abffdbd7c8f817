/*
 * Shows the launch splash, waits for SplashPresenter to call proceedToMain, then opens
 * MainActivity and finishes itself. The path extra picks where the main screen starts. The
 * custom-layout extra decides between keeping the system splash up and showing this activity's own
 * layout.
 */
package com.zenberel.delivery.client.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.main.MainPath
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseActivity

open class SplashActivity : BaseActivity(), SplashView {
    companion object {
        val intents: SplashIntents = SplashIntents()
        val rootPath: MainPath = MainPath.Root

        /** Opens the splash at the root path; [shouldShowCustomer] picks the custom layout. */
        fun createIntent(context: Context, shouldShowCustomer: Boolean): Intent =
            intents.createIntent(context, null, rootPath, shouldShowCustomer)
    }

    @Inject
    lateinit var presenterProvider: Provider<SplashPresenter>

    private val presenter: SplashPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * A missing path extra falls back to the root path. The incoming data URI and all incoming
     * extras are copied after the two main-screen extras, so incoming keys with the same names
     * would replace them.
     */
    override fun proceedToMain(skipOnboarding: Boolean) {
        val pathLink = intent.getStringExtra("splash.extras.path")
        val initialPath = pathLink?.let { MainPath.fromLink(it) } ?: rootPath
        Intent(this, MainActivity::class.java).also { intent ->
            intent.putExtra("INTENT_PARAM_INITIAL_PATH", initialPath.link)
            intent.putExtra("INTENT_PARAM_SHOULD_SKIP_ONBOARDING", skipOnboarding)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            this.intent?.data?.let { intent.data = it }
            this.intent?.extras?.let { intent.putExtras(it) }
        }.also {
            startActivity(it)
        }

        // Finishing here keeps the splash out of the back stack, so Back from the main screen does
        // not return to it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate for the system splash to take over
        // the launch window.
        val splashScreen = installSplashScreen()

        val shouldShowCustomer = intent?.extras?.getBoolean("extras.should_use_custom_layout") ?: false

        // A condition that always returns true keeps the system splash drawn until this activity
        // finishes.
        if (!shouldShowCustomer) {
            splashScreen.setKeepOnScreenCondition { true }
        }

        super.onCreate(savedInstanceState)

        if (shouldShowCustomer) {
            setContentView(R.layout.splash_activity)
        }
    }
}
