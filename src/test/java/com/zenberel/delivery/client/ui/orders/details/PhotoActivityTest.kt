package com.zenberel.delivery.client.ui.orders.details

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.utils.PhotoViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.net.URL
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppStart
import testing.boxInWindow
import testing.bringIntoView
import testing.mainWithOrders
import testing.openStarted
import testing.row
import testing.tap
import testing.tapAwayPromo
import testing.textContrast
import testing.withText

/**
 * Job 42 from the main screen's orders, App's component injecting: a delivered order's place photo opens full screen, and
 * so does the avatar of the courier who took an order, whose details show that courier and call them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /** The photo viewer that a tap on [main] opened over it, with the photo page of [url]; gives it. */
    private fun assertOpensThePhoto(main: MainActivity, url: String): PhotoActivity {
        val photo = start.openStarted(main, PhotoActivity::class.java)
        assertEquals(url, photo.intent.getStringExtra("PHOTO_URL"))
        assertTrue(photo.currentFragment is PhotoViewFragment)
        return photo
    }

    /**
     * The details of a delivered order, opened from the Completed tab on a phone's screen: a tap on its place photo's row
     * opens the viewer, which draws the photo that the stand-in serves at that address.
     */
    @Test
    fun aDeliveredOrdersPlacePhotoOpensFullScreen() {
        val (orders, main) = start.mainWithOrders("79990000042") { start.backend.orders.deliver(place("Lenina 1", "Mira 2")) }
        start.tapAwayPromo(main)
        start.tap(main, start.row(main, 1, "No. 1"))
        val root = main.window.decorView
        start.idle(5000) { withText(root, "Order 1") != null }
        // The status line reads at 4.5:1 or more on its status icon, drawn across the line.
        val status = textContrast(root.findViewById<TextView>(R.id.orderStatus)!!)
        assertTrue("the status line reads $status:1", status >= 4.5)
        // A tap on the first address opens its rows, the photo's among them.
        start.tap(main, generateSequence(withText(root, "Lenina 1")) { it.parent as? View }.first { it.hasOnClickListeners() })
        val row = generateSequence(withText(root, "Signature or place photo")) { it.parent as? View }.first { it.hasOnClickListeners() }
        start.bringIntoView(row)
        // The row's word reads at 4.5:1 or more on the details.
        val photoRow = textContrast(withText(root, "Signature or place photo") as TextView)
        assertTrue("the photo's row reads $photoRow:1", photoRow >= 4.5)
        start.tap(main, row)
        val url = orders.order(1)["points"].asJsonArray[0].asJsonObject["place_photo_url"].asString
        val viewer = assertOpensThePhoto(main, url)
        val image = viewer.findViewById<ImageView>(R.id.photo_view_photo)!!
        start.idle(5000) { image.drawable != null }
        // The window as drawn, where the photo stands, shows the photo's own colour.
        val served = URL(url).openStream().use { BitmapFactory.decodeStream(it) }.getPixel(0, 0)
        val shown = Bitmap.createBitmap(viewer.window.decorView.width, viewer.window.decorView.height, Bitmap.Config.ARGB_8888)
        viewer.window.decorView.draw(Canvas(shown))
        val box = image.boxInWindow()
        assertTrue(box.toString(), box.width() > 0 && box.height() > 0)
        assertEquals(Integer.toHexString(served), Integer.toHexString(shown.getPixel(box.centerX(), box.centerY())))
    }

    @Test
    fun theCourierWhoTookTheOrderShowsIsCalledAndTheirAvatarOpensFullScreen() {
        val (_, main) = start.mainWithOrders("79990000142") {
            place("Lenina 1", "Mira 2")
            start.backend.orders.assignCourier(1, "Ivan", "79161234567")
        }
        start.tapAwayPromo(main)
        start.tap(main, start.row(main, 0, "No. 1"))
        val root = main.window.decorView
        start.idle(5000) { withText(root, "Order 1") != null }
        assertEquals("Ivan", root.findViewById<TextView>(R.id.courierName)!!.text.toString())
        start.tap(main, root.findViewById(R.id.callButton)!!)
        val call = shadowOf(start.app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL to "79161234567", call.action to call.data!!.schemeSpecificPart.filter { it.isDigit() })
        start.tap(main, root.findViewById(R.id.courierImage)!!)
        assertOpensThePhoto(main, start.backend.url() + "/photo/courier/1")
    }
}
