package com.zenberel.delivery.client

import android.content.Context
import build.BuildParameters
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppStart
import ru.mibetec.model.carrot.CarrotQuestInstance

/**
 * Job 2's start as the manifest runs it: App's attachBaseContext, then onCreate (migration, injection). Injection builds
 * the chat SDK entry, whose key material (stubs/keys/XorKey) can't be had, so the start stops there (README).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startMigratesOldSettingsThenStopsAtTheChatSdkKey() {
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("com.zenberel.delivery.client", Context.MODE_PRIVATE).edit().putString("MIBETEC_SESSION_KEY", "s-1").commit()
        context.getSharedPreferences("registration", Context.MODE_PRIVATE).edit().putString("phone", "+79990001122").commit()
        // As in a new process: the build values, which App sets once per process (other tests set them), unset again.
        AppStart.clearBuildValues()
        val app = App()
        app.attachBaseContext(context)
        assertEquals("1.115.1", BuildParameters.versionName)

        val error = assertThrows(ArithmeticException::class.java) { app.onCreate() }

        assertTrue(error.stackTrace.any { it.className == CarrotQuestInstance::class.java.name && it.methodName == "initSdk" })
        val storage = File(context.filesDir, "storage.json").readText()
        assertTrue(storage.contains("+79990001122") && storage.contains("s-1"))
        assertTrue(context.getSharedPreferences("storage_migrator", Context.MODE_PRIVATE).getBoolean("migration_complete", false))
    }
}
