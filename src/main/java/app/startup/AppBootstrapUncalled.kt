// AppBootstrap's members that no caller in this app builds: library internals (Firebase components and Crashlytics
// settings, Glide, profileinstaller, native-library loader, input-mask cache) R8 merged into it; moved here unchanged from
// AppBootstrap.kt; out of the build (README)
package app.startup

import android.content.Context
import ad.DispatchingCallback
import com.bumptech.glide.load.engine.j_2
import com.bumptech.glide.load.engine.y_2
import com.google.firebase.components.ComponentRegistrar
import com.redmadrobot.inputmask.model.Notation
import component.ComponentEntry
import di.AppModule
import app.di.DispatchingAdapter
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import java.util.zip.ZipFile
import loader.LibraryInstaller
import loader.LoaderLog
import org.json.JSONObject
import session.SessionData

internal abstract class AppBootstrapUncalled :
    androidx.profileinstaller.c_2,
    kotlin.coroutines.h,
    LibraryInstaller,
    com.bumptech.glide.manager.i_2,
    com.google.firebase.crashlytics.internal.settings.c_2,
    com.google.gson.internal.i_2 {

    // Wraps the factory of every named component, keeping all its other attributes
    fun processComponents(registrar: ComponentRegistrar): List<ComponentEntry> {
        val transformedComponents = ArrayList<ComponentEntry>()

        @Suppress("UNCHECKED_CAST")
        for (component in registrar.components as List<ComponentEntry>) {
            var transformedComponent = component
            val componentName = transformedComponent.name
            // Entries without a name are added unchanged. Input order is kept, so [named A,
            // unnamed B] becomes [A with a new factory, B as it was].
            if (componentName != null) {
                // The wrapper is built from the name and the original entry. It then becomes the
                // factory of the rebuilt entry in place of the old one.
                val wrappedFactory = DispatchingCallback(6, componentName, transformedComponent)
                transformedComponent = ComponentEntry(
                    componentName,
                    transformedComponent.providedInterfaces,
                    transformedComponent.dependencies,
                    transformedComponent.instantiation,
                    transformedComponent.type,
                    wrappedFactory,
                    transformedComponent.publishedEvents
                )
            }
            transformedComponents.add(transformedComponent)
        }

        return transformedComponents
    }

    override fun a(): Any = y_2()

    override fun b(
        appModule: AppModule,
        settingsJson: JSONObject
    ): com.google.firebase.crashlytics.internal.settings.a {
        // Defaults apply when a key is absent: cache_duration 3600 s, upload rate 10 per minute,
        // backoff base 1.2 and step 60 s. The values travel to the settings object below.
        val settingsVersionInt = settingsJson.optInt("settings_version", 0)
        val cacheDurationInt = settingsJson.optInt("cache_duration", 3600)
        val onDemandUploadRateDouble = settingsJson.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = settingsJson.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDuration = settingsJson.optInt("on_demand_backoff_step_duration_seconds", 60)

        val sessionData: SessionData
        // The session object is optional. Without it, an empty JSONObject is read instead, so
        // max_custom_exception_events falls back to 8 either way.
        if (settingsJson.has("session")) {
            val sessionObj = settingsJson.getJSONObject("session")
            val maxEvents = sessionObj.optInt("max_custom_exception_events", 8)
            sessionData = SessionData(maxEvents)
        } else {
            val defaultSessionObj = JSONObject()
            val maxEvents = defaultSessionObj.optInt("max_custom_exception_events", 8)
            sessionData = SessionData(maxEvents)
        }

        // Unlike the other keys, features is required: getJSONObject throws JSONException when it
        // is missing. Reports default to on, ANRs and build ids to off.
        val featuresObj = settingsJson.getJSONObject("features")
        val collectReports = featuresObj.optBoolean("collect_reports", true)
        val collectAnrs = featuresObj.optBoolean("collect_anrs", false)
        val collectBuildIds = featuresObj.optBoolean("collect_build_ids", false)
        val featuresData = j_2(collectReports, collectAnrs, collectBuildIds)

        // A present expires_at is used as given. Otherwise it is now plus cache_duration in
        // milliseconds, e.g. 3600 gives 3,600,000 ms from now. The 1000L keeps the product in
        // Long, so a large duration cannot overflow Int.
        val expiresAtMs = if (settingsJson.has("expires_at")) {
            settingsJson.optLong("expires_at")
        } else {
            cacheDurationInt * 1000L + System.currentTimeMillis()
        }

        return com.google.firebase.crashlytics.internal.settings.a(
            expiresAtMs,
            sessionData,
            featuresData,
            onDemandUploadRateDouble,
            onDemandBackoffBase,
            onDemandBackoffStepDuration
        )
    }

    override fun k(): Any = ConcurrentHashMap<Any, Any>()

    override fun g() {
    }

    override fun h(code: Int, data: Any?) {
    }

    companion object {
        var instance: AppBootstrap? = null

        fun findNativeLibraryNames(targetApk: Context, library: String): Array<String> {
            val sep = File.separatorChar
            // Matches lib/<abi>/<library> with exactly one directory level, and group 1 captures
            // the ABI. For example, lib/arm64-v8a/libfoo.so with library libfoo.so yields
            // arm64-v8a.
            val pattern = Pattern.compile("lib" + sep + "([^\\" + sep + "]*)" + sep + library)
            // A set, so an ABI found in several APKs is listed once. The order of the returned
            // array is not defined.
            val names = HashSet<String>()

            for (apkPath in getApkPaths(targetApk)) {
                var zip: ZipFile? = null
                try {
                    zip = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                    val entries = zip.entries()
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        val m = pattern.matcher(entry.name)
                        if (m.matches()) {
                            names.add(m.group(1))
                        }
                    }
                } catch (_: IOException) {
                    // Ignore - we'll try next APK file
                } finally {
                    // Runs whether or not opening succeeded. zip may still be null here, which
                    // closeQuietly accepts.
                    closeQuietly(zip)
                }
            }

            return names.toTypedArray()
        }

        /**
         * APKs are searched in getApkPaths order and ABIs in preferredAbis order. The first
         * existing entry wins and its open ZipFile is handed to the caller. Returns null when no
         * APK holds the library.
         */
        fun findNativeLibrary(
            targetApk: Context,
            library: String,
            preferredAbis: Array<String>
        ): DispatchingAdapter? {
            for (apkPath in getApkPaths(targetApk)) {
                var zip: ZipFile? = null

                // tries-- > 0 passes for 5, 4, 3, 2 and 1, so each APK gets exactly five open
                // attempts.
                var tries = 5
                while (tries-- > 0) {
                    try {
                        zip = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (_: IOException) {
                        // Ignore - try again
                    }
                }
                // zip stays null only if all five opens failed, and that APK is then skipped.
                if (zip != null) {
                    tries = 5
                    // The ABI scan repeats up to five times. The file is closed only after every
                    // pass finds nothing.
                    while (tries-- > 0) {
                        for (abi in preferredAbis) {
                            val libraryPath = "lib" + File.separatorChar + abi + File.separatorChar + library
                            LoaderLog.log("Looking for %s in APK %s...", libraryPath, apkPath)
                            val libraryEntry = zip.getEntry(libraryPath)
                            if (libraryEntry != null) {
                                // Kind 19 carries the open zip as holder and the entry as
                                // delegate. The zip is not closed on this path, so it stays open
                                // with the returned adapter.
                                val dispatchingAdapter = DispatchingAdapter(19)
                                dispatchingAdapter.holder = zip
                                dispatchingAdapter.delegate = libraryEntry
                                return dispatchingAdapter
                            } else {
                                continue
                            }
                        }
                    }
                    closeQuietly(zip)
                }
            }

            return null
        }

        /**
         * Accepts null and swallows IOException, so callers can use it in finally blocks without
         * extra checks.
         */
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (_: IOException) {
                // Ignore
            }
        }

        /**
         * The base APK always comes first and splits follow, so the base copy of a library is
         * found before any split's copy. A null or empty splitSourceDirs yields only the base.
         */
        fun getApkPaths(targetApk: Context): Array<String> {
            val applicationInfo = targetApk.applicationInfo

            val sourceApk = applicationInfo.sourceDir
            val splitSourceDirs = applicationInfo.splitSourceDirs
            return if (splitSourceDirs != null && splitSourceDirs.isNotEmpty()) {
                arrayOf(sourceApk) + splitSourceDirs
            } else {
                arrayOf(sourceApk)
            }
        }

        fun getInputMask(
            format: String,
            customNotations: List<Notation>
        ): com.redmadrobot.inputmask.helper.c_2 {
            // Masks are cached by format alone. A later call with the same format but other
            // customNotations gets the mask built with the first call's notations.
            return com.redmadrobot.inputmask.helper.c_2.d.getOrPut(format) {
                com.redmadrobot.inputmask.helper.c_2(format, customNotations)
            }
        }
    }
}
