package app.core

/** An open chat SDK screen, registered with the session so that it closes when its user goes away. */
interface ChangeListener
