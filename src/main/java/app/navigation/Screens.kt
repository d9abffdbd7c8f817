package app.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator

/**
 * Factory helpers; each call wraps the given creator in a new screen object.
 */
object Screens {

    /**
     * A screen that can be launched using an intent.
     */
    @JvmStatic
    fun activityScreen(intentCreator: Creator<Context, Intent>): ActivityScreenImpl =
        ActivityScreenImpl(intentCreator)

    /**
     * A screen that is displayed in a fragment.
     */
    @JvmStatic
    fun fragmentScreen(fragmentCreator: Creator<FragmentFactory, Fragment>): FragmentScreenImpl =
        FragmentScreenImpl(fragmentCreator)

    /**
     * A screen launched with the intent that the creator builds.
     */
    @JvmStatic
    fun create(intentCreator: Creator<Context, Intent>): ActivityScreenImpl = activityScreen(intentCreator)
}
