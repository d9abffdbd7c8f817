package app.bankcard

import app.messaging.PushTokenRegistrar
import io.reactivex.functions.Action
import ru.mibetec.base.utils.ValueHolder

/** An Action whose [kind] picks the effect; kind 1 clears the registrar's held push token. */
class CompletionAction(private val target: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            1 -> (target as PushTokenRegistrar).tokenSubject.onNext(ValueHolder(null))
            else -> error("CompletionAction kind $kind")
        }
    }
}
