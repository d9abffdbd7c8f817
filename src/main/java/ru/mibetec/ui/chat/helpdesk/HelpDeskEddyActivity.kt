/*
 * Screen for the help desk chat, whose createRootFragment returns a new HelpDeskEddyFragment on
 * every call.
 */
package ru.mibetec.ui.chat.helpdesk

import androidx.fragment.app.Fragment

import ru.mibetec.base.ui.base.BaseScreenActivity

class HelpDeskEddyActivity : BaseScreenActivity() {

  companion object {
    const val INITIAL_POSITION = 0
  }

  override fun createRootFragment(): Fragment {
    return HelpDeskEddyFragment()
  }
}
