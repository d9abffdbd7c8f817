package app.ui.mapping

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType

/**
 * Whether the app may post notifications, and whether the prompt asking for that permission has
 * been shown from a screen (each caller type once).
 */
class PermissionProvider(private val context: Context, private val storage: KeyValueStorage) {

    fun isPermissionGranted(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun wasDialogShown(callerType: CallerType): Boolean = storage.getBoolean(key(callerType)) == true

    fun markPermissionDialogShown(callerType: CallerType) = storage.putBoolean(key(callerType), true)

    private fun key(callerType: CallerType) = "notificationPermissionDialogShown_${callerType.name}"
}
