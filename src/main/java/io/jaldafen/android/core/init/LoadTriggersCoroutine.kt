/*
 * Creates the shared TriggersRepository instance if none exists, then loads triggers through it.
 * Any throwable is logged and not rethrown.
 */
package io.jaldafen.android.core.init

import io.jaldafen.android.data.repositories.triggers.TriggersRepository
import compose.ComposeNodeFactory

class LoadTriggersCoroutine {
    suspend operator fun invoke() {
        try {
            if (TriggersRepository.instance == null) {
                TriggersRepository.instance = TriggersRepository()
            }
            TriggersRepository.instance!!.loadTriggers()
        } catch (throwable: Throwable) {
            ComposeNodeFactory.log("InitCoordinator", throwable.toString())
        }
    }
}
