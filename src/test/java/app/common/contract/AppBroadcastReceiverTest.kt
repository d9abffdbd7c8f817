/*
 * Sends intents with the one-time-password action straight to a receiver whose callback records
 * each value. It checks that the code extra is handed over and that an intent without it fails.
 */
package app.common.contract

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.zenberel.delivery.client.model.otp.OneTimePasswordCode
import com.zenberel.delivery.client.model.otp.OneTimePasswordValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppBroadcastReceiverTest {

    @Test
    fun oneTimePasswordKindHandsTheCodeExtraToItsCallbackAndRequiresIt() {
        val context = RuntimeEnvironment.getApplication()
        val received = ArrayList<OneTimePasswordValue>()
        // The lambda is the callback the receiver calls with each value.
        val receiver = AppBroadcastReceiver { received.add(it) }
        val action = "com.zenberel.delivery.ONE_TIME_PASSWORD"

        receiver.onReceive(context, Intent(action).putExtra("code", "4821"))
        assertEquals(listOf(OneTimePasswordValue(OneTimePasswordCode("4821"))), received)

        // Without the code extra, the receiver throws IllegalStateException and the callback
        // receives nothing new.
        assertThrows(IllegalStateException::class.java) { receiver.onReceive(context, Intent(action)) }
        assertEquals(1, received.size)
    }
}
