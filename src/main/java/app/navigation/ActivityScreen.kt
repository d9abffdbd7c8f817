package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.nav.Named

/**
 * A screen that can be launched using an intent.
 */
interface ActivityScreen : Named, com.github.terrakok.cicerone.androidx.ActivityScreen {
    override val screenKey: String
    val extras: Bundle?
    override fun createIntent(context: Context): Intent
    override fun getName(): String = screenKey
}
