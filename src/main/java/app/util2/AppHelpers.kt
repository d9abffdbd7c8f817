package app.util2

import app.ui.res.currentResources

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri

import androidx.compose.runtime.Composable

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import sdklog.SdkLogger
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.tickets.TicketData
import io.jaldafen.android.lib.network.responses.utils.convertJsonToMessageData

import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits. */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The mask keeps a negative second value from filling the high word with sign bits. For -1f,
    // toLong alone gives 0xFFFFFFFFBF800000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/** Element-wise XOR of two arrays of the same length. */
fun xorBytes(left: ByteArray, right: ByteArray): ByteArray {
    require(left.size == right.size) { "left and right must be the same length." }
    val result = ByteArray(left.size)
    for (i in left.indices) {
        result[i] = (left[i].toInt() xor right[i].toInt()).toByte()
    }
    return result
}

/** Shifts every byte in place: left by -bits for a negative count, otherwise arithmetically right. */
fun shiftBytes(bytes: ByteArray, bits: Int) {
    for (i in bytes.indices) {
        if (bits < 0) {
            // The shift happens on an Int and toByte keeps only the low 8 bits. With -4, 0x1F
            // becomes 0x1F0 and then 0xF0.
            bytes[i] = (bytes[i].toInt() shl -bits).toByte()
        } else {
            // Byte.toInt sign-extends, so negative bytes stay negative. With 6, 0x80 (-128) gives
            // -2 (0xFE).
            bytes[i] = (bytes[i].toInt() shr bits).toByte()
        }
    }
}

/** The cipher text holds one leading byte, a 16-byte IV and then the encrypted data. */
@Throws(
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
/**
 * Byte 0 is skipped, bytes 1 to 16 are the IV and everything from index 17 is decrypted. A
 * 100-byte input decrypts 83 bytes. With a wrong key the padding check usually fails with
 * BadPaddingException.
 */
fun decryptAes(k: SecretKeySpec?, cipherText: ByteArray): ByteArray {
    if (k == null) {
        throw NullPointerException("key or cipherText must not be null.")
    }
    val iv: ByteArray = Arrays.copyOfRange(
        cipherText, 1, 1 + 16
    )
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.DECRYPT_MODE, k, IvParameterSpec(iv))
    return cipher.doFinal(
        cipherText, 1 + iv.size, cipherText.size - iv.size - 1
    )
}

private val AgcKeysLogTag: String = "AGC_Keys"

fun mapUriReadOnly(context: Context, inputFileUri: Uri): MappedByteBuffer? {
    try {
        // A null descriptor or any IOException, including a missing file, yields null.
        context.contentResolver.openFileDescriptor(inputFileUri, "r", null).use { inputPfd ->
            if (inputPfd == null) {
                return null
            }
            val fs: FileInputStream = FileInputStream(inputPfd.fileDescriptor)
            // A mapped buffer stays valid after its channel and stream are closed, so it can be
            // returned from inside use.
            return fs.channel.use { inChan ->
                val buffSize: Long = inChan.size()
                val mappedBuff: MappedByteBuffer =
                    inChan.map(FileChannel.MapMode.READ_ONLY, 0, buffSize)
                fs.close()
                mappedBuff
            }
        }
    } catch (e: IOException) {
        return null
    }
}

fun parseTicket(element: JsonElement, gson: Gson): TicketData? {
    if (element !is JsonObject) return null
    // The caller's element is never modified. All edits below work on this copy.
    val root = element.asJsonObject.deepCopy()
    var lastMessage: MessageData? = null

    // Извлекаем последнее сообщение из вложенной структуры
    val conversation = root.get("conversation")?.takeIf { it is JsonObject }?.asJsonObject
    conversation?.let { conv ->
        conv.get("part_last")?.takeIf { it is JsonObject }?.asJsonObject?.let { partLast ->
            // Replace a nested conversation object with its id
            runCatching {
                // If the nested conversation has no id or a null id, the key is dropped and not
                // replaced. runCatching swallows any failure in this rewrite.
                val nestedConversation = partLast.get("conversation")
                if (nestedConversation != null && nestedConversation is JsonObject) {
                    val conversationId = nestedConversation.asJsonObject.get("id")
                    partLast.remove("conversation")
                    if (conversationId != null && conversationId !is JsonNull) {
                        partLast.add("conversation", conversationId)
                    }
                }
            }
            lastMessage = try {
                convertJsonToMessageData(partLast)
            } catch (e: Exception) {
                SdkLogger.log(
                    level = SdkLogLevel.WARN, category = SdkLogCategory.NETWORK,
                    tag = "TicketParse",
                    message = "part_last skipped (ticket=${root.get("id")}): $e"
                )
                null
            }
        }
        // part_last is removed before the Gson pass, so a malformed last message cannot fail the
        // whole ticket. It is reattached after parsing.
        conv.remove("part_last")
    }

    // Пробуем сначала полный парсинг, потом без conversation
    val ticketData = try {
        gson.fromJson(root, TicketData::class.java)
    } catch (e: Exception) {
        try {
            // The retry drops conversation from a copy, so root still has its id for the log
            // messages. In this case conversation is null, so no last message is attached.
            val copy = root.deepCopy()
            copy.remove("conversation")
            SdkLogger.log(
                level = SdkLogLevel.WARN, category = SdkLogCategory.NETWORK,
                tag = "TicketParse",
                message = "ticket parsed without conversation (id=${root.get("id")}): $e"
            )
            gson.fromJson(copy, TicketData::class.java)
        } catch (e2: Exception) {
            SdkLogger.log(
                level = SdkLogLevel.WARN, category = SdkLogCategory.NETWORK,
                tag = "TicketParse",
                message = "ticket skipped (id=${root.get("id")}): $e2"
            )
            null
        }
    }

    // If both parse attempts fail, or element is not an object, the result is null.
    ticketData?.conversation?.partLast = lastMessage
    return ticketData
}

/** Adds an empty animator that lasts as long as the longest child, then plays all of them together. */
fun playTogether(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
    val size = animators.size
    var totalDuration = 0L
    // Each child counts with its start delay. Children of 300 ms with a 100 ms delay and 200 ms
    // with none give a 400 ms spacer. An empty list gives a 0 ms spacer.
    for (i in 0 until size) {
        val animator = animators[i]
        val startDelay = animator.startDelay
        totalDuration = Math.max(totalDuration, animator.duration + startDelay)
    }
    val spacer: Animator = ValueAnimator.ofInt(0, 0)
    spacer.duration = totalDuration
    // This mutates the caller's list. The spacer is at index 0 after the call.
    animators.add(0, spacer)
    animatorSet.playTogether(animators)
}

@Composable
fun quantityStringFromResources(id: Int, quantity: Int, vararg formatArgs: Any): String {
    return currentResources().getQuantityString(id, quantity, *formatArgs)
}

@Composable
fun stringFromResources(id: Int): String {
    return currentResources().getString(id)
}
