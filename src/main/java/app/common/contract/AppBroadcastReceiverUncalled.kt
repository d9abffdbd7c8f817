// AppBroadcastReceiver's kinds that no caller in this app builds: library internals (WorkManager constraint trackers,
// Play in-app update listener registry, osmdroid storage receiver) R8 merged into it; moved here unchanged from
// AppBroadcastReceiver.kt; out of the build (README)
package app.common.contract

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import androidx.work.w_2
import common.BaseBroadcastMenuHelper
import com.google.android.play.core.install.zza
import constraints.BatteryLevelTracker
import constraints.BroadcastStateTracker
import constraints.ChargingTracker
import constraints.StorageLevelTracker
import registry.ListenerRegistry
import java.util.HashSet

/**
 * Routes one broadcast to the handler picked by kind and casts target to the type that handler
 * expects. Kind 0 stops the menu helper. Kind 1 relays install state to the registry's listeners.
 * Kind 2 hands the broadcast to one of three state trackers, chosen by the tracker's own kind. Any
 * other value passes media mount events to the storage object.
 */
internal fun AppBroadcastReceiver.uncalledKinds(ctx: Context, intent: Intent) {
        when (kind) {
            0 -> (target as BaseBroadcastMenuHelper).onStop()
            1 -> {
                val registry = target as ListenerRegistry

                // A broadcast that names another package is only logged. The install state is
                // built and delivered only when the "package.name" extra equals this app's package
                // name.
                if (ctx.packageName != intent.getStringExtra("package.name")) {
                    registry.logger.log("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                        intent.getStringExtra("package.name"))
                } else {
                    registry.logger.log("List of extras in received intent:")
                    // Every extra is logged for diagnosis before the specific values are read
                    // below.
                    for (key in intent.extras!!.keySet()) {
                        registry.logger.log("Key: %s; value: %s", key, intent.extras!!.get(key))
                    }
                    registry.logger.log("List of extras in received intent needed by fromUpdateIntent:")
                    registry.logger.log("Key: %s; value: %s", "install.status", intent.getIntExtra("install.status", 0))
                    registry.logger.log("Key: %s; value: %s", "error.code", intent.getIntExtra("error.code", 0))

                    // Missing numeric extras default to 0, so an intent without "install.status"
                    // still produces a state, with status 0 and zero byte counts.
                    val status = intent.getIntExtra("install.status", 0)
                    val bytesDownloaded = intent.getLongExtra("bytes.downloaded", 0)
                    val totalBytes = intent.getLongExtra("total.bytes.to.download", 0)
                    val errorCode = intent.getIntExtra("error.code", 0)
                    val pkg = intent.getStringExtra("package.name")

                    val installState = zza(status, bytesDownloaded, totalBytes, errorCode, pkg)
                    registry.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState)

                    // The loop runs over a HashSet copy taken under the registry lock. A listener
                    // that adds or removes listeners inside onStateUpdate therefore changes the
                    // registry's set, not the collection being iterated.
                    synchronized(registry) {
                        for (listener in HashSet(registry.listeners)) {
                            listener.onStateUpdate(installState)
                        }
                    }
                }
            }
            2 -> {
                val manager = target as BroadcastStateTracker
                when (manager.kind) {
                    0 -> {
                        // A null action ends handling before logging. The charging tracker treats
                        // power connected and charging as true, and power disconnected and
                        // discharging as false.
                        val action = intent.action ?: return
                        w_2.d().a(ChargingTracker.TAG, "Received $action")
                        when (action) {
                            Intent.ACTION_POWER_CONNECTED -> manager.setState(true)
                            Intent.ACTION_POWER_DISCONNECTED -> manager.setState(false)
                            BatteryManager.ACTION_CHARGING -> manager.setState(true)
                            BatteryManager.ACTION_DISCHARGING -> manager.setState(false)
                        }
                    }
                    // OKAY sets true and LOW sets false. Any other action is logged but leaves the
                    // state unchanged.
                    1 -> {
                        if (intent.action == null) return
                        w_2.d().a(BatteryLevelTracker.TAG, "Received ${intent.action}")
                        when (intent.action) {
                            Intent.ACTION_BATTERY_OKAY -> manager.setState(true)
                            Intent.ACTION_BATTERY_LOW -> manager.setState(false)
                        }
                    }
                    else -> {
                        // Every tracker kind other than 0 and 1 is handled as storage. LOW sets
                        // false, OK sets true, and other actions change nothing.
                        if (intent.action == null) return
                        w_2.d().a(StorageLevelTracker.TAG, "Received ${intent.action}")
                        when (intent.action) {
                            Intent.ACTION_DEVICE_STORAGE_LOW -> manager.setState(false)
                            Intent.ACTION_DEVICE_STORAGE_OK -> manager.setState(true)
                        }
                    }
                }
            }
            else -> {
                val osm = target as org.osmdroid.tileprovider.modules.m_2
                // Only mount and unmount reach the object. Any other action, including a null one,
                // has no effect.
                when (intent.action) {
                    Intent.ACTION_MEDIA_MOUNTED -> osm.k()
                    Intent.ACTION_MEDIA_UNMOUNTED -> osm.l()
                }
            }
        }
}
