package com.zenberel.delivery.client.ui.about

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppStart
import testing.openProfile
import testing.tap
import testing.tapItem
import testing.withText

/**
 * Job 59: the profile's "Contact us" opens About with the app's name, version and buttons; the terms open as a PDF and the
 * privacy policy in the browser, as the server config names them; with no PDF viewer on the device the screen offers one.
 */
@RunWith(RobolectricTestRunner::class)
class AboutPresenterTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun aboutShowsTheVersionAndOpensEachDocumentItsWay() {
        start.tapItem(start.openProfile("79990000059")(), "Contact us")
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().visible().get()
        start.idle(1000)
        val screen = about.supportFragmentManager.fragments.filterIsInstance<AboutFragment>().single().binding
        assertEquals(listOf("Delivery client", "Version 1.115.1 (2370)", "About the service", "Terms of use", "Privacy policy", "Report a problem"),
            listOf(screen.appTitleView, screen.appVersionView, screen.aboutServiceButton, screen.eulaButton, screen.privacyPolicyButton, screen.reportButton)
                .map { it.text.toString() })

        start.tap(about, screen.eulaButton)
        val pdf = shadowOf(start.app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, start.backend.url() + "/pages/eula.pdf", "application/pdf"), listOf(pdf.action, pdf.dataString, pdf.type))
        start.tap(about, screen.privacyPolicyButton)
        val page = shadowOf(start.app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, start.backend.url() + "/pages/privacy_policy", null), listOf(page.action, page.dataString, page.type))

        // No app takes the PDF: the screen stays and offers a viewer from the store.
        shadowOf(start.app).checkActivities(true)
        start.tap(about, screen.eulaButton)
        start.idle(1000)
        val offer = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(AppStart.tree(offer), withText(offer, "Could not open the document") != null && withText(offer, "Find a PDF viewer") != null)
    }
}
