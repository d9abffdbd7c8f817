/*
 * Loads popup messages for the given user, treating a null result as an empty list, then shows
 * each one. A load failure is logged and ends the run.
 */
package io.jaldafen.android.core.init

import io.jaldafen.android.domain.use_cases.conversations.loadPopUpMessages
import io.jaldafen.android.domain.use_cases.popup.PopupUseCases
import app.model.UserEntity
import compose.ComposeNodeFactory
import kotlinx.coroutines.delay

class PopUpDownloadCoroutine(private val userEntity: UserEntity) {
    suspend operator fun invoke() {
        try {
            val popUpMessages = loadPopUpMessages(userEntity) ?: emptyList()
            // Popups appear only after a fixed two-second wait that follows loading.
            delay(2000L)
            // Each popup is shown independently, so a failure in one is logged and the loop moves
            // on to the next.
            for (popUpMessage in popUpMessages) {
                try {
                    PopupUseCases.showPopUp(popUpMessage)
                } catch (throwable: Throwable) {
                    ComposeNodeFactory.log("InitCoordinator", throwable.toString())
                }
            }
        } catch (throwable: Throwable) {
            ComposeNodeFactory.log("InitCoordinator", throwable.toString())
        }
    }
}
