/*
 * Hosts the profile screen for signed-out users: a list of menu rows plus login and register
 * buttons. The fragment owns the views, and the presenter builds the rows and handles taps. The
 * presenter reaches the fragment through its view field, which is set in onStart and cleared in
 * onStop. Region changes are observed only while the fragment is started, so the list is rebuilt
 * on every start and on every new region.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized

import app.ui.list.MixedItemsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenberel.delivery.client.databinding.UnauthorizedProfileFragmentBinding
import app.core.context.BaseFragment
import javax.inject.Inject
import ru.mibetec.base.utils.observeOnMainObservable
import ru.mibetec.base.utils.viewBinding

class UnauthorizedProfileFragment : BaseFragment() {

    companion object

    @Inject lateinit var presenter: UnauthorizedProfilePresenter
    lateinit var adapter: MixedItemsAdapter

    val binding by viewBinding(UnauthorizedProfileFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun getScreenName(): String {
        return "unauthorized_profile"
    }

    override fun onStart() {
        super.onStart()

        presenter.view = this
        // Re-enables touches that a click handler blocked before launching another screen, now
        // that this screen is visible again.
        binding.layout.blockTouches = false

        // Rebuild the menu whenever the selected region changes
        presenter.disposables.add(
            presenter.regionsProviderContract.subject
                .distinctUntilChanged()
                .observeOnMainObservable()
                .subscribe {
                    presenter.loadItems()
                }
        )

        presenter.loadItems()
    }

    override fun onStop() {
        super.onStop()

        presenter.view = null
        // clear disposes the region subscription but leaves the container usable, so the next
        // onStart can add a new one.
        presenter.disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created here because onViewCreated runs before onStart, and the loadItems call in
        // onStart reads this adapter.
        adapter = MixedItemsAdapter(presenter::onItemClicked, 1)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.loginButton.setOnClickListener(AuthActionClickListener(this, 0))
        binding.registerButton.setOnClickListener(AuthActionClickListener(this, 1))
    }
}
