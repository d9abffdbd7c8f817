package app.nav

/**
 * Вызов, переносящий приложение на переданный экран.
 *
 * @property screen Экран, на который следует перейти.
 */
data class Forward(val screen: Named) : Callback
