/*
 * Picasso downloader that opens each image connection itself with fixed timeouts, adds the stored
 * session as an X-DV-Session header when one exists, and sends a User-Agent built from the build
 * type, selected country and app version.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.buildinfo.BuildConfig
import app.session.SessionStore
import app.startup.CountrySelection
import com.squareup.picasso.UrlConnectionDownloader
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Session support download service.
 */
class SessionUrlConnectionDownloader(
    context: Context,
) : UrlConnectionDownloader(context) {
    @Throws(IOException::class)
    override fun openConnection(path: Uri): HttpURLConnection {
        val url = URL(path.toString())
        val connection = url.openConnection() as HttpURLConnection
        // Both timeouts are in milliseconds: 15 s to connect, 20 s to read.
        connection.connectTimeout = 15000
        connection.readTimeout = 20000
        connection.doInput = true

        // TextUtils.isEmpty also covers a null session, so no header is sent then.
        if (!TextUtils.isEmpty(SessionStore.getInstance().getSession())) {
            connection.setRequestProperty("X-DV-Session", SessionStore.getInstance().getSession())
        }

        // Non-global builds prefix the country code, e.g. code XX gives
        // XX-client-app-main-android/versionName.versionCode; global builds use client-app-global
        // without a prefix. The country is read while holding PicassoFactory's class lock.
        val userAgentString = synchronized(PicassoFactory::class.java) {
            val country = CountrySelection.getInstance().selectedCountry

            "${if (BuildConfig.isGlobalBuild()) "" else "${country?.countryCode}-"}${if (BuildConfig.isGlobalBuild()) "client-app-global" else "client-app-main"}-android/${BuildConfig.getVersionName()}.${BuildConfig.getVersionCode()}"
        }

        connection.setRequestProperty(
            "User-Agent",
            userAgentString
        )

        return connection
    }
}
