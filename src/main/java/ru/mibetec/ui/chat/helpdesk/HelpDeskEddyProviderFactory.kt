/*
 * Each factory instance is fixed to one branch by type, and every get call runs that branch again
 * on the upstream value, cast to the branch's input. Types 0 to 6 wrap or configure the value; any
 * other number returns the upstream value itself, cast to ChatEngineRouter.
 */
package ru.mibetec.ui.chat.helpdesk

import android.content.Context
import app.chat2.ChatEngineRouter
import com.talledor.base.jsonstorage.KeyValueStorage
import app.zenrerix.ZenreRixHolder
import app.zenrerix.ZenreRixProvider
import dagger.internal.Factory
import dagger.internal.Provider
import app.helpdesk.HelpDeskEddyChatRepository
import network.ApiServiceFactory
import profile.SavedUserInfo
import app.push.FirebasePushTokenProvider
import app.push.HuaweiPushTokenProvider
import app.push.PushTokenSource
import ru.mibetec.client.ui.compose_order.AndroidAdvertisingInfoProvider
import ru.mibetec.push_token.remote.PushTokenApi
import ru.mibetec.ui.volume_discount.DaltaTraStorage

// Creates one of several dependencies, selected by type, from a single upstream provider.
class HelpDeskEddyProviderFactory(
    // The module argument is not used.
    module: Any?,
    val provider: Provider<*>,
    val type: Int,
) : Factory<Any> {

    /**
     * Defaults to type 0, which builds HelpDeskEddyChatLauncher.
     */
    constructor(provider: Provider<*>) : this(null, provider, 0)

    override fun get(): Any {
        // A provider value of another type than the branch expects fails the cast with
        // ClassCastException.
        return when (type) {
            0 -> {
                val helpDeskEddyProvider = provider.get() as HelpDeskEddyChatRepository
                HelpDeskEddyChatLauncher(helpDeskEddyProvider)
            }
            1 -> {
                val storage = provider.get() as KeyValueStorage
                // Types 1 and 2 read the same kind of storage but hand out different named
                // sections of it.
                DaltaTraStorage(storage.getSection("volume_discount_ui"))
            }
            2 -> {
                val storage = provider.get() as KeyValueStorage
                SavedUserInfo(storage.getSection("auth_ui"))
            }
            3 -> {
                val apiBuilder = provider.get() as ApiServiceFactory
                apiBuilder.createService(PushTokenApi::class.java)
            }
            4 -> {
                val context = provider.get() as Context
                // Firebase comes first in the list, Huawei second; only the Huawei source takes
                // the context.
                listOf<PushTokenSource>(FirebasePushTokenProvider(), HuaweiPushTokenProvider(context))
            }
            5 -> {
                val context = provider.get() as Context
                AndroidAdvertisingInfoProvider(context)
            }
            6 -> {
                val zenreRixProvider = provider.get() as ZenreRixProvider
                ZenreRixHolder(zenreRixProvider)
            }
            else -> {
                val wrapper = provider.get() as ChatEngineRouter
                wrapper
            }
        }
    }
}
