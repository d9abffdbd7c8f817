// TargetCallback's kinds and members that no caller in this app builds: library internals (androidx.core ContentInfo builders,
// profileinstaller, Glide stream readers, Gson tree adapter, DataStore state, Firebase, Crashlytics, Room driver) and other-version
// listeners of the time pickers, client phone and notification permission screens R8 merged into it; moved here unchanged from TargetCallback.kt;
// out of the build (README)
package app.callbacks

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.View
import androidx.compose.ui.unit.LayoutDirection
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.work.impl.WorkDatabase
import cache.CacheProvider
import compat.ContentInfoBuilders
import app.db.query.OpenHelper
import jobs.JobParams
import permissions.PermissionCallback
import app.permissions.PermissionsReport
import phone.PhoneInputListener
import pool.ObjectFactory
import pool.ObjectPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.bind.TreeTypeAdapter
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ZenreRixClientPhoneFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ZenreRixClientPhonePresenter
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.EnumMap
import kotlin.NoWhenBranchMatchedException
import kotlin.collections.W_2
import kotlinx.coroutines.flow.a1_2
import recycler.OnItemCenteredListener
import sqlite.Connection
import sqlite.ConnectionFactory

/**
 * Holds one target object whose type depends on the constructor used, plus an Int kind that the
 * constructor sets. Each overridden method casts target to the type it needs, so a method called
 * on an instance built for another target type fails with ClassCastException. Only onTimeCentered
 * and onPhoneChanged branch on kind.
 */
internal abstract class TargetCallbackUncalled : androidx.core.view.d_2, androidx.profileinstaller.c_2, ConnectionFactory,
    ObjectFactory, com.bumptech.glide.load.resource.bitmap.k_2, SuccessContinuation<Any?, Void?>,
    com.google.gson.l_2, com.google.gson.f_2, PhoneInputListener,
    OnItemCenteredListener, PermissionCallback {

    constructor(view: View) {
        kind = 4
        // For kind 4, API level 30 (R) and above wraps the view in E_2 and sets its c back to the
        // view. Older levels get o_2 instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val proxy = androidx.core.view.E_2(view, 8)
            proxy.c = view
            target = proxy
        } else {
            target = androidx.compose.foundation.text.input.o_2(view, 8)
        }
    }

    constructor(activityProvider: Function0<*>) {
        kind = 13
        target = activityProvider
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 11
        target = workDatabase
    }

    constructor(dex: com.google.firebase.crashlytics.internal.common.i_2, userId: String) {
        kind = 19
        target = dex
    }

    constructor(context: Context) {
        kind = 21
        // Mode 0 is Context.MODE_PRIVATE.
        val prefs = context.getSharedPreferences("com.google.android.gms.appid", 0)
        target = prefs
        val fallback = File(
            Z0.h.getNoBackupFilesDir(context),
            "com.google.android.gms.appid-no-backup"
        )
        // The marker sits under the no-backup directory, so it is absent on a fresh install and
        // after a restore. The prefs are cleared only when this call itself creates the marker and
        // they already hold entries, e.g. values restored from a backup. An existing marker leaves
        // them untouched.
        if (!fallback.exists()) {
            try {
                if (fallback.createNewFile()) {
                    // The read and the clear both lock on this instance, so two threads using the
                    // same object don't interleave them.
                    val empty = synchronized(this) {
                        prefs.getAll().isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            prefs.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // Level 3 is Log.DEBUG. A failure to create the marker is only logged, and the
                // prefs are kept as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor(context: Context, listener: androidx.recyclerview.widget.J_2) {
        kind = 3
        target = GestureDetector(context, listener, null as Handler?)
    }

    constructor(openHelper: OpenHelper) {
        kind = 7
        target = openHelper
    }

    /**
     * Kind 0 keeps none of its arguments; its target is a fresh ObjectPool built with 21.
     */
    constructor(font: androidx.compose.ui.text.font.j_2, density: N0.c_2, unused: LayoutDirection) {
        kind = 0
        target = ObjectPool(21)
    }


    constructor(data: ClipData, flag: Int) {
        kind = 2
        target = androidx.core.view.c_2.g(data, flag)
    }

    constructor(request: coil.request.k_2) {
        kind = 14
        target = W_2.n(request.a)
    }

    constructor(type: Int, unused: Boolean) {
        kind = type
    }

    constructor(callbacks: HashMap<*, *>) {
        kind = 17
        @Suppress("UNCHECKED_CAST")
        val entries = callbacks as Map<Nothing, Any?>
        // EnumMap's copy constructor needs enum keys. For a source that is not an EnumMap it also
        // needs at least one entry, so an empty HashMap makes it throw IllegalArgumentException.
        val map = EnumMap(entries)
        target = map
    }

    constructor(type: Int) {
        kind = type
        // Only types 8 and 10 get a dedicated target. Any other type gets the flow that
        // getCurrentState and updateState cast from.
        when (type) {
            8 -> target = null
            // createAsync builds a main-thread Handler whose messages are not held back by display
            // synchronization barriers.
            10 -> target = Handler.createAsync(Looper.getMainLooper())
            else -> {
                val flow = kotlinx.coroutines.flow.j_2.c(androidx.datastore.core.E_2.b)
                target = flow
            }
        }
    }

    /**
     * Needs a JobParams target whose provider is a CacheProvider and whose pool is an ObjectPool;
     * either cast failing throws.
     */
    override fun buildLoadEngine(): Any {
        val builder = target as JobParams
        return com.bumptech.glide.load.engine.k_2(builder.provider as CacheProvider, builder.pool as ObjectPool)
    }

    /**
     * The connection always wraps the helper's writableDatabase, whatever fileName is passed.
     */
    override fun open(fileName: String): Connection {
        return androidx.room.driver.a((target as OpenHelper).writableDatabase)
    }

    /**
     * This method, k, setExtras and build all expect target to be a ContentInfo.Builder. build
     * wraps the built ContentInfo in o_2 and then in the returned g_2.
     */
    override fun b(uri: Uri?) {
        androidx.core.view.c_2.k(target as ContentInfo.Builder, uri)
    }

    override fun build(): androidx.core.view.g_2 {
        val info = (target as ContentInfo.Builder).build()
        return androidx.core.view.g_2(androidx.compose.foundation.text.input.o_2(info))
    }

    override fun onTimeCentered(index: Int) {
        // Kind 24 forwards the index to the same-day picker's onDeliveryIntervalCentered. Every
        // other kind treats target as the standard TimePickerFragment and calls onStartCentered.
        when (kind) {
            24 -> {
                val companion = SameDayTimePickerFragment.Companion
                (target as SameDayTimePickerFragment).getPresenter().onDeliveryIntervalCentered(index)
                return
            }
            else -> {
                val companion = TimePickerFragment.Companion
                (target as TimePickerFragment).getPresenter().onStartCentered(index)
                return
            }
        }
    }

    override fun onPhoneChanged(normalized: String, formatted: String, isComplete: Boolean) {
        // Only kind 26 reacts, passing the formatted number rather than the normalized one and
        // ignoring isComplete. Any other kind returns without doing anything.
        when (kind) {
            26 -> {
                val fragment = target as ZenreRixClientPhoneFragment
                val delegate = fragment.presenterDelegate
                val props = ZenreRixClientPhoneFragment.delegatedProperties
                // The presenter is read through the fragment's delegate, using the first entry of
                // delegatedProperties as the property handed to getValue.
                val presenter = delegate.getValue(fragment, props[0]) as ZenreRixClientPhonePresenter
                presenter.onClientPhoneChanged(formatted)
                return
            }
        }
    }

    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps result codes to their names; codes without a name, such as 9, keep the initial message.
     */
    override fun h(reason: Int, exception: Any?) {
        var message = ""
        when (reason) {
            1 -> message = "RESULT_INSTALL_SUCCESS"
            2 -> message = "RESULT_ALREADY_INSTALLED"
            3 -> message = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> message = "RESULT_NOT_WRITABLE"
            5 -> message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> message = "RESULT_IO_EXCEPTION"
            8 -> message = "RESULT_PARSE_EXCEPTION"
            10 -> message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Only the failure codes 6, 7 and 8 log as errors and pass exception, which must then be a
        // Throwable or null; every other code logs at debug level. After logging, the reason is
        // always stored as the receiver's result code.
        if (reason == 6 || reason == 7 || reason == 8) {
            Log.e("ProfileInstaller", message, exception as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (target as ProfileInstallReceiver).setResultCode(reason)
    }

    override fun k(type: Int) {
        ContentInfoBuilders.setFlags(target as ContentInfo.Builder, type)
    }

    override fun setExtras(extras: Bundle?) {
        androidx.core.view.c_2.l(target as ContentInfo.Builder, extras)
    }

    override fun onPermissionGranted() {
        val fragment = target as NotificationPermissionFragment
        fragment.createPresenter().onPermissionGranted()
    }

    override fun reportPermissionResult(report: PermissionsReport) {
        val fragment = target as NotificationPermissionFragment
        // A permanent denial opens the system settings first; onPermissionDenied runs in both
        // cases.
        if (report.hasPermanentlyDenied) {
            fragment.systemSettingsNavigation.openSystemSettings(fragment)
        }
        fragment.createPresenter().onPermissionDenied()
    }

    override fun skip(n: Long): Long {
        val stream = target as InputStream
        // Negative counts skip nothing and return 0.
        if (n < 0L) {
            return 0L
        }
        var remaining = n
        // Example: n = 10 and skip returns 4, leaving 6. Then skip returns 0, so one byte is read,
        // leaving 5. If the next read hits the end, the loop stops and 10 - 5 = 5 is returned as
        // the count actually skipped.
        while (remaining > 0L) {
            val skipped = stream.skip(remaining)
            if (skipped <= 0L) {
                // Skip may make no progress; fall back to reading one byte.
                if (stream.read() == -1) break
                remaining -= 1L
            } else {
                remaining -= skipped
            }
        }
        return n - remaining
    }

    override fun i(byteCount: Int, buffer: ByteArray): Int {
        var total = 0
        var lastRead = 0
        // Fills buffer from index 0 until byteCount bytes are in or the stream ends; e.g.
        // byteCount 8 with reads of 5 then -1 returns 5. EndOfFileException is thrown only when
        // the stream ended before any byte arrived, and byteCount 0 returns 0 without reading.
        while (total < byteCount) {
            lastRead = (target as InputStream).read(buffer, total, byteCount - total)
            if (lastRead == -1) {
                break
            }
            total += lastRead
        }
        if (total == 0 && lastRead == -1) {
            throw EndOfFileException()
        }
        return total
    }

    override fun m(): Short {
        // read returns 0..255 or -1, so the Short is always in 0..255, and the end of stream
        // throws instead of returning -1.
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    override fun c(): Int {
        // Big-endian: the first byte read is the high one, so bytes 0x12 then 0x34 give 0x1234,
        // i.e. 4660. Either read can throw EndOfFileException.
        val high = m().toInt()
        val low = m().toInt()
        return high shl 8 or low
    }

    fun fromJsonTree(json: com.google.gson.h, clazz: Class<*>): Any? {
        // Both tree methods need a TreeTypeAdapter target and delegate to its c.
        val adapter = target as TreeTypeAdapter
        return adapter.c.d(json, clazz)
    }

    fun toJsonTree(src: Any?): com.google.gson.h {
        val adapter = target as TreeTypeAdapter
        return adapter.c.r(src)
    }

    fun getCurrentState(): androidx.datastore.core.C_2<*> {
        // Works only for a target built by the single-Int constructor with a type other than 8 or
        // 10.
        return (target as a1_2<*>).value as androidx.datastore.core.C_2<*>
    }

    fun updateState(newState: androidx.datastore.core.C_2<*>) {
        @Suppress("UNCHECKED_CAST")
        val flow = target as a1_2<Any?>
        var current: Any?
        var next: androidx.datastore.core.C_2<*>
        // Each pass rereads value and decides the replacement from that fresh read. The loop
        // repeats while j(current, next) returns false.
        do {
            current = flow.value
            next = current as androidx.datastore.core.C_2<*>
            // Read errors and the uninitialized state are always replaced, a final state never,
            // and data only by a newer version.
            val replace = when {
                next is androidx.datastore.core.v_2 || next == androidx.datastore.core.E_2.b -> true
                // Example: data whose a is 3 is replaced by a newState with a = 4 but kept for a =
                // 3, since the comparison is strict. When nothing is replaced, next stays equal to
                // current and that same pair is still passed to j.
                next is androidx.datastore.core.b -> newState.a > next.a
                next is androidx.datastore.core.p_2 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            if (replace) {
                next = newState
            }
        } while (!flow.j(current, next))
    }

    override fun cancelRequest(token: com.android.volley.toolbox.j_2) {
        // target is not used here; the token's own g does the work.
        token.g()
    }

    override fun then(value: Any?): Task<Void?> {
        val info = value as com.google.firebase.crashlytics.internal.settings.a?
        val dex = target as com.google.firebase.crashlytics.internal.common.i_2
        val executor = dex.e
        // With no settings, only a warning is logged and an already completed task with a null
        // result is returned, so neither task below starts.
        if (info == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        val firstTask = com.google.firebase.crashlytics.internal.common.k_2.a(executor)
        val secondTask = executor.m.o(null, executor.e.a)
        // Tasks.whenAll completes only after both tasks finish, and fails if either of them fails.
        return Tasks.whenAll(firstTask, secondTask)
    }
}
