/*
 * Collects unrelated extension helpers for number checks, RxJava threading, progress display, dp
 * and colour lookups, text spans, links and deep links, SQLite table migration, time rounding and
 * view fades. Most functions stand alone. The Rx helpers all deliver on
 * AppSchedulers.mainThreadScheduler, and the two progress wrappers add a ProgressDelayController
 * around the stream. openUrl builds on recordNonFatal, buildCustomTabIntent and startIntent. Both
 * migration functions read column lists with readTableColumns, copy the rows into a table named
 * with a "_new" suffix, drop the old table, and then rename the new one.
 */
@file:JvmName("BaseExtensionsKt")
@file:JvmMultifileClass

package ru.mibetec.base.utils

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Browser
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.buildinfo.BuildConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.GsonBuilder
import app.ui.base.BaseFragment
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.flowable.FlowableMap
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.math.BigDecimal
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern
import kotlin.math.roundToInt
import kotlin.properties.ReadOnlyProperty
import logging.Logger
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import ru.mibetec.base.ui.base.BaseEditText
import app.scheduling.AppSchedulers

/**
 * Tolerant zero test: the result is true when the absolute value is below 0.001, so 0.0009 and
 * -0.0009 count as zero but 0.001 does not.
 */
fun BigDecimal.isZero(): Boolean {
    return isEqualWithinEpsilon(BigDecimal.ZERO)
}

fun BigDecimal.isNotZero(): Boolean {
    return !isZero()
}

/**
 * The comparison is strict and has no tolerance, so 0.0005 is positive here and is also zero by
 * isZero.
 */
fun BigDecimal.isPositive():Boolean {
    return this > BigDecimal.ZERO
}

/**
 * The comparison uses compareTo, so scale is ignored. 1.0005 against 1.00 gives a difference of
 * 0.0005, which is below 0.001, so the result is true. A difference of exactly 0.001 gives false.
 */
fun BigDecimal.isEqualWithinEpsilon(other: BigDecimal): Boolean {
    val a = subtract(other).abs()
    val b = BigDecimal("0.001")
    return a < b
}

/**
 * Only calendar dates are compared, so the time of day plays no part.
 */
fun DateTime.isToday(): Boolean {
    return LocalDate.now().compareTo(LocalDate(this)) == 0
}

// Does nothing; lets callers drop a Disposable explicitly.
fun Disposable.ignore() {
}

/**
 * Only downstream delivery moves to the main scheduler. The thread used for subscription and
 * upstream work is not changed.
 */
fun <T> Single<T>.observeOnMainSingle(): Single<T> {
    return observeOn(AppSchedulers.mainThreadScheduler)
}

fun <T> Observable<T>.observeOnMainObservable(): Observable<T> {
    return observeOn(AppSchedulers.mainThreadScheduler)
}

/**
 * The receiver is limited to FlowableMap, so this only applies directly to a Flowable produced by
 * map.
 */
fun <T> FlowableMap<*, T>.observeOnMainFlowable(): Flowable<T> {
    return observeOn(AppSchedulers.mainThreadScheduler)
}

fun Completable.observeOnMainCompletable(): Completable {
    return observeOn(AppSchedulers.mainThreadScheduler)
}

fun <T> Maybe<T>.observeOnMainMaybe(): Maybe<T> {
    return observeOn(AppSchedulers.mainThreadScheduler)
}

/**
 * One controller is created per call, and every subscriber of the returned Single shares it. The
 * show is scheduled on subscribe. A successful value is held until remainingDelayCompletable
 * completes, and errors skip that wait. doFinally calls hide on success, error or dispose.
 */
fun <T> Single<T>.withProgressSingle(showProgress: () -> Unit,
                                   hideProgress: () -> Unit,
                                   delay: Duration = ProgressDelayController.DEFAULT_DELAY,
                                   minDuration: Duration = ProgressDelayController.DEFAULT_MIN_DURATION): Single<T> {

    val progressDelayManager = ProgressDelayController(
        showProgress, hideProgress, delay, minDuration
    )

    return this
        .doOnSubscribe { progressDelayManager.scheduleShow() }
        .flatMap { result -> progressDelayManager.remainingDelayCompletable().toSingleDefault(result) }
        .observeOnMainSingle()
        .doFinally { progressDelayManager.hide() }
}

/**
 * defer asks the controller for the remaining delay only after upstream completes, not when the
 * chain is built. As with the Single version, every subscriber shares one controller.
 */
fun Completable.withProgressCompletable(showProgress: () -> Unit,
                                          hideProgress: () -> Unit,
                                          delay: Duration = ProgressDelayController.DEFAULT_DELAY,
                                          minDuration: Duration = ProgressDelayController.DEFAULT_MIN_DURATION): Completable {
    val progressDelayManager = ProgressDelayController(
        showProgress,
        hideProgress,
        delay,
        minDuration
    )

    return this
        .doOnSubscribe { progressDelayManager.scheduleShow() }
        .andThen(Completable.defer { progressDelayManager.remainingDelayCompletable() })
        .observeOnMainCompletable()
        .doFinally { progressDelayManager.hide() }
}

fun <T : ViewBinding> Fragment.viewBindingOf(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T): ReadOnlyProperty<Fragment, T> =
    ViewBindingPropertyDelegate(this, inflate)

/**
 * Each byte is masked with 0xff so that negative bytes do not sign-extend, then padded to two hex
 * digits. For example, byte -1 becomes "ff" and byte 10 becomes "0a". The output is 64 lowercase
 * hex characters. If SHA-256 is unavailable, the input string is returned unchanged.
 */
fun String.sha256Hex() : String{
    try {
        val digest = MessageDigest.getInstance("SHA-256");
        val encodedhash = digest.digest(this.toByteArray())

        val hexString = StringBuffer()
        for (encodedHashByte in encodedhash) {
            var hashByteHex = Integer.toHexString(encodedHashByte.toInt() and 0xff)
            if (hashByteHex.length == 1) hexString.append('0')

            hexString.append(hashByteHex)
        }

        return hexString.toString()

    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace();
        Logger.debug(null) { "Couldn't calculate hash" }
    }

    return this
}

fun Context.dpToPx(dp: Int): Int {
    return this.resources.dpToPx(dp)
}

fun View.dpToPx(dp: Int): Int {
    return this.resources.dpToPx(dp)
}

fun AlertDialog.dpToPx(dp:Int): Int= context.dpToPx(dp)

fun ViewBinding.getColor(@ColorRes color: Int)= root.context.getColorCompat(color);

fun getColor(context: Context, @ColorRes color: Int): Int = context.getColorCompat(color)

fun RecyclerView.ViewHolder.dpToPx(dp:Int): Int = itemView.dpToPx(dp)

fun Fragment.dpToPx(dp:Int): Int=resources.dpToPx(dp)

/**
 * The result is density times dp rounded to the nearest int, with ties rounded up. For example,
 * density 1.5 and 3 dp give 4.5, which becomes 5 px.
 */
fun Resources.dpToPx(dp:Int): Int=
    (displayMetrics.density * dp).roundToInt()

fun Fragment.getColor(@ColorRes color: Int): Int= requireContext().getColorCompat(color)


/**
 * Entries with null values are dropped. Building the result from the list of pairs keeps the
 * LinkedHashMap iteration order.
 */
fun <K, V: Any>LinkedHashMap<K,V?>.filterNotNullValues(): Map<K, V> {
    return this.mapNotNull { (key, value) ->
        if (value!=null) {
            key to value
        }else
            null
    }.toMap()
}


fun BaseFragment.getDrawable(@DrawableRes drawableId:Int) = ContextCompat.getDrawable(requireContext(), drawableId)


/**
 * Debug builds only log the error. Other builds send it to Crashlytics as a non-fatal exception.
 */
fun recordNonFatal(error: Throwable) {
    if (BuildConfig.isDebugBuild()) Logger.error(error, "CrashlyticsNonFatal") { "Crash" } else FirebaseCrashlytics.getInstance().recordException(error)
}

/**
 * Whitespace-only text counts as blank. When the view is hidden, its previous text is left in
 * place.
 */
fun TextView.setTextOrHide(text:CharSequence?){
    if (text==null || text.isBlank())
        this.visibility = View.GONE
    else {
        this.visibility = View.VISIBLE
        this.text=text
    }
}

/**
 * The span array is collected before the loop, so replacing spans does not disturb iteration. Each
 * URLSpan is swapped for a ClickableUrlSpan over the same range. LinkMovementMethod is required
 * for the spans to receive clicks. URLs in text set later are not covered.
 */
fun TextView.setOnUrlClickListener(onClicked: (url: String) -> Unit) {
    val spannableString = SpannableStringBuilder.valueOf(this.text)
    val urls = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
    for (urlSpan in urls) {
        spannableString.setSpan(ClickableUrlSpan(onClicked, urlSpan.url), spannableString.getSpanStart(urlSpan), spannableString.getSpanEnd(urlSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.removeSpan(urlSpan)
    }
    this.text = spannableString
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * The request searches the market: scheme for PDF viewers. Any failure, including a missing store
 * app, is logged and not rethrown.
 */
fun Context.openPdfViewerInStore() {
    try {
        val link = "market://search?q=" + URLEncoder.encode("pdf viewer", "UTF-8") + "&c=apps"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(link)
        }
        this.startActivity(intent)
    } catch (e: Exception) {
        Logger.error(e) { "Pdf viewer not available" }
    }
}

fun Fragment.openPdfViewerInStore() = this.requireContext().openPdfViewerInStore()

fun GsonBuilder.registerSerializableAsNullConverter() {
    registerTypeAdapterFactory(SerializableAsNullConverter())
}

/**
 * If the view is already laid out with no layout pending, the runnable is posted at once.
 * Otherwise the work waits for the next layout change. This differs from runWhenLaidOutListener
 * only in the SoftInputRunnable argument order and the number passed to the listener.
 */
fun Context.runWhenLaidOutPost(view: BaseEditText) {
    if (view.isLaidOut && !view.isLayoutRequested) {
        view.post(SoftInputRunnable(view, this))
    } else {
        view.addOnLayoutChangeListener(EditTextPostLayoutListener(view, this, 1))
    }
}

/**
 * Java formatting rounds half up and follows the default locale. For example, 0.125 becomes 12.5
 * and prints as "13%".
 */
fun formatPercent(value: Double): String {
    return "%.0f%%".format(value * 100)
}

fun String.fromHtml() :Spanned{
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun String.isValidEmail(): Boolean {
    val emailPattern = Pattern.compile(
        "^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,8}$",
        Pattern.CASE_INSENSITIVE
    )
    return emailPattern.matcher(this).matches()
}

/**
 * The result is false when there is no data or no path segments. It is true when the first segment
 * is "app-links" or when any segment is an order segment. For example, /shop/order/5 gives true.
 */
fun Intent.isOrderDeepLink(): Boolean {
    return this.data?.let {
        if (it.pathSegments.isNullOrEmpty()) {
            false
        } else if (it.pathSegments[0] == "app-links") {
            true
        } else if (it.pathSegments.any { pathSegment ->
                // These deep links are related to order
                pathSegment == "order" || pathSegment == "order-store-to-go"
            }) {
            true
        } else {
            false
        }

    } ?: false
}

/**
 * The intent's URL is set to the URL that is passed in.
 */
fun CustomTabsIntent.Builder.buildCustomTabIntent(url: String): Intent {
    val intent = build().intent
    intent.data = Uri.parse(url)
    return intent
}

fun Intent.startIntent(context: Context){
    context.startActivity(this)
}

/**
 * The intent opens this app's system details screen through a "package:" URI. NEW_TASK is added to
 * the intent.
 */
fun Fragment.openAppSettings() {
    val context = requireContext()
    val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val packageUri = Uri.fromParts("package", context.packageName, null)
    intent.data = packageUri
    context.startActivity(intent)
}

/**
 * Raw screen coordinates are compared with the view's on-screen position. Both edges are
 * inclusive, so a touch at x = viewX + width counts as inside.
 */
fun View.isTouchInside(event: MotionEvent) :Boolean {
    val x: Int = event.rawX.roundToInt()
    val y: Int = event.rawY.roundToInt()
    val location = IntArray(2)
    getLocationOnScreen(location)
    val viewX = location[0]
    val viewY = location[1]
    return x >= viewX && x <= viewX + width && y >= viewY && y <= viewY + height
}

/**
 * Relative paths starting with "/" get the build's https base URL. "/app-links" is also inserted
 * unless the path already contains it, so "/order/5" becomes base + "/app-links/order/5". Absolute
 * URLs are left untouched.
 */
fun openUrl(context: Context, url: String) {
    val baseUrl ="https://${BuildConfig.getDomainPrefix()}${BuildConfig.getDomain()}"

    val rawUrl = if(url.startsWith("/")) {
        if (url.contains("app-links")){
           "$baseUrl${url}"
        } else {
            "$baseUrl/app-links${url}"
        }
    } else {
        url
    }

    val uri = Uri.parse(rawUrl)

    fun startChromeCustomTab(url: String) {
        try {
            val builder = CustomTabsIntent.Builder().setUrlBarHidingEnabled(false)

            val fullUrl = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
            Logger.debug("ChromeCustomTab") { "openChromeCustomTab: $fullUrl" }
            val launchIntent = builder.buildCustomTabIntent(fullUrl)
            context.startActivity(launchIntent);
        } catch (error: ActivityNotFoundException) {
            recordNonFatal(error)
            Logger.error(error, "DeepLinkUtils") { "Failed to open deep link $rawUrl" }
        }
    }

    fun openAppLink() {
        try {
            // setPackage restricts resolution to this app's own activities, so the link is handled
            // in-app and not by a browser.
            Intent(Intent.ACTION_VIEW, uri)
                .putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
                .setPackage(context.packageName).startIntent(context)
        } catch (error: ActivityNotFoundException) {
            recordNonFatal(error)
            Logger.error(error, "DeepLinkUtils") { "Failed to open deep link $rawUrl" }
        }
    }

    // This is a substring test on the whole URL, so an absolute URL containing "app-links"
    // anywhere is also routed in-app.
    if(rawUrl.contains("app-links")){
        openAppLink()
    } else {
        startChromeCustomTab(uri.toString())
    }
}

/**
 * table_info returns one row per column in declaration order, and the "name" column of each row is
 * collected. The table name is inserted into the statement as-is.
 */
fun SupportSQLiteDatabase.readTableColumns(tableName: String): ArrayList<String> {
    val columns = ArrayList<String>()
    this.query("pragma table_info($tableName)").use { cursor ->
        val columnIndex = cursor.getColumnIndex("name")
        while (cursor.moveToNext()) {
            columns.add(cursor.getString(columnIndex))
        }
    }
    return columns
}

// Recreates the table from newCreateCommand, filling columns missing in the old table with the given defaults.
fun SupportSQLiteDatabase.migrateTableWithColumns(tableName: String, newCreateCommand: String, vararg columns: Pair<String, Any?>,) {
    // Steps: read the old columns, create the "_new" table, and fill new columns from the vararg
    // defaults. Then copy the rows, drop the old table, and rename the new one. The vararg names
    // must match the new table's column names.
    val tmpTableName = "${tableName}_new"
    val oldColumnsList = this.readTableColumns(tableName).toMutableList()
    // Column names are double-quoted so that names with spaces or keywords still work in the
    // SELECT.
    val selectColumns = oldColumnsList.map { "\"$it\"" }.toMutableList()

    // Only the first occurrence of tableName in the command is replaced, which is the table name
    // after CREATE TABLE.
    this.execSQL(newCreateCommand.replaceFirst(tableName, tmpTableName))
    // The new table's columns are read back from the database, so their order is the declared
    // order of newCreateCommand.
    val newColumnList = this.readTableColumns(tmpTableName)

    val newColumns = newColumnList.joinToString(separator = "\",\"", prefix = "\"", postfix = "\"")

    // Inserting at index i in both lists keeps the SELECT list in the same order as the INSERT
    // columns. For example, old [id, name] and new [id, age, name] with age default 0 give "id", 0
    // AS 'age', "name".
    for (i in newColumnList.indices){
        if (!oldColumnsList.contains(newColumnList[i])){
            // A new column that has no matching default aborts the migration with an
            // IllegalStateException.
            val newColumn = columns.firstOrNull { newColumnList[i] == it.first }
                ?: error("Column ${newColumnList[i]} not found in newCreateCommand, check your spelling")
            // Strings become single-quoted literals, Int and Double are written as-is, and Boolean
            // becomes 1 or 0. Any other type, such as Long, throws.
            val selectValue = when (val default = newColumn.second) {
                is String -> "'$default'"
                is Int, is Double -> "$default"
                is Boolean -> "${if(default) 1 else 0}"
                null -> "NULL"
                else -> throw IllegalStateException("Unknown type: $default")
            }
            oldColumnsList.add(i, newColumn.first)
            selectColumns.add(i, "$selectValue AS '${newColumn.first}'")
        }
    }

    val selectString = selectColumns.joinToString(separator = ",", prefix = "", postfix = "")

    // The rows must be copied before DROP. After the rename, the temporary name no longer exists.
    this.execSQL("INSERT INTO $tmpTableName ($newColumns) SELECT $selectString FROM $tableName")
    this.execSQL("DROP TABLE $tableName")
    this.execSQL("ALTER TABLE $tmpTableName RENAME TO $tableName")

}

// Recreates the table from newCreateCommand, copying every old column except the deleted ones.
fun SupportSQLiteDatabase.migrateTableDeletingColumns(tableName: String, newCreateCommand: String, vararg columnsToDelete: String) {
    // The kept columns keep their old order and are used for both the INSERT and the SELECT, so
    // the new table must contain every kept column.
    val keptColumns = this.readTableColumns(tableName).filter { it !in columnsToDelete }
    this.execSQL(newCreateCommand.replaceFirst(tableName, "${tableName}_new"))
    val columns = keptColumns.joinToString(separator = "\",\"", prefix = "\"", postfix = "\"")
    this.execSQL("INSERT INTO ${tableName}_new ($columns) SELECT $columns FROM $tableName")
    this.execSQL("DROP TABLE $tableName")
    this.execSQL("ALTER TABLE ${tableName}_new RENAME TO $tableName")
}

/**
 * An empty number returns false without doing anything. The permission request does not wait for
 * an answer, so the call is attempted immediately. Any exception, such as a SecurityException
 * while the permission is missing, returns false.
 */
fun FragmentActivity.callPhoneNumber(phoneNumber: String): Boolean {
    if (!TextUtils.isEmpty(phoneNumber)) {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 0)
            }
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")))
            return true
        } catch (e: Exception) {
            return false
        }
    }
    return false
}

// Rounds up to the next full or half hour and clears seconds and millis.
fun LocalTime.roundUpToHalfHour(): LocalTime {
    // Examples: 10:15:42 becomes 10:30:00.000, 10:45 becomes 11:00, and 10:30:59 becomes 10:30:00,
    // because seconds are dropped and do not round up. 23:45 wraps to 00:00, since LocalTime has
    // no date.
    if (minuteOfHour != 30 && minuteOfHour != 0) {
        if (minuteOfHour > 30) {
            return plusHours(1).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0)
        }
        return withMinuteOfHour(30).withSecondOfMinute(0).withMillisOfSecond(0)
    }
    return withSecondOfMinute(0).withMillisOfSecond(0)
}

fun LocalDateTime.roundUpToHalfHour(): LocalDateTime {
    val roundedTime = toLocalTime().roundUpToHalfHour()
    // Rounding past 23:30 wraps to midnight of the next day
    val days = if (hourOfDay == 23 && minuteOfHour > 30) 1 else 0
    // The day check matches the wrap exactly. 23:45 becomes 00:00 of the next day, while 23:30:59
    // stays on the same day as 23:30.
    return withTime(roundedTime.hourOfDay, roundedTime.minuteOfHour, roundedTime.secondOfMinute,
        roundedTime.millisOfSecond).plusDays(days)
}

/**
 * The cast assumes that the first child is the pager's RecyclerView. Any other view type throws
 * ClassCastException.
 */
fun ViewPager2.getRecyclerView(): RecyclerView {
    val child = getChildAt(0) ?: throw IndexOutOfBoundsException("Index: 0, Size: $childCount")
    return child as RecyclerView
}

/**
 * The stream is decoded as UTF-8 in 8192-char chunks. It is always closed, and read errors return
 * whatever text was gathered before them.
 */
fun convertStreamToString(stream: InputStream): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    try {
        val reader = BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8))
        while (true) {
            val read = reader.read(buffer)
            if (read == -1) break
            writer.write(buffer, 0, read)
        }
    } catch (e: Exception) {
        // Read errors are ignored; whatever was read so far is returned
    } finally {
        try {
            stream.close()
        } catch (e: Exception) {
        }
    }
    return writer.toString()
}

/**
 * Spans are collected first, then each one is replaced over the same start and end with the
 * no-underline variant and flag 0.
 */
fun Spannable.replaceUrlSpansWithNoUnderline() {
    getSpans(0, length, URLSpan::class.java).forEach { urlSpan ->
        val start = getSpanStart(urlSpan)
        val end = getSpanEnd(urlSpan)
        removeSpan(urlSpan)
        setSpan(URLSpanNoUnderline(urlSpan.url), start, end, 0)
    }
}

fun Context.runWhenLaidOutListener(view: BaseEditText) {
    if (view.isLaidOut && !view.isLayoutRequested) {
        view.post(SoftInputRunnable(this, view))
    } else {
        view.addOnLayoutChangeListener(EditTextPostLayoutListener(view, this, 0))
    }
}

/**
 * A view that is already VISIBLE is left alone. Otherwise alpha is reset to 0 and animated to 1
 * over 300 ms with the listener attached. This function does not set visibility itself.
 */
fun View.fadeIn() {
    if (visibility == View.VISIBLE) return

    alpha = 0f
    animate().apply {
        duration = 300L
        alpha(1f)
        setListener(ViewAnimationListener(this@fadeIn, 0))
    }.start()
}

/**
 * This mirrors fadeIn. A GONE view is skipped; otherwise alpha goes from 1 to 0 over 300 ms, and
 * the listener is created with 1 in place of 0.
 */
fun View.fadeOut() {
    if (visibility == View.GONE) return

    alpha = 1f
    animate().apply {
        duration = 300L
        alpha(0f)
        setListener(ViewAnimationListener(this@fadeOut, 1))
    }.start()
}
