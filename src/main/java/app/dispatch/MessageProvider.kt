/*
 * Supplies a value chosen by an integer type code whenever it is invoked as a no-argument
 * function. Most codes give a fixed log message string, and a few give Unit. The handlers in
 * SwitchHandler pass instances of it to Logger as the message argument. Codes 8 and 11 give the
 * same text, and so do 27 and 28. A code with no branch gets the final fallback string.
 */
package app.dispatch

import android.graphics.Paint

import com.zenberel.delivery.client.notifications.display.AppNotificationChannel

// Значения, выдаваемые в зависимости от типа
class MessageProvider(val type: Int) : () -> Any? {

    /**
     * Some branches do more than return a value: 25 always throws, 26 creates the notification
     * channels, and 7 gives a new Paint each time.
     */
    override fun invoke(): Any? =
        when (type) {
            0 -> "Failed to update orders"
            1 -> "Failed to initialize WebView"
            2 -> "Failed to handle auth update"
            3 -> "Failed to get saved from state"
            4 -> "Calculate order complete"
            5 -> "Calculate order error"
            6 -> "Failed to enrich url with auth token"
            // Each call builds its own Paint with the color int set to -1, so no caller shares the
            // object with another.
            7 -> {
                val paint = Paint()
                paint.setColor(-1)
                paint
            }
            8 -> "Cannot load update info"
            9 -> "Failed to parse matter"
            10 -> "Failed to parse recent address"
            11 -> "Cannot load update info"
            12 -> "Loading data from google play"
            13 -> "Cannot open document"
            14 -> "Failed to initialize"
            15 -> "User updated error"
            16 -> "Failed to update translations"
            17 -> "Translations updated"
            // Codes 18, 19 and 21 give Unit, not a message.
            18 -> Unit
            19 -> Unit
            20 -> "Cannot show alert"
            21 -> Unit
            25 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
            26 -> AppNotificationChannel.createDefaultChannels()
            27 -> "service initialized"
            28 -> "service initialized"
            else -> "Push status synchronized"
        }

}
