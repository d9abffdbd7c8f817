/*
 * Reads and changes the base API url. baseUrl reports the active host without a scheme and honours
 * the "baseApiUrlOverride" entry only in debug builds. applyBaseUrl first wipes cached app files
 * and the session, then stores or removes that override, and finally restarts the process through
 * ProcessPhoenix.
 */
package com.zenberel.delivery.client.ui.test_utils.api_url

import app.util.getApp
import android.content.Context
import android.content.Intent
import app.buildinfo.BuildConfig
import com.zenberel.delivery.client.App
import com.jakewharton.processphoenix.ProcessPhoenix
import java.io.File
import network.CountryStorage
import app.session.SessionProvider

class TestUtilsProvider(
	private val baseUrlProvider: CountryStorage,
	private val ctx: Context,
	private val provider: SessionProvider,
) {

	val baseUrl: String
		get() {
			val country = baseUrlProvider.country
			val apiUrl = if (BuildConfig.isDebugBuild()) {
				baseUrlProvider.storage.getString("baseApiUrlOverride", null) ?: country.getBaseApiUrl()
			} else {
				country.getBaseApiUrl()
			}
			return apiUrl.replace(Regex("https?://"), "")
		}

	fun applyBaseUrl(url: String): Boolean {
		// baseUrl has no scheme, so a scheme-less pick that matches the current host returns false
		// without a restart.
		if (url == baseUrl) {
			return false
		}

		val newUrl = when {
			url.isBlank() -> url
			url.startsWith("http") -> url
			url.contains(BuildConfig.getDomain()) ||
			url.contains("acmecourier") -> "https://$url"
			else -> "http://$url"
		}

		App.appContext.deleteApiCache()
		provider.setSession(null)

		val storage = baseUrlProvider.storage
		if (newUrl.isNotBlank()) {
			storage.putString("baseApiUrlOverride", newUrl)
			storage.flush()
		} else {
			storage.remove("baseApiUrlOverride")
		}

		ctx.restartApp()
		return true
	}

	private fun Context.restartApp() {
		val pm = packageManager
		val packageName = packageName
		val mainActivityIntent: Intent = pm.getLaunchIntentForPackage(packageName)
			?: throw IllegalStateException(
				"Unable to determine default activity for $packageName. Does an activity specify the DEFAULT category in its intent filter?"
			)
		mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

		ProcessPhoenix.triggerRebirth(this, mainActivityIntent)
	}

	private fun Context.deleteApiCache() {
		// The parent of cacheDir is the app's data directory; everything below it is cleared
		// except the "lib" subtree.
		val appDir = getApp().cacheDir.parent
		if (appDir != null) {
			File(appDir).listFiles()
				?.filter { it.name != "lib" }
				?.forEach { deleteFiles(it) }
		}
	}

	// Deletes all files below the given one; directories themselves are kept
	private fun deleteFiles(file: File) {
		if (file.isDirectory) {
			file.listFiles()?.forEach { deleteFiles(it) }
			return
		}
		file.delete()
	}
}
