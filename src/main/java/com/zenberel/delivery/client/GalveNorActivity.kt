/*
 * Handles a tapped push notification: reads the URL from the intent, opens it, reports the click
 * to Galvenor on a background scheduler, then closes itself.
 */
package com.zenberel.delivery.client

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.scheduling.AppSchedulers
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.logger.GalvenorLogger
import io.reactivex.Completable
import ru.mibetec.base.utils.openUrl

internal class GalveNorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent

        GalvenorLogger.d(Galvenor, "getUrlFromPushIntent. intent: $intent")
        // A missing push_url extra throws here, before anything is opened or reported.
        val url = intent?.getStringExtra("push_url")
            ?: error("no url received from intent")

        openUrl(url)

        Completable
            .fromAction { Galvenor.onPushClicked(this, intent) }
            .subscribeOn(AppSchedulers.defaultScheduler)
            .subscribe({}, {})

        // Called at once, so the activity finishes while the report may still be running.
        finish()
    }
}
