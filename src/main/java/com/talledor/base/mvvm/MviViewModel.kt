/*
 * Base class for view models that expose one state flow and one flow of one-off events, and run
 * their work as coroutines on the main dispatcher. Subclasses supply the first state. updateState
 * and sendEffect each emit from a coroutine they launch. launchWhileAttached runs work in a
 * separate context, which must be assigned before it is called.
 */
package com.talledor.base.mvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class MviViewModel<E : Any, S : Any> : CoroutineScope {

    /**
     * Created with no replay and no buffer, so an emit with no collector returns at once and the
     * effect is lost.
     */
    val events = MutableSharedFlow<E>()

    /**
     * Lazy, so initialState runs on first access and not during base construction, when the
     * subclass's own properties would not yet be set.
     */
    private val stateFlow by lazy { MutableStateFlow(initialState()) }

    /**
     * The SupervisorJob keeps one failed child from cancelling its siblings or the scope.
     */
    final override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob()

    abstract fun initialState(): S

    val stateFlow2: StateFlow<S>
        get() = stateFlow.asStateFlow()

    @JvmField
    var isAttached: Boolean = false

    @JvmField
    var job: Job? = null

    @JvmField
    var attachedContext: CoroutineContext? = null


    open fun onAttach() {
    }

    open fun onResume() {
    }

    open fun onPause() {
    }

    open fun onDetach() {
    }

    open fun loadInitialPage() {
    }

    fun launchInScope(block: suspend () -> Unit) {
        launch(coroutineContext) { block() }
    }

    fun launchWhileAttached(block: suspend () -> Unit) {
        // Throws as long as attachedContext has not been assigned.
        val scopeContext = attachedContext ?: throw IllegalStateException("Scope is not currently attached")
        launch(scopeContext) { block() }
    }

    fun currentState(): S = stateFlow.value

    fun sendEffect(effect: E) {
        launch(coroutineContext) { events.emit(effect) }
    }

    fun updateState(state: S) {
        // StateFlow drops a value equal to the current one, so emitting the same state twice
        // notifies collectors once.
        launch(coroutineContext) { stateFlow.emit(state) }
    }

}
