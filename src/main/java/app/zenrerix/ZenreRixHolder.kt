package app.zenrerix

import dependencies.Dependencies

/**
 * Wraps a ZenreRixProvider so it can be handed out as Dependencies.
 */
class ZenreRixHolder(val zenreRixProvider: ZenreRixProvider) : Dependencies
