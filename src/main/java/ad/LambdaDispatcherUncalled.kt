// LambdaDispatcher's kinds that no caller in this app builds: library internals and other-version code R8 merged into it;
// moved here unchanged from LambdaDispatcher.kt; out of the build (README)
package ad

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import app.callbacks.TargetCallback
import androidx.room.M_2
import androidx.room.RoomDatabase
import androidx.savedstate.Recreator
import coil.decode.ExifOrientationPolicy
import coil.size.Scale
import com.posthog.internal.PostHogApi
import common.SourceBuffers
import app.ui.listeners.PopUpDialog
import dimensions.TargetSize
import exif.ExifReader
import experiments.ExperimentsProvider
import jobs.JobSchedulerApi34
import jobs.JobSchedulerUtils
import app.base.MathUtils
import registry.SavedStateOwner
import streams.ExifInputStream
import kotlin.collections.J_2
import kotlin.math.max
import kotlin.math.min
import java.io.File
import java.util.UUID

/**
 * Runs the branch that caseIndex picks on the captured object; a caseIndex with no branch does
 * nothing, and the function returns Unit whatever the branch computes.
 */
internal fun LambdaDispatcher.uncalledKinds() {
    when (caseIndex) {
        6 -> PopUpDialog.createWebViewOf(captured as PopUpDialog)
        // Registers a Recreator as an observer of the owner's lifecycle, so the owner's lifecycle
        // events reach it.
        7 -> (captured as SavedStateOwner).let { owner ->
            owner.lifecycle.addObserver(Recreator(owner))
        }
        13 -> (captured as androidx.compose.runtime.snapshots.z_2)
            .let { observer ->
                // Delivers the pending invalidations of every observed scope map until no changes are left.
                do {
                    // Locks on observer.g for the whole drain, so two threads can't walk the scope
                    // maps at the same time.
                    synchronized(observer.g) {
                        // The c flag is set while a drain runs; because the lock is reentrant, a
                        // call made from a callback on the same thread finds the flag set and
                        // skips the walk instead of starting a second one.
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopeMaps = observer.f
                                val content = scopeMaps.a
                                val size = scopeMaps.c
                                for (index in 0 until size) {
                                    // Visits each scope map in f up to the count c, in order; each
                                    // one's invalidated set is scanned slot by slot, and onChanged
                                    // receives every stored element.
                                    val scopeMap = content[index] as androidx.compose.runtime.snapshots.y_2
                                    val invalidated = scopeMap.g
                                    val onChanged = scopeMap.a
                                    val elements = invalidated.b
                                    val metadata = invalidated.a_6
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var i = 0
                                        while (true) {
                                            var slot = metadata[i]
                                            // The same group test as the other slot scans,
                                            // comparing against the mask in its decimal form; a
                                            // group with no occupied slot is skipped whole.
                                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                                for (j in 0 until count) {
                                                    if ((slot and 0xffL) < 128L) {
                                                        // The element index is the word number times eight
                                                        // plus the slot, so word 2, slot 5 is element 21.
                                                        onChanged.invoke(elements[(i shl 3) + j])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (i == lastIndex) {
                                                break
                                            }
                                            i++
                                        }
                                    }
                                    // Called after each map's scan, whether or not any slot was
                                    // occupied.
                                    invalidated.e()
                                }
                            } finally {
                                // Cleared in finally, so an exception thrown by an onChanged
                                // callback doesn't leave later drains skipping for good.
                                observer.c = false
                            }
                        }
                    }
                } while (observer.c())
                Unit
            }
        // Compiles the SQL text returned by queue.b() on the RoomDatabase held in the field b,
        // which shares its name with that method.
        16 -> (captured as M_2)
            .let { queue ->
                val sql = queue.b()
                (queue.b as RoomDatabase).compileStatement(sql)
            }

        // Passes SQLite's special name for a private in-memory database, so nothing is written to
        // a file.
        17 -> (captured as ExperimentsProvider)
            .open(":memory:")

        18 -> (captured as androidx.sqlite.db.framework.g_2)
            .let { openHandle ->
                val name = openHandle.b
                // With a name and d set, the database file goes under noBackupFilesDir, which
                // Android leaves out of automatic backup; a name such as app.db becomes that
                // directory's absolute path followed by /app.db.
                if (name != null && openHandle.d) {
                    val file = File(openHandle.a.noBackupFilesDir, name)
                    androidx.sqlite.db.framework.f_2(
                        openHandle.a,
                        file.absolutePath,
                        TargetCallback(8),
                        openHandle.c,
                        openHandle.e
                    )
                } else {
                    // Otherwise the name is passed unchanged, null included.
                    androidx.sqlite.db.framework.f_2(
                        openHandle.a,
                        name,
                        TargetCallback(8),
                        openHandle.c,
                        openHandle.e
                    )
                }.apply {
                    // Applies the stored write-ahead-logging choice g to the helper, whichever
                    // branch built it.
                    setWriteAheadLoggingEnabled(openHandle.g)
                }
            }

        19 -> {
            androidx.work.impl.utils.d_2.a(captured as androidx.work.impl.l_2)
            Unit
        }

        20 -> (captured as androidx.work.impl.p_2)
            .let { executeRunnable ->
                val workDatabase = executeRunnable.f
                val context = executeRunnable.d
                // On API 34 and later, first cancels every job in the scheduler that
                // JobSchedulerApi34.workManagerScheduler returns for the context.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerApi34.workManagerScheduler(context).cancelAll()
                }

                // The string is the JobScheduler service name; the nullable cast lets a missing
                // service reach pendingJobs as null.
                val scheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val infoList = JobSchedulerUtils.pendingJobs(context, scheduler)

                // A null or empty list cancels nothing; otherwise each listed JobInfo is cancelled
                // by its id.
                if (!infoList.isNullOrEmpty()) {
                    for (info in infoList) {
                        JobSchedulerUtils.cancelJob(scheduler, (info as JobInfo).id)
                    }
                }

                // Resets the scheduled state of the stored work specs.
                val workSpecDao = workDatabase.workSpecDao() as androidx.work.impl.model.n_2
                val database = workSpecDao.a_6
                // Room's check that this thread isn't inside a suspending transaction, made before
                // any blocking statement runs.
                database.assertNotSuspendingTransaction()
                val resetStatement = workSpecDao.n
                val statement = resetStatement.a()
                try {
                    // The update runs in its own transaction; if it throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls the change
                    // back.
                    database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    // The statement goes back to resetStatement in the outer finally, even when
                    // the update or the transaction fails.
                    resetStatement.d(statement)
                }

                // Only after the reset does it call i_2.b with e, the database and h.
                androidx.work.impl.i_2.b(
                    executeRunnable.e,
                    workDatabase,
                    executeRunnable.h
                )
                Unit
            }
        23 -> (captured as coil.decode.d_2)
            .let { decoder ->
                val options = BitmapFactory.Options()
                val request = decoder.b
                val imageSource = decoder.a
                // Wrapping the source records any read exception in c, and the code rethrows it
                // after each step that reads the stream; the bounds pass and the EXIF read use
                // peek(), so their bytes stay available for the final decode.
                val exceptionSource = coil.decode.b(imageSource.e())
                val source = SourceBuffers.buffer(exceptionSource)

                // Read the bitmap's bounds.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(com.fasterxml.jackson.databind.util.e_2(source.peek(), 2), null, options)
                (exceptionSource.c as Exception?)?.let { throw it }
                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                // RESPECT_PERFORMANCE reads EXIF only for MIME types contained in
                // coil.decode.j_2.a, IGNORE never reads it, and RESPECT_ALL always does.
                val readExif = when (decoder.d) {
                    ExifOrientationPolicy.RESPECT_PERFORMANCE ->
                        mimeType != null && coil.decode.j_2.a.contains(mimeType)
                    ExifOrientationPolicy.IGNORE -> false
                    ExifOrientationPolicy.RESPECT_ALL -> true
                }

                // Read the EXIF orientation.
                val exifData = if (readExif) {
                    val exif = ExifReader(
                        ExifInputStream(com.fasterxml.jackson.databind.util.e_2(source.peek(), 2))
                    )
                    val orientation = exif.orientation()
                    // Orientations 2, 4, 5 and 7 are mirrored, and the rotation maps 3 and 4 to
                    // 180, 5 and 8 to 270, and 6 and 7 to 90, so orientation 7 gives a flip plus a
                    // 90-degree turn.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotation = when (exif.orientation()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    coil.decode.g_2(flipped, rotation)
                } else {
                    coil.decode.g_2.c
                }

                val rotationDegrees = exifData.b
                val isFlipped = exifData.a
                (exceptionSource.c as Exception?)?.let { throw it }

                options.inMutable = false
                val context = request.a
                val size = request.d
                request.c?.let { options.inPreferredColorSpace = it }
                options.inPremultiplied = request.h

                // A flipped or rotated image is drawn again afterwards, so it can't be a hardware bitmap.
                var config = request.b
                // A transformed image is redrawn onto a new bitmap, so a null or HARDWARE config
                // becomes ARGB_8888.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When request.g is set, an ARGB_8888 JPEG decodes as RGB_565, which works because
                // JPEG carries no alpha.
                if (request.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source reported as RGBA_F16 keeps that config unless HARDWARE was chosen.
                options.inPreferredConfig =
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        config
                    }

                val metadata = imageSource.a()
                // For metadata of type n_2 at original size, sampling is off and BitmapFactory
                // scales from density b to the screen's density.
                if (metadata is coil.decode.n_2 && size == TargetSize.ORIGINAL) {
                    // Treat the source as already being scaled by its density.
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.b
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    // For 90 or 270 degrees the stored width and height are swapped, so the target
                    // is compared with the image as it will be shown.
                    val swapped = rotationDegrees == 90 || rotationDegrees == 270
                    val srcWidth = if (swapped) options.outHeight else options.outWidth
                    val srcHeight = if (swapped) options.outWidth else options.outHeight

                    val scale = request.e
                    val dstWidth =
                        if (size == TargetSize.ORIGINAL) srcWidth else coil.util.e_2.e(size.width, scale)
                    val dstHeight =
                        if (size == TargetSize.ORIGINAL) srcHeight else coil.util.e_2.e(size.height, scale)

                    // Calculate the image's sample size.
                    val widthFactor = (srcWidth / dstWidth).takeHighestOneBit()
                    val heightFactor = (srcHeight / dstHeight).takeHighestOneBit()
                    // takeHighestOneBit rounds each ratio down to a power of two: a 4000 by 3000
                    // source into a 1000 by 1000 target gives factors 4 and 2, so FIT samples by 4
                    // and FILL by 2; coerceAtLeast(1) covers sources smaller than the target.
                    val sampleSize = when (scale) {
                        Scale.FILL -> min(widthFactor, heightFactor)
                        Scale.FIT -> max(widthFactor, heightFactor)
                    }.coerceAtLeast(1)
                    options.inSampleSize = sampleSize

                    // Calculate the additional scale multiplier.
                    val widthMultiplier = dstWidth / (srcWidth / sampleSize.toDouble())
                    val heightMultiplier = dstHeight / (srcHeight / sampleSize.toDouble())
                    // This is the scale left over after sampling: in the FILL example, 2000 by
                    // 1500 against 1000 gives 0.5 and 0.667, and FILL keeps the larger, 0.667; FIT
                    // at sample 4 gets 1.0 and 1.333 and keeps 1.0.
                    var multiplier = when (scale) {
                        Scale.FILL -> max(widthMultiplier, heightMultiplier)
                        Scale.FIT -> min(widthMultiplier, heightMultiplier)
                    }
                    // When request.f is set, the multiplier is capped at 1.0, so the decode never
                    // enlarges past the sampled size.
                    if (request.f && multiplier > 1.0) {
                        multiplier = 1.0
                    }

                    val unscaled = multiplier == 1.0
                    options.inScaled = !unscaled
                    // BitmapFactory scales by inTargetDensity over inDensity, so pinning one side
                    // at Int.MAX_VALUE turns the multiplier into a fine-grained ratio: 0.667 sets
                    // the target to about two-thirds of Int.MAX_VALUE, and 2.0 sets the density to
                    // about half of it.
                    if (!unscaled) {
                        if (multiplier > 1.0) {
                            options.inDensity = MathUtils.roundToInt(Int.MAX_VALUE / multiplier)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = MathUtils.roundToInt(Int.MAX_VALUE * multiplier)
                        }
                    }
                } else {
                    // Handle an unknown size.
                    options.inSampleSize = 1
                    // With no usable bounds, such as an outWidth or outHeight of 0 or less, the
                    // image decodes at full size with no scaling.
                    options.inScaled = false
                }

                // Decode the bitmap.
                val decoded: Bitmap? = source.use {
                    BitmapFactory.decodeStream(com.fasterxml.jackson.databind.util.e_2(it, 2), null, options)
                }
                (exceptionSource.c as Exception?)?.let { throw it }

                // BitmapFactory returns null rather than throwing when it can't decode, and
                // checkNotNull turns that null into an exception carrying this message.
                var bitmap = checkNotNull(decoded) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }
                // Tagging the bitmap with the screen density means drawing it on this screen
                // applies no further density scaling.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply any EXIF transformations.
                if (isFlipped || rotationDegrees > 0) {
                    // The flip mirrors about the center and the rotation turns about it; mapRect
                    // then finds where the bounds landed, and the translate moves that corner back
                    // to the origin, so a 100 by 50 image turned 90 degrees fills a 50 by 100
                    // output.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2f
                    val centerY = bitmap.height / 2f
                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }

                    // Shift the bitmap after flipping / rotating.
                    val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    if (bounds.left != 0f || bounds.top != 0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }

                    // Quarter turns swap the output's width and height, and a null config falls
                    // back to ARGB_8888.
                    val output =
                        if (rotationDegrees == 90 || rotationDegrees == 270) {
                            Bitmap.createBitmap(
                                bitmap.height,
                                bitmap.width,
                                bitmap.config ?: Bitmap.Config.ARGB_8888
                            )
                        } else {
                            Bitmap.createBitmap(
                                bitmap.width,
                                bitmap.height,
                                bitmap.config ?: Bitmap.Config.ARGB_8888
                            )
                        }

                    Canvas(output).drawBitmap(bitmap, matrix, coil.decode.h.a)
                    // The source bitmap is recycled once it has been drawn, and the output takes
                    // its place.
                    bitmap.recycle()
                    bitmap = output
                }

                // The result counts as sampled when the decode either subsampled or density-scaled
                // the image.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                coil.decode.e_2(BitmapDrawable(context.resources, bitmap), isSampled)
            }
        // Produces a new random UUID string; the captured object only goes through the cast.
        25 -> (captured as com.google.firebase.sessions.b0)
            .let { UUID.randomUUID().toString() }

        26 -> (captured as PostHogApi).let {
            // Copies the client's settings, but without following redirects.
            val client = it.c
            // Copies each setting of client field by field into a fresh builder, passing the two
            // lists through J_2.t, then sets f to false before B_2 builds the new client.
            val builder = okhttp3.A_2()
            builder.a = client.a_6
            builder.b_4 = client.b
            J_2.t(builder.c, client.c)
            J_2.t(builder.d, client.d)
            builder.e = client.e
            builder.g = client.g
            builder.h = client.h
            builder.i = client.i
            builder.j = client.j
            builder.k = client.k
            builder.l = client.l
            builder.m = client.m
            builder.n = client.n
            builder.o = client.o
            builder.p = client.p
            builder.q = client.q
            builder.r = client.r
            builder.s = client.s
            builder.t = client.t
            builder.u = client.u
            builder.v = client.v
            builder.w = client.w
            builder.x = client.x
            builder.y = client.y
            builder.z = client.z
            builder.f = false
            okhttp3.B_2(builder)
        }
    }
}
