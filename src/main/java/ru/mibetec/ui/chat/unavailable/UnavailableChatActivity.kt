/*
 * Screen activity whose createRootFragment returns a new UnavailableChatFragment on each call;
 * defaultCode is fixed at 0.
 */
package ru.mibetec.ui.chat.unavailable

import androidx.fragment.app.Fragment
import app.ui.dispatch.UnavailableChatFragment
import ru.mibetec.base.ui.base.BaseScreenActivity

class UnavailableChatActivity : BaseScreenActivity() {

    companion object {

        const val defaultCode = 0
    }

    override fun createRootFragment(): Fragment {
        return UnavailableChatFragment()
    }
}
