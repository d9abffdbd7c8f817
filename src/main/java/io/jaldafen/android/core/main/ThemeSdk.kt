package io.jaldafen.android.core.main

/** The chat screens' theme; FROM_WEB takes the one the chat server's app settings give. */
enum class ThemeSdk { FROM_WEB, LIGHT, DARK }
