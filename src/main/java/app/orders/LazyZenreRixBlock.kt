package app.orders

import app.core.context.BaseFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock

/** Fragment which contains ZenreRixBlock */
abstract class LazyZenreRixBlock<T : ZenreRixBlock> : BaseFragment() {

    /**
     * Final, so every subclass reports a null screen name.
     */
    final override fun getScreenName(): String? = null

    /** The block is taken from the fragment arguments on first access */
    @Suppress("UNCHECKED_CAST")
    val composeBlock: T by lazy {
        // Throws if the fragment has no arguments; the cast is unchecked because T is erased.
        requireArguments().getParcelable<ZenreRixBlock>("ARGUMENT_BLOCK") as T
    }
}
