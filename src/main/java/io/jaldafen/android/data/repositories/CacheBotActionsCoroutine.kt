package io.jaldafen.android.data.repositories

import appstate.AppStateHolder
import com.google.gson.Gson
import io.jaldafen.android.data.db.messages.BotActionsEntity
import io.jaldafen.android.lib.network.responses.messages.ActionMessage
import kotlinx.coroutines.CoroutineScope

internal fun cacheBotActions(
    actions: ArrayList<ActionMessage>, id: String, conv: String,
    created: Long
) {
    // Any failure, from JSON conversion or the database, is swallowed and the caller never learns
    // of it.
    try {
        // The whole action list is stored as one JSON string, in place of those stored before.
        val json = Gson().toJson(actions)
        val botActionsDao = AppStateHolder.getDatabase().botActionsDao()
        botActionsDao.deleteAllActions()
        botActionsDao.addActions(BotActionsEntity(id, conv, json, created))
    } catch (e: Exception) {
        // Caching failures are ignored.
    }
}

/** [cacheBotActions] as the coroutine body the messages repository launches. */
internal class CacheBotActionsCoroutine(
    private val actions: ArrayList<ActionMessage>,
    private val id: String,
    private val conv: String,
    private val created: Long,
) {
    fun invoke(scope: CoroutineScope) = cacheBotActions(actions, id, conv, created)
}
