package ru.mibetec.model.carrot

import logging.Logger as LoggerHelper

/**
 * Only logs; current and pending user state are left unchanged.
 */
internal class CarrotUserFailureFunction(private val receiver: CarrotQuestInstance) : (Throwable) -> Unit {
    override fun invoke(p: Throwable) {
        LoggerHelper.logError(p, "CarrotQuest") { "Failed to get carrot user" }
    }
}
