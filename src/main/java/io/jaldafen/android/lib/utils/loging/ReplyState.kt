package io.jaldafen.android.lib.utils.loging

import io.jaldafen.android.core.logging.SdkLogLevel

/** The type a log sent to the chat server carries is its level, by lowercased name. */
internal typealias ReplyState = SdkLogLevel
