/*
 * Shows the addresses handed to this screen as a list the user can reorder by dragging and shorten
 * by deleting, and forwards each gesture and button click to RearrangeAddressPresenter. The
 * presenter owns the list and pushes the title, button text, items and refresh calls back through
 * the RearrangeAddressView methods. An ItemTouchHelper driven by RearrangeAddressTouchCallback
 * reports finished drags to the same presenter. Deletion goes through a confirmation dialog whose
 * buttons call back into the presenter.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AlertButtonSpec
import ru.mibetec.base.ui.alerts.AlertType
import app.dialog.showAlert
import com.zenberel.delivery.client.databinding.FragmentRearrangeAddressBinding
import com.zenberel.delivery.client.rearrange_address_ui.list.RearrangeAddressAdapter
import com.zenberel.delivery.client.rearrange_address_ui.list.RearrangeAddressItem
import com.zenberel.delivery.client.rearrange_address_ui.list.rearrangeAddressDelegate
import io.reactivex.disposables.CompositeDisposable
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.ui.base.ScopedStateHolder
import ru.mibetec.base.utils.viewBindingOf

/**
 * The scoped state held here is a callback that takes the reordered address list.
 */
class RearrangeAddressFragment() : BasePresenterFragment<RearrangeAddressPresenter>(), ScopedStateHolder<(List<RearrangeAddressView.Parameters.Address>) -> Unit>, RearrangeAddressView {

    companion object {}

    /**
     * The presenter comes from presenterProvider and is cast, so that provider must yield a
     * RearrangeAddressPresenter or the cast throws.
     */
    override val presenter: RearrangeAddressPresenter by moxyPresenter { presenterProvider.get() as RearrangeAddressPresenter }
    private val binding by viewBindingOf(FragmentRearrangeAddressBinding::inflate)

    /**
     * Built on first use: delete taps go to the presenter, and draggerTouch events start a drag
     * through itemTouchHelper.
     */
    private val adapter: RearrangeAddressAdapter by lazy {
        RearrangeAddressAdapter(
            rearrangeAddressDelegate(
                deleteClick = { createPresenter().deleteClick(it) },
                draggerTouch = { itemTouchHelper.startDrag(it) }
            )
        )
    }

    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(RearrangeAddressTouchCallback(this))
    }

    val parameters: RearrangeAddressView.Parameters by lazy {
        // Throws if the arguments lack a Parcelable under the key "parameters".
        requireArguments().getParcelable<RearrangeAddressView.Parameters>("parameters")!!
    }

    private val disposables = CompositeDisposable()

    /** The listener the opening block stored as this screen's scoped state. */
    fun resultListener(): (List<RearrangeAddressView.Parameters.Address>) -> Unit = state

    /**
     * Rebinds every row after the presenter has reordered or shortened its list.
     */
    override fun updateList() =
        adapter.notifyDataSetChanged()

    override fun removeItem(position: Int) {
        adapter.notifyItemRemoved(position)
    }

    override fun setTitle(text: String) {
        binding.titleText.setText(text)
    }

    override fun setButtonText(text: String) {
        binding.actionButton.setText(text)
    }

    override fun setItems(items: List<RearrangeAddressItem>) =
        adapter.setItems(items)

    override fun createPresenter(): RearrangeAddressPresenter =
        presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            createPresenter().confirmClick()
        }

        // Attaching turns on drag gestures for this list, so the callback's onMove and clearView
        // fire while a row is dragged.
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified reference is needed because inside apply a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@RearrangeAddressFragment.adapter
        }
    }

    override fun showDeleteConfirmation(message: String, okText: String, cancelText: String) {
        // The DANGER option commits the pending delete and the NEUTRAL one drops it.
        showAlert(
            type = AlertType.DIALOG,
            message = message,
            firstOption = AlertButtonSpec(okText, AlertMessageOption.Style.DANGER) { createPresenter().addressDeleteOk() },
            secondOption = AlertButtonSpec(cancelText, AlertMessageOption.Style.NEUTRAL) { createPresenter().addressDeleteCancel() }
        )
    }
}
