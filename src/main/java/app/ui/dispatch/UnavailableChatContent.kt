package app.ui.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

/**
 * Case 0 of LambdaDispatch2, moved whole (the dispatcher's other cases need App's set): the
 * unavailable-chat fragment's composable content. LambdaDispatch2's case 0 hands on to it.
 */
class UnavailableChatContent(@JvmField val captured: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val fragment = captured as UnavailableChatFragment
        // The fragment's content: the screen with the view model's current state. The back
        // lambda is rebuilt only when the fragment changes.
        val content: @Composable () -> Unit = {
            val state by fragment.viewModel.stateFlow2.collectAsState()
            val onViewIsReady = remember(fragment) { UnavailableChatBackAction(fragment) }
            UnavailableChatScreen(state, { onViewIsReady() })
        }
        return runComposable(content, p1 as Composer, p2 as Int)
    }
}

/**
 * Case 2 of ad.LambdaDispatcher, moved whole: the unavailable-chat screen's back arrow. The
 * dispatcher's case 2 hands on to it.
 */
class UnavailableChatBackAction(@JvmField val captured: Any?) : Function0<Any?> {
    override fun invoke(): Any? = (captured as UnavailableChatFragment).requireActivity().onBackPressed()
}
