package app.nav

/**
 * A navigation command that a navigator applies.
 */
interface Callback
