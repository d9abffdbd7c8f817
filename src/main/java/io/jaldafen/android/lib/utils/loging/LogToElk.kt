package io.jaldafen.android.lib.utils.loging

import io.jaldafen.android.lib.network.responses.base.NetworkResponse
import kotlinx.coroutines.sync.Mutex

/**
 * The chat SDK's log shipping to the chat server: one send runs at a time under [mutex], and the
 * last send that the server did not take waits in [pendingSend] until it is resent.
 */
internal class LogToElk {

    val mutex = Mutex()

    @Volatile
    var pendingSend: (suspend () -> NetworkResponse)? = null
}
