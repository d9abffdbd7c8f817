/*
 * Hosts the profile flow's nested screens in a code-built full-size container and routes back
 * presses to the flow's inner router.
 */
package com.zenberel.delivery.client.ui.profile.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseViewModelFragment
import ru.mibetec.base.ui.base.ScreenAnimation

class ProfileFlowFragment : BaseViewModelFragment<ProfileFlowViewModel, Nothing>() {
    override val containerId = R.id.fragment_view_profile_flow
    /**
     * Always returns true, so back is consumed here and the inner router decides whether to leave
     * the flow.
     */
    override fun onBackPressed(): Boolean {
        viewModel.innerRouter.exit()
        return true
    }

    /**
     * The effect type is Nothing, so this cannot be reached. It throws if it ever is.
     */
    override fun onViewModelReady(eff: Nothing) {
        throw NoWhenBranchMatchedException()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FrameLayout(requireContext())
        // The view id must equal containerId so that nested fragments are placed into this
        // FrameLayout.
        view.id = R.id.fragment_view_profile_flow
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return view
    }

    override fun chooseAnimation(fragment: Fragment?, nextFragment: Fragment) = ScreenAnimation.NONE
}
