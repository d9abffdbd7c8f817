/*
 * Suspends while it collects the recorder's amplitude flow, pushing each value into this
 * fragment's amplitude controller.
 */
package io.jaldafen.android.presentation.mvp.dialog.view

import filecache.VoiceRecorder

suspend fun DialogFragment.collectVoiceAmplitudes(recorder: VoiceRecorder) {
    recorder.amplitudes.collect(DialogFragmentAmplitudeCollector(this))
}
