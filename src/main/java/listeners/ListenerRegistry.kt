/*
 * Aliases the session listener registry and core change listener here.
 */
package listeners

typealias ListenerRegistry = session.ListenerRegistry

typealias ChangeListener = app.core.ChangeListener
