/*
 * Converts each number collected from a flow to a float and hands it to the fragment's amplitude
 * controller.
 */
package io.jaldafen.android.presentation.mvp.dialog.view

import kotlinx.coroutines.flow.FlowCollector

class DialogFragmentAmplitudeCollector(
    private val fragment: DialogFragment
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        emitAmplitude(value.toFloat())
    }

    suspend fun emitAmplitude(amplitude: Float) {
        fragment.amplitudeController.setAmplitude(amplitude)
    }
}
