/*
 * Turns a WAV file, fetched over HTTP(S) or read from a local path, into a fixed number of peak
 * amplitudes plus a duration. extractWaveform buffers the whole body through downloadBytes under a
 * size cap. buildWaveform then walks the RIFF chunks, picks a sample reader for the encoding and
 * keeps one peak per bucket of frames. Each failure, thrown or detected, ends as null rather than
 * an exception.
 */
package io.jaldafen.android.presentation.chat

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.abs

object WaveformExtractor {

    // Upper bound on the size of the audio data that is read
    private const val MAX_RESPONSE_BYTES = 30 * 1024 * 1024
    /**
     * Both timeouts are set, so a stalled server fails the call instead of hanging it.
     */
    private const val CONNECT_TIMEOUT_MS = 15_000
    private const val READ_TIMEOUT_MS = 15_000

    /**
     * amplitudes has exactly pointCount entries, each in 0.08..1.
     */
    data class Waveform(val amplitudes: List<Float>, val durationMs: Int)

    /** Reads the WAV at [url] (http(s) or local file) and returns a waveform, or `null` on any failure */
    fun extractWaveform(url: String, pointCount: Int): Waveform? {
        return runCatching {
            // runCatching is inline, so this return leaves extractWaveform itself; an exception
            // from parsing, such as indexing past a truncated array, also becomes null.
            if (url.isBlank() || pointCount <= 0) return null
            val bytes = downloadBytes(url) ?: return null
            buildWaveform(bytes, pointCount)
        }.getOrNull()
    }

    private fun downloadBytes(url: String): ByteArray? {
        return runCatching {
            val stream = if (url.startsWith("http://") || url.startsWith("https://")) {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = CONNECT_TIMEOUT_MS
                connection.readTimeout = READ_TIMEOUT_MS
                connection.inputStream
            } else {
                val file = File(url.removePrefix("file://"))
                if (!file.exists()) return null
                file.inputStream()
            }
            val stager = ByteArrayOutputStream()
            val buffer = ByteArray(16 * 1024)
            stream.use {
                while (true) {
                    val read = it.read(buffer)
                    if (read < 0) break
                    // Checked before writing, so the buffer never passes the cap; returning here
                    // still closes the stream, because use closes it on any exit.
                    if (stager.size() + read > MAX_RESPONSE_BYTES) return null
                    stager.write(buffer, 0, read)
                }
            }
            stager.toByteArray()
        }.getOrNull()
    }

    private fun buildWaveform(bytes: ByteArray, pointCount: Int): Waveform? {
        // 44 bytes is 12 for the RIFF header, 24 for a minimal fmt chunk and 8 for a data chunk
        // header; the scan starts at 12.
        if (bytes.size < 44 || !matchesTagAt(bytes, 0, "RIFF") || !matchesTagAt(bytes, 8, "WAVE")) return null

        var bitsPerSample = 0
        var numChannels = 0
        var sampleRate = 0
        var audioFormat = 0
        var dataOffset = -1
        var dataSize = 0
        var pos = 12
        while (pos + 8 <= bytes.size) {
            val chunkSize = readInt32LE(bytes, pos + 4)
            val bodyOffset = pos + 8
            when {
                // Needs 16 body bytes: format at 0, channels at 2, rate at 4, bits per sample at
                // 14.
                matchesTagAt(bytes, pos, "fmt ") && pos + 8 + 16 <= bytes.size -> {
                    audioFormat = readUInt16LE(bytes, bodyOffset)
                    numChannels = readUInt16LE(bytes, bodyOffset + 2)
                    sampleRate = readInt32LE(bytes, bodyOffset + 4)
                    bitsPerSample = readUInt16LE(bytes, bodyOffset + 14)
                }
                matchesTagAt(bytes, pos, "data") -> {
                    dataOffset = bodyOffset
                    // Clamped to the bytes present, so a truncated file still yields a waveform of
                    // what arrived.
                    dataSize = minOf(chunkSize, bytes.size - bodyOffset)
                }
            }
            // If data comes before fmt, the scan keeps going until fmt supplies a rate.
            if (dataOffset >= 0 && sampleRate > 0) break
            // RIFF pads every chunk body to an even byte boundary
            pos = bodyOffset + chunkSize + (chunkSize and 1)
            // A zero or negative size ends the scan; a negative size would otherwise move pos
            // backward.
            if (chunkSize <= 0) break
        }

        if (dataOffset < 0 || sampleRate <= 0 || numChannels <= 0 || bitsPerSample <= 0) return null

        // Integer division: 24 bits gives 3 bytes, and anything under 8 bits gives 0 and fails
        // below.
        val bytesPerSample = bitsPerSample / 8
        if (bytesPerSample <= 0) return null
        val bytesPerFrame = numChannels * bytesPerSample
        if (bytesPerFrame <= 0) return null
        val totalFrames = dataSize / bytesPerFrame
        if (totalFrames <= 0) return null

        // audioFormat 1 is integer PCM, 3 is IEEE float
        val readNormalized: (Int) -> Float = when {
            audioFormat == 1 && bitsPerSample == 16 -> { offset -> read16BitSample(bytes, offset) }
            audioFormat == 1 && bitsPerSample == 8 -> { offset -> read8BitSample(bytes, offset) }
            audioFormat == 1 && bitsPerSample == 24 -> { offset -> read24BitSample(bytes, offset) }
            audioFormat == 1 && bitsPerSample == 32 -> { offset -> read32BitSample(bytes, offset) }
            audioFormat == 3 && bitsPerSample == 32 -> { offset -> readFloat32Sample(bytes, offset) }
            else -> return null // any other encoding is not supported
        }

        val peaks = FloatArray(pointCount)
        for (bucket in 0 until pointCount) {
            // Long math splits the frames evenly: 10 frames over 4 points give ranges 0..2, 2..5,
            // 5..7 and 7..10.
            val startFrame = (bucket.toLong() * totalFrames / pointCount).toInt()
            val endFrame = ((bucket + 1).toLong() * totalFrames / pointCount).toInt()
            // Caps the reads at about 1000 frames per bucket: a 5000-frame bucket uses stride 5.
            val stride = maxOf(1, (endFrame - startFrame) / 1000)
            var peak = 0f
            var frame = startFrame
            while (frame < endFrame) {
                // Only the first channel's sample in each frame is read.
                val offset = dataOffset + frame * bytesPerFrame
                if (offset + bytesPerSample > bytes.size) break
                val magnitude = abs(readNormalized(offset))
                if (magnitude > peak) peak = magnitude
                frame += stride
            }
            peaks[bucket] = peak
        }

        // Scales the loudest bucket to 1 and floors the rest at 0.08: peaks 0.2, 0.5 and 0.01
        // become 0.4, 1 and 0.08. All-silent audio gives a flat 0.08 line.
        val maxPeak = peaks.maxOrNull() ?: 0f
        val amplitudes = if (maxPeak <= 0f) {
            List(pointCount) { 0.08f }
        } else {
            List(pointCount) { (peaks[it] / maxPeak).coerceIn(0.08f, 1f) }
        }
        // The Long product keeps the multiply from overflowing: 88200 frames at 44100 Hz give 2000
        // ms.
        val durationMs = ((totalFrames.toLong() * 1000) / sampleRate).toInt()
        return Waveform(amplitudes, durationMs)
    }

    /**
     * Infix and/shl share precedence and group left, so each byte is masked before it is shifted.
     */
    private fun readUInt16LE(b: ByteArray, i: Int): Int = (b[i].toInt() and 0xFF) or (b[i + 1].toInt() and 0xFF shl 8)

    private fun readInt32LE(b: ByteArray, i: Int): Int = (b[i].toInt() and 0xFF) or (b[i + 1].toInt() and 0xFF shl 8) or (b[i + 2].toInt() and 0xFF shl 16) or (b[i + 3].toInt() and 0xFF shl 24)

    private fun readInt16(b: ByteArray, i: Int): Int = readUInt16LE(b, i).toShort().toInt()

    private fun readInt24(b: ByteArray, i: Int): Int {
        val unsigned = (b[i].toInt() and 0xFF) or (b[i + 1].toInt() and 0xFF shl 8) or (b[i + 2].toInt() and 0xFF shl 16)
        // Copies bit 23 into the top byte: 0xFFFFFF becomes -1, and dividing by 2^23 keeps results
        // in [-1, 1).
        return if (unsigned and 0x800000 != 0) unsigned or 0xFF000000.toInt() else unsigned
    }

    private fun readInt32(b: ByteArray, i: Int): Int = readInt32LE(b, i)

    /**
     * Reinterprets the little-endian bits as an IEEE float, used as stored without scaling.
     */
    private fun readFloat32Sample(b: ByteArray, i: Int): Float = Float.fromBits(readInt32(b, i))

    private fun read16BitSample(b: ByteArray, i: Int): Float = readInt16(b, i) / 32768f

    private fun read8BitSample(b: ByteArray, i: Int): Float {
        val unsigned = b[i].toInt() and 0xFF
        // 8-bit PCM is unsigned around 128: 0 maps to -1, 128 to 0 and 255 to about 0.992.
        return (unsigned - 128) / 128f
    }

    private fun read24BitSample(b: ByteArray, i: Int): Float = readInt24(b, i) / 8_388_608f

    private fun read32BitSample(b: ByteArray, i: Int): Float = readInt32(b, i) / 2_147_483_648f

    /** Static forms of the sample readers, offset first, as ByteFloatFunction1 calls them. */
    @JvmStatic
    fun read16BitPcm(offset: Int, bytes: ByteArray): Float = read16BitSample(bytes, offset)

    @JvmStatic
    fun read8BitPcm(offset: Int, bytes: ByteArray): Float = read8BitSample(bytes, offset)

    @JvmStatic
    fun read24BitPcm(offset: Int, bytes: ByteArray): Float = read24BitSample(bytes, offset)

    @JvmStatic
    fun read32BitPcm(offset: Int, bytes: ByteArray): Float = read32BitSample(bytes, offset)

    @JvmStatic
    fun readFloat32(offset: Int, bytes: ByteArray): Float = readFloat32Sample(bytes, offset)

    /**
     * Compares each char's code as a byte, so tags must be ASCII; a tag running past the array
     * returns false instead of throwing.
     */
    private fun matchesTagAt(b: ByteArray, offset: Int, tag: String): Boolean {
        if (offset + tag.length > b.size) return false
        for (i in tag.indices) if (b[offset + i] != tag[i].code.toByte()) return false
        return true
    }
}
