/*
 * Shows the statistics screen as Compose content backed by StatisticsViewModel. Its effect type is
 * Nothing, so it handles no effects.
 */
package com.zenberel.delivery.client.ui.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.mibetec.base.ui.base.BaseMvvmFragment

class StatisticsFragment :
    BaseMvvmFragment<StatisticsViewModel, Nothing>() {

    /**
     * No value of type Nothing can exist, so this body never runs with an argument, and the empty
     * when is exhaustive.
     */
    override fun onViewModelReady(eff: Nothing) {
        // StatisticsEvent has no subtypes to handle
        when (eff) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView(composableLambdaInstance(-1390512386, true, StatisticsContent(this)))
}
