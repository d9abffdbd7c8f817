// Stand-in for the Galvenor mobile SDK's WorkManager worker factory (the SDK is served by no
// registry): the stand-in SDK schedules no background work, so it makes no workers and WorkManager
// asks the next factory.
package cloud.galvenor.mobile_sdk

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

object GalvenorWorkerFactory : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = null
}
