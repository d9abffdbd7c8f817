package com.zenberel.delivery.client

import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppStart

/**
 * The README's start: App started behind the chat SDK key (testing.AppStart), the launcher alias's splash, then the main
 * screen it opens; prints the main screen's views with their texts and saves its picture as target/start/main.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun launcherOpensTheMainScreen() {
        val main = start.launchMain()
        val tree = AppStart.tree(main.window.decorView)
        println("Main screen:\n$tree")
        AppStart.screenshot(main, File("target/start/main.png"))
        assertTrue(tree, tree.contains("Orders") && tree.contains("Profile"))
    }
}
