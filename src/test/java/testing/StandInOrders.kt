package testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.graphics.ColorUtils
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.tabs.TabLayout
import com.zenberel.delivery.client.ui.main.MainActivity
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import org.robolectric.util.ReflectionHelpers.callInstanceMethod
import ru.mibetec.base.utils.registerTypeAdapters

/** Places orders on [start]'s stand-in for [phone] (signed in with "secret1") as the order form sends them, and reads them back. */
class StandInOrders(private val start: AppStart, phone: String) {
    private val session = call("login-person", """{"phone": "$phone", "password": "secret1"}""")["session"].asString

    /** Places an order between [addresses] and gives its id; [recipientPhone] is each delivery point's contact; [fill] sets the form's other fields. */
    fun place(vararg addresses: String, recipientPhone: String? = null, formType: String = "standard", fill: JsonObject.() -> Unit = {}): Long = call("create-order",
        GsonBuilder().apply { registerTypeAdapters() }.create().toJsonTree(orderForm(null, 2, *addresses, recipientPhone = recipientPhone, formType = formType)).asJsonObject.apply(fill).toString())
        .getAsJsonObject("order")["order_id"].asLong

    /** Cancels the order on the stand-in, as its owner's cancel request does. */
    fun cancel(id: Long) = call("cancel-order", """{"order_id": $id}""")

    /** The order as the stand-in holds it. */
    fun order(id: Long): JsonObject = call("orders?order_id=$id", "").getAsJsonArray("orders")[0].asJsonObject

    private fun call(method: String, body: String): JsonObject {
        val http = URL(start.backend.url() + "/api/client/2.146/" + method).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        if (method != "login-person") http.setRequestProperty("X-DV-Session", session)
        http.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject.also { check(it["is_successful"].asBoolean) { it } }
    }
}

/** Region 1 chosen and [phone] signed in on [this] start, with the orders [place] puts on its stand-in; gives them and the main screen. */
fun AppStart.mainWithOrders(phone: String, place: StandInOrders.() -> Unit): Pair<StandInOrders, MainActivity> {
    chooseRegion()
    signIn(phone)
    val orders = StandInOrders(this, phone).apply(place)
    return orders to launchMain()
}

/** Waits for the start's promo bubble, whose overlay dims [main] and takes every touch, and taps it away as a user does. */
fun AppStart.tapAwayPromo(main: MainActivity) {
    idle(3000) { main.overlayView!!.isShown }
    tap(main, main.overlayView!!)
}

/** On [main]'s orders [tab] (0 active, 1 completed, 2 pickup points; its tab tapped unless open), the tappable row that shows [row], once it shows. */
fun AppStart.row(main: MainActivity, tab: Int, row: String): View {
    val root = main.window.decorView
    val tabs = root.findViewById<TabLayout>(ru.mibetec.client.ui.orders_list.R.id.tab_layout)!!
    if (tabs.selectedTabPosition != tab) tap(main, tabs.getTabAt(tab)!!.view)
    idle(3000) { withText(root, row) != null }
    return generateSequence(withText(root, row)) { it.parent as? View }.first { it.hasOnClickListeners() }
}

/** On [main]'s orders [tab], taps the row that shows [row] and waits until [shown] shows. */
fun AppStart.openRow(main: MainActivity, tab: Int, row: String, shown: String) {
    tap(main, row(main, tab, row))
    idle(5000) { withText(main.window.decorView, shown) != null }
}

/** Presses the system Back key on [activity], as a user does, and lets the app handle it. */
fun AppStart.pressBack(activity: Activity) {
    for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
    idle(1500)
}

/** Opens over [under] the activity of [type] that it started, as the system does: [under] paused, the new one shown, [under] stopped. */
fun <T : Activity> AppStart.openStarted(under: Activity, type: Class<T>): T {
    val next = shadowOf(app).nextStartedActivity
    check(next?.component?.className == type.name) { "${type.simpleName} did not start (${next?.component})" }
    callInstanceMethod<Unit>(under, "performPause")
    val top = Robolectric.buildActivity(type, next).setup().visible().get()
    callInstanceMethod<Unit>(under, "performStop", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "stop"))
    idle(1500)
    return top
}

/** Once [top] has finished, brings [under] back to the front (restarted and resumed, its fragments too), as the system does, and runs it for [ms]. */
fun AppStart.backTo(under: Activity, top: Activity, ms: Long = 1500) {
    check(top.isFinishing) { "$top stays open" }
    callInstanceMethod<Unit>(under, "performRestart", from(Boolean::class.javaPrimitiveType, true))
    callInstanceMethod<Unit>(under, "performResume", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "resume"))
    idle(ms)
}

/** [root] and every view under it, parents first. */
fun allViews(root: View): List<View> = listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

/** The shown view under [root] whose text is [text]. */
fun withText(root: View, text: String): View? = when {
    root.visibility != View.VISIBLE -> null
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
    else -> null
}

/** The Compose nodes shown under [root] (none when no Compose view is there), once laid out (a test's window is not). */
fun composeNodes(root: View): List<SemanticsNode> = when (root) {
    is ViewRootForTest -> root.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(true) }
    is ViewGroup -> (0 until root.childCount).flatMap { composeNodes(root.getChildAt(it)) }
    else -> emptyList()
}

/** The contrast of two drawn colours (1 to 21), as WCAG reckons it: text is readable on its ground at 4.5 or more. */
fun contrast(a: Int, b: Int): Double {
    fun luminance(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
        .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
    return (maxOf(luminance(a), luminance(b)) + 0.05) / (minOf(luminance(a), luminance(b)) + 0.05)
}

/** What [root] draws (in native graphics), at its own size. */
fun drawnBitmap(root: View): Bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }

/**
 * The contrast of a text with what is drawn under it, from what [window] draws in [box] (the text's box in that window): its ground
 * is the colour most of the box holds; its ink is [ink] laid on that ground or, when null, the box's pixel farthest from it.
 */
fun textContrast(window: View, box: Rect, ink: Int? = null): Double {
    val drawn = drawnBitmap(window)
    val area = Rect(box).apply { intersect(0, 0, window.width, window.height) }
    val pixels = (area.left until area.right).flatMap { x -> (area.top until area.bottom).map { drawn.getPixel(x, it) } }
    val ground = pixels.groupingBy { it }.eachCount().maxBy { it.value }.key
    return ink?.let { contrast(ColorUtils.compositeColors(it, ground), ground) } ?: pixels.maxOf { contrast(it, ground) }
}

/** The contrast of the text that [view] shows, in [ink] (its own colour unless told), with what its window draws under it. */
fun textContrast(view: TextView, ink: Int = view.currentTextColor): Double = textContrast(view.rootView, view.boxInWindow(), ink)

/** Fails unless the text that [view] shows, in [ink] (its own colour unless told), reads at 4.5:1 or more on what its window draws under it. */
fun assertReadable(view: TextView, ink: Int = view.currentTextColor) {
    val contrast = textContrast(view, ink)
    assertTrue("\"%s\" %08x: %.2f".format(view.text, ink, contrast), contrast >= 4.5)
}

/**
 * The ground of the word that [view] shows drawn (in native graphics; an image view's image where it draws it): the colour most
 * of its middle holds, when a row of that middle crosses three strokes or more of ink on it (4.5:1 or more); null when its
 * middle is one plain shape or nothing. A caller asks for more [strokes] where the glyph that the word replaced crossed three.
 */
@JvmOverloads
fun wordGround(view: View, strokes: Int = 3): Int? {
    val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    val image = view as? ImageView
    val box = image?.drawable?.let { RectF(it.bounds) }?.also { image.imageMatrix.mapRect(it); it.offset(view.paddingLeft.toFloat(), view.paddingTop.toFloat()) }
        ?.let { Rect(maxOf(0, it.left.toInt()), maxOf(0, it.top.toInt()), minOf(view.width, it.right.toInt()), minOf(view.height, it.bottom.toInt())) } ?: Rect(0, 0, view.width, view.height)
    val rows = (box.top + box.height() / 4 until box.bottom - box.height() / 4).map { y -> (box.left + box.width() / 8 until box.right - box.width() / 8).map { drawn.getPixel(it, y) } }
    val ground = rows.flatten().groupingBy { it }.eachCount().maxByOrNull { it.value }?.key?.takeIf { Color.alpha(it) == 255 } ?: return null
    return ground.takeIf { rows.any { row -> row.map { contrast(it, ground) >= 4.5 }.zipWithNext().count { (a, b) -> !a && b } >= strokes } }
}

/** The texts a Compose node shows. */
fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
