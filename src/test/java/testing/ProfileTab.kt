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
    val profile = { (main.currentFragment as? ProfileFlowFragment)?.childFragmentManager?.fragments?.singleOrNull() as? ProfileFragment }
    main.findViewById<View>(R.id.menu_profile)!!.performClick()
    idle(2000) { profile() != null }
    return { profile()!! }
}

/** The profile menu's titles, in their order. */
fun ProfileFragment.itemTitles() = adapter.items.map { (it as ProfileItemViewModel).title.toString() }

/** Taps the profile menu's item titled [title] as the menu's list binds it. */
fun ProfileFragment.tapItem(title: String) {
    val position = itemTitles().indexOf(title)
    val holder = adapter.onCreateViewHolder(binding.recyclerView, adapter.getItemViewType(position))
    adapter.onBindViewHolder(holder, position)
    holder.itemView.performClick()
}
