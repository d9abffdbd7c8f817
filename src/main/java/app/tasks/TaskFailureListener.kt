package app.tasks

import com.google.android.gms.tasks.OnFailureListener
import logging.Logger

/**
 * Logs a failed Play task; nothing else waits for it.
 */
class TaskFailureListener(val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.error(e) { "Play task $kind failed" }
    }
}
