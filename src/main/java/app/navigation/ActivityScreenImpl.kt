/*
 * Adapts an intent creator into an activity screen, keyed by the creator's class name.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.github.terrakok.cicerone.androidx.Creator

/**
 * A screen that can be launched using an intent.
 */
class ActivityScreenImpl(
    val intentCreator: Creator<Context, Intent>,
) : ActivityScreen {

    override val screenKey: String = intentCreator.javaClass.name

    /**
     * Always null, so BaseNavigator starts the activity without an options bundle.
     */
    override val extras: Bundle?
        get() = null

    override fun createIntent(context: Context): Intent {
        return intentCreator.create(context)
    }
}
