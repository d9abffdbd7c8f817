package dependencies

/**
 * What one module hands another to build from; a holder such as the order form's
 * [app.zenrerix.ZenreRixHolder] carries the provider itself.
 */
interface Dependencies
