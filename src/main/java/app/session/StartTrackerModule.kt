package app.session

/**
 * Module object of the app launch tracker; it carries no state and only picks the provider
 * factory's constructor.
 */
class StartTrackerModule
