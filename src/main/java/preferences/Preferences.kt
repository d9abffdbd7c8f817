package preferences

import network.ApiServiceFactory

/**
 * What the region module builds from the API factory (ServiceFactory kind 3) and the injectors
 * hand to each screen's preferences field; the screens call nothing on it.
 */
class Preferences(apiBuilder: ApiServiceFactory)
