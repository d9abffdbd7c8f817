package sdklog

import java.io.File

/** Appends one line to the SDK's log file, trimming the file now and then; runs on SdkLogStore's executor. */
class LogFileAppendTask(private val file: File, private val line: String) : Runnable {

    override fun run() {
        // Any I/O failure is swallowed, so a failed append or trim never escapes the
        // executor thread.
        runCatching {
            file.appendText("$line\n")
            SdkLogStore.writeCount++
            // every 100 writes, keep only the last 100 lines once the file grows past 300
            if (SdkLogStore.writeCount >= 100) {
                SdkLogStore.writeCount = 0
                val lines = file.readLines()
                // After a trim to 100 lines, later checks see 200, then 300 (not over),
                // then 400 lines. With this task as the only writer, the file ranges from
                // 100 to about 400 lines.
                if (lines.size > 300) {
                    // The postfix keeps a trailing newline so the next appended line
                    // starts on its own line.
                    file.writeText(
                        lines.takeLast(100).joinToString("\n", postfix = "\n")
                    )
                }
            }
        }
    }
}
