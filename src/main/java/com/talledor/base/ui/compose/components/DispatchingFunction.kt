/*
 * Packs five unrelated callbacks into one three-argument function type, picked by form and fed by
 * capturedState. They are a composable body over a list, a guarded log capture on a PostHog
 * client, a forward of a Throwable to a handler, and two calls on coroutine sync objects. Every
 * form returns Unit, so the results of the underlying calls are dropped. Form 4 and any higher
 * value all take the last branch.
 */
package com.talledor.base.ui.compose.components

import com.posthog.logs.PostHogLogSeverity
import ru.mibetec.ui.volume_discount.ValueFormatter

/**
 * Several unrelated three-argument callbacks in one class; [form] selects the one that runs.
 */
class DispatchingFunction(
    val capturedState: Any?,
    val form: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes form to 3, so the mutex branch runs with the given mutex as capturedState.
     */
    constructor(mutex: kotlinx.coroutines.sync.e_2, owner: kotlinx.coroutines.sync.c_2) : this(mutex, 3)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (form) {
            0 -> {
                val actions = capturedState as List<*>
                val changed = p3 as Int
                val composerImpl = p2 as androidx.compose.runtime.Composer
                // The first argument is false only for changed values with bit 4 set and bit 0
                // clear; a false result skips to the group end.
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val iterator = actions.iterator()
                    // No element of the list can be rendered: any element fails.
                    if (iterator.hasNext()) {
                        if (iterator.next() == null) {
                            throw NullPointerException()
                        }
                        throw ClassCastException()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            // p1 is the message, p2 the severity and p3 an optional attribute map. These casts sit
            // outside the try, so a wrong type still throws.
            1 -> {
                val postHog = capturedState as k6.e_2
                val message = p1 as String
                val severity = p2 as PostHogLogSeverity
                val attributes = p3 as Map<*, *>?
                try {
                    // A log is built only when j() is true, postHog.e is non-null with its flag b
                    // false, and the message has non-whitespace text. For example, "   " is blank,
                    // so nothing is built.
                    if (postHog.j()) {
                        val config = postHog.e
                        if (config != null && !config.b && !message.isBlank()) {
                            val list = postHog.t()?.e() ?: emptyList()
                            val logAttributes = if (attributes != null) k6.e_2.n(attributes) else emptyMap()
                            val id = postHog.s()
                            // A blank id is passed on as null, not as text.
                            val distinctId = if (!id.isBlank()) id else null
                            val sessionId = com.posthog.internal.L.a()?.toString()
                            val w = postHog.w
                            // appState is "background" when L.h is true and "foreground"
                            // otherwise. The formatted config.I fills two argument slots of u6.a.
                            val appState = if (com.posthog.internal.L.h) "background" else "foreground"
                            val formatted = ValueFormatter.format(config.I)
                            val log = u6.a(
                                message, severity, logAttributes, null, null, null, distinctId, sessionId, w, list,
                                appState, formatted, formatted,
                            )
                            // The built log passes through config.o.a with an IndexedCallback over
                            // postHog. It is added to postHog.v only if that call returns non-null
                            // and postHog.l(config) is true, so a null result drops the log.
                            val processed = config.o.a(
                                log,
                                com.zenberel.delivery.client.ui.registration.presentation.IndexedCallback(postHog, 25),
                            )
                            if (processed != null && postHog.l(config)) {
                                postHog.v?.add(processed)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Failures inside the try are absorbed: only the exception's simple class name
                    // goes to postHog.e?.v?.o. If that throws, the stack trace is printed, and a
                    // failure there is ignored too, so nothing thrown in the try leaves form 1.
                    val warning = "captureLog failed: " + e.javaClass.simpleName
                    try {
                        postHog.e?.v?.o(warning)
                    } catch (e1: Throwable) {
                        try {
                            e1.printStackTrace()
                        } catch (e2: Throwable) {
                        }
                    }
                }
                return Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val handler = capturedState as (Throwable?) -> Any?
                handler.invoke(p1 as Throwable?)
                return Unit
            }

            3 -> {
                val mutex = capturedState as kotlinx.coroutines.sync.e_2
                // The h_2 field of the mutex is set to null before e(null) is called on the same
                // mutex; p1 to p3 are unused.
                kotlinx.coroutines.sync.e_2.h_2.set(mutex, null)
                mutex.e(null)
                return Unit
            }

            else -> {
                val semaphore = capturedState as kotlinx.coroutines.sync.h
                // Calls d() on the captured object and ignores all three arguments.
                semaphore.d()
                return Unit
            }
        }
    }
}
