/*
 * Flow container for login that inflates a trivial flow layout and owns a LoginFlowPresenter. The
 * presenter is built with this fragment's innerRouter and a new ScreenFactory, and uses them to
 * put the login screen into containerId.
 */
package com.zenberel.delivery.client.login_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.ui.databinding.TrivialFlowFragmentBinding
import ru.mibetec.base.utils.viewBindingOf
import screens.ScreenFactory

class LoginFlowFragment : BaseFlowFragment<LoginFlowPresenter>(), MvpView {

    companion object {

        fun newInstance() = LoginFlowFragment()
    }

    /**
     * Moxy invokes this factory only when it needs a new presenter, so the router and factory are
     * captured once per presenter instance.
     */
    override val presenter: LoginFlowPresenter by moxyPresenter(factory = { LoginFlowPresenter(innerRouter, ScreenFactory()) })

    private val binding by viewBindingOf(TrivialFlowFragmentBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override val containerId = R.id.loginOnBoardingContainer
}
