package io.jaldafen.android.domain.use_cases.popup

import app.scope.SdkState
import app.scope.SdkStateHolder
import kotlinx.coroutines.flow.first

// Waits for the first SDK state accepted by SdkStateReadyPredicate.
internal val SdkStateFetcher: suspend () -> SdkState = {
    SdkStateHolder.state.first(SdkStateReadyPredicate)
}
