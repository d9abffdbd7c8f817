/*
 * Hosts the unavailable-chat screen in a fragment. Its view is a Compose view whose content is
 * UnavailableChatContent bound to this fragment.
 */
package app.ui.dispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.mibetec.base.ui.base.BaseMvvmFragment

class UnavailableChatFragment : BaseMvvmFragment<UnavailableChatViewModel, Nothing>() {
    /**
     * The event type is Nothing, which has no values, so no real event can arrive. Any call
     * throws.
     */
    override fun onViewModelReady(event: Nothing) {
        throw IllegalStateException("nop effects supported")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createComposeView(composableLambdaInstance(-416178371, true, UnavailableChatContent(this)))
    }
}
