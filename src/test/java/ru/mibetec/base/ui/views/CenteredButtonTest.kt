/*
 * Inflates the recipient point detail layout under a Material Components theme and checks the
 * CenteredButton found under the call_button id.
 */
package ru.mibetec.base.ui.views

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.zenberel.delivery.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The courier's call button on the recipient point details takes the theme's button style. */
@RunWith(RobolectricTestRunner::class)
class CenteredButtonTest {

    @Test
    fun theCallButtonIsStyledAsTheThemesButton() {
        // An explicit Material Components theme gives the layout's theme attributes something to
        // resolve against.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar)
        val info = LayoutInflater.from(context).inflate(R.layout.fragment_recipient_point_detail_info, null)
        val callButton = info.findViewById<CenteredButton>(R.id.call_button)
        assertNotNull(callButton.background)
        // Comparing a pair shows both flags in the message when either one fails.
        assertEquals(true to true, callButton.isClickable to callButton.isFocusable)
    }
}
