package app.data.sync

import io.reactivex.functions.Consumer
import io.reactivex.subjects.SingleSubject
import ru.mibetec.base.utils.ValueHolder

class ResourceCallback(
    private val owner: CachedResource<*, *>,
    private val subject: SingleSubject<Snapshot<Any?>>
) : Consumer<ValueHolder<Any?>> {
    override fun accept(valueHolder: ValueHolder<Any?>) {
        owner.currentState =
            owner.currentState
                .copy(lastError = null, isUpdating = false)
        // Cleared first, so the next update() call starts a new request instead of returning this
        // finished subject.
        owner.updateSubject = null
        subject.onSuccess(owner.emitState(owner.currentState, valueHolder.value))
    }
}
