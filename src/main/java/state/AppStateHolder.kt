/*
 * Makes appstate.AppStateHolder usable under the state package as one type.
 */
package state

typealias AppStateHolder = appstate.AppStateHolder
