package testing

import android.view.View
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment
import profile.item.ProfileItemViewModel

/** Signs [phone] in, picks region 1, launches the main screen and opens its profile tab; gives the tab's profile screen as it stands. */
fun AppStart.openProfile(phone: String): () -> ProfileFragment {
    signIn(phone)
    chooseRegion()
    val main = launchMain()
    // The start's promo bubble dims the screen until it is tapped away.
    tapAwayPromo(main)
    val profile = { (main.currentFragment as? ProfileFlowFragment)?.childFragmentManager?.fragments?.singleOrNull() as? ProfileFragment }
    tap(main, main.findViewById<View>(R.id.menu_profile)!!)
    idle(2000) { profile() != null }
    return { profile()!! }
}

/** The profile menu's titles, in their order. */
fun ProfileFragment.itemTitles() = adapter.items.map { (it as ProfileItemViewModel).title.toString() }

/** Scrolls [profile]'s menu to its item titled [title] and taps its row as a finger does. */
fun AppStart.tapItem(profile: ProfileFragment, title: String) {
    val position = profile.itemTitles().indexOf(title)
    profile.binding.recyclerView.scrollToPosition(position)
    idle(500)
    tap(profile.requireActivity(), bringIntoView(profile.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView))
}
