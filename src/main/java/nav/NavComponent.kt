package nav

import com.github.terrakok.cicerone.Router

/**
 * What a flow hands to the screens inside it: the router they navigate with.
 */
class NavComponent(val router: Router)
