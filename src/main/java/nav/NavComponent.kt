package nav

import app.nav.ScreenRouter

/**
 * What a flow hands to the screens inside it: the router they navigate with.
 */
class NavComponent(val router: ScreenRouter)
