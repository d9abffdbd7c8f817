package com.zenberel.delivery.client.login_ui.restore.person

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.login_ui.person.LoginPersonResult
import com.zenberel.delivery.client.login_ui.person.PresenterProviderFunction
import moxy.MvpView
import moxy.ktx.MoxyKtxDelegate
import ru.mibetec.base.ui.R
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.ui.base.ScopedStateHolder
import ru.mibetec.base.ui.databinding.TrivialFlowFragmentBinding
import ru.mibetec.base.utils.viewBindingOf

/**
 * The container fragment for the password restoring flow in the case where the client
 * using phone+password authentication.
 */
class RestorePersonPasswordFlowFragment : BaseFlowFragment<RestorePersonPasswordFlowPresenter>(), MvpView, ScopedStateHolder<(LoginPersonResult) -> Unit> {

    override val containerId = R.id.restore_person_password_flow_fragment_container

    /**
     * The key is derived from the presenter class name, so Moxy hands back the same presenter
     * after the fragment is recreated. This keeps the flow's state across recreation.
     */
    override val presenter by MoxyKtxDelegate<RestorePersonPasswordFlowPresenter>(
        mvpDelegate,
        RestorePersonPasswordFlowPresenter::class.java.name + ".presenter",
        { PresenterProviderFunction(this, 1).invoke() as RestorePersonPasswordFlowPresenter },
    )

    private val binding by viewBindingOf(TrivialFlowFragmentBinding::inflate)

    override fun createPresenter() = presenter

    /** Hands how the flow ended to the login screen that opened it; kept as this screen's scoped state. */
    fun setOnComplete(onComplete: (LoginPersonResult) -> Unit) = putState(onComplete)

    fun resultListener(): (LoginPersonResult) -> Unit = state

    /**
     * The root view only hosts containerId, which the flow's screens are placed into.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    companion object {
        /** The flow for a screen of its own: a null phone starts at phone entry, and however it ends the screen closes. */
        @JvmStatic
        fun newInstance(phone: String?) = RestorePersonPasswordFlowFragment().apply {
            arguments = Bundle().apply { putString("phone", phone) }
            setOnComplete { activity?.finish() }
        }
    }

}
