/*
 * Holds a wireframe and capture, recording and dirty flags, kept with the listener passed in.
 */
package app.telemetry

import com.posthog.internal.replay.RRWireframe

internal class SessionReplayState(
    private val listener: ThrottledOnDrawListener
) {
    var wireframe: RRWireframe? = null
    var captureEnabled = false
    var recording = false
    var dirty = false

}
