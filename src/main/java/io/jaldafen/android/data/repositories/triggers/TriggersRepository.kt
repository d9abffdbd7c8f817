package io.jaldafen.android.data.repositories.triggers

import appstate.AppStateHolder
import io.jaldafen.android.data.db.triggers.TriggerDbEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The chat triggers the chat server last sent, kept while the process runs. */
class TriggersRepository {

    private val triggers = MutableStateFlow<List<TriggerDbEntity>>(emptyList())

    /** Replaces the kept triggers with the server's; a failed request throws and keeps them. */
    suspend fun loadTriggers() {
        val response = AppStateHolder.component().apiClient.service.getTriggers()
        triggers.value = response.data.orEmpty().map { TriggerDbEntity(it.id, it.kind, it.url, it.comparison) }
    }

    fun getTriggers(): Flow<List<TriggerDbEntity>> = triggers

    companion object {
        @JvmField
        var instance: TriggersRepository? = null

        fun getInstance(): TriggersRepository = instance ?: TriggersRepository().also { instance = it }
    }
}
