// AppHelpers' members that no caller in this app builds: library internals (dagger-android inject
// copies, a Firebase messaging callback, Compose lerp, kotlin-reflect accessor names, the AGC AES
// key builder) and other-version code (TopBar, the order mapper) that R8 merged into it;
// moved here unchanged from AppHelpers.kt; out of the build (README).
package app.util2

import app.data.IntTable
import app.delivery.data.OrderItemsSource
import app.delivery.dto2.CourierDto
import app.delivery.dto2.CourierMappers
import app.delivery.model.Courier
import app.delivery.model.RecipientPoint
import app.di2.InjectorOwner
import app.init.Initializer
import app.keys.LegacyPlatformEncryption
import app.keys.PasswordBasedEncryptionParams
import app.checks.Checks
import app.theme.AppTheme
import app.ui.BaseActivity
import appconfig2.AppServerConfig
import appconfig2.DoorToDoorPrice
import appconfig2.NpsSurvey
import appconfig2.PaymentOption
import appconfig2.SameDayTariff
import appconfig2.SuggestedAppVersion
import appconfig2.Tariff
import appconfig2.TopUpBalanceProvider
import appconfig2.WeightFeeSettings
import app.dto3.ConfigDto
import android.app.Service
import android.util.Log
import androidx.compose.animation.i0_2
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.K0_2
import com.google.firebase.messaging.p_2
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.ArrayList
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.reflect.jvm.internal.impl.name.Name
import org.joda.time.Duration
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.model.order.local.Order

/**
 * The integer kind is fixed at construction and decides how hashCode and toString behave; only
 * kind 10 changes anything, and every other value keeps the behaviour of Any.
 */
abstract class MessagingCallback(@JvmField val kind: Int) {

    abstract fun onError(error: Throwable)

    abstract fun onMessage(message: p_2)

    /**
     * With kind 10 the hash comes from the simple class name, so all kind-10 instances of one
     * subclass share a hash code; other kinds keep the identity hash.
     */
    override fun hashCode(): Int {
        return when (kind) {
            10 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * With kind 10 the result is the bare simple class name; the `!!` throws for an anonymous
     * object, whose simpleName is null.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> this::class.simpleName!!
            else -> super.toString()
        }
    }
}

/** Interpolates both halves of two values packed by [packFloats]. */
fun lerpPacked(start: Long, stop: Long, fraction: Float): Long {
    // The high 32 bits of each packed value are read back as float bits and combined with fraction
    // to give the new high half.
    val x = K0_2.A(Float.fromBits((start shr 32).toInt()), Float.fromBits((stop shr 32).toInt()), fraction)
    // The low halves are masked to 32 bits before the bits are turned back into floats, so the
    // high half does not leak in.
    val y = K0_2.A(
        Float.fromBits((start and 0xffffffffL).toInt()),
        Float.fromBits((stop and 0xffffffffL).toInt()),
        fraction
    )
    // The low half must be masked after toLong, because a negative float sign-extends; -1f has
    // bits 0xBF800000, which without the mask becomes 0xFFFFFFFFBF800000 and overwrites x.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

@Composable
fun AppTheme.TopBar(
    modifier: Modifier = Modifier,
    title: String,
    actions: List<@Composable () -> Unit> = emptyList(),
    onBackClick: (() -> Unit)? = null
) {
    // The back button appears only when onBackClick is given, and the empty lambda is never
    // reached then; actions are drawn in list order after the title.
    BaseTopBar(
        modifier = modifier,
        isBackVisible = onBackClick != null,
        onBackClick = onBackClick ?: {},
        title = title,
        content = { actions.forEach { it() } }
    )
}

@Composable
fun AppTheme.BaseTopBar(
    modifier: Modifier,
    isBackVisible: Boolean,
    onBackClick: () -> Unit = {},
    title: String,
    content: @Composable () -> Unit
) {
    // The bar is at least 56dp tall, has no elevation shadow and takes its background from the
    // theme's topBarBackground colour.
    TopAppBar(
        modifier = modifier.heightIn(min = 56.dp),
        backgroundColor = colors.topBarBackground,
        elevation = 0.dp
    ) {
        if (isBackVisible) {
            // The back icon has a null contentDescription, so accessibility services get no label
            // for it.
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        }
        Text(text = title)
        // Caller content goes after the title inside the same bar row.
        content()
    }
}

@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
fun buildAesKey(config: PasswordBasedEncryptionParams): SecretKeySpec {
    val transform = config.transform
    val numBytesInKey = config.numBytesInKey
    val saltEncoded = config.saltEncoded
    val leftHalfEncrypted = config.leftHalfEncrypted
    val rightHalfEncrypted = config.rightHalfEncrypted
    val ivEncoded = config.ivEncoded
    val numIterations = config.numIterations
    // All four encoded strings must be non-empty, and the three key parts must share one length
    // equal to twice numBytesInKey; for 16 key bytes each part must be 32 characters long. Zero
    // iterations passes this check, but PBEKeySpec rejects a count that is not positive.
    if (leftHalfEncrypted.isNullOrEmpty()
        || rightHalfEncrypted.isNullOrEmpty()
        || ivEncoded.isNullOrEmpty()
        || saltEncoded.isNullOrEmpty()
        || leftHalfEncrypted.length != rightHalfEncrypted.length
        || rightHalfEncrypted.length != ivEncoded.length
        || ivEncoded.length != numBytesInKey * 2
        || numIterations < 0
        || transform.isNullOrEmpty()
    ) {
        throw IllegalArgumentException("invalid data for generating the key.")
    }
    Log.d(AgcKeysLogTag, "build aes key, iterationCount:" + numIterations)
    // The three key parts are base64-decoded; the third, read from ivEncoded, serves as the last
    // XOR operand.
    val leftHalf = LegacyPlatformEncryption.base64Decode(leftHalfEncrypted)
    val rightHalf = LegacyPlatformEncryption.base64Decode(rightHalfEncrypted)
    val encryptedKey = LegacyPlatformEncryption.base64Decode(ivEncoded)
    // The steps run in a fixed order: shift the left half by -4, XOR it with the right half, shift
    // that result by 6, then XOR with the third part; changing any step changes the derived key.
    shiftBytes(leftHalf, -4)
    val merged: ByteArray = xorBytes(leftHalf, rightHalf)
    shiftBytes(merged, 6)
    val key: ByteArray = xorBytes(merged, encryptedKey)
    // The combined bytes are base64-encoded again, and their characters become the password fed to
    // the key factory.
    val passwordFinal = LegacyPlatformEncryption.base64(key)
    val secretKeyFactory: SecretKeyFactory =
        SecretKeyFactory.getInstance(transform)
    // The derived key length is given in bits, so 16 key bytes ask for 128 bits; the factory
    // algorithm is whatever name the config holds in transform.
    val deriveKeyPBKDF2 = secretKeyFactory.generateSecret(
        PBEKeySpec(
            passwordFinal.toCharArray(), LegacyPlatformEncryption.base64Decode(saltEncoded),
            numIterations, numBytesInKey * 8
        )
    )
    Log.d(AgcKeysLogTag, "build aes key end")
    return SecretKeySpec(deriveKeyPBKDF2.getEncoded(), "AES")
}

fun toOrderItems(orderItemsSource: OrderItemsSource): List<RecipientPoint> {
    val items: MutableList<RecipientPoint> = ArrayList()
    for (pointDto in orderItemsSource.points) {
        // Each point needs an order with a matching pointId; first throws NoSuchElementException
        // when there is none.
        val orderDto = orderItemsSource.orders.first { it.pointId == pointDto.id }
        var orderSourceCourier: Courier? = null
        val courierId = orderDto.courierId
        if (courierId != null) {
            val orderDtoSourceCourier: CourierDto? =
                orderItemsSource.couriers.firstOrNull { it.id == courierId.toLong() }
            if (orderDtoSourceCourier != null) {
                orderSourceCourier = CourierMappers.toCourier(orderDtoSourceCourier)
            }
        }
        // A null order label becomes an empty string, and the status string is mapped by
        // Order.Status.fromString.
        val point = RecipientPoint(
            pointDto,
            Order.Status.fromString(orderDto.status),
            orderDto.label ?: "",
            orderDto.info,
            orderSourceCourier
        )
        items.add(point)
    }
    return items
}

fun createInitializer(initializer: (Any?) -> Any?): Initializer {
    return Initializer(initializer)
}

/**
 * The whole text is searched, from 0 to its length; empty text gives an empty range and so false.
 */
internal fun hasLinkAnnotations(text: AnnotatedString): Boolean {
    val length: Int = text.text.length
    return text.getLinkAnnotations(0, length).isNotEmpty()
}

fun inject(activity: BaseActivity) {
    val application = activity.application
    // The application must implement InjectorOwner, or a RuntimeException naming both classes is
    // thrown before any injection.
    if (application !is InjectorOwner) {
        throw RuntimeException(
            i0_2.D(
                application.javaClass.canonicalName, " does not implement ",
                InjectorOwner::class.java.canonicalName
            )
        )
    }
    val injector = application.androidInjector()
    // A null injector is rejected with a message carrying the application class, so inject is
    // never called on null.
    Checks.checkNotNull(injector, "%s.androidInjector() returned null", application.javaClass)
    injector.inject(activity)
}

fun inject(service: Service) {
    val application = service.application
    // Same checks as the activity overload, applied to a Service's application.
    if (application !is InjectorOwner) {
        throw RuntimeException(
            i0_2.D(
                application.javaClass.canonicalName, " does not implement ",
                InjectorOwner::class.java.canonicalName
            )
        )
    }
    val injector = application.androidInjector()
    Checks.checkNotNull(injector, "%s.androidInjector() returned null", application.javaClass)
    injector.inject(service)
}

/** Derives a property name from an accessor name that starts with [prefix]. */
fun propertyNameFromAccessor(
    methodName: Name,
    prefix: String,
    removePrefix: Boolean = true,
    addPrefix: String? = null
): Name? {
    if (methodName.isSpecial) return null
    val identifier = methodName.identifier
    // The prefix must match case-sensitively and be followed by at least one character; with
    // prefix "get", the name "get" alone returns null.
    if (!identifier.startsWith(prefix, ignoreCase = false) || identifier.length == prefix.length) return null
    val charAfterPrefix = identifier[prefix.length]
    // A lower-case ASCII letter right after the prefix means no accessor, so "getter" with prefix
    // "get" returns null.
    if (charAfterPrefix in 'a'..'z') return null
    // With addPrefix, the old prefix is swapped for the new one without any case change, so
    // "getFoo" with addPrefix "set" gives "setFoo".
    if (addPrefix != null) {
        return Name.identifier(
            StringBuilder(addPrefix)
                .append(identifier.removePrefix(prefix)).toString()
        )
    }
    // When removePrefix is false and no addPrefix is given, the original name comes back
    // unchanged.
    if (!removePrefix) return methodName
    var propertyName = identifier.removePrefix(prefix)
    if (propertyName.isNotEmpty() && org.osmdroid.tileprovider.modules.f_2.t(0, propertyName)) {
        if (propertyName.length != 1 && org.osmdroid.tileprovider.modules.f_2.t(1, propertyName)) {
            // Lower-case the leading upper-case run, keeping the last upper-case letter before a lower-case one
            val firstNotUpperCase = propertyName.indices.firstOrNull {
                !org.osmdroid.tileprovider.modules.f_2.t(it, propertyName)
            }
            // Index 0 and index 1 both passed the test, so any index failing it is at least 2; end
            // is then at least 1, and the character just before that index is left as it is.
            propertyName = if (firstNotUpperCase != null) {
                val end = firstNotUpperCase - 1
                val head = org.osmdroid.tileprovider.modules.f_2.D(propertyName.substring(0, end))
                head + propertyName.substring(end)
            } else {
                org.osmdroid.tileprovider.modules.f_2.D(propertyName)
            }
        } else if (propertyName.isNotEmpty()) {
            val first = propertyName[0]
            // Only an ASCII A–Z first letter is lowered here; "Url" becomes "url".
            if (first in 'A'..'Z') {
                propertyName = "${Character.toLowerCase(first)}${propertyName.substring(1)}"
            }
        }
    }
    // Whatever the case handling gives, the result is returned only if it is a valid identifier,
    // and null otherwise.
    if (Name.isValidIdentifier(propertyName)) {
        return Name.identifier(propertyName)
    }
    return null
}

@Throws(IOException::class)
fun readIntTable(stream: InputStream): IntTable {
    val input = DataInputStream(stream)
    // The first int is the count and the same number of ints follow, read big-endian; a count of
    // zero or less gives an empty table, and a stream that ends early throws EOFException.
    val values = (1..input.readInt()).map { input.readInt() }
    return IntTable(*values.toIntArray())
}
