package notification.center

import ru.mibetec.client.model.notification_center.local.Notification

/**
 * Mode 0 needs every element to be a Notification and returns a Boolean. Mode 1 needs Pairs whose
 * second value is a no-argument function. Other modes append a String.
 */
class ListFunction constructor(
    private val list: ArrayList<Any?>,
    private val mode: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (mode) {
            0 -> {
                // Whether a notification with the same id is already in the list
                val savedNotification = value as Notification
                list.any { (it as Notification).id == savedNotification.id }
            }
            // An index outside the list throws IndexOutOfBoundsException.
            1 -> {
                // Runs the action paired with the item at the given index
                val index = value as Int
                ((list[index] as Pair<*, *>).second as Function0<*>).invoke()
                Unit
            }
            else -> {
                list.add(value as String)
                Unit
            }
        }
    }
}
