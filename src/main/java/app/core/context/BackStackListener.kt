package app.core.context

import androidx.fragment.app.FragmentManager
import com.zenberel.delivery.client.R

/**
 * Keeps the activity's current fragment on the one in the container after each back-stack change,
 * so that back presses and the toolbar follow the fragment that shows.
 */
class BackStackListener(private val activity: ToolbarActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        activity.currentFragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
    }
}
