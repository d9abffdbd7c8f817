/*
 * Shows addresses in a bottom-panel dialog driven by AddressesPresenter, which pushes the title,
 * text and items through the AddressesView methods. The panel callbacks and click handlers are
 * built with this fragment, and taps outside the panel go to the presenter. A 300 ms timer started
 * in onViewCreated is disposed together with the view.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import javax.inject.Provider as a
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseDialogFragment
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentTrackingLinkAddressesBottomSheetBinding
import ui.tariff_details.entries.ItemDiffCallback
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.observeOnMain
import ru.mibetec.base.utils.viewBindingOf

/**
 * Bottom-sheet dialog listing tracking-link addresses. Its parent fragment must implement
 * AddressesMarker.
 */
class AddressesFragment : BaseDialogFragment(), AddressesView {
    /**
     * Injected provider that moxyPresenter calls to build the presenter when Moxy holds no
     * retained instance.
     */
    @Inject lateinit var presenterProvider: a<AddressesPresenter>

    val presenter: AddressesPresenter by moxyPresenter { presenterProvider.get() }

    val binding by viewBindingOf(FragmentTrackingLinkAddressesBottomSheetBinding::inflate)

    private val disposables = CompositeDisposable()

    override fun setTitle(title: String) {
        binding.title.text = title
    }

    override fun setText(text: String) {
        binding.text.text = text
    }

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetOneLineDialog
    }

    /**
     * Lazy at fragment level, so the adapter outlives view recreation and keeps its items for the
     * next diff.
     */
    private val adapter by lazy { AddressItemAdapter(AddressClickHandler(this, 1)) }

    override fun setItems(list: List<Any?>) {
        val oldList = adapter.items
        val newList = list as List<AddressItemView>

        // The unchecked cast assumes every element is an AddressItemView. Items are swapped in
        // before the diff is dispatched, so the adapter already reports the new list when it
        // receives the change events.
        adapter.items = newList
        DiffUtil.calculateDiff(ItemDiffCallback(oldList, newList, 14, false), true).dispatchUpdatesTo(adapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast throws if there is no parent fragment or the parent is not a
        // AddressesMarker. The panel starts collapsed without animation.
        presenter.listener = parentFragment as AddressesMarker
        binding.panel.collapse(false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog window match the screen size in both directions instead of wrapping its
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.panel.onPositionChangedCallback = AddressesPanelCallback(this, 0) as (BottomPanel.Position, Boolean) -> Unit
        binding.panel.canChildScrollUpCallback = AddressesPanelCallback(this, 1) as (BottomPanel, MotionEvent) -> Boolean

        with(binding.list) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@AddressesFragment.adapter
        }

        // Fires once after 300 ms and hands the emitted value to AddressClickHandler kind 0 on the
        // main thread. Because it sits in disposables, onDestroyView cancels it if the view goes
        // first.
        Single.timer(300, TimeUnit.MILLISECONDS).observeOnMain()
            .subscribe(AddressClickHandler(this, 0)::invoke)
            .addTo(disposables)

        binding.outside.setOnClickListener {
            presenter.outsideClick()
        }
    }

    override fun collapse() {
        binding.panel.collapse(true)
    }

    override fun exit() {
        dismiss()
    }

    companion object
}
