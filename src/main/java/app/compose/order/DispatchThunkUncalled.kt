// DispatchThunk's constructor and kinds that no caller in this app builds: library internals and other-version code R8
// merged into it; moved here unchanged from DispatchThunk.kt; out of the build (README)
package app.compose.order

import android.view.View
import android.view.Window
import androidx.compose.runtime.G0_2
import androidx.compose.runtime.L0_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.s_2
import androidx.room.B_2
import androidx.room.RoomDatabase
import app.compose.snapshot.SnapshotBinder
import app.compose.snapshot.SnapshotContext
import app.compose.snapshot.SnapshotObserver
import app.compose.snapshot.SnapshotRecord
import dispatch.DispatchTask
import experiments.ExperimentsProvider
import io.jaldafen.android.presentation.chat.cqG
import io.jaldafen.android.presentation.chat.cqw
import io.jaldafen.android.presentation.chat.r_2
import java.util.concurrent.ScheduledExecutorService
import sqlite.Connection
import sqlite.ConnectionFactory
import viewutil.WindowHolder

internal abstract class DispatchThunkUncalled(
    val firstArg: Any?,
    val caseIndex: Int,
    val secondArg: Any?,
    val thirdArg: Any?,
) {
    /**
     * Builds kind 1 from its arguments in the order uncalledKinds reads them: target first, record
     * second, newG third; the d0_2 argument is dropped.
     */
    constructor(target: s_2, record: SnapshotRecord, newG: G0_2, unused: d0_2): this(target, 1, record, newG)

    /**
     * Picks the branch by caseIndex and casts the three stored arguments to that branch's types,
     * so a wrong argument type fails with ClassCastException; kinds 1 and 6 and any index without
     * a branch, such as 3, end with Unit.
     */
    fun uncalledKinds(): Any? {
        when (caseIndex) {
            // Runs target.B(null, null) with the given record made current, G swapped for newG, o
            // and v cleared and the context disabled; the three nested finally blocks undo these
            // changes innermost first, even when B throws.
            1 -> run {
                val target: s_2 = firstArg as s_2
                val record: SnapshotRecord = secondArg as SnapshotRecord
                val newG: G0_2 = thirdArg as G0_2
                val context: SnapshotContext = target.M
                val previousRecord: SnapshotRecord = context.current()
                try {
                    context.restore(value = record)
                    val previousG: G0_2? = target.G
                    val previousO: IntArray? = target.o
                    val previousV = target.v
                    // Clearing o and v means B sees neither earlier value; the originals are saved
                    // just above so the finally block can put them back.
                    target.o = null
                    target.v = null
                    try {
                        target.G = newG
                        val wasEnabled: Boolean = context.isEnabled()
                        try {
                            context.setEnabled(value = false)
                            target.B(null, null)
                        } finally {
                            context.setEnabled(value = wasEnabled)
                        }
                    } finally {
                        target.G = previousG
                        target.o = previousO
                        target.v = previousV
                    }
                } finally {
                    // The previous record is restored last, after the target's fields, so that it
                    // is undone in the reverse order of the changes.
                    context.restore(value = previousRecord)
                }
                Unit
            }

            // Opens a connection for fileName through the provider's factory; manager.b_4 marks an
            // initialization in progress, so a nested open during it throws instead of recursing.
            2 -> run {
                val manager: B_2 = firstArg as B_2
                val provider: ExperimentsProvider = secondArg as ExperimentsProvider
                val fileName: String = thirdArg as String
                if (manager.b_4) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val connection: Connection = (provider.connectionFactory as ConnectionFactory).open(fileName)
                if (!manager.a_6) {
                    try {
                        manager.b_4 = true
                        B_2.a(manager, connection)
                    } finally {
                        // Resetting in finally keeps a failed B_2.a from leaving the flag set,
                        // which would make every later open throw.
                        manager.b_4 = false
                    }
                    return connection
                }
                if (manager.c.g == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                    org.osmdroid.tileprovider.modules.d_2.K(connection, "PRAGMA synchronous = NORMAL")
                } else {
                    org.osmdroid.tileprovider.modules.d_2.K(connection, "PRAGMA synchronous = FULL")
                }
                B_2.b(connection)
                manager.d.d(connection)
                return connection
            }
            4 -> run {
                val callback = firstArg as Function2<Any?, Any?, Unit>
                val firstState: h0_2 = secondArg as h0_2
                val secondState: h0_2 = thirdArg as h0_2
                val result = cqG.l(callback, firstState, secondState)
                return result
            }

            5 -> run {
                val callback = firstArg as Function1<Any?, Unit>
                val item: r_2.d_2 = secondArg as r_2.d_2
                val attachment: io.jaldafen.android.presentation.chat.e_2.a =
                    thirdArg as io.jaldafen.android.presentation.chat.e_2.a
                val result = cqw.J(callback, item, attachment)
                return result
            }

            6 -> run {
                val holder: WindowHolder = firstArg as WindowHolder
                val view: View = secondArg as View
                val window: Window = thirdArg as Window
                // The task is only submitted, not awaited, and only when the holder is enabled and
                // its configured sdkName differs from the one literal; both paths return Unit.
                if (holder.enabled && holder.config.sdkName != "posthog-flutter") {
                    (holder.executor.value as ScheduledExecutorService).submit(DispatchTask(holder, 20, view, window))
                    return Unit
                }
                return Unit
            }

            7 -> run {
                val source: androidx.compose.runtime.b = firstArg as androidx.compose.runtime.b
                val target: L0_2 = secondArg as L0_2
                val observer: SnapshotObserver = thirdArg as SnapshotObserver
                val result = SnapshotBinder.bind(source, target, observer)
                return result
            }
        }
        // Reached after kind 1 and for any caseIndex without a branch.
        return Unit
    }
}
