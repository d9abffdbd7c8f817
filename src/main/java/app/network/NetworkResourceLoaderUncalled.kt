// NetworkResourceLoader's members that no caller in this app builds: library internals (emoji2's font loader executor,
// Glide's raw-resource model loaders) R8 merged into it; moved here unchanged from NetworkResourceLoader.kt; out of the build
// (README)
package app.network

import androidx.emoji2.text.i_2
import app.loader.Converter
import app.loader.ConverterFactory
import app.loader.DetailRecipientPointMapView
import app.loader.RawResourceLoader
import app.loader.RawResourceOpener
import app.loader.Retrofit
import app.payment.PaymentDetail
import app.util2.AppHelpers
import dispatch.DispatchTask
import java.io.InputStream
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal abstract class NetworkResourceLoaderUncalled : i_2, PaymentDetail, ConverterFactory, RawResourceOpener {
    /**
     * Runs the work on a new ThreadPoolExecutor with core size 0 and maximum 1, so tasks are
     * handled by at most one thread at a time; LinkedBlockingDeque is unbounded, so every queued
     * task waits for that thread instead of being rejected.
     */
    override fun a(description: AppHelpers) {
        val threadFactory = androidx.emoji2.text.a("EmojiCompatInitializer", 0)
        // An idle thread is let go after 15 seconds, and allowCoreThreadTimeOut below applies that
        // limit to core threads as well.
        val keepAlive = 15
        val executor = ThreadPoolExecutor(
            0,
            1,
            keepAlive.toLong(),
            TimeUnit.SECONDS,
            LinkedBlockingDeque<Runnable>(),
            threadFactory,
        )
        executor.allowCoreThreadTimeOut(true)
        // The task receives this object, the constant 5, the description and the executor itself,
        // in that order.
        executor.execute(
            DispatchTask(
                this,
                5,
                description,
                executor,
            )
        )
    }
    
    /**
     * Chooses the loader by kind: 10 and 11 build a RawResourceLoader over this opener, 12 builds
     * one over the factory's loader from Int to InputStream, and any other kind gets a
     * DetailRecipientPointMapView with the constant 2.
     */
    override fun createModelLoader(multiFactory: Retrofit): Converter<*, *> {
        return when (kind) {
            10 -> RawResourceLoader(
                context,
                this,
            )
            11 -> RawResourceLoader(
                context,
                this,
            )
            12 -> RawResourceLoader(
                context,
                multiFactory.build(
                    Int::class.javaObjectType,
                    InputStream::class.java,
                ),
            )
            else -> DetailRecipientPointMapView(
                context,
                2,
            )
        }
    }
}
