package app.di.factory

/**
 * What the buyout web form needs to open its page; [AuthConfigHolder] holds it.
 */
interface ComposeBuyoutOrderWebProvider
