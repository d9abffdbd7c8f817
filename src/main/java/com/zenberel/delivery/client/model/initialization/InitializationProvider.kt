package com.zenberel.delivery.client.model.initialization

import io.reactivex.Completable

/**
 * The app's start-up loading (config, translations, regions, user ...), which the splash waits for; a screen opened
 * before it has started sends the user back through the splash.
 */
interface InitializationProvider {
    val isInitialized: Boolean

    /** Starts the loading once; every call returns the same Completable, which ends when it is done. */
    fun initialize(): Completable
}
