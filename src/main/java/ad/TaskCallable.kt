package ad

import android.content.Context
import android.content.Intent
import android.util.Log
import android.content.pm.PackageManager
import context.ContextValue
import context.ContextWriteTask
import app.geocode.AddressGeocoder
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.Callable

// taskType selects which of the bundled tasks runs on call().
class TaskCallable(
    val taskType: Int,
    val payload: Any?,
    val argument: Any?
) : Callable<Any?> {
    /**
     * Each branch casts payload and argument to the types it needs, so a mismatched pair throws
     * ClassCastException.
     */
    override fun call(): Any? {
        when (taskType) {
            0 -> {
                val queue = payload as TaskQueue
                val disposable = argument as QueueEntry

                // Keeps the queue at 20 entries by dropping the first completed one, if any.
                if (queue.entries.size + 1 > 20) {
                    val firstCompleted = queue.entries.indexOfFirst { it.isCompleted }
                    if (firstCompleted >= 0) {
                        queue.entries.removeAt(firstCompleted)
                    }
                }

                // An entry that already has a messageId keeps it. Otherwise a random UUID is
                // generated and written back, so the entry and the caller get the same id.
                val messageId = disposable.messageId ?: UUID.randomUUID()
                    .toString().also { disposable.messageId = it }
                // The new entry always goes at the end, after any trimming above.
                queue.entries.add(disposable)
                return messageId
            }
            1 -> {
                val writeTask = payload as ContextWriteTask
                val contextValue = argument as ContextValue
                // Writes for the same registry are serialized, so two writers can't interleave
                // bytes in one file.
                kotlin.synchronized(writeTask.registry) {
                    val stream =
                        writeTask.registry.context.openFileOutput(writeTask.registry.key, 0)
                    try {
                        stream.write(contextValue.content.toString().toByteArray(Charsets.UTF_8))
                    } finally {
                        // Closed even when the write throws, so the file handle is not leaked.
                        stream.close()
                    }
                }
                return null
            }
            2 -> {
                val async = payload as AddressGeocoder
                val scheduler = argument as String
                // Asks for at most one match; the returned list may be empty.
                return async.geocoder.getFromLocationName(scheduler, 1)
            }
            else -> {
                val mode = payload as Context
                val obj = argument as Intent
                val messagingAnchor = MessagingServiceStarter
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                @Suppress("UNCHECKED_CAST")
                (messagingAnchor.e as ArrayDeque<Intent>).offer(obj)
                val geocodeIntent = Intent("com.google.firebase.MESSAGING_EVENT")
                // Limits the MESSAGING_EVENT intent to this app's own package.
                geocodeIntent.setPackage(mode.packageName)
                val targetService =
                    synchronized(messagingAnchor) {
                        var fallbackServiceName =
                            messagingAnchor.b_4 as String?
                        if (fallbackServiceName != null) {
                            fallbackServiceName
                        } else {
                            val serviceResolveInfo =
                                mode.packageManager.resolveService(geocodeIntent, 0)
                            if (serviceResolveInfo != null) {
                                val serviceInfo = serviceResolveInfo.serviceInfo
                                if (serviceInfo != null) {
                                    if (mode.packageName == serviceInfo.packageName &&
                                        serviceInfo.name != null
                                    ) {
                                        // A name starting with "." is relative to the package. For
                                        // example, ".Svc" in package "a.b" becomes "a.b.Svc".
                                        messagingAnchor.b_4 = if (serviceInfo.name.startsWith(
                                                "."
                                            )
                                        ) {
                                            mode.packageName + serviceInfo.name
                                        } else {
                                            serviceInfo.name
                                        }
                                        messagingAnchor.b_4 as String?
                                    } else {
                                        // A service from another package is not cached. The intent
                                        // then stays scoped only by package.
                                        fallbackServiceName = "FirebaseMessaging"
                                        val builder = StringBuilder()
                                        builder.append(
                                            "Error resolving target intent service, " +
                                                    "skipping classname enforcement. Resolved service was: "
                                        )
                                        builder.append(serviceInfo.packageName)
                                        builder.append("/")
                                        builder.append(serviceInfo.name)
                                        Log.e(fallbackServiceName, builder.toString())
                                        null
                                    }
                                } else {
                                    fallbackServiceName = "FirebaseMessaging"
                                    Log.e(
                                        fallbackServiceName,
                                        "Failed to resolve target intent service, skipping classname enforcement"
                                    )
                                    null
                                }
                            } else {
                                fallbackServiceName = "FirebaseMessaging"
                                Log.e(
                                    fallbackServiceName,
                                    "Failed to resolve target intent service, skipping classname enforcement"
                                )
                                null
                            }
                        }
                    }
                if (targetService != null) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: $targetService")
                    }
                    // Only set when a name was resolved; otherwise the system picks the matching
                    // service in this package.
                    geocodeIntent.setClassName(mode.packageName, targetService)
                }
                try {
                    // When B returns false, the service is started directly through startService
                    // instead of z_2.
                    val cn = if (messagingAnchor.B(mode)) {
                        mode.startService(geocodeIntent)
                    } else {
                        val count = geocodeIntent
                        val cn1 = mode.startService(count)
                        val pm = "FirebaseMessaging"
                        Log.d(pm, "Missing wake lock permission, service start may be delayed")
                        cn1
                    }
                    // Result codes: -1 means started, 404 means no service matched, 401 is a
                    // SecurityException, and 402 is an IllegalStateException.
                    return if (cn == null) {
                        Log.e(
                            "FirebaseMessaging",
                            "Error while delivering the message: ServiceIntent not found."
                        )
                        404
                    } else {
                        -1
                    }
                } catch (e: SecurityException) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
                    return 401
                } catch (e: IllegalStateException) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: $e")
                    return 402
                }
            }
        }
    }
}

/**
 * Holds what the messaging library's service starter keeps between deliveries (its own members
 * are not public): the queued events, the resolved service name and the wake-lock check.
 */
private object MessagingServiceStarter {
    val e = ArrayDeque<Intent>()
    var b_4: Any? = null

    fun B(context: Context): Boolean =
        context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED
}
