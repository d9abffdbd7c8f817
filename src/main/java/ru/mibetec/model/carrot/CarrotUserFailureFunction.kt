/*
 * Handles errors from fetching the Carrot user: it logs the throwable and changes no state.
 */
package ru.mibetec.model.carrot

import logging.Logger

internal class CarrotUserFailureFunction(private val receiver: CarrotQuestInstance) : (Throwable) -> Unit {
    override fun invoke(p: Throwable) {
        Logger.logError(p, "CarrotQuest") { "Failed to get carrot user" }
    }
}
