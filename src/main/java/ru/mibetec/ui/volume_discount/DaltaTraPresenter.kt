/*
 * Presents volume-discount progress in a Moxy view, using state from DaltaTraProvider. A refresh
 * is requested on first attach, on each attach if needed, and when certain pushes arrive through
 * PushActionHandler. Each state emitted by observeDaltaTra is cached in currentState. A null state
 * hides the view; otherwise refreshView renders a title, a completed step and a pending step with
 * a progress bar. The help icon reuses the cached state for its tooltip, and the push callback is
 * registered on attach and removed on detach.
 */
package ru.mibetec.ui.volume_discount

import ru.mibetec.model.volume_discount.DaltaTraProvider
import java.math.BigDecimal
import app.localization.Strings
import app.localization.TranslationStrings
import logging.Logger
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainObservable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.pluralize
import app.format2.TemplateRenderer
import daltatra.DaltaTraState

class DaltaTraPresenter(
    internal val daltaTraProvider: DaltaTraProvider,
    private val apiTemplateFormatter: TemplateRenderer,
    private val globalPushHandler: GlobalPushHandlerContract,
    private val strings: Strings,
) : BaseMoxyPresenter<DaltaTraMvpView>() {

    /**
     * Holds the last emitted state. It is null until the first emission or when the provider
     * reports none, and onHelpIconClicked does nothing while it is null.
     */
    private var currentState: DaltaTraState? = null

    /**
     * A single instance, so that removeCallback in detachView gets the same object that attachView
     * added.
     */
    private val pushCallback = PushActionHandler(this)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Unconditional refresh, once per presenter. Its result is ignored because the new state
        // arrives through observeDaltaTra.
        daltaTraProvider.updateDaltaTra()
            .subscribe(
                { },
                { Logger.logError(it) { "Failed to update volume discount info" } }
            )
            .disposeBeforeDestroy()
    }

    override fun attachView(view: DaltaTraMvpView) {
        super.attachView(view)
        daltaTraProvider.observeDaltaTra()
            .observeOnMainObservable()
            .subscribe { stateHolder ->
                val state = stateHolder.value
                currentState = state
                // A null value inside the holder means there is no discount data, so the whole
                // view is hidden.
                if (state == null) {
                    viewState.hideEntireView()
                } else {
                    viewState.showEntireView()
                    refreshView(state)
                }
            }
            .disposeBeforeDetach()

        // Runs on every attach, unlike the refresh in onFirstViewAttach. Only the log reflects its
        // outcome.
        daltaTraProvider.updateDaltaTraIfNeeded()
            .observeOnMainSingle()
            .subscribe(
                { Logger.log(null) { "Volume discount info updated" } },
                { Logger.logError(it) { "Failed to update volume discount info" } }
            )
            .disposeBeforeDetach()

        globalPushHandler.addCallback(pushCallback)
    }

    override fun detachView(view: DaltaTraMvpView) {
        super.detachView(view)
        // Pairs with addCallback in attachView, so pushes are handled only while a view is
        // attached.
        globalPushHandler.removeCallback(pushCallback)
    }

    private fun refreshView(daltaTraState: DaltaTraState) {
        // Steps are read in list order. The last finished step gives the earned discount, and the
        // first unfinished step is shown as pending. For example, steps 3/3, 5/5 and 2/8 give 5/5
        // as completed and 2/8 as pending.
        val lastCompletedStep = daltaTraState.steps
            .lastOrNull { it.completedDeliveries >= it.totalDeliveries }
        val nextIncompleteStep = daltaTraState.steps
            .firstOrNull { it.completedDeliveries < it.totalDeliveries }

        val totalDiscount = lastCompletedStep?.totalDiscount ?: BigDecimal.ZERO

        viewState.setTitle(apiTemplateFormatter.render(daltaTraState.daltaTraStepsDescription))

        if (lastCompletedStep == null) {
            viewState.hideCompletedStep()
        } else {
            val titleCompletedStep = (strings as TranslationStrings).getString(R.string.label_justified_purchased_orders)
            // A BigDecimal of 5 renders as -5%. toPlainString keeps exponent notation out of the
            // label.
            val leftValue = "-${totalDiscount.toPlainString()}%"
            viewState.showCompletedStep(titleCompletedStep, leftValue)
        }

        // When every step is finished, or the list is empty, nothing is pending and rendering
        // stops here.
        if (nextIncompleteStep == null) {
            viewState.hidePendingStep()
            return
        }

        val stepCompletedDeliveries = nextIncompleteStep.completedDeliveries
        val stepTotalDeliveries = nextIncompleteStep.totalDeliveries
        val deliveriesRemaining = (stepTotalDeliveries - stepCompletedDeliveries)
        // A floor for the bar, so it stays visible at zero progress. It is slightly larger when a
        // completed step is shown.
        val minimalProgressValue = if (lastCompletedStep != null) {
            0.07f
        } else {
            0.05f
        }

        // The count picks one of three delivery word resources through pluralize.
        val rightTextPendingStep = (strings as TranslationStrings).formatString(
            stringResourceId = R.string.label_pending_step_deliveries_remaining,
            namedArguments = mapOf(
                "deliveries_remaining_count" to deliveriesRemaining.toString(),
                "deliveries_remaining_title" to pluralize(
                    deliveriesRemaining,
                    R.string.delivery_one,
                    R.string.delivery_few,
                    R.string.delivery
                ),
            )
        )
        val leftValuePendingStep = "-${nextIncompleteStep.totalDiscount.toPlainString()}%"
        // For example, 1 of 20 gives 0.05, which is kept when no step is completed but raised to
        // 0.07 when one is; 0 of 8 always gives the floor.
        val progressPendingStep = (stepCompletedDeliveries.toFloat() / stepTotalDeliveries)
            .takeUnless { it < minimalProgressValue }
            ?: minimalProgressValue
        viewState.showPendingStep(
            rightTextPendingStep,
            leftValuePendingStep,
            progressPendingStep,
        )
    }

    fun onHelpIconClicked() {
        // Ignored until a state has arrived.
        currentState?.let { currentState ->
            viewState.showDescriptionTooltip(
                (strings as TranslationStrings).getString(R.string.label_premium_description_title),
                apiTemplateFormatter.render(currentState.daltaTraCommonDescription)
            )
        }
    }

    /** Static forms of the update handlers, run by [ru.mibetec.model.analytics.systems.mibetec.MappingFunction] kinds 25 to 28. */
    @Suppress("UNUSED_PARAMETER")
    companion object {
        /** The first attach's refresh result is ignored. */
        fun ignoreFirstAttachResult(result: ValueHolder<*>) = Unit

        fun logFirstAttachError(error: Throwable) = Logger.logError(error) { "Failed to update volume discount info" }

        fun updateVolumeInfoResult(result: ValueHolder<*>) = Logger.log(null) { "Volume discount info updated" }

        fun logAttachError(error: Throwable) = Logger.logError(error) { "Failed to update volume discount info" }
    }
}
