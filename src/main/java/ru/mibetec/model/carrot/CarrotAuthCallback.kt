/*
 * Handles the result of authenticating a user in Carrot Quest. Success makes the given user
 * current; success or failure clears the pending user.
 */
package ru.mibetec.model.carrot

import callbacks.ResponseCallback
import logging.Logger

class CarrotAuthCallback(
    val instance: CarrotQuestInstance,
    val carrotUser: CarrotUser
) : ResponseCallback<Any?> {

    override fun onResponse(response: Any?) {
        // A non-String response throws here, before any state changes.
        response as String
        Logger.log("CarrotQuest") { "Carrot response: $response" }
        instance.carrotUser = carrotUser
        instance.pendingCarrotUser = null
    }

    override fun onFailure(t: Throwable) {
        Logger.logError(t, "CarrotQuest") { "Failed to authenticate user in Carrot Quest" }
        instance.pendingCarrotUser = null
    }

}
