package com.talledor.base.ui.compose.components

/** Where a text field's label stands: focused, or unfocused with or without text. */
enum class InputPhase { Focused, UnfocusedEmpty, UnfocusedNotEmpty }
