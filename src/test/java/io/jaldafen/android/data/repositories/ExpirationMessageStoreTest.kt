package io.jaldafen.android.data.repositories

import appstate.AppStateHolder
import database.DatabaseProvider
import io.jaldafen.android.data.db.messages.ExpirationMessage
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
        var ids: List<List<String>> = emptyList()
        // Room refuses queries on the main thread, so the job runs on its own thread as in the app
        val worker = Thread {
            val dao = DatabaseProvider.getInstance().popUpDataBase.expirationMessageDao()
            dao.addOrUpdate(ExpirationMessage("m1"))
            dao.addOrUpdate(ExpirationMessage("m2"))
            val stored = dao.getMessages().map { it.id }.sorted()
            MessagesRepository.removeExpirationMessage("m1")
            ids = listOf(stored, dao.getMessages().map { it.id })
        }
        worker.start()
        worker.join()
        assertEquals(listOf(listOf("m1", "m2"), listOf("m2")), ids)
    }
}
