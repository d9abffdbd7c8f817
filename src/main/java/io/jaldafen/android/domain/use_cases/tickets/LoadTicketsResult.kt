package io.jaldafen.android.domain.use_cases.tickets

/** How a tickets load ended: stored, not attempted or overtaken, or failed. */
enum class LoadTicketsResult { LOADED, SKIPPED, FAILED }
