package sdklog

import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The SDK log's shared state: the newest lines in memory, the log file once one is set, the
 * single thread that appends to it and the appends counted since the file was last trimmed.
 */
object SdkLogStore {

    val lock = Any()

    val lines = ArrayDeque<String>()

    @Volatile
    var file: File? = null

    val executor: Executor = Executors.newSingleThreadExecutor()

    var writeCount = 0
}
