/*
 * Runs the app against the test backend with a required version set above this build. It checks
 * that launching the main screen starts RequiredUpdateActivity and finishes the main one, then
 * builds that screen from the started intent. The test then measures the contrast of the title,
 * the subtitle, the description and its link colour, and taps the update button, expecting a view
 * intent to the app's store page.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.content.Intent
import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.AppStart
import testing.tap
import testing.textContrast

/** Job 6: a server that requires a newer version than this build (2370) replaces the main screen with the forced update, which sends the user to the store. */
@RunWith(RobolectricTestRunner::class)
class RequiredUpdateActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRequiredVersionOpensTheForcedUpdateWhichOpensTheStore() {
        // 2371 is one above the build's version code 2370, so this build counts as too old.
        start.backend.accounts.requiredAppVersion = "2371.0"
        // There is no sign-in; the check runs after only a region is chosen.
        start.chooseRegion()
        val main = start.launchMain()
        val update = shadowOf(start.app).nextStartedActivity
        assertEquals(listOf(RequiredUpdateActivity::class.java.name, true), listOf(update.component!!.className, main.isFinishing))

        val screen = Robolectric.buildActivity(RequiredUpdateActivity::class.java, update).setup().get()
        start.idle(1000)
        // The view tree is kept as the failure message for the final assertion.
        val tree = AppStart.tree(screen.window.decorView)
        // Its texts and the "Contact us" link read clearly on the screen's colour (contrast at least 4.5:1).
        val description = screen.findViewById<android.widget.TextView>(R.id.description)!!
        // There are four pairs: the title and the subtitle with their text colour, and the
        // description twice, once with its text colour and once with its link colour.
        val texts = listOf(R.id.title, R.id.subtitle).map { screen.findViewById<android.widget.TextView>(it)!!.let { v -> v to v.currentTextColor } } +
            listOf(description to description.currentTextColor, description to description.linkTextColors.defaultColor)
        // On failure the message lists each text with its colour in hex and its ratio to two
        // decimals.
        assertTrue(texts.map { (v, ink) -> "\"${v.text}\" %08x: %.2f".format(ink, textContrast(v, ink)) }.toString(), texts.all { (v, ink) -> textContrast(v, ink) >= 4.5 })
        start.tap(screen, screen.findViewById(R.id.update_button)!!)
        val store = shadowOf(start.app).nextStartedActivity
        // The store link ends with "details?id=" and this app's package name.
        assertTrue(tree, store.action == Intent.ACTION_VIEW && store.data.toString().endsWith("details?id=" + start.app.packageName))
    }
}
