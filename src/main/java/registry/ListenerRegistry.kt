/*
 * Lets the registry package refer to session.ListenerRegistry by its short name.
 */
package registry

typealias ListenerRegistry = session.ListenerRegistry
