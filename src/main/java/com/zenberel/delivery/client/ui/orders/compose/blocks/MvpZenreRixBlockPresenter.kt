/*
 * Base presenter that keeps a block's view model in step with the order form. It subscribes to the
 * form's data and calculation streams, rebuilds the view model on each emission and pushes it to
 * the view only when it differs from the last one. Subclasses supply buildViewModel and
 * refreshView, and may override the two change hooks.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import app.orders.BlockViewModel
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import moxy.MvpView
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.observeOnMain
import app.scheduling.AppSchedulers
import java.util.concurrent.TimeUnit

abstract class MvpZenreRixBlockPresenter<V: MvpView, VM: BlockViewModel>(
    val form: ZenreRixForm
) : BaseMvpPresenter<V>() {

    /**
     * Stays null until the first rebuildViewModel call, so reading currentViewModel before
     * onFirstViewAttach throws.
     */
    private var previousViewModel: VM? = null

    val currentViewModel: VM
        get() = previousViewModel!!

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Data emissions are deduplicated, then limited to at most one per second, and the latest
        // value wins.
        form.stateObservable
            .distinctUntilChanged()
            .throttleLatest(1, TimeUnit.SECONDS, AppSchedulers.mainThreadScheduler)
            .observeOnMain()
            .subscribe {
                rebuildViewModel()
                onDataChanged(it)
            }.disposeOnDestroy()

        form.calculationObservable
            .distinctUntilChanged()
            .observeOnMain()
            .subscribe {
                rebuildViewModel()
                onCalculationChanged(it)
            }.disposeOnDestroy()

        // Builds and shows the first view model and feeds the current values to the hooks, so the
        // view is filled before any stream emits. The calculation hook is skipped while
        // currentCalculation is null.
        rebuildViewModel()
        onDataChanged(form.currentData)
        form.currentCalculation?.let { onCalculationChanged(it) }
    }

    open fun onDataChanged(data: ZenreRixData) {}

    open fun onCalculationChanged(calculation: ZenreRixCalculation) {}

    fun rebuildViewModel() {
        val newViewModel = buildViewModel(form.settings, form.currentData, form.currentCalculation)
        // The comparison uses equals. An equal model causes no refreshView call, while the first
        // build always refreshes because previousViewModel is null.
        if (newViewModel != previousViewModel) {
            refreshView(newViewModel)
        }
        previousViewModel = newViewModel
    }

    abstract fun refreshView(viewModel: VM)

    abstract fun buildViewModel(settings: ZenreRixSettings, data: ZenreRixData, calculation: ZenreRixCalculation?): VM
}
