package cache

/** The app's cache cleaner as the component hands it on; AppCacheCleaner implements it. */
interface CacheManager
