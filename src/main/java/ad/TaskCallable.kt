/*
 * Runs one of four unrelated jobs behind a single Callable, casting the untyped payload and
 * argument to what the chosen branch needs, so a mismatched pair fails with ClassCastException.
 * Type 0 queues a QueueEntry and returns its message id; type 1 writes a ContextValue to an app
 * file; type 2 geocodes a place name; any other type hands an Intent to the messaging service and
 * returns a status code. MessagingServiceStarter keeps the queued intents and resolved service
 * name shared by every delivery.
 */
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
    override fun call(): Any? {
        when (taskType) {
            0 -> {
                val queue = payload as TaskQueue
                val entry = argument as QueueEntry

                // Keeps the queue at 20 entries by dropping the first completed one, if any.
                if (queue.entries.size + 1 > 20) {
                    val firstCompleted = queue.entries.indexOfFirst { it.isCompleted }
                    if (firstCompleted >= 0) {
                        queue.entries.removeAt(firstCompleted)
                    }
                }

                // An entry that already has a messageId keeps it; otherwise a random UUID string
                // is stored on the entry, so caller and entry share the same id.
                val messageId = entry.messageId ?: UUID.randomUUID()
                    .toString().also { entry.messageId = it }
                queue.entries.add(entry)
                return messageId
            }
            1 -> {
                val writeTask = payload as ContextWriteTask
                val contextValue = argument as ContextValue
                // Writes through one registry are serialized by locking on it; mode 0 is
                // Context.MODE_PRIVATE, which replaces the file's old contents rather than
                // appending.
                kotlin.synchronized(writeTask.registry) {
                    val stream =
                        writeTask.registry.context.openFileOutput(writeTask.registry.key, 0)
                    try {
                        // The content is stored as its toString() in UTF-8; finally closes the
                        // stream even when write throws, and the exception still leaves call().
                        stream.write(contextValue.content.toString().toByteArray(Charsets.UTF_8))
                    } finally {
                        stream.close()
                    }
                }
                return null
            }
            2 -> {
                val addressGeocoder = payload as AddressGeocoder
                val locationName = argument as String
                // Asks for at most one match; Geocoder may give an empty list when nothing is
                // found and throws IOException on service failure, which propagates out of call().
                return addressGeocoder.geocoder.getFromLocationName(locationName, 1)
            }
            else -> {
                val context = payload as Context
                val intent = argument as Intent
                val serviceStarter = MessagingServiceStarter
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Starting service")
                }
                // The intent goes into the shared queue, not into serviceIntent, which carries
                // only the action and this package.
                serviceStarter.queuedIntents.offer(intent)
                val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT")
                serviceIntent.setPackage(context.packageName)
                // The target class is resolved under the starter's lock and cached in
                // resolvedServiceName; later calls reuse it without asking PackageManager.
                val targetService =
                    synchronized(serviceStarter) {
                        var fallbackServiceName =
                            serviceStarter.resolvedServiceName as String?
                        if (fallbackServiceName != null) {
                            fallbackServiceName
                        } else {
                            val serviceResolveInfo =
                                context.packageManager.resolveService(serviceIntent, 0)
                            if (serviceResolveInfo != null) {
                                val serviceInfo = serviceResolveInfo.serviceInfo
                                if (serviceInfo != null) {
                                    // A class name is enforced only when the resolved service
                                    // belongs to this app and has a name; otherwise null is
                                    // returned and the intent goes out by action and package
                                    // alone.
                                    if (context.packageName == serviceInfo.packageName &&
                                        serviceInfo.name != null
                                    ) {
                                        // A name starting with a dot is relative: package
                                        // com.example.app with name .MsgService gives
                                        // com.example.app.MsgService.
                                        serviceStarter.resolvedServiceName = if (serviceInfo.name.startsWith(
                                                "."
                                            )
                                        ) {
                                            context.packageName + serviceInfo.name
                                        } else {
                                            serviceInfo.name
                                        }
                                        serviceStarter.resolvedServiceName as String?
                                    } else {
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
                                // Failed resolutions leave resolvedServiceName null, so resolution
                                // is tried again on the next delivery.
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
                    serviceIntent.setClassName(context.packageName, targetService)
                }
                try {
                    // When hasWakeLockPermission returns false, the service is started directly through startService
                    // instead of z_2.
                    val cn = if (serviceStarter.hasWakeLockPermission(context)) {
                        context.startService(serviceIntent)
                    } else {
                        val startedComponent = context.startService(serviceIntent)
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                        startedComponent
                    }
                    // Results: -1 when a component was started, 404 when startService returned
                    // null, 401 on SecurityException, and 402 on IllegalStateException, which
                    // startService throws when background service starts are not allowed.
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
    val queuedIntents = ArrayDeque<Intent>()
    /**
     * Fully qualified class name of the messaging service, null until a resolution succeeds; kept
     * as Any? and cast back to String? on read.
     */
    var resolvedServiceName: Any? = null

    fun hasWakeLockPermission(context: Context): Boolean =
        context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED
}
