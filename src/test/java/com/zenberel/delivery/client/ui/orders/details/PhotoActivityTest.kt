package com.zenberel.delivery.client.ui.orders.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.calls.SubjectHolder
import com.zenberel.delivery.client.model.initialization.InitializationProvider
import com.zenberel.delivery.client.ui.utils.PhotoViewFragment
import dagger.android.AndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.utils.SimpleActivityLifecycleCallbacks
import testing.LocalApi
import testing.Recorder

/** Job 42: the order's delivery photo opens full screen and is fetched from its address. */
@RunWith(RobolectricTestRunner::class)
class PhotoActivityTest {
    private val photos = mutableListOf<String>()
    private val server = LocalApi { photos += it.requestURI.path; "" }

    /** Sets the screen's fields that its injector (SwitchingMembersInjector case 13) reads, before it is created. */
    private val injection = object : SimpleActivityLifecycleCallbacks() {
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            (activity as PhotoActivity).injector = AndroidInjector<Any> { }
            activity.userSettings = object : InitializationProvider by Recorder().of() {
                override val isInitialized = true
            }
            activity.locationProvider = SubjectHolder()
        }
    }

    @After
    fun stop() {
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(injection)
        server.stop()
    }

    @Test
    fun thePhotoIsShownFromItsAddress() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(injection)
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoActivity::class.java).putExtra("PHOTO_URL", server.url() + "/photos/42.jpg")
        val activity = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()

        assertTrue(activity.currentFragment is PhotoViewFragment)
        for (wait in 1..250) if (photos.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf("/photos/42.jpg"), photos)
    }
}
