package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.zenberel.delivery.client.login_ui.person.LoginPersonResult
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment

/**
 * A screen that is displayed in a fragment.
 */
class FragmentScreenImpl : FragmentScreen {

    // 0 for a screen built by a fragment creator, 1 for the restore person password flow
    val kind: Int

    // Fragment creator or completion callback, depending on the kind
    val target: Any

    // Screen key or phone, depending on the kind
    val value: String?

    constructor(fragmentCreator: Creator<FragmentFactory, Fragment>) {
        kind = 0
        target = fragmentCreator
        value = fragmentCreator.javaClass.name
    }

    /**
     * Kind 1 keeps the phone, which may be null, to pass as the restore flow's "phone" argument.
     */
    constructor(phone: String?, onComplete: (LoginPersonResult) -> Unit) {
        kind = 1
        target = onComplete
        value = phone
    }

    override val screenKey: String
        get() = when (kind) {
            // The kind 0 constructor always stores the creator's class name here, so this is never
            // null.
            0 -> value!!
            else -> this.javaClass.name
        }

    override val shouldReplace: Boolean
        get() = true

    override fun createFragment(factory: FragmentFactory): Fragment {
        return when (kind) {
            // The cast holds because only the kind 0 constructor stores a creator in target.
            0 -> (target as Creator<FragmentFactory, Fragment>).create(factory)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onComplete = target as (LoginPersonResult) -> Unit
                // A new fragment is built on every call, so each one gets its own phone argument
                // and callback.
                val fragment = RestorePersonPasswordFlowFragment()
                fragment.arguments = Bundle().apply {
                    putString("phone", value)
                }
                fragment.setOnComplete(onComplete)
                fragment
            }
        }
    }
}
