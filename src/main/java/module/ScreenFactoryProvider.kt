package module

import com.zenberel.delivery.client.ui.profile.flow.ProfileFlow
import dagger.internal.Provider

/**
 * Hands the profile flow its screen factory, read from the component's screens binding.
 */
class ScreenFactoryProvider(private val screens: Provider<*>) : Provider<ProfileFlow> {
    override fun get(): ProfileFlow = screens.get() as ProfileFlow
}
