package io.jaldafen.android.domain.use_cases.popup

import app.scope.SdkState
import app.scope.SdkStateConnected
import app.scope.SdkStateReady

// Accepts the SDK states that end the wait for the SDK.
internal val SdkStateReadyPredicate: suspend (SdkState) -> Boolean = { state ->
    state is SdkStateReady || state is SdkStateConnected
}
