/*
 * Routes Carrot Quest SDK results by kind. Kind 0 marks setup as done and then sets the user if an
 * id is known. Kind 1 clears all user state and calls SDK setup again. Any other kind publishes
 * whether conversations exist. Failures are only logged, with a message for each kind.
 */
package ru.mibetec.model.carrot

import callbacks.ResponseCallback
import logging.Logger

class CarrotCallback(
    val instance: CarrotQuestInstance,
    val kind: Int
) : ResponseCallback<Any?> {

    override fun onResponse(response: Any?) {
        when (kind) {
            0 -> {
                response as Boolean
                Logger.log("CarrotQuest") { "Setup response: $response" }
                instance.sdkReady = true
                // With no current user id, setup completes without setting a user.
                if (instance.currentUserId != null) {
                    instance.setCarrotQuestUser()
                }
            }
            1 -> {
                response as Boolean
                instance.carrotUser = null
                instance.sdkReady = false
                instance.pendingCarrotUser = null
                Logger.log("CarrotQuest") { "Carrot Quest sdk has been reset" }
                instance.initSdk()
            }
            else -> {
                response as List<*>
                // Emits true if the list has any entry; for example, two conversations give true
                // and an empty list gives false.
                instance.stateSubject.onNext(!response.isEmpty())
            }
        }
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            0 -> {
                Logger.logError(t, "CarrotQuest") { "Failed to setup Carrot Quest" }
            }
            1 -> {
                Logger.logError(t, "CarrotQuest") { "Failed to reset user" }
            }
            else -> {
                Logger.logError(t, "CarrotQuest") { "Failed to get conversations" }
            }
        }
    }

}
