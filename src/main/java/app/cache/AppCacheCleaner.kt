package app.cache

import android.content.Context
import cache.CacheManager
import com.talledor.base.jsonstorage.KeyValueStorage

/** What a reset of local app data clears: the app's files and databases through [context], and its JSON [storage]. */
class AppCacheCleaner(val context: Context, val storage: KeyValueStorage) : CacheManager
