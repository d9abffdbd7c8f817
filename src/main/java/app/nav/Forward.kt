package app.nav

/**
 * Вызов, переносящий приложение на переданный экран.
 *
 * @property screen Экран, на который следует перейти.
 */
internal data class Forward(val screen: Named) : Callback
