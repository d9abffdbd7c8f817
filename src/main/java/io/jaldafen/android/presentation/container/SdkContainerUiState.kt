package io.jaldafen.android.presentation.container

import androidx.compose.ui.graphics.Color

/**
 * UI state of the SDK container: accent colour and optional pattern URL.
 */
data class SdkContainerUiState(
  val accentColor: Color,
  val patternUrl: String?,
)
