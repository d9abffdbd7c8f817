package com.zenberel.delivery.client.ui.orders.details

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.utils.PhotoViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.mainWithOrders
import testing.openRow
import testing.withText

/**
 * Job 42 from the main screen's orders, App's component injecting: a delivered order's place photo opens full screen, and
 * so does the avatar of the courier who took an order, whose details show that courier and call them.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /** The photo viewer that [intent] opens, with its photo's page. */
    private fun assertOpensThePhoto(intent: Intent, url: String) {
        assertEquals(url, intent.getStringExtra("PHOTO_URL"))
        val photo = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().visible().get()
        assertTrue(photo.currentFragment is PhotoViewFragment)
    }

    @Test
    fun aDeliveredOrdersPlacePhotoOpensFullScreen() {
        val (orders, main) = start.mainWithOrders("79990000042") { start.backend.orders.deliver(place("Lenina 1", "Mira 2")) }
        start.openRow(main, 1, "No. 1", "Order 1")
        val root = main.window.decorView
        // The addresses' list, laid out as a screen would (a test's window is not), shows each address with its photo row.
        val list = root.findViewById<RecyclerView>(R.id.addressList)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        generateSequence(withText(root, "Signature or place photo")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        start.idle(1000)
        assertOpensThePhoto(shadowOf(start.app).nextStartedActivity, orders.order(1)["points"].asJsonArray[0].asJsonObject["place_photo_url"].asString)
    }

    @Test
    fun theCourierWhoTookTheOrderShowsIsCalledAndTheirAvatarOpensFullScreen() {
        val (orders, main) = start.mainWithOrders("79990000142") {
            place("Lenina 1", "Mira 2")
            start.backend.orders.assignCourier(1, "Ivan", "79161234567")
        }
        start.openRow(main, 0, "No. 1", "Order 1")
        val root = main.window.decorView
        assertEquals("Ivan", root.findViewById<TextView>(R.id.courierName)!!.text.toString())
        val callButton = root.findViewById<View>(R.id.callButton)!!
        assertTrue(callButton.isShown)
        callButton.performClick()
        val call = shadowOf(start.app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL to "79161234567", call.action to call.data!!.schemeSpecificPart.filter { it.isDigit() })
        root.findViewById<View>(R.id.courierImage)!!.performClick()
        start.idle(1000)
        assertOpensThePhoto(shadowOf(start.app).nextStartedActivity, start.backend.url() + "/photo/courier/1")
    }
}
