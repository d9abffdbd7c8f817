/*
 * Checks how expired chat messages are tracked and cleaned up. The first test writes two
 * expiration records through the chat database's DAO and then removes one through
 * MessagesRepository. The second test runs handleExpirationMessages over three messages, then
 * reads what is left in the message list, the conversation list and the DAO. Both tests work on
 * process-wide singletons (AppStateHolder, DatabaseProvider, MessagesRepository,
 * ConversationRepository). So each test initializes AppStateHolder first, and the second clears
 * both repositories before and after it runs.
 */
package io.jaldafen.android.data.repositories

import appstate.AppStateHolder
import database.DatabaseProvider
import com.google.gson.Gson
import io.jaldafen.android.data.db.messages.ExpirationMessage
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.MessageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExpirationMessageStoreTest {
    @Test
    fun expirationRecordIsStoredInTheChatDatabaseAndRemovedById() {
        AppStateHolder.initialize(RuntimeEnvironment.getApplication())
        // The worker thread writes this and the test reads it after join(); join() makes the
        // worker's writes visible to the test thread.
        var ids: List<List<String>> = emptyList()
        // Room refuses queries on the main thread, so the job runs on its own thread as in the app
        val worker = Thread {
            val dao = DatabaseProvider.getInstance().popUpDataBase.expirationMessageDao()
            dao.addOrUpdate(ExpirationMessage("m1"))
            dao.addOrUpdate(ExpirationMessage("m2"))
            // The ids read before removal are sorted so the check does not depend on the DAO's row
            // order; the list read after removal holds a single id, so it needs no sorting.
            val stored = dao.getMessages().map { it.id }.sorted()
            MessagesRepository.removeExpirationMessage("m1")
            ids = listOf(stored, dao.getMessages().map { it.id })
        }
        worker.start()
        worker.join()
        // Expected: both ids before removal, and only m2 after removeExpirationMessage deleted the
        // record for m1.
        assertEquals(listOf(listOf("m1", "m2"), listOf("m2")), ids)
    }

    @Test
    fun anExpiredMessageLeavesTheListUnlessItsConversationIsOpenAndTakesAConversationMadeOfItAlone() {
        AppStateHolder.initialize(RuntimeEnvironment.getApplication())
        val repository = MessagesRepository.getInstance().apply { reset() }
        // Nulling the instance makes getInstance build a fresh repository, so no conversations
        // from earlier tests are left in it.
        ConversationRepository.instance = null
        val conversations = ConversationRepository.getInstance()
        fun message(id: String, conversation: String) =
            Gson().fromJson("""{"id":"$id","conversation":"$conversation"}""", MessageData::class.java).also { repository.addMessage(it) }
        fun conversation(id: String, parts: Int, last: String) = conversations.addConversation(
            Gson().fromJson("""{"id":"$id","parts_count":$parts,"part_last":{"id":"$last"}}""", DataConversation::class.java))
        // Each conversation has one part, and its last part is the matching message, so each
        // conversation is made of that message alone.
        conversation("alone", 1, "m1")
        conversation("open", 1, "m2")
        conversation("kept", 1, "m3")
        val expired = listOf(message("m1", "alone"), message("m2", "open"), message("m3", "kept"))
        // Opening this conversation is the only difference between m2 and m1, and it is what keeps
        // m2 in the list even though its record expires.
        conversations.openConversation("open")
        val dao = DatabaseProvider.getInstance().popUpDataBase.expirationMessageDao()
        // The expiry timers run off the main thread, where the chat database may be read.
        runBlocking(Dispatchers.IO) {
            dao.addOrUpdate(ExpirationMessage("m1"))
            dao.addOrUpdate(ExpirationMessage("m2"))
            expired.forEach { handleExpirationMessages(0, repository, it) }
            // Both records are gone after the calls, including the record for m2, whose message
            // stays listed.
            assertEquals(emptyList<String>(), dao.getMessages().map { it.id })
        }
        // m3 had no expiry record, so it and its conversation stay.
        assertEquals(listOf("m2", "m3"), repository.getMessages().map { it.id })
        // Only "kept" remains; both "alone" and "open" are gone from allConversations.
        assertEquals(listOf("kept"), conversations.allConversations().map { it.id })
        // Both singletons are cleared again so later tests in the same process start empty.
        ConversationRepository.instance = null
        repository.reset()
    }
}
