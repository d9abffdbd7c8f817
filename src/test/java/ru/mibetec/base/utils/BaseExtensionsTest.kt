/*
 * Exercises shared helpers on plain values, on a throwaway in-memory SQLite database and on RxJava
 * streams whose computation scheduler is replaced by a TestScheduler. The database test creates a
 * BankCard table, rebuilds it twice and reads each row back as a pipe-joined string. The Rx tests
 * move the virtual clock by exact milliseconds to pin the edges of the retry pauses and the
 * progress delays. They idle the main looper wherever results are handed over there.
 */
package ru.mibetec.base.utils

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.SingleSubject
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared rules the jobs rest on: the order form's half-hour times, order deep links, the databases' table rebuilds, retries and delayed progress. */
@RunWith(RobolectricTestRunner::class)
class BaseExtensionsTest {

    @Test
    fun formTimesRoundUpToTheNextHalfHourAndPastTheLastOneToTheNextDay() {
        // Any minutes past a mark move up to the next mark: 10:15 becomes 10:30.
        assertEquals(LocalTime(10, 30), LocalTime(10, 15, 20).roundUpToHalfHour())
        assertEquals(LocalTime(11, 0), LocalTime(10, 45).roundUpToHalfHour())
        // Seconds alone do not move the time: 10:00:40 stays at 10:00.
        assertEquals(LocalTime(10, 0), LocalTime(10, 0, 40).roundUpToHalfHour())
        // 23:45 rounds to midnight, which carries the date over to the 2nd.
        assertEquals(LocalDateTime(2030, 1, 2, 0, 0), LocalDateTime(2030, 1, 1, 23, 45).roundUpToHalfHour())
        assertEquals(LocalDateTime(2030, 1, 1, 23, 30), LocalDateTime(2030, 1, 1, 23, 10).roundUpToHalfHour())
    }

    @Test
    fun onlyAppLinksAndOrderPathsAreOrderDeepLinks() {
        // A null uri builds an intent with no data, the last case below.
        fun link(uri: String?) = Intent(Intent.ACTION_VIEW, uri?.let(Uri::parse)).isOrderDeepLink()
        // Accepted forms are an app-links path, the order-store-to-go path and an order path after
        // a language segment; a plural orders path, a bare host and a missing uri are all
        // rejected.
        assertTrue(link("https://example.org/app-links/profile"))
        assertTrue(link("https://example.org/client/order-store-to-go"))
        assertTrue(link("https://example.org/ru/order/15"))
        assertFalse(link("https://example.org/orders/15"))
        assertFalse(link("https://example.org/"))
        assertFalse(link(null))
    }

    @Test
    fun aRebuiltTableKeepsItsRowsFillsNewColumnsAndDropsOnlyTheNamedOnes() {
        val db = database()
        // The starting schema lacks type, isExpired and expirationDate.
        db.execSQL("CREATE TABLE `BankCard` (`id` INTEGER NOT NULL, `mask` TEXT NOT NULL, `isLastUsed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("INSERT INTO BankCard VALUES (1, '4242', 1), (2, '5555', 0)")

        // The new schema comes with one default per added column; the existing columns keep their
        // values.
        db.migrateTableWithColumns(
            "BankCard",
            "CREATE TABLE IF NOT EXISTS `BankCard` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `mask` TEXT NOT NULL, " +
                "`isLastUsed` INTEGER NOT NULL, `isExpired` INTEGER NOT NULL, `expirationDate` INTEGER, PRIMARY KEY(`id`))",
            "type" to "visa", "isExpired" to true, "expirationDate" to null,
        )
        // Column order follows the new schema: true is stored as 1, null stays NULL and every old
        // row gets "visa".
        assertEquals(listOf("1|visa|4242|1|1|null", "2|visa|5555|0|1|null"), rows(db))

        // Only the named columns go; id, mask and isLastUsed keep each row's values.
        db.migrateTableDeletingColumns(
            "BankCard",
            "CREATE TABLE IF NOT EXISTS `BankCard` (`id` INTEGER NOT NULL, `mask` TEXT NOT NULL, `isLastUsed` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "type", "isExpired", "expirationDate",
        )
        assertEquals(listOf("1|4242|1", "2|5555|0"), rows(db))

        // A default whose name matches no column in the new schema ("tokn" against "token") makes
        // the call throw IllegalStateException.
        val misspelt = runCatching {
            db.migrateTableWithColumns("BankCard", "CREATE TABLE `BankCard` (`id` INTEGER NOT NULL, `mask` TEXT NOT NULL, `isLastUsed` INTEGER NOT NULL, `token` TEXT)", "tokn" to "")
        }
        assertTrue(misspelt.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun aFailingCallIsRetriedAfterDoublingPausesThenItsLastErrorIsPassedOn() = onTestClock { clock ->
        var calls = 0
        // Each attempt throws with its own number, so the final message shows which attempt's
        // error was passed on.
        val result = Completable.fromAction { calls++; throw IOException("offline $calls") }
            .retryWhen(ExponentialBackoff(2, 3, TimeUnit.SECONDS)).test()
        // One millisecond short of the first pause, so still only the first call.
        clock.advanceTimeBy(2999, TimeUnit.MILLISECONDS)
        assertEquals(1, calls)
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(2, calls)
        // The virtual clock now stands at 8999 ms, one short of the second retry at 9000 ms.
        clock.advanceTimeBy(5999, TimeUnit.MILLISECONDS)
        assertEquals(2, calls)
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(3, calls)
        // After the last allowed retry fails, its error ends the stream, not the first one.
        result.assertErrorMessage("offline 3")
    }

    @Test
    fun progressShowsOnlyForWorkOutlastingTheDelayAndThenStaysForTheMinimumTime() = onTestClock { clock ->
        val progress = mutableListOf<String>()
        // Records show and hide calls into one list, so their order and count can be checked.
        fun <T> SingleSubject<T>.withProgress() = withProgressSingle({ progress += "show" }, { progress += "hide" }).test()

        val quick = SingleSubject.create<String>()
        val quickResult = quick.withProgress()
        // Finishing at 400 ms, before the 500 ms mark, means show never runs and so hide never
        // runs.
        clock.advanceTimeBy(400, TimeUnit.MILLISECONDS)
        quick.onSuccess("quick")
        shadowOf(Looper.getMainLooper()).idle()
        // Moving two more seconds proves that no late show or hide fires.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        quickResult.assertValue("quick")
        assertEquals(emptyList<String>(), progress)

        val slow = SingleSubject.create<String>()
        val slowResult = slow.withProgress()
        // Progress appears once the work reaches 500 ms.
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("show"), progress)
        // Success arrives at 500 ms, but the value is held so progress stays visible for 1500 ms
        // after show: nothing at 1499 ms, then the value and hide at 1500 ms.
        slow.onSuccess("slow")
        clock.advanceTimeBy(999, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        slowResult.assertNoValues()
        clock.advanceTimeBy(501, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        slowResult.assertValue("slow")
        assertEquals(listOf("show", "hide"), progress)
    }

    /**
     * The handler replaces what Schedulers.computation() returns, so timers that default to it run
     * on the test clock; the finally block restores it even when an assertion fails, so later
     * tests get the real scheduler.
     */
    private fun onTestClock(test: (TestScheduler) -> Unit) {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            test(clock)
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    /**
     * A null name gives an in-memory database; the callbacks are empty because each test creates
     * its own tables.
     */
    private fun database(): SupportSQLiteDatabase = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
    ).writableDatabase

    /**
     * Rows come back in id order, each as its columns' text joined with "|"; SQL NULL is written
     * as "null", and booleans read back as 1 or 0.
     */
    private fun rows(db: SupportSQLiteDatabase) = db.query("SELECT * FROM BankCard ORDER BY id").use { cursor ->
        generateSequence { if (cursor.moveToNext()) (0 until cursor.columnCount).joinToString("|") { cursor.getString(it) ?: "null" } else null }.toList()
    }
}
