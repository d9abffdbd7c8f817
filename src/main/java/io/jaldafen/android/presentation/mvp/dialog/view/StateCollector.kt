package io.jaldafen.android.presentation.mvp.dialog.view

import com.fasterxml.jackson.annotation.C_2
import kotlinx.coroutines.flow.FlowCollector
import text.DynamicText

/**
 * Накопитель относится к компоненту диалога Carrot SDK ([DialogFragment]).
 * При каждом новом значении он сбрасывает состояние экрана и заново устанавливает заголовок.
 *
 * @property fragment [DialogFragment], с которым накопитель взаимодействует.
 */
private class StateCollector(
    private val fragment: DialogFragment,
) : FlowCollector<DynamicText?> {

    /**
     * A null value is handled the same way as any other value.
     */
    override suspend fun emit(value: DynamicText?) {
        handleState(value)
    }

    // Само значение не используется: заголовок строится заново из контекста.
    private suspend fun handleState(state: DynamicText?) = with(fragment) {
        // The screen state is reset before the title is set, so the new title is not cleared by
        // the reset.
        clearViewState()
        // requireContext() throws if the fragment is not attached to a context.
        val title = C_2.t(requireContext())
        setTitle(title)
    }
}
