package io.jaldafen.android.lib.wss.jwt

import sdklog.SdkLogStore as LogStore
import ru.alneria.sdk.Cleaner
import ru.alneria.sdk.map.MapView
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import java.io.File

/**
 * Выполняет одно из отложенных действий над [target], выбранное по [kind].
 */
class DispatchTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * Объединяет сохранённый лог с буфером, оставляет последние 100 строк
     * и записывает их обратно в файл.
     */
    private fun flushLog() {
        val directory = target as File
        val file = File(directory, "carrot_sdk_log.txt")
        // A missing or unreadable file counts as an empty log.
        val saved = runCatching { if (file.exists()) file.readLines() else emptyList() }
            .getOrDefault(emptyList())
        synchronized(LogStore.lock) {
            val lines = LogStore.lines
            // Saved lines come first and buffered lines after, and only the newest 100 stay. For
            // example, 80 saved plus 30 buffered drops the 10 oldest saved lines. Once the file is
            // the store's, the buffer already mirrors it, so it alone is kept.
            val merged = (if (LogStore.file == file) lines else saved + lines).takeLast(100)
            // The buffer is replaced by the merged list so it mirrors what is written to the file.
            lines.clear()
            lines.addAll(merged)
            runCatching {
                // An empty list writes an empty file; otherwise every line ends with a newline. A
                // failed write is ignored, and the counters below are still updated.
                file.writeText(if (merged.isEmpty()) "" else merged.joinToString(separator = "\n", postfix = "\n"))
            }
        }
        LogStore.file = file
        LogStore.writeCount = 0
    }

    override fun run() {
        // Each kind expects its own target type, and a mismatched target fails with
        // ClassCastException.
        when (kind) {
            7 -> flushLog()
            10 -> Cleaner.a(target as Cleaner)
            11 -> MapView.c(target as MapView)
            13 -> (target as () -> Any?).invoke()
            14 -> {
                val fragment = target as TrivialBottomPanelFlowFragment
                // The binding is touched only while the fragment has a view.
                if (fragment.view != null) {
                    fragment.binding.bottomPanel.expand(true)
                }
            }
        }
    }
}
