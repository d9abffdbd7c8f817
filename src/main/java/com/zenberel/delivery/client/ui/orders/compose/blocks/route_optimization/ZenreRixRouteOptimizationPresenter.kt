/*
 * Decides what a tap on the route optimization switch does, and runs the optimization request
 * through the form when one is needed. While the request runs, it shows a progress dialog and
 * keeps it in the in-progress state for at least a minimum time. It then turns the request's
 * PromoState into a dialog state. The row itself is always rebuilt from the form's current data
 * through buildViewModel and then refreshView. Only one request is live at a time, tracked by
 * routeOptimizationDisposable.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.localization.Strings
import org.joda.time.DateTime
import org.joda.time.Duration
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixForm.PromoState
import ru.mibetec.base.utils.observeOnMain
import app.scheduling.AppSchedulers

class ZenreRixRouteOptimizationPresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.RouteOptimization,
    private val strings: Strings
): MvpZenreRixBlockPresenter<ZenreRixRouteOptimizationView, ZenreRixRouteOptimizationViewModel>(form) {

    /**
     * The dialog's shortest in-progress time, 2700 ms, which enforceMinDuration applies.
     */
    private var minExecutionDuration = Duration.millis(2700L)

    /**
     * The running request. It is disposed before a new request starts and on cancel, so a stale
     * result can't reach the dialog.
     */
    private var routeOptimizationDisposable: Disposable? = null

    fun onRetryOptimizationClicked() {
        loadRouteOptimization()
    }


    /**
     * If the route is optimized, the tap just toggles it off. If an optimizedRoute is already
     * stored, it toggles on with no request. If any address is null or blank, it resets and
     * redraws instead of requesting. Otherwise it loads the optimization.
     */
    fun onOptimizationCheckboxClicked() {
        if (form.currentData.isRouteOptimized) {
            form.toggleRouteOptimization()
        } else {
            if (form.currentData.optimizedRoute.isNotEmpty()) {
                form.toggleRouteOptimization()
            } else {
                if (form.currentData.addresses.any { it.address.orEmpty().isBlank() }) {
                    form.resetRouteOptimization()
                    refreshView(
                        buildViewModel(form.settings, form.currentData, form.currentCalculation)
                    )
                } else {
                    loadRouteOptimization()
                }
            }
        }
    }

    fun onCancelOptimizationClicked() {
        // Disposes the request before resetting, so a late result can't show a state after the
        // dialog is hidden.
        routeOptimizationDisposable?.dispose()
        form.resetRouteOptimization()
        refreshView(
            buildViewModel(form.settings, form.currentData, form.currentCalculation)
        )
        viewState.hideOptimizationDialog()
    }

    override fun onDestroy() {
        viewState.hideOptimizationDialog()
        super.onDestroy()
    }

    private fun loadRouteOptimization() {
        routeOptimizationDisposable?.dispose()
        // Captured before subscribing, so the measured time includes the whole request.
        val startRequestTime = DateTime.now()
        val zenreRixForm = form
        routeOptimizationDisposable = zenreRixForm.calculateRouteOptimization()
            .observeOnMain()
            .doOnSubscribe {
                // Shows the dialog in IN_PROGRESS as soon as the chain is subscribed, before any
                // result.
                viewState.displayOptimizationDialog()
                viewState.displayOptimizationDialogState(RouteOptimizationStage.IN_PROGRESS)
            }
            .observeOn(AppSchedulers.ioScheduler)
            .flatMap { status -> enforceMinDuration(startRequestTime, status) }
            .observeOnMain()
            .subscribe({ status -> handleResult(status) }, { handleLoadError(it) })
        routeOptimizationDisposable?.disposeOnDestroy()
    }

    private fun handleResult(status: PromoState) {
        when (status) {
            is PromoState.Discounted -> viewState.displayOptimizationDialogState(ZenreRixPaymentViewModel(status.savedAmount))
            PromoState.Applied -> viewState.displayOptimizationDialogState(RouteOptimizationStage.FIRST_SENTINEL)
            PromoState.NotApplied -> viewState.displayOptimizationDialogState(RouteOptimizationStage.SECOND_SENTINEL)
        }
    }

    private fun handleLoadError(error: Throwable) {
        // The row is redrawn from the form's current data, and the dialog stays open in FAILED,
        // from which onRetryOptimizationClicked can start again.
        refreshView(buildViewModel(form.settings, form.currentData, form.currentCalculation))
        viewState.displayOptimizationDialogState(RouteOptimizationStage.FAILED)
    }

    private fun enforceMinDuration(startTime: DateTime, status: PromoState): Single<PromoState> {
        val now = DateTime.now()
        val duration = Duration(startTime, now)
        // Example: a request that took 1000 ms waits another 1700 ms before emitting, while one
        // that took 3000 ms emits at once.
        return if (duration.isShorterThan(minExecutionDuration)) {
            val additionalWait = minExecutionDuration.minus(duration).millis
            Single.timer(additionalWait, TimeUnit.MILLISECONDS)
                .map { status }
        } else {
            Single.just(status)
        }
    }

    override fun buildViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixRouteOptimizationViewModel {
        // Only data, strings and the last-item flag shape the row. settings and calculation are
        // ignored.
        return ZenreRixRouteOptimizationViewModel(data, strings, block.isLastItemInBlock)
    }

    override fun refreshView(viewModel: ZenreRixRouteOptimizationViewModel) {
        viewState.displayRouteOptimizationState(
            viewModel.title,
            viewModel.subtitle,
            viewModel.isOptimized
        )
        viewState.setOptimizationToggleEnabled(viewModel.isRouteOptimizationToggleAvailable)
        // Bottom padding follows isBottomPaddingVisible from the view model.
        if (viewModel.isBottomPaddingVisible) viewState.showBottomPadding() else viewState.hideBottomPadding()
    }

}
