package botactions

import io.jaldafen.android.data.db.messages.BotActionsEntity

/** Room DAO of the `bot_actions` table: the bot actions kept for each chat message. */
interface BotActionsDao {
    fun getSync(messageId: String): BotActionsEntity?

    fun addActions(entity: BotActionsEntity)

    fun deleteAllActions()
}
