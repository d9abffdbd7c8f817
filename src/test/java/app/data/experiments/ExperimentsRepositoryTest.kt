/*
 * Checks a repository of experiments that fetches them through a local HTTP stub, stores them in a
 * Room database and judges freshness by an injected clock. Every repository built in a test shares
 * the same database and stub. So whatever a newly built repository returns without a new request
 * must come from rows an earlier one stored. The stub counts requests, and each step asserts that
 * count.
 */
package app.data.experiments

import androidx.room.Room
import app.core.time.Clock2
import com.zenberel.delivery.client.db.StaticDatabase
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.experiments.remote.ExperimentsApi
import ru.mibetec.client.model.shared.experiments.Experiment
import testing.LocalApi

/** The experiments the app caches in its static database. */
@RunWith(RobolectricTestRunner::class)
class ExperimentsRepositoryTest {
    /**
     * Bodies served once each, oldest first, before the standing answer is used.
     */
    private val queued = ArrayDeque<String>()
    private var answer = ""
    /**
     * removeFirstOrNull gives null once the queue is empty, so the elvis falls back to answer for
     * every later request.
     */
    private val server = LocalApi { queued.removeFirstOrNull() ?: answer }
    /**
     * Fixed clock read by the repository; tests move time by assigning time, and all three methods
     * follow it.
     */
    private val clock = object : Clock2 {
        var time = DateTime(2030, 1, 1, 10, 0)
        override fun now() = time
        override fun now2() = time
        override fun today(): LocalDate = time.toLocalDate()
    }
    /**
     * Opened under the RU static database file name with every migration. Main-thread queries are
     * allowed so that blockingGet can run on the test thread.
     */
    private val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), StaticDatabase::class.java, Country.RU.staticDatabaseFileName)
        .allowMainThreadQueries().addMigrations(*StaticDatabase.MIGRATIONS.toTypedArray()).build()

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Each call builds a new repository over the same database, so building a second one acts as
     * an app restart.
     */
    private fun repository(): ExperimentsRepository {
        return ExperimentsRepository(server.service(ExperimentsApi::class.java), database.experimentsDao(), database.wrapper, clock)
    }

    /**
     * Builds a successful body with one entry per code, each with segment 2 and priority 1. For
     * example, experiments("a", "b") gives two entries joined by a comma and a space.
     */
    private fun experiments(vararg codes: String) =
        """{"is_successful":true,"experiments":[${codes.joinToString { """{"experiment_code":"$it","segment_id":2,"priority":1}""" }}]}"""

    /**
     * Unchecked cast of the state's data; a test fails with ClassCastException if data is not a
     * list of experiments.
     */
    @Suppress("UNCHECKED_CAST")
    private fun ExperimentsRepository.codes() = (fetchSingle().blockingGet().data as List<Experiment>).map { it.code }

    @Test
    fun experimentsAreFetchedOncePerFifteenMinutesAndServedFromTheDatabaseAcrossRestarts() {
        answer = experiments("new_tariffs", "door_to_door")
        // Sorted because the order of stored rows is not asserted.
        assertEquals(listOf("door_to_door", "new_tariffs"), repository().codes().sorted())
        assertEquals(1, server.requests)

        // Fourteen minutes after the first fetch the stored rows are still fresh. The restarted
        // repository returns the two stored codes and sends nothing, even though the server would
        // now return three.
        clock.time = clock.time.plusMinutes(14)
        answer = experiments("new_tariffs", "door_to_door", "surge")
        val restarted = repository()
        assertEquals(listOf("door_to_door", "new_tariffs"), restarted.codes().sorted())
        assertEquals(1, server.requests)

        // Fifteen minutes after the first fetch an update is due, so a request is made and the
        // third code appears.
        clock.time = clock.time.plusMinutes(1)
        assertEquals(listOf("door_to_door", "new_tariffs", "surge"), repository().codes().sorted())
        assertEquals(2, server.requests)
    }

    @Test
    fun anUpdateAskedForAsTheLastOneSucceedsSendsANewRequest() {
        // The queued success answers the first update and the standing failure answers every later
        // request. The update started inside doOnSuccess must send its own request rather than
        // reuse the one that is finishing, which makes the count 2.
        queued.add(experiments("new_tariffs"))
        answer = """{"is_successful":false,"errors":["service_error"]}"""
        val experiments = repository()
        var next: io.reactivex.Single<*>? = null
        experiments.update().doOnSuccess { next = experiments.update() }.blockingGet()

        // next is only assigned if the first update succeeded; otherwise the !! fails the test.
        val failure = runCatching { next!!.blockingGet() }.exceptionOrNull()
        assertEquals("service_error", (failure as ApiException).message)
        assertEquals(2, server.requests)
    }

    @Test
    fun aFailedUpdateKeepsTheStoredExperimentsAndPreferNetworkFallsBackToThem() {
        answer = experiments("new_tariffs")
        val experiments = repository()
        experiments.fetchSingle().blockingGet()

        // The update fails, but the stored list stays as data. currentState keeps the very
        // exception and no longer reports updating.
        answer = """{"is_successful":false,"errors":["service_error"]}"""
        val failure = runCatching { experiments.update().blockingGet() }.exceptionOrNull()
        assertEquals("service_error", (failure as ApiException).message)
        assertSame(failure, experiments.currentState.lastError)
        assertFalse(experiments.currentState.isUpdating)
        assertEquals(listOf("new_tariffs"), (experiments.getData() as List<Experiment>).map { it.code })

        // PREFER_NETWORK makes a third request, which fails, and then returns the stored rows
        // instead of the error.
        @Suppress("UNCHECKED_CAST")
        val fallback = experiments.load(NetworkResource.Source.PREFER_NETWORK).blockingGet().data as List<Experiment>
        assertEquals(listOf("new_tariffs"), fallback.map { it.code })
        assertEquals(3, server.requests)
    }
}
