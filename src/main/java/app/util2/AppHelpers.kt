/*
 * Groups standalone helpers that share no state: float and byte bit manipulation, AES-CBC
 * decryption of a payload that carries its own IV, read-only memory mapping of a content Uri,
 * tolerant parsing of ticket JSON, animator-set timing, resource-string lookups from Compose, and
 * conversion of a config DTO into AppServerConfig with defaults. None of the functions calls
 * another, so they can be used in any order.
 */
package app.util2

import app.ui.res.currentResources
import app.dto3.ConfigDto
import appconfig2.AppServerConfig
import appconfig2.DoorToDoorPrice
import appconfig2.NpsSurvey
import appconfig2.PaymentOption
import appconfig2.SameDayTariff
import appconfig2.SuggestedAppVersion
import appconfig2.Tariff
import appconfig2.TopUpBalanceProvider
import appconfig2.WeightFeeSettings
import payment.lookup.PaymentMethodLookup
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import org.joda.time.Duration
import java.math.BigDecimal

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
    // The shift by 32 in the next line discards whatever sign extension toLong adds here, so only
    // the float's 32 raw bits survive in the high half.
    val high = first.toRawBits().toLong()
    // The mask is needed because toLong sign-extends: -1f has raw bits 0xBF800000, which widens to
    // 0xFFFFFFFFBF800000, and without the mask those upper ones would overwrite the first float's
    // bits.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/** Element-wise XOR of two arrays of the same length. */
fun xorBytes(left: ByteArray, right: ByteArray): ByteArray {
    // A length mismatch throws IllegalArgumentException, and two empty arrays give an empty
    // result.
    require(left.size == right.size) { "left and right must be the same length." }
    val result = ByteArray(left.size)
    for (i in left.indices) {
        // The XOR runs on ints and is truncated back to a byte, so e.g. 0x0F xor 0xFF gives 0xF0.
        result[i] = (left[i].toInt() xor right[i].toInt()).toByte()
    }
    return result
}

/** Shifts every byte in place: left by -bits for a negative count, otherwise arithmetically right. */
fun shiftBytes(bytes: ByteArray, bits: Int) {
    for (i in bytes.indices) {
        if (bits < 0) {
            // The shift runs on an int and toByte keeps only the low 8 bits, so bits moved past
            // bit 7 are lost: 0x41 shifted left by 2 is 0x104, stored as 0x04.
            bytes[i] = (bytes[i].toInt() shl -bits).toByte()
        } else {
            // The byte is sign-extended before the shift, so negative bytes stay negative: -128
            // (0x80) shifted right by 1 becomes -64 (0xC0), while a count of 0 leaves every byte
            // unchanged.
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
fun decryptAes(k: SecretKeySpec?, cipherText: ByteArray): ByteArray {
    // Only the key can be null here, because cipherText is a non-null Kotlin parameter.
    if (k == null) {
        throw NullPointerException("key or cipherText must not be null.")
    }
    // The IV is copied from indices 1 through 16, so byte 0 is skipped and never read.
    val iv: ByteArray = Arrays.copyOfRange(
        cipherText, 1, 1 + 16
    )
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.DECRYPT_MODE, k, IvParameterSpec(iv))
    // Decryption starts at offset 17 and covers the rest: a 49-byte input yields at most 32 bytes
    // from indices 17..48 before padding is stripped, and a wrong key or corrupt data surfaces as
    // BadPaddingException.
    return cipher.doFinal(
        cipherText, 1 + iv.size, cipherText.size - iv.size - 1
    )
}

private val AgcKeysLogTag: String = "AGC_Keys"

/**
 * Returns null when the resolver gives no descriptor or when opening or mapping throws
 * IOException; otherwise the buffer spans the whole file.
 */
fun mapUriReadOnly(context: Context, inputFileUri: Uri): MappedByteBuffer? {
    try {
        // use closes the ParcelFileDescriptor on every return path, including the early null
        // return.
        context.contentResolver.openFileDescriptor(inputFileUri, "r", null).use { inputPfd ->
            if (inputPfd == null) {
                return null
            }
            val fs: FileInputStream = FileInputStream(inputPfd.fileDescriptor)
            // A mapping made through FileChannel.map stays valid after its channel is closed, so
            // the buffer can be returned after use closes the channel.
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

/**
 * Returns null for anything other than a JSON object; otherwise parses the ticket with the nested
 * last message handled separately, so a bad message or conversation does not drop the whole
 * ticket.
 */
fun parseTicket(element: JsonElement, gson: Gson): TicketData? {
    if (element !is JsonObject) return null
    // The deep copy lets the removals below change only this copy, leaving the caller's element as
    // it was.
    val root = element.asJsonObject.deepCopy()
    var lastMessage: MessageData? = null

    // Извлекаем последнее сообщение из вложенной структуры
    val conversation = root.get("conversation")?.takeIf { it is JsonObject }?.asJsonObject
    // Failures in this block never abort the parse: the id rewrite is wrapped in runCatching and
    // message conversion failures are logged and leave lastMessage null.
    conversation?.let { conv ->
        conv.get("part_last")?.takeIf { it is JsonObject }?.asJsonObject?.let { partLast ->
            // Replace a nested conversation object with its id
            runCatching {
                val nestedConversation = partLast.get("conversation")
                if (nestedConversation != null && nestedConversation is JsonObject) {
                    val conversationId = nestedConversation.asJsonObject.get("id")
                    // The nested object is removed first and only its id is added back, so a
                    // missing or JsonNull id leaves part_last with no conversation key at all.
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
        // part_last is removed even when it is not an object, so Gson never sees it; the converted
        // message is attached again after parsing.
        conv.remove("part_last")
    }

    // Пробуем сначала полный парсинг, потом без conversation
    val ticketData = try {
        // If the full parse fails, a second attempt drops the conversation; only when both fail is
        // the ticket logged and null returned.
        gson.fromJson(root, TicketData::class.java)
    } catch (e: Exception) {
        try {
            // The retry works on a further copy, so root still holds its id for the log messages.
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

    // The safe calls mean the extracted message is discarded when parsing failed or the parsed
    // ticket has no conversation.
    ticketData?.conversation?.partLast = lastMessage
    return ticketData
}

/** Adds an empty animator that lasts as long as the longest child, then plays all of them together. */
fun playTogether(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
    val size = animators.size
    var totalDuration = 0L
    // Each child's end time is its start delay plus its duration; e.g. children of 300 ms after
    // 100 ms and 500 ms after 0 ms give 500.
    for (i in 0 until size) {
        val animator = animators[i]
        val startDelay = animator.startDelay
        totalDuration = Math.max(totalDuration, animator.duration + startDelay)
    }
    // A ValueAnimator from 0 to 0 changes nothing visible; it only stretches the set's length to
    // the computed total, which is 0 for an empty list.
    val spacer: Animator = ValueAnimator.ofInt(0, 0)
    spacer.duration = totalDuration
    // The spacer is inserted into the caller's list, which therefore grows by one element.
    animators.add(0, spacer)
    animatorSet.playTogether(animators)
}

@Composable
fun quantityStringFromResources(id: Int, quantity: Int, vararg formatArgs: Any): String {
    // getQuantityString picks the plural form for quantity and then formats it with formatArgs.
    return currentResources().getQuantityString(id, quantity, *formatArgs)
}

@Composable
fun stringFromResources(id: Int): String {
    return currentResources().getString(id)
}

/**
 * Inside the tariff, a missing SMS fee becomes zero Money, missing weight-fee and door-to-door
 * lists become empty ArrayLists, and missing payment-increase parts become an empty list. Null
 * payment methods give an empty options list, and a null default payment method stays null.
 */
fun toOrderModel(v: ConfigDto): AppServerConfig {
    // A missing currentTariff throws IllegalStateException, and missing topUpBalanceProviders or
    // orderPaymentProviders throw NullPointerException. Other absent flags become false. The
    // defaults are 4 letters for geo suggestions, 600 seconds between device-token uploads, and
    // "50000" for insurance. A non-numeric amount string makes BigDecimal throw
    // NumberFormatException. maxContactlessDeliveryInsuranceAmount takes the tariff's amount
    // first, then the top-level one. Unknown operation strings are dropped. Only a null list
    // becomes NO_OPERATION, so a list of only unknown strings stays empty.
    return AppServerConfig(
        isOrderCreationAllowed = v.isOrderCreationAllowed ?: false,
        isBuyoutAllowed = v.isBuyoutAllowed ?: false,
        requiredAppVersion = v.requiredAppVersion,

        isShowFlagSendMeSms = v.isShowFlagSendMeSms ?: false,

        isAsapFormThermalBoxCheckboxEnabled = v.isAsapFormThermalBoxCheckboxEnabled ?: false,

        isShowFlagSendSmsToRecipient = v.isShowFlagSendSmsToRecipient ?: false,

        isApiBasedDirectGeocodingEnabled = v.isApiBasedDirectGeocodingEnabled ?: false,

        maxPointTakingAmount = v.maxPointTakingAmount,
        senderNameForRecipientsMaxStringLength = v.senderNameForRecipientsMaxStringLength,
        isFragileCargoEnabled = v.isFragileCargoFeatureEnabled ?: false,
        isBankCardRequiredForClientBuyout = v.isBankCardRequiredForClientBuyout ?: false,
        isApiBasedReverseGeocodingEnabled = v.isApiBasedReverseGeocodingEnabled ?: false,
        minAddressLengthForGeocode = v.geoServiceSuggestionSettings?.numberLettersToStartGeoSuggest ?: 4,
        isCarrotQuestTriggerEnabled = v.isCarrotQuestUserUpdateAttributesViaTriggerApiMethodEnabled ?: false,
        npsSurvey = v.npsSurvey?.let { NpsSurvey(it) },
        minBalanceAmountForCreatingBuyout = v.minBalanceAmountForCreatingBuyout?.let { Money(it) },
        isOrderPointApartmentNumberRequired = v.isOrderPointApartmentNumberRequired ?: false,
        clientOrdersManualRefreshIntervalMilliseconds = v.clientOrdersManualRefreshIntervalMilliseconds ?: 0L,
        minTimeBetweenClientAddDeviceTokenSeconds = v.minTimeBetweenClientAddDeviceTokenSeconds ?: 10 * 60L,
        eulaUrl = v.eulaUrl ?: "",
        privacyPolicyUrl = v.privacyPolicyUrl ?: "",
        maxInsuranceAmount = BigDecimal(v.maxInsuranceAmount ?: "50000"),
        maxContactlessDeliveryInsuranceAmount = BigDecimal(
            v.currentTariff?.maxContactlessDeliveryInsuranceAmount ?: v.maxInsuranceAmount ?: "50000"
        ),
        topUpBalanceProviders = ArrayList(v.topUpBalanceProviders!!.map { TopUpBalanceProvider(it) }),
        orderPaymentProviders = ArrayList(v.orderPaymentProviders!!.map { OrderPaymentProvider(it.provider, it.title) }),
        currentTariff = (v.currentTariff ?: throw IllegalStateException("current tariff should not be null")).let { tariffDto ->
            Tariff(
                namedRecipientSmsNotificationFee = tariffDto.namedRecipientSmsNotificationFee?.let { Money(it) }
                    ?: Money(BigDecimal.ZERO),
                isContactlessDeliveryEnabled = tariffDto.isContactlessDeliveryEnabled,
                weightFeeSettings = ArrayList(tariffDto.weightFeeSettings?.map { WeightFeeSettings(it) } ?: emptyList()),
                doorToDoorPrices = ArrayList(tariffDto.doorToDoorPrices?.map { DoorToDoorPrice(it) } ?: emptyList()),
                paymentIncreaseOptions = tariffDto.orderPaymentIncreaseParts ?: emptyList()
            )
        },
        currentSameDayTariff = SameDayTariff(v),
        suggestedAppVersion = v.suggestedAppVersion?.let { SuggestedAppVersion(it) },
        allowedPointMoneyOperationTypes = v.allowedPointMoneyOperationTypes?.mapNotNull { MoneyOperation.fromString(it) }
            ?: listOf(MoneyOperation.NO_OPERATION),
        availablePaymentOptions = v.paymentMethods?.mapNotNull { dto ->
            val paymentType = PaymentMethodLookup.findPaymentMethodByLabelOrNull(dto.name)
            // Unknown form-type values are dropped and duplicates are removed, so the types ["a",
            // "a"] both mapping to one known type give a single entry.
            val formTypes = dto.types.mapNotNull { OrderFormType.fromValue(it) }.distinct()

            // Entries with an unknown method or without known form types are skipped
            if (paymentType != null && formTypes.isNotEmpty()) {
                PaymentOption(method = paymentType, types = formTypes)
            } else {
                null
            }
        } ?: emptyList(),
        defaultPaymentMethod =
            v.defaultPaymentMethod?.let { PaymentType.fromString(it) },

        orderStatusAutoRefreshInterval =
            when (val seconds = v.orderStatusAutoRefreshIntervalSeconds) {
                // A null, zero or negative interval gives 30 seconds; only a positive value such
                // as 45 is used as is. The survey interval below is read in days when present but
                // falls back to 30 seconds when absent.
                null -> Duration.standardSeconds(30)
                else -> (
                    if (seconds > 0)
                        Duration.standardSeconds(seconds)
                            ?: Duration.standardSeconds(30)
                    else
                        null
                ) ?: Duration.standardSeconds(30)
            },
        surveySegmentationRequestInterval =
            v.surveySegmentationRepeatedPeriodDays?.let { Duration.standardDays(it.toLong()) }
                ?: Duration.standardSeconds(30),

        defaultValueFlagSendMeSms = v.defaultValueFlagSendMeSms ?: false,
        defaultValueFlagSendSmsToRecipient = v.defaultValueFlagSendSmsToRecipient ?: false,
        maxOrderDurationDays = when (v.maxOrderDurationDays) {
            // maxOrderDurationDays maps 0 to 14 and null to 2. Any other value is kept.
            0 -> 14
            null -> 2
            else -> v.maxOrderDurationDays
        } ?: 2,
        maxDifferenceFromTodayForFirstPointDays = when (v.maxOrderDurationDays) {
            // When maxOrderDurationDays is 0 this is always 14, whatever the server sends for it.
            // Otherwise it is maxDifferenceFromTodayForFirstPointDays, falling back to 14.
            0 -> 14
            else -> v.maxDifferenceFromTodayForFirstPointDays ?: 14
        } ?: 14
    )
}
