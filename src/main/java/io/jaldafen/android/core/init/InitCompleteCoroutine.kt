/*
 * Loads the connected user on Dispatchers.IO, using the id from the connect response. Any
 * throwable, including cancellation, is logged under the InitCoordinator tag and is not rethrown.
 */
package io.jaldafen.android.core.init

import io.jaldafen.android.lib.network.responses.connect.ConnectResponse
import io.jaldafen.android.domain.use_cases.user.UserUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import compose.ComposeNodeFactory

class InitCompleteCoroutine(private val connectResponse: ConnectResponse) {
    suspend operator fun invoke() {
        try {
            val userId = connectResponse.data.user.id
            withContext(Dispatchers.IO) {
                UserUseCase.loadUser(userId)
            }
        } catch (throwable: Throwable) {
            ComposeNodeFactory.log("InitCoordinator", throwable.toString())
        }
    }
}
