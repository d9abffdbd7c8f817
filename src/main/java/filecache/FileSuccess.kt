package filecache

import java.io.File

data class FileSuccess(
	val file: File,           // Локальный файл
	val durationMs: Long      // Длительность в миллисекундах
) : ActionConsumer {

	/**
	 * Prints the label "Success" rather than the data class name.
	 */
	override fun toString(): String = "Success(file=$file, durationMs=$durationMs)"
}
