package io.jaldafen.android.domain.use_cases.conversations.messages

import io.jaldafen.android.data.repositories.HistoryGap

/** A copy of the gap with the given bounds changed, as the message use cases narrow a pending gap. */
internal fun HistoryGap.copy(lowerBoundId: Long = this.lowerBoundId, upperBoundId: Long = this.upperBoundId) =
    HistoryGap(lowerBoundId, upperBoundId)
