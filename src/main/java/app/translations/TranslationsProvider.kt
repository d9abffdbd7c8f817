package app.translations

import io.reactivex.Single
import ru.mibetec.base.translations.local.Translation

/** The server's translations of the app's texts, kept in the local database. */
interface TranslationsProvider {

    /** The stored translations; empty until the first load. */
    fun getTranslations(): List<Translation>

    /** Loads the translations from the server and stores them. */
    fun update(): Single<*>
}
