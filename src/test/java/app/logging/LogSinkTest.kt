/*
 * Sends three calls through a logcat sink that wraps a file sink. It checks logcat through
 * ShadowLog, and the file by reading it on the file sink's scheduler.
 */
package app.logging

import android.util.Log
import io.github.aakira.napier.LogLevel
import io.reactivex.Single
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** The app's log sink (logcat wrapping the log file that app reports send): long messages, failures and empty calls. */
@RunWith(RobolectricTestRunner::class)
class LogSinkTest {

    @Test
    fun longMessagesReachLogcatInChunksAndTheFileWholeWithTheFailureAfterTheMessage() {
        val file = FileAntilog(File(RuntimeEnvironment.getApplication().filesDir, "logs").path)
        val sink = LogcatAntilog(file)
        // Nine thousand a's, a newline, then ten b's. Logcat gets the first line in pieces of
        // 4000, 4000 and 1000, and the second line as a piece of 10.
        val long = "a".repeat(9000) + "\n" + "b".repeat(10)
        sink.log(LogLevel.WARNING, "Orders", null, long)
        // With a null tag the logcat entry goes under Client, and the throwable's trace follows
        // the message.
        sink.log(LogLevel.ASSERT, null, IllegalStateException("boom"), "Sync failed")
        // A null message writes nothing: logcat gets no extra Orders entry, and the file has no
        // INFO line.
        sink.log(LogLevel.INFO, "Orders", null, null)

        val orders = ShadowLog.getLogsForTag("Orders")
        assertEquals(listOf(4000, 4000, 1000, 10), orders.map { it.msg.length })
        assertEquals(setOf(Log.WARN), orders.map { it.type }.toSet())
        val failure = ShadowLog.getLogsForTag("Client").single()
        assertEquals(Log.ASSERT, failure.type)
        assertTrue(failure.msg.startsWith("Sync failed\njava.lang.IllegalStateException: boom"))

        // The file is written on the sink's own thread, in the order of the calls.
        val text = Single.fromCallable { file.logFile.file.readText() }.subscribeOn(file.scheduler).blockingGet()
        // The file keeps the long message whole in one entry, after its level and tag.
        assertTrue(text.contains(" WARNING Orders $long\n"))
        assertTrue(text.substringAfter(" ASSERT ").contains(" Sync failed\njava.lang.IllegalStateException: boom"))
        // Confirms the null-message call added no INFO entry to the file.
        assertEquals(false, text.contains(" INFO "))
    }
}
