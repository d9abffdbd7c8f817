package ru.mibetec.client.ui.notification_center

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.auth.session.AuthRepository
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment
import testing.AppStart
import testing.boxInWindow
import testing.contrast
import testing.drag
import testing.openStarted
import testing.tap
import testing.assertReadable
import testing.withText
import testing.wordGround

/**
 * Job 67: the profile opens the notification center, its title "Notifications" drawn in the bar (readable there when the bar
 * is dragged up and collapses), on the categories of the user's messages and marks them read; a message that a push names
 * opens with its promo code, which copies, and its button opens the order form with the code. The bar's back icon, its word
 * on it, closes the center.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NotificationCenterPresenterTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theProfileOpensTheCenterAndAPushOpensItsPromo() {
        start.signIn("79001234567")
        start.backend.accounts.addNotification("79001234567", "orders", "Delivered", "Your parcel is there", null)
        val promo = start.backend.accounts.addNotification("79001234567", "promo", "Sale", "Half price today", "HALF50")
        fun unread() = (start.app.sessionRepository as AuthRepository).refreshUser().blockingGet().value!!.unreadNotificationsCategoryIds
        assertEquals(listOf("orders", "promo"), unread())
        start.chooseRegion()
        val main = start.launchMain()
        /** [root]'s window as drawn on the screen. */
        fun drawn(root: View) = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        // The tab's tap on the drawn screen is a tap, not a long press (which shows the tab's tooltip).
        drawn(main.window.decorView)
        start.tap(main, main.findViewById(R.id.menu_profile)!!)
        // The start's promo tooltip over the profile tab dims the screen, and its overlay takes every touch until it is put off.
        start.idle(3000) { withText(main.window.decorView, "Personal data") != null && main.promoPopup?.isAttachedToWindow == true }
        start.tap(main, withText(main.promoPopup!!, "Later")!!)
        // The row's title with its unread badge (an image after two spaces).
        start.tap(main, withText(main.window.decorView, "Notifications   ")!!)
        val center = start.openStarted(main, NotificationCenterActivity::class.java)
        start.idle(3000) { "Delivered" in AppStart.tree(center.window.decorView) }
        val list = AppStart.tree(center.window.decorView)
        assertTrue(list, "\"Orders\"" in list && "\"Promotions\"" in list && "Delivered" in list)
        assertEquals(emptyList<String>(), unread())
        // The title that the presenter sets is drawn by the collapsing toolbar itself: in the bar, in the window, beside the back icon.
        val bar = center.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
        assertEquals("Notifications" to true, bar.title to bar.isTitleEnabled)
        val root = center.window.decorView
        val toolbar = center.findViewById<Toolbar>(R.id.toolbar)
        val backIcon = (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single()
        assertNotNull("the bar's back icon shows no word", wordGround(backIcon))
        /** The colours that the window draws in [view]'s box beside the back icon, the paper (its bottom right corner's) first. */
        fun drawnIn(view: View): List<Int> {
            val drawn = drawn(root)
            val area = view.boxInWindow().apply { intersect(0, 0, root.width, root.height) }
            val back = (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().map { it.boxInWindow() }
            val paper = drawn.getPixel(area.right - 1, area.bottom - 1)
            return listOf(paper) + (area.left until area.right).flatMap { x -> (area.top until area.bottom).filter { y -> back.none { it.contains(x, y) } }.map { drawn.getPixel(x, it) } }.filter { it != paper }
        }
        val expanded = drawnIn(bar)
        assertTrue("the bar ${bar.boxInWindow()} draws no title beside the back icon: ${expanded.size - 1} pixels", expanded.size > 500)

        // The "Promotions" tab opens its page, where the bar can collapse.
        val pager = center.findViewById<ViewPager2>(R.id.viewPager)
        start.tap(center, withText(center.findViewById(R.id.tabs), "Promotions")!!)
        start.idle(3000) { pager.currentItem == 1 && withText(pager, "Sale")?.isShown == true }
        assertEquals(1, pager.currentItem)
        // The selected tab's name on its fill and the other's read clearly (contrast at least 4.5:1).
        listOf("Promotions", "Orders").map { withText(center.findViewById(R.id.tabs), it) as android.widget.TextView }
            .forEach { assertReadable(it) }
        // The promo's copy button, its word on it, copies its code (the clipboard then emptied for the sheet's copy below).
        val copy = generateSequence(withText(pager, "Sale")) { it.parent as? View }.first { it.id == R.id.card }.findViewById<View>(R.id.copy_promo_code_button)!!
        assertNotNull("the promo's copy button shows no word", wordGround(copy))
        start.tap(center, copy)
        val clipboard = start.app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("HALF50", clipboard.primaryClip!!.getItemAt(0).text.toString())
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        assertNotNull(withText(center.window.decorView, "Promo code copied"))
        start.idle(10000) { withText(center.window.decorView, "Promo code copied") == null }
        // The bar dragged up collapses; the title, drawn in the toolbar's row, stays readable on the bar (contrast at least 4.5:1).
        start.drag(center, bar, -bar.height)
        val collapsed = drawnIn(toolbar)
        val contrast = collapsed.drop(1).maxOf { contrast(it, collapsed[0]) }
        assertTrue("the collapsed title (${collapsed.size - 1} pixels in ${toolbar.boxInWindow()}) has a contrast of $contrast on the bar", collapsed.size > 200 && contrast >= 4.5)
        // Dragged down again the bar expands, and on the next frame drawn the list lies below its tabs: "Orders" takes the tap
        // and opens its page. (A screen draws each frame; Robolectric's window draws none, so a view left undrawn stops the
        // bar's moves from asking for the next frame: the test draws one.)
        start.drag(center, toolbar, bar.height)
        drawn(root)
        center.findViewById<View>(R.id.appBar).invalidate()
        start.idle(100)
        start.tap(center, withText(center.findViewById(R.id.tabs), "Orders")!!)
        start.idle(3000) { pager.currentItem == 0 }
        assertEquals(0, pager.currentItem)
        // Its back icon closes the center.
        start.tap(center, backIcon)
        assertTrue(center.isFinishing)

        // The tap of the push that names the promo message (job 68).
        val push = Intent(start.app, NotificationCenterActivity::class.java).putExtra("notificationId", promo).putExtra("categoryId", "promo")
        val tapped = Robolectric.buildActivity(NotificationCenterActivity::class.java, push).setup().get()
        fun opened() = tapped.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("NotificationDetailsFragment") }
            as NotificationDetailsFragment?
        // The details sheet opens at once, fills in when the message has come from the stand-in and rises into its window.
        fun risen() = opened()?.dialog?.window?.decorView?.let { withText(it, "Copy the code") }?.let { it.boxInWindow().bottom <= it.rootView.height } == true
        start.idle(3000) { opened()?.view?.let { "Half price today" in AppStart.tree(it) } == true && risen() }
        val sheet = opened()!!.dialog!!.window!!.decorView
        val shown = AppStart.tree(sheet)
        assertTrue(shown, "\"Sale\"" in shown && "\"Half price today\"" in shown && "\"Promo code: HALF50\"" in shown)
        start.tap(tapped, withText(sheet, "Copy the code")!!)
        assertEquals("HALF50", start.app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        start.tap(tapped, withText(sheet, "Order with the promo code")!!)
        val form = shadowOf(start.app).nextStartedActivity
        assertEquals(listOf(ZenreRixActivity::class.java.name, "HALF50"), listOf(form.component!!.className, form.getStringExtra("promocode")))
    }
}
