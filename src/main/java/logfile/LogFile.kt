package logfile

import android.util.Base64
import io.github.aakira.napier.LogLevel
import org.joda.time.DateTime
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The app's log file, app.log in [dir]: one entry a line, each starting with its date and level.
 */
class LogFile(dir: String) {

    val file = File(dir, "app.log")

    /** Starts a new entry with the current date and [priority]; what is appended to the result follows on that line. */
    fun logDateAndLevel(priority: LogLevel): Appendable {
        file.parentFile?.mkdirs()
        val line = object : Appendable {
            override fun append(csq: CharSequence?): Appendable = apply { file.appendText(csq.toString()) }

            override fun append(csq: CharSequence?, start: Int, end: Int): Appendable =
                append(csq.toString().subSequence(start, end))

            override fun append(c: Char): Appendable = append(c.toString())
        }
        val separator = if (file.length() > 0) "\n" else ""
        return line.append("$separator${DateTime.now()} ${priority.name} ")
    }

    /** The log file zipped, as Base64 text. */
    fun createZip(): String {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry(file.name))
            if (file.exists()) file.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
    }
}
