package com.zenberel.delivery.client.ui.orders.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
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
import testing.StandInOrders
import testing.withText

/** Job 42 from the main screen's completed orders, App's component injecting: a delivered order's place photo opens full screen. */
@RunWith(RobolectricTestRunner::class)
class PhotoActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aDeliveredOrdersPlacePhotoOpensFullScreen() {
        start.chooseRegion()
        start.signIn("79990000042")
        val orders = StandInOrders(start, "79990000042")
        start.backend.orders.deliver(orders.place("Lenina 1", "Mira 2"))
        val main: MainActivity = start.launchMain()
        val root = main.window.decorView
        root.findViewById<TabLayout>(ru.mibetec.client.ui.orders_list.R.id.tab_layout)!!.getTabAt(1)!!.select()
        start.idle(3000) { withText(root, "No. 1") != null }
        generateSequence(withText(root, "No. 1")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        start.idle(5000) { withText(root, "Order 1") != null }
        // The addresses' list, laid out as a screen would (a test's window is not), shows each address with its photo row.
        val list = root.findViewById<RecyclerView>(R.id.addressList)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        generateSequence(withText(root, "Downloading")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        start.idle(1000)
        val intent = shadowOf(start.app).nextStartedActivity
        assertEquals(orders.order(1)["points"].asJsonArray[0].asJsonObject["place_photo_url"].asString, intent.getStringExtra("PHOTO_URL"))
        val photo = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().visible().get()
        assertTrue(photo.currentFragment is PhotoViewFragment)
    }
}
