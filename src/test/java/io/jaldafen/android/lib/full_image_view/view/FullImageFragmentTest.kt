package io.jaldafen.android.lib.full_image_view.view

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.github.chrisbanes.photoview.PhotoView
import io.jaldafen.android.R
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 70: the chat's image viewer, opened the way the conversation screen opens it, shows the tapped image. */
@RunWith(RobolectricTestRunner::class)
class FullImageFragmentTest {
    private fun photoViews(view: View): List<PhotoView> = when (view) {
        is PhotoView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { photoViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theViewerShowsTheTappedImage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val images = (0..1).map { index ->
            File(activity.cacheDir, "photo$index.png").also { ImageIO.write(BufferedImage(40 + index * 20, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        }
        val fragment = FullImageFragment()
        fragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CqFullView)
        fragment.arguments = Bundle().apply {
            putStringArrayList("urls_for_full_view", ArrayList(images.map { it.toURI().toString() }))
            putInt("initial_index_for_full_view", 1)
        }
        fragment.show(activity.supportFragmentManager, "fullViewImage")

        // Glide decodes off the main thread and hands the image back to it.
        val deadline = System.currentTimeMillis() + 10_000
        while (fragment.drawables[1] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val shown = fragment.drawables[1] as BitmapDrawable
        // The tapped image (60 x 30), fitted to the page, not the first one (40 x 30).
        assertEquals(2f, shown.bitmap.width / shown.bitmap.height.toFloat(), 0.01f)
        assertEquals(1, fragment.currentPage)
        val page = photoViews(fragment.requireDialog().window!!.decorView).single { it.drawable != null }
        assertNotNull(page.drawable)
        // The shown page's image is written to the cache's image file.
        assertTrue(File(activity.cacheDir, "images/image.png").length() > 0)
    }
}
