/*
 * A set of static helpers: one colors case-insensitive matches in a TextView, one picks a single
 * value from a set, and one reads a whole stream into a byte array. Others save URLs into files in
 * an app cache folder with non-clashing names, write prefixed log lines, map an icon type to a
 * drawable, and turn an unsigned long into a double. readAllBytes fills a queue of growing buffers
 * and hands it to drainBuffers, which joins them into one exact-length array. The other helpers
 * stand alone and keep no shared state.
 */
package app.order.rating

import app.callbacks.MultiHolder
import appstate.AppStateHolder
import compose.ComposeNodeFactory
import sdklog.SdkLogger

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.TextView

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Arrays

import ru.mibetec.model.tariff_details.local.SyveViaIcon.Type

class PopUpImageStore {
    companion object {
        @JvmStatic
        fun highlightText(textView: TextView, searchText: String) {
            // An empty pattern would match at the same index each pass without moving forward, so
            // it returns before the loop.
            if (searchText.isEmpty()) return
            // Match indices come from this one plain-string snapshot, while the spans are set on
            // whatever textView.text holds at each step.
            val text = textView.text.toString()
            var start = 0

            while (true) {
                start = text.indexOf(searchText, start, ignoreCase = true)
                if (start == -1) break
                val end = start + searchText.length
                val spannable = textView.text as? Spannable
                val existingSpans = spannable?.getSpans(start, end, ForegroundColorSpan::class.java)
                // A new span is added only if the text is not spannable or has no foreground color
                // span overlapping this match, so running it twice does not stack colors.
                if (existingSpans == null || existingSpans.isEmpty()) {
                    // Each match rebuilds a SpannableString from the current text, so spans added
                    // for earlier matches are kept in the copy.
                    val spannableText = SpannableString(textView.text)
                    spannableText.setSpan(
                        ForegroundColorSpan(textView.resources.getColor(R.color.highlight_color)),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textView.text = spannableText
                }
                // Searching goes on from the end of the match, so matches never overlap: "aaaa"
                // with "aa" colors 0..2 and 2..4.
                start = end
                if (start >= text.length) break
            }
        }

        @JvmStatic
        fun <T : Any> pickEnum(
            valueSet: Set<T>,
            option1: T,
            option2: T,
            fallback: T?,
            prioritizeFallback: Boolean
        ): T? {
            // With priority set, existingOption is option1 if the set holds it, else option2 if
            // the set holds it, else null.
            if (prioritizeFallback) {
                val existingOption =
                    if (valueSet.contains(option1)) option1 else if (valueSet.contains(option2)) option2 else null

                return when {
                    // Null comes back only when option1 is in the set and fallback equals option2;
                    // otherwise fallback wins, with existingOption used when fallback is null.
                    existingOption != option1 || fallback != option2 -> fallback ?: existingOption
                    else -> null
                }
            }
            // Without priority, the fallback is added to the set, so {A} with fallback A gives A,
            // but {A} with fallback B gives null.
            var remainingValues = valueSet
            if (fallback != null) {
                remainingValues = (valueSet + fallback).toSet()
            }

            // Gives null when the set is empty or holds more than one value.
            return remainingValues.singleOrNull()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(stream: InputStream): ByteArray {
            val buffers: ArrayDeque<ByteArray> = ArrayDeque(20)
            val initialBufferSize = 8192
            // highestOneBit(0) is 0, so the first buffer is min(8192, max(128, 0)) = 128 bytes.
            var bufferSize = initialBufferSize.coerceAtMost(128.coerceAtLeast(Integer.highestOneBit(0) * 2))
            var totalSize = 0

            // Total bytes read are capped at 2147483639; each new buffer is cut down so the total
            // never passes it.
            while (totalSize < 2147483639) {
                val newSize = bufferSize.coerceAtMost(2147483639 - totalSize)
                val newBuffer = ByteArray(newSize)
                buffers.add(newBuffer)
                var offset = 0

                while (offset < newSize) {
                    val bytesRead = stream.read(newBuffer, offset, newSize - offset)
                    if (bytesRead == -1) {
                        // At end of stream the last buffer may be only partly filled, so
                        // totalSize, not the sum of buffer sizes, sets the length.
                        return drainBuffers(buffers, totalSize)
                    }
                    offset += bytesRead
                    totalSize += bytesRead
                }

                // Buffers grow by 4 while under 4096 bytes and by 2 after that: 128, 512, 2048,
                // 8192, 16384 and on.
                val nextBufferSize = bufferSize.toLong() * if (bufferSize < 4096) 4 else 2
                bufferSize = when {
                    nextBufferSize > Int.MAX_VALUE -> Int.MAX_VALUE
                    nextBufferSize < Int.MIN_VALUE -> Int.MIN_VALUE
                    else -> nextBufferSize.toInt()
                }
            }

            // Once the cap is reached, one more byte is read; any byte left means the input does
            // not fit and an OutOfMemoryError is thrown.
            if (stream.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }

            return drainBuffers(buffers, 2147483639)
        }

        @JvmStatic
        fun drainBuffers(buffers: ArrayDeque<ByteArray>, expectedSize: Int): ByteArray {
            if (buffers.isEmpty()) {
                return ByteArray(0) // Return empty array if no buffers
            }

            val firstBuffer = buffers.remove()
            // A single full buffer that matches the size exactly is returned as it is, with no
            // copy.
            if (firstBuffer.size == expectedSize) return firstBuffer

            val sizeRemaining = expectedSize - firstBuffer.size
            // copyOf pads or trims the first buffer to expectedSize; for expectedSize 0 it gives
            // an empty array and remaining goes negative, so the loop is skipped.
            val result = Arrays.copyOf(firstBuffer, expectedSize)

            var remaining = sizeRemaining
            while (remaining > 0) {
                val nextBuffer = buffers.remove()
                val bytesToCopy = minOf(remaining, nextBuffer.size)
                // Example: buffers of 128 and 512 with 300 bytes read give remaining 172, copied
                // from the second buffer to offset 128.
                System.arraycopy(nextBuffer, 0, result, expectedSize - remaining, bytesToCopy)
                remaining -= bytesToCopy
            }

            return result
        }

        @JvmStatic
        fun saveFiles(message: String, list: ArrayList<String>) {
            val downloader = MultiHolder(message)

            for (url in list) {
                if (url == null || url.isEmpty()) continue

                // Each URL must be at least as long as message; only the text after that prefix is
                // used to find the file name.
                val trimmedUrl = url.substring(message.length)
                val lastSegmentIndex = trimmedUrl.lastIndexOf('/')
                var fileName = trimmedUrl.substring(lastSegmentIndex + 1)

                // Files go in a cq_sdk_cache folder under the app's external files directory,
                // which is created when missing.
                val directory =
                    File(AppStateHolder.context.getExternalFilesDir(null), "cq_sdk_cache")

                if (!directory.exists() && !directory.mkdirs()) {
                    ComposeNodeFactory.warn("DownloadUtil", "Failed to create directory: ${directory.absolutePath}")
                    continue
                }

                val targetFile = File(directory, fileName)

                if (targetFile.exists()) {
                    val nameWithoutExtension: String
                    val extension: String
                    val lastDotIndex = fileName.lastIndexOf(".")

                    if (lastDotIndex == -1) {
                        nameWithoutExtension = fileName
                        extension = ""
                    } else {
                        nameWithoutExtension = fileName.substring(0, lastDotIndex)
                        extension = fileName.substring(lastDotIndex)
                    }

                    var counter = 1
                    // Clashing names get a number before the extension: if photo.jpg and photo
                    // (1).jpg exist, the file is named photo (2).jpg.
                    while (File(directory, "$nameWithoutExtension ($counter)$extension").exists()) {
                        counter++
                    }

                    fileName = "$nameWithoutExtension ($counter)$extension"
                }

                val newFile = File(directory, fileName)

                try {
                    // The download runs only if createNewFile made a new empty file; the
                    // downloader's result is logged only when it is non-null.
                    if (newFile.createNewFile()) {
                        val cachedFile = downloader.downloadFile(newFile, url)
                        cachedFile?.let {
                            SdkLogger.debug("DownloadUtil", "cached image = $it")
                        }
                    }
                } catch (e: IOException) {
                    // An IOException is logged and the loop moves on to the next URL.
                    SdkLogger.error("DownloadUtil", e.toString(), e)
                }
            }
        }

        @JvmStatic
        fun logSecurityError(tag: String, msg: String) {
            // Both log helpers put the same fixed prefix in front of the caller's tag.
            Log.e("SecurityComp10300301: $tag", msg)
        }

        @JvmStatic
        fun logSecurityInfo(tag: String, msg: String) {
            Log.i("SecurityComp10300301: $tag", msg)
        }

        @JvmStatic
        fun getIconResId(type: Type, selected: Boolean): Int {
            // CALENDAR and CLOCK choose their drawable from the selected flag; any type not listed
            // maps to 0.
            return when (type) {
                Type.INSURANCE_1 -> R.drawable.ic_shield_1
                Type.INSURANCE_2 -> R.drawable.ic_shield_2
                Type.INSURANCE_3 -> R.drawable.ic_shield_3
                Type.WEIGHT_1 -> R.drawable.ic_weight_1
                Type.WEIGHT_2 -> R.drawable.ic_weight_2
                Type.WEIGHT_3 -> R.drawable.ic_weight_3
                Type.MAP -> R.drawable.ic_map_pin_1
                Type.PERSON -> R.drawable.ic_person
                Type.BAG -> R.drawable.ic_bag
                Type.WALK -> R.drawable.ic_walk
                Type.MOTORBIKE -> R.drawable.ic_motorbike
                Type.BICYCLE ->  R.drawable.ic_bicycle
                Type.CAR -> R.drawable.ic_car
                Type.TRUCK -> R.drawable.ic_truck
                Type.CALENDAR -> if (selected) R.drawable.ic_calendar_2 else R.drawable.ic_calendar_1
                Type.CLOCK -> if (selected) R.drawable.ic_clock_2 else R.drawable.ic_clock_1
                Type.INFO -> R.drawable.ic_info_1
                else -> 0
            }
        }

        /**
         * Converts an unsigned 64-bit value to a double.
         */
        @JvmStatic
        fun unsignedToDouble(value: Long): Double {
            // The upper 53 bits fit exactly in a double and are scaled back by 2048 before the low
            // 11 bits are added, so a set top bit is not read as negative: -1L gives about
            // 1.8446744073709552E19.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }
    }
}
