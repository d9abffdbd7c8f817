package app.translations

import app.data.sync.ResourceRepository
import io.reactivex.Single
import ru.mibetec.base.translations.local.Translation

/** Serves the translations that [resource] caches in the database and refreshes from the server. */
class TranslationsProviderImpl(private val resource: ResourceRepository) : TranslationsProvider {

    @Suppress("UNCHECKED_CAST")
    override fun getTranslations(): List<Translation> = resource.data as List<Translation>? ?: emptyList()

    override fun update(): Single<*> = resource.update()
}
