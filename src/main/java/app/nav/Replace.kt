package app.nav

/**
 * Вызов по замене текущего экрана в приложении.
 *
 * @property screen Экран, на который следует перейти.
 */
data class Replace(val screen: Named) : Callback
