package io.jaldafen.android.data.db.messages

/** Room DAO of the `ExpirationMessage` table: ids of chat messages whose display runs out. */
interface ExpirationMessageDao {
    fun getMessages(): List<ExpirationMessage>

    fun addOrUpdate(message: ExpirationMessage)

    fun remove(id: String)
}
