package ru.mibetec.client.ui.onboarding_survey

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The view states of the onboarding survey screens: each view call is queued as a command, so a view
 * attached later gets the latest call of each tag (a show and its hide share one), then forwarded
 * to the attached views.
 */
abstract class OnboardingViewState<V : MvpView> : MvpViewState<V>() {

    protected fun send(
        tag: String,
        strategy: Class<out StateStrategy> = AddToEndSingleTagStrategy::class.java,
        call: (V) -> Unit
    ) {
        val command = object : ViewCommand<V>(tag, strategy) {
            override fun apply(view: V) = call(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    /** A message shown once, to the views attached at the time. */
    protected fun once(tag: String, call: (V) -> Unit) = send(tag, OneExecutionStateStrategy::class.java, call)
}
