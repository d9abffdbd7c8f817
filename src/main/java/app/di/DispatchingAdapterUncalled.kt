// DispatchingAdapter's kinds and members that no caller in this app builds: library internals
// (kotlin-reflect's type checker, Firebase installations and remote config, datatransport, coil's
// memory cache, appcompat's action mode, text breaks) and other-version code (the chat SDK's Gson
// constructor) that R8 merged into it; moved here unchanged from DispatchingAdapter.kt; out of
// the build (README).
package app.di

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.BaseBundle
import android.text.TextPaint
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.N_2
import androidx.core.view.k0_2
import appcompatimpl.CompatCallback
import appcompatimpl.CompatDelegate
import appcompatimpl.FadeAnimationListener
import callingcodes.CallingCodeKeySelector
import capturedtypes.CapturedConstructor
import capturedtypes.CapturedTypeImpl
import carrotdb.CarrotDao
import coil.memory.MemoryCache
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.gson.JsonIOException
import com.google.gson.Strictness
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import dynamictypes.DynamicTypeImpl
import errortypes.ErrorTypes
import helpers.SharedHelpers
import installationstore.InstallationRecord
import installationstore.InstallationRecordBuilder
import io.jaldafen.android.lib.models.UserConversations
import io.jaldafen.android.lib.network.deserializers.AuthDeserializer
import io.jaldafen.android.lib.network.deserializers.ChooseRoutingBotDeserializer
import io.jaldafen.android.lib.network.deserializers.ConnectDeserializer
import io.jaldafen.android.lib.network.deserializers.ConversationDeserializer
import io.jaldafen.android.lib.network.deserializers.ConversationsDeserializer
import io.jaldafen.android.lib.network.deserializers.GetTriggersDeserializer
import io.jaldafen.android.lib.network.deserializers.MessageDeserializer
import io.jaldafen.android.lib.network.deserializers.PushSubscribeDeserializer
import io.jaldafen.android.lib.network.deserializers.RefreshTokenDeserializer
import io.jaldafen.android.lib.network.deserializers.ReplyDeserializer
import io.jaldafen.android.lib.network.deserializers.StartConversationDeserializer
import io.jaldafen.android.lib.network.deserializers.TicketResponseDeserializer
import io.jaldafen.android.lib.network.deserializers.TicketsResponseDeserializer
import io.jaldafen.android.lib.network.deserializers.UserDeserializer
import io.jaldafen.android.lib.network.responses.PushSubResponse
import io.jaldafen.android.lib.network.responses.auth.AuthResponse
import io.jaldafen.android.lib.network.responses.bot.ChooseRoutingBotResponse
import io.jaldafen.android.lib.network.responses.connect.ConnectResponse
import io.jaldafen.android.lib.network.responses.conversation.ConversationResponse
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import io.jaldafen.android.lib.network.responses.refresh.RefreshResponse
import io.jaldafen.android.lib.network.responses.reply.ReplyResponse
import io.jaldafen.android.lib.network.responses.start_conversation.StartConversationResponse
import io.jaldafen.android.lib.network.responses.tickets.TicketResponse
import io.jaldafen.android.lib.network.responses.tickets.TicketsResponse
import io.jaldafen.android.lib.network.responses.triggers.TriggersResponse
import io.jaldafen.android.lib.network.responses.user.UserResponse
import io.michaelrocks.libphonenumber.android.Phonemetadata
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.nio.channels.spi.AbstractInterruptibleChannel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import jsonstream.JsonTokenReader
import kotlin.reflect.jvm.internal.impl.descriptors.Q_2
import kotlin.reflect.jvm.internal.impl.types.D_2
import kotlin.reflect.jvm.internal.impl.types.I_2
import kotlin.reflect.jvm.internal.impl.types.O_2
import kotlin.reflect.jvm.internal.impl.types.P_2
import kotlin.reflect.jvm.internal.impl.types.T_2
import kotlin.reflect.jvm.internal.impl.types.b0
import kotlin.reflect.jvm.internal.impl.types.checker.q_2
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import kotlin.reflect.jvm.internal.impl.types.p_2
import kotlin.reflect.jvm.internal.impl.types.t_2
import kotlin.reflect.jvm.internal.impl.types.z_2
import layoutsolver.LayoutVariable
import listeners.ListenerSource
import memorycache.BoundedLruCache
import memorycache.CacheEntry
import memorycache.CachedValue
import memorycache.StrongCache
import metadataloading.MetadataLoader
import metadatasink.MetadataSink
import modules.ContextModule
import okhttp3.J_2
import org.json.JSONException
import org.json.JSONObject
import phonemetadata.MetadataKeyProvider
import metadata.MetadataParser
import phonemetadata.MetadataSourceConfig
import playcore.LazyProvider
import playcore.ServiceConnectionManager
import playservice.ServiceBinding
import playservice.ServiceClient
import providers.ContextModuleProvider
import regionkeys.RegionKeySelector
import remoteconfigstore.ConfigCache
import remoteconfigstore.ConfigSnapshot
import retrofit2.k_2
import rollouts.RolloutAssignmentBuilder
import rollouts.RolloutsSnapshot
import textbreaks.BreakFinder
import textutil.StringHelpers
import typemarkers.CapturedTypeRef
import typemarkers.KotlinTypeRef
import typemarkers.RigidTypeRef
import typemarkers.SimpleTypeRef
import typemarkers.TypeArgumentListRef
import typemarkers.TypeArgumentRef
import typemarkers.TypeConstructorRef
import weakcache.WeakCache

/**
 * Each instance serves one role, chosen by the constructor that built it and the kind it sets.
 * Every member reads the shared holder and delegate as the types its role stores there, so calling
 * a member meant for another role throws ClassCastException. The many single-letter overrides
 * mostly forward to SharedHelpers.
 */
internal abstract class DispatchingAdapterUncalled : CarrotDao, MetadataSink, kotlin.reflect.jvm.internal.impl.types.checker.b,
    androidx.appcompat.view.a, StrongCache, com.google.firebase.remoteconfig.c_2, LazyProvider,
    OnCompleteListener<Any?>, k_2 {
    companion object {
        @JvmStatic
        fun acquireLock(context: Context): DispatchingAdapter? {
            var lock: FileLock? = null
            var channel: FileChannel? = null
            var error: Throwable? = null
            try {
                // On IOException, Error, or OverlappingFileLockException (the lock is already held
                // inside this process), the failure is logged and null is returned. A caller must
                // handle null as having no lock.
                val file = File(context.filesDir, "generatefid.lock")
                val openedChannel = RandomAccessFile(file, "rw").channel
                channel = openedChannel
                lock = openedChannel.lock()
                return DispatchingAdapter(2, openedChannel, lock)
            } catch (e: IOException) {
                error = e
            } catch (e: Error) {
                error = e
            } catch (e: OverlappingFileLockException) {
                error = e
            }
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            // lock and channel are set as soon as each is obtained, so after a failure whatever
            // was opened is released or closed here. IOExceptions during this cleanup are dropped,
            // so the method still returns null instead of throwing.
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }
    }

    /**
     * Merges a list of types into one. An empty list throws IllegalStateException, and a single
     * entry is returned unchanged. For several entries, each gives a lower bound: itself for D_2,
     * or its b_4 for t_2, which also sets hasFlexibleType.
     */
    override fun A(types: ArrayList<*>): b0 {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        if (size != 1) {
            val lowerBounds = ArrayList<D_2>(types.size)
            var hasErrorType = false
            var hasFlexibleType = false
            for (item in types) {
                val type = item as b0
                hasErrorType = hasErrorType || kotlin.reflect.jvm.internal.impl.types.c_2.k(type)
                val lowerBound: D_2 = when (type) {
                    is D_2 -> type
                    is t_2 -> {
                        hasFlexibleType = true
                        type.b_4
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                lowerBounds.add(lowerBound)
            }
            // Any entry flagged by c_2.k turns the whole result into one error type, whose text is
            // the list's toString.
            if (hasErrorType) {
                return ErrorTypes.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            }
            val intersector = q_2.a
            // Without t_2 entries the result is q_2.a.b over the lower bounds alone. Otherwise
            // c_2.f is given that and q_2.a.b over each entry's c_2.F.
            if (!hasFlexibleType) {
                return intersector.b(lowerBounds)
            }
            val upperBounds = ArrayList<D_2>(types.size)
            for (item in types) {
                upperBounds.add(kotlin.reflect.jvm.internal.impl.types.c_2.F(item as b0))
            }
            return kotlin.reflect.jvm.internal.impl.types.c_2.f(intersector.b(lowerBounds), intersector.b(upperBounds))
        }
        return types.single() as b0
    }

    override fun B(c_: SimpleTypeRef) {
        SharedHelpers.checkSimpleType(c_)
    }

    /**
     * The first call builds a map from backend name to factory class name, taken from the
     * meta-data of the TransportBackendDiscovery service. The map is stored in delegate, and later
     * calls reuse it.
     */
    fun findBackendFactory(name: String): CctBackendFactory? {
        // The map is built once. When metadata cannot be read, an empty map is stored, so later
        // calls return null at once and never read the package again.
        if (delegate as Map<*, *>? == null) {
            val context = holder as Context
            var metadata: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        PackageManager.GET_META_DATA
                    )
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }

            this.delegate = if (metadata == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                Collections.EMPTY_MAP
            } else {
                val map = HashMap<String, String>()
                // Only string values under keys starting with backend: count. Each comma-separated
                // name, trimmed and non-empty, maps to the key minus that 8-character prefix.
                // Example: key backend:Foo with value "a, b ," gives a to Foo and b to Foo, and
                // the empty piece is dropped.
                for (key in metadata.keySet()) {
                    val value = metadata.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        val names = value.split(",")
                        for (backendName in names) {
                            // The trim drops every char at or below the space, control characters
                            // included.
                            val trimmed = backendName.trim { it <= ' ' }
                            if (!trimmed.isEmpty()) {
                                // A name listed under two keys keeps whichever key comes later in
                                // the bundle's key order.
                                map[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                map
            }
        }
        // A name absent from the map returns null without any class being loaded.
        val className = (delegate as Map<*, *>)[name] as String? ?: return null
        // The class is loaded by name and built through its public no-argument constructor. A
        // class that is not a CctBackendFactory makes asSubclass throw ClassCastException, which
        // reaches the caller.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (exception: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", exception)
        } catch (exception: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", exception)
        } catch (exception: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", exception)
        } catch (exception: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", exception)
        } catch (exception: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", exception)
        }
        // Each caught loading failure is logged and ends here with null, the same result as an
        // unknown name.
        return null
    }

    override fun C(c_: SimpleTypeRef): D_2 {
        return SharedHelpers.withNullability(c_, false)
    }

    /**
     * Turns each entry of the snapshot's rolloutMetadata array into one rollout assignment
     * carrying the snapshot's templateVersion. The set is wrapped in a RolloutsSnapshot.
     */
    fun getRolloutsState(snapshot: ConfigSnapshot): RolloutsSnapshot {
        val activeConfigs = snapshot.rolloutMetadata
        val templateVersion = snapshot.templateVersion
        val rolloutsState = HashSet<Any?>()
        var i = 0
        while (i < activeConfigs.length()) {
            try {
                val rolloutMetadata = activeConfigs.getJSONObject(i)
                val rolloutId = rolloutMetadata.getString("rolloutId")
                val affectedParameterKeys = rolloutMetadata.getJSONArray("affectedParameterKeys")
                // Only the first affected key is used, and more than one is logged. An empty array
                // falls back to optString's default.
                if (affectedParameterKeys.length() > 1) {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId,
                            affectedParameterKeys
                        )
                    )
                }
                val affectedParameterKey = affectedParameterKeys.optString(0, "")
                // The active value wins; the default value is the fallback, else an empty string.
                val activeSnapshot = (holder as ConfigCache).currentSnapshot()
                var rolloutValue: String? = null
                if (activeSnapshot != null) {
                    // A key missing from the active configs throws JSONException. It is caught
                    // here so the lookup falls through to the defaults kept in delegate.
                    rolloutValue = try {
                        activeSnapshot.configs.getString(affectedParameterKey)
                    } catch (exception: JSONException) {
                        null
                    }
                }
                if (rolloutValue == null) {
                    var defaultValue: String? = null
                    val defaultsSnapshot = (delegate as ConfigCache).currentSnapshot()
                    if (defaultsSnapshot != null) {
                        try {
                            defaultValue = defaultsSnapshot.configs.getString(affectedParameterKey)
                        } catch (exception: JSONException) {
                        }
                    }
                    // Example: a key only in the defaults takes the default value. A key in
                    // neither snapshot, or any key while both snapshots are null, takes the empty
                    // fallback.
                    rolloutValue = defaultValue ?: ""
                }
                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rolloutMetadata.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (affectedParameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = affectedParameterKey
                builder.parameterValue = rolloutValue
                builder.templateVersion = templateVersion
                builder.setFlags = (builder.setFlags.toInt() or 1).toByte()
                rolloutsState.add(builder.build())
                // i advances only after an assignment is added. Any JSONException, such as a
                // missing rolloutId, variantId or affectedParameterKeys, ends the whole call with
                // FirebaseRemoteConfigClientException instead of skipping the entry.
                i++
            } catch (exception: JSONException) {
                throw FirebaseRemoteConfigClientException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    exception
                )
            }
        }
        return RolloutsSnapshot(rolloutsState)
    }

    override fun D(b1: CapturedConstructor): T_2 {
        return SharedHelpers.projectionOf(b1)
    }

    /**
     * Lazy, double-checked creation. The first check skips the lock once holder is set, and the
     * second check inside the lock stops two threads from both building the file. The name embeds
     * delegate's f(), so each distinct f() value gets its own PersistedInstallation JSON file.
     */
    fun getInstallationFile(): File {
        if (holder as File? == null) {
            synchronized(this) {
                if (holder as File? == null) {
                    val firebaseApp = delegate as com.google.firebase.g_2
                    firebaseApp.a()
                    val filesDir = firebaseApp.a_6.filesDir
                    val fileName = "PersistedInstallation." + (delegate as com.google.firebase.g_2).f() + ".json"
                    this.holder = File(filesDir, fileName)
                }
            }
        }
        return holder as File
    }

    override fun E(f_: TypeArgumentRef): TypeVariance {
        return SharedHelpers.argumentVariance(f_)
    }

    /**
     * Serializes the record to a temp file in the files directory and then renames it onto the
     * installation file. A reader therefore meets either the earlier file or the complete new one.
     */
    fun writeInstallation(record: InstallationRecord) {
        try {
            val json = JSONObject()
            json.put("Fid", record.fid)
            // Status is stored as the enum ordinal, and readInstallation indexes
            // RegistrationStatus.values() with it. Reordering that enum changes the meaning of
            // files already written.
            json.put("Status", record.status.ordinal)
            json.put("AuthToken", record.authToken)
            json.put("RefreshToken", record.refreshToken)
            json.put("TokenCreationEpochInSecs", record.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", record.expiresInSecs)
            json.put("FisError", record.fisError)
            val firebaseApp = delegate as com.google.firebase.g_2
            firebaseApp.a()
            val tmpFile = File.createTempFile("PersistedInstallation", "tmp", firebaseApp.a_6.filesDir)
            FileOutputStream(tmpFile).use { fos ->
                fos.write(json.toString().toByteArray(charset("UTF-8")))
            }
            // A failed rename is raised as IOException and, like JSON errors, swallowed below. The
            // call then returns normally with the earlier file unchanged.
            if (!tmpFile.renameTo(getInstallationFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (ignored: JSONException) {
        } catch (ignored: IOException) {
        }
    }

    override fun F(c_: SimpleTypeRef, c_1: SimpleTypeRef): Boolean {
        return SharedHelpers.identicalArguments(c_, c_1)
    }

    /**
     * Locks the path in delegate, which the String constructor sets to the filename plus .lck.
     * Once holder holds the channel, later calls do nothing.
     */
    fun lockFile() {
        val filePath = delegate as String
        if (holder as FileChannel? == null) {
            try {
                val fileToLock = File(filePath)
                val parentFile = fileToLock.parentFile
                if (parentFile != null) {
                    parentFile.mkdirs()
                }
                // FileOutputStream creates or truncates the lock file. Only the lock matters here,
                // not the file's content, and lock() blocks until it is granted.
                val channel = FileOutputStream(fileToLock).channel
                holder = channel
                channel?.lock()
            } catch (exception: Throwable) {
                // On any failure the channel is closed and holder cleared before
                // IllegalStateException is thrown, so a later call retries from scratch.
                val channel: AbstractInterruptibleChannel? = holder as FileChannel?
                channel?.close()
                holder = null
                throw IllegalStateException(
                    "Unable to lock file: '$filePath'.",
                    exception
                )
            }
        }
    }

    override fun G(c_: SimpleTypeRef): TypeArgumentListRef {
        return SharedHelpers.argumentsOf(c_)
    }

    /**
     * The context gets two true flags, this adapter as the type checker, and the e_2.a and f_2.a
     * singletons.
     */
    fun createTypeSystemContext(): O_2 {
        val kotlinTypePreparator = kotlin.reflect.jvm.internal.impl.types.checker.e_2.a
        val kotlinTypeRefiner = kotlin.reflect.jvm.internal.impl.types.checker.f_2.a
        return O_2(true, true, this, kotlinTypePreparator, kotlinTypeRefiner)
    }

    override fun H(c_: SimpleTypeRef): Boolean {
        return SharedHelpers.isClassConstructor(r(c_)) && !SharedHelpers.hasNullableMark(c_)
    }

    /**
     * Kind 11 asks the TextPaint for the cursor after pos over the whole text. Otherwise the
     * finder's following is called until the char just before the boundary is not whitespace.
     * Example: "ab  cd" with boundaries 2, 4 and 6, from 2, skips 4 (char 3 is a space) and
     * returns 6.
     */
    fun previousBreak(offset: Int): Int {
        var pos = offset
        when (kind) {
            11 -> {
                val paint: Paint = delegate as TextPaint
                val text = holder as CharSequence
                return paint.getTextRunCursor(text, 0, text.length, false, pos, Paint.CURSOR_AFTER)
            }
            else -> {
                do {
                    pos = (delegate as BreakFinder).following(pos)
                    if (pos == -1) {
                        return -1
                    }
                } while (Character.isWhitespace((holder as CharSequence)[pos - 1]))
                return pos
            }
        }
    }

    override fun I(g_: TypeConstructorRef): Boolean {
        return SharedHelpers.isClassConstructor(g_)
    }

    /**
     * Kind 11 returns the cursor after pos only when one more cursor step after it also exists,
     * else -1. Otherwise following is called until the char at the boundary is not whitespace, and
     * reaching the text end gives -1. Example: "ab  cd" from 0 skips 2 and returns 4; from 4,
     * boundary 6 equals the length, so -1.
     */
    fun nextBreak(offset: Int): Int {
        var pos = offset
        when (kind) {
            11 -> {
                val paint: Paint = delegate as TextPaint
                val text = holder as CharSequence
                val textRunCursor = paint.getTextRunCursor(text, 0, text.length, false, pos, Paint.CURSOR_AFTER)
                return if (textRunCursor == -1 ||
                    (delegate as TextPaint).getTextRunCursor(text, 0, text.length, false, textRunCursor, Paint.CURSOR_AFTER) == -1
                ) -1 else textRunCursor
            }
            else -> {
                val text = holder as CharSequence
                do {
                    pos = (delegate as BreakFinder).following(pos)
                    if (pos == -1 || pos == text.length) {
                        return -1
                    }
                } while (Character.isWhitespace(text[pos]))
                return pos
            }
        }
    }

    override fun J(g_: TypeConstructorRef): Boolean {
        return SharedHelpers.isDenotable(g_)
    }

    /**
     * Kind 11 returns the cursor before pos only when one more step before it exists. Otherwise
     * preceding is called until the char just before the boundary is not whitespace, and boundary
     * 0 counts as none. Example: "ab  cd" from 6 skips 4 and returns 2; from 2 it gets 0 and
     * returns -1.
     */
    fun previousWordEnd(offset: Int): Int {
        var pos = offset
        when (kind) {
            11 -> {
                val paint: Paint = delegate as TextPaint
                val text = holder as CharSequence
                val textRunCursor = paint.getTextRunCursor(text, 0, text.length, false, pos, Paint.CURSOR_BEFORE)
                return if (textRunCursor == -1 ||
                    (delegate as TextPaint).getTextRunCursor(text, 0, text.length, false, textRunCursor, Paint.CURSOR_BEFORE) == -1
                ) -1 else textRunCursor
            }
            else -> {
                do {
                    pos = (delegate as BreakFinder).preceding(pos)
                    if (pos == -1 || pos == 0) {
                        return -1
                    }
                } while (Character.isWhitespace((holder as CharSequence)[pos - 1]))
                return pos
            }
        }
    }

    override fun K(g_: TypeConstructorRef): Int {
        return SharedHelpers.parametersCount(g_)
    }

    /**
     * Kind 11 returns the cursor before pos directly. Otherwise preceding is called until the char
     * at the boundary is not whitespace. Unlike previousWordEnd, 0 is a valid result here.
     * Example: "ab  cd" from 6 returns 4; from 4 it skips 2 (a space) and returns 0.
     */
    fun nextWordEnd(offset: Int): Int {
        var pos = offset
        when (kind) {
            11 -> {
                val paint: Paint = delegate as TextPaint
                val text = holder as CharSequence
                return paint.getTextRunCursor(text, 0, text.length, false, pos, Paint.CURSOR_BEFORE)
            }
            else -> {
                do {
                    pos = (delegate as BreakFinder).preceding(pos)
                    if (pos == -1) {
                        return -1
                    }
                } while (Character.isWhitespace((holder as CharSequence)[pos]))
                return pos
            }
        }
    }

    override fun L(b1: androidx.appcompat.view.b, item: MenuItem): Boolean {
        return (holder as androidx.appcompat.view.a).L(b1, item)
    }

    /**
     * Reads the whole installation file in 16384-byte chunks and parses it as JSON. A missing or
     * unreadable file, or bad JSON, yields an empty object, so every field takes its default: null
     * id, tokens and error, ATTEMPT_MIGRATION status, and zero times.
     */
    fun readInstallation(): InstallationRecord {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val content: JSONObject = try {
            FileInputStream(getInstallationFile()).use { input ->
                var read = input.read(buffer, 0, 16384)
                while (read >= 0) {
                    byteArrayOutputStream.write(buffer, 0, read)
                    read = input.read(buffer, 0, 16384)
                }
                JSONObject(byteArrayOutputStream.toString())
            }
        } catch (ignored: IOException) {
            JSONObject()
        } catch (ignored: JSONException) {
            JSONObject()
        }

        val firebaseInstallationId: String? = content.optString("Fid", null)
        val attemptMigration = RegistrationStatus.ATTEMPT_MIGRATION
        val registrationStatus = content.optInt("Status", attemptMigration.ordinal)
        val authToken: String? = content.optString("AuthToken", null)
        val refreshToken: String? = content.optString("RefreshToken", null)
        val tokenCreationTime = content.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn = content.optLong("ExpiresInSecs", 0L)
        val fisError: String? = content.optString("FisError", null)

        // The builder gets its defaults first, with setFlags bits 2 and 1 marking the two time
        // fields as set. The file's values then overwrite them, and those values already fell back
        // to the same defaults when absent.
        val builder = InstallationRecordBuilder()
        builder.tokenCreationEpochInSecs = 0L
        builder.setFlags = (builder.setFlags.toInt() or 2).toByte()
        builder.setStatus(attemptMigration)
        builder.expiresInSecs = 0L
        builder.setFlags = (builder.setFlags.toInt() or 1).toByte()
        builder.fid = firebaseInstallationId
        // The stored ordinal indexes values() directly, so an ordinal outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        builder.setStatus(RegistrationStatus.values()[registrationStatus])
        builder.authToken = authToken
        builder.refreshToken = refreshToken
        builder.tokenCreationEpochInSecs = tokenCreationTime
        builder.setFlags = (builder.setFlags.toInt() or 2).toByte()
        builder.expiresInSecs = expiresIn
        builder.setFlags = (builder.setFlags.toInt() or 1).toByte()
        builder.fisError = fisError
        return builder.build()
    }

    override fun M(f_: TypeArgumentRef): b0 {
        return SharedHelpers.argumentType(this, f_)
    }

    /**
     * Releases the FileLock in delegate and then closes the FileChannel in holder. An IOException
     * from release skips the close and is only logged.
     */
    fun releaseLock() {
        try {
            (delegate as FileLock).release()
            (holder as FileChannel).close()
        } catch (exception: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", exception)
        }
    }

    /**
     * A type accepted by asFlexibleType yields its lower bound when it has one. Anything else must
     * be a simple type, or the !! throws NullPointerException.
     */
    override fun N(b1: KotlinTypeRef): D_2 {
        val flexibleType = SharedHelpers.asFlexibleType(b1)
        if (flexibleType != null) {
            val lowerBound = SharedHelpers.lowerBoundOf(flexibleType)
            if (lowerBound != null) {
                return lowerBound
            }
        }
        return SharedHelpers.asSimpleType(b1)!!
    }

    override fun O(c_: SimpleTypeRef, constructor: TypeConstructorRef) {
    }

    override fun P(g_: TypeConstructorRef): Collection<*> {
        return SharedHelpers.supertypesOf(g_)
    }

    override fun Q(g_: TypeConstructorRef): Boolean {
        return SharedHelpers.isAnyConstructor(g_)
    }

    override fun R(c_: SimpleTypeRef): Collection<*> {
        return SharedHelpers.possibleIntegerTypes(this, c_)
    }

    override fun S(receiver: CapturedTypeRef): Boolean {
        return receiver is CapturedTypeImpl
    }

    /**
     * Reads one value with delegate's TypeAdapter from the body's character stream. Strictness is
     * taken from the Gson instance in holder, or LEGACY_STRICT when that is null.
     */
    override fun U(value: Any): Any? {
        val body = value as J_2
        val gson = holder as com.google.gson.c_2
        val reader = body.a()
        val jsonReader = JsonTokenReader(reader)
        val strictness = gson.l
        jsonReader.setStrictness(strictness ?: Strictness.LEGACY_STRICT)
        val result: Any?
        try {
            result = (delegate as TypeAdapter<*>).read(jsonReader)
            // Trailing content after the value throws JsonIOException. In every case the body is
            // closed in finally, whether reading succeeds or throws.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
        } finally {
            body.close()
        }
        return result
    }

    override fun V(c_: SimpleTypeRef): Boolean {
        return SharedHelpers.isStubType(c_)
    }

    override fun W(b1: KotlinTypeRef): D_2? {
        return SharedHelpers.asSimpleType(b1)
    }

    override fun X(receiver: KotlinTypeRef): Boolean {
        return receiver is DynamicTypeImpl
    }

    /**
     * True when the bounds N and l0 return have different constructors. For a type with no
     * flexible form both return the same simple type, so the result is false.
     */
    override fun Y(b1: KotlinTypeRef): Boolean {
        return SharedHelpers.typeConstructorOf(N(b1)) != SharedHelpers.typeConstructorOf(l0(b1))
    }

    override fun Z(t_: t_2): D_2? {
        return SharedHelpers.upperBoundOf(t_)
    }

    override fun a(a1: CapturedTypeRef): Boolean {
        return SharedHelpers.isProjectionNotNull(a1)
    }

    override fun a0(c_: SimpleTypeRef): P_2 {
        return SharedHelpers.typeConstructorOf(c_)
    }

    override fun b(g_: TypeConstructorRef): Boolean {
        return SharedHelpers.isIntegerLiteralConstructor(g_)
    }

    override fun b0(c_: SimpleTypeRef): Boolean {
        return SharedHelpers.isNothingConstructor(SharedHelpers.typeConstructorOf(c_))
    }

    /**
     * Level 40 and above clears the whole strong cache, and levels 10 through 19 trim it to half
     * its current size. Every other level, 20 through 39 included, leaves it untouched. Example:
     * size 800 at level 15 trims to 400.
     */
    override fun onTrimMemory(level: Int) {
        val cache = delegate as BoundedLruCache
        if (level >= 40) {
            cache.evictAll()
            return
        }
        if (10 <= level && level < 20) {
            cache.trimToSize(cache.size() / 2)
        }
    }

    override fun c0(q_: Q_2): TypeVariance {
        return SharedHelpers.parameterVariance(q_)
    }

    /**
     * An index outside 0 until the argument count returns null instead of throwing.
     */
    override fun d(c_: SimpleTypeRef, i: Int): TypeArgumentRef? {
        if (i >= 0 && i < SharedHelpers.argumentsCount(c_)) {
            return SharedHelpers.argumentAt(c_, i)
        }
        return null
    }

    override fun d0(g_: TypeConstructorRef): Boolean {
        return SharedHelpers.isFinalClassConstructor(g_)
    }

    /**
     * The size computed for the bitmap decides the tier: entries up to the bounded cache's maxSize
     * go there. A larger one is first removed from the bounded cache, so an older entry under the
     * same key is not served, and is then stored in the weak cache in holder. Example: maxSize 100
     * and size 150 goes to the weak cache.
     */
    override fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = kotlin.reflect.full.a.g(bitmap)
        val cache = delegate as BoundedLruCache
        if (size <= cache.maxSize()) {
            cache.put(key, CacheEntry(bitmap, extras, size))
            return
        }
        cache.remove(key)
        (holder as WeakCache).set(key, bitmap, extras, size)
    }

    override fun e0(c_: SimpleTypeRef): kotlin.reflect.jvm.internal.impl.types.checker.a {
        return SharedHelpers.supertypePolicy(this, c_)
    }

    override fun f(b1: KotlinTypeRef): KotlinTypeRef {
        return SharedHelpers.makeDefinitelyNotNull(this, b1)
    }

    override fun f0(a1: CapturedTypeRef): CaptureStatus {
        return SharedHelpers.captureStatusOf(a1)
    }

    override fun g(t_: t_2): D_2? {
        return SharedHelpers.lowerBoundOf(t_)
    }

    override fun g0(b1: KotlinTypeRef): Int {
        return SharedHelpers.argumentsCount(b1)
    }

    override fun h(f_: TypeArgumentRef): Boolean {
        return SharedHelpers.isStarProjection(f_)
    }

    /**
     * N_2.c runs on the sub-decor before holder's h0 gets the menu.
     */
    override fun h0(b1: androidx.appcompat.view.b, menu: Menu): Boolean {
        val group: ViewGroup = (delegate as CompatDelegate).subDecor
        N_2.c(group)
        return (holder as androidx.appcompat.view.a).h0(b1, menu)
    }

    /**
     * Holder's callback runs first, then the action mode is torn down. A queued popup show is
     * removed, any earlier fade's b() runs before a new animator toward 0 replaces it, and the app
     * callback is given actionMode before the field is cleared and the back-callback state
     * updated.
     */
    override fun i(b1: androidx.appcompat.view.b) {
        (holder as androidx.appcompat.view.a).i(b1)
        val compatDelegate = delegate as CompatDelegate
        if (compatDelegate.actionModePopup != null) {
            compatDelegate.window.decorView.removeCallbacks(compatDelegate.showActionModePopup)
        }
        if (compatDelegate.actionModeView != null) {
            val fadeAnim: k0_2? = compatDelegate.fadeAnim
            fadeAnim?.b()
            val animator: k0_2 = androidx.core.view.b0.a(compatDelegate.actionModeView)
            animator.a(0.0f)
            compatDelegate.fadeAnim = animator
            animator.d(FadeAnimationListener(this, 2))
        }
        (compatDelegate.appCompatCallback as CompatCallback).onSupportActionModeFinished(compatDelegate.actionMode)
        compatDelegate.actionMode = null
        val group: ViewGroup = compatDelegate.subDecor
        N_2.c(group)
        compatDelegate.updateBackCallbackState()
    }

    override fun i0(d_: D_2): CapturedTypeRef? {
        return SharedHelpers.asCapturedType(this, d_)
    }

    override fun j(c_: SimpleTypeRef): Boolean {
        return SharedHelpers.isClassTypeConstructor(SharedHelpers.typeConstructorOf(c_))
    }

    override fun j0(b1: KotlinTypeRef, i: Int): TypeArgumentRef {
        return SharedHelpers.argumentAt(b1, i)
    }

    override fun k(g_: TypeConstructorRef): Boolean {
        return SharedHelpers.isNothingConstructor(g_)
    }

    override fun k0(b1: KotlinTypeRef): I_2? {
        return SharedHelpers.asDynamicType(b1)
    }

    override fun l(b1: KotlinTypeRef): Boolean {
        return SharedHelpers.isMarkedNullable(b1)
    }

    /**
     * Counterpart of N: the upper bound when asFlexibleType yields one with an upper bound, else
     * the simple type, whose !! throws NullPointerException when there is none.
     */
    override fun l0(b1: KotlinTypeRef): D_2 {
        val flexibleType = SharedHelpers.asFlexibleType(b1)
        if (flexibleType != null) {
            val upperBound = SharedHelpers.upperBoundOf(flexibleType)
            if (upperBound != null) {
                return upperBound
            }
        }
        return SharedHelpers.asSimpleType(b1)!!
    }

    override fun m(g_: TypeConstructorRef, i: Int): Q_2 {
        return SharedHelpers.parameterAt(g_, i)
    }

    override fun m0(b1: KotlinTypeRef): t_2? {
        return SharedHelpers.asFlexibleType(b1)
    }

    /**
     * Both constructors must be P_2, or IllegalArgumentException is thrown. They match when
     * areEqualConstructors holds, when delegate's a(c1, c2) holds, or when holder's map pairs c1
     * with c2 in either direction. A null map only allows the first two.
     */
    override fun n(c1: TypeConstructorRef, c2: TypeConstructorRef): Boolean {
        if (c1 !is P_2) {
            throw IllegalArgumentException("Failed requirement.")
        }
        if (c2 !is P_2) {
            throw IllegalArgumentException("Failed requirement.")
        }
        if (!SharedHelpers.areEqualConstructors(c1, c2)) {
            val matchingConstructors = holder as Map<*, *>?
            if (!(delegate as kotlin.reflect.jvm.internal.impl.types.checker.c_2).a(c1, c2)) {
                if (matchingConstructors != null) {
                    val firstMatch = matchingConstructors[c1] as P_2?
                    val secondMatch = matchingConstructors[c2] as P_2?
                    if (firstMatch != null && firstMatch == c2 || secondMatch != null && secondMatch == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    /**
     * True when the two bounds differ in their nullable mark, which for a type with no flexible
     * form is always false.
     */
    override fun n0(b1: b0): Boolean {
        return SharedHelpers.isMarkedNullable(N(b1)) != SharedHelpers.isMarkedNullable(l0(b1))
    }

    override fun o(d_: RigidTypeRef, d_1: RigidTypeRef): b0 {
        return SharedHelpers.createFlexibleType(this, d_, d_1)
    }

    override fun o0(c_: SimpleTypeRef): D_2 {
        return SharedHelpers.withNullability(c_, true)
    }

    /**
     * Removes the finished task's completion source from the manager's pendingTasks while holding
     * the manager's lock.
     */
    override fun onComplete(task: Task<Any?>) {
        val connectionManager = holder as ServiceConnectionManager
        val completionSource = delegate as TaskCompletionSource<*>
        synchronized(connectionManager.lock) {
            connectionManager.pendingTasks.remove(completionSource)
        }
    }

    override fun p(c_: SimpleTypeRef): Boolean {
        return SharedHelpers.asDefinitelyNotNullType(c_) != null
    }

    override fun p0(b1: KotlinTypeRef): Boolean {
        val simpleType = SharedHelpers.asSimpleType(b1)
        return (if (simpleType != null) SharedHelpers.asDefinitelyNotNullType(simpleType) else null) != null
    }

    override fun q(b1: androidx.appcompat.view.b, menu: Menu): Boolean {
        return (holder as androidx.appcompat.view.a).q(b1, menu)
    }

    override fun q0(a1: CapturedTypeRef): kotlin.reflect.jvm.internal.impl.types.checker.k_2 {
        return SharedHelpers.capturedConstructorOf(a1)
    }

    override fun r(b1: KotlinTypeRef): P_2 {
        val simpleType = SharedHelpers.asSimpleType(b1)
        return SharedHelpers.typeConstructorOf(simpleType ?: N(b1))
    }

    /**
     * Reads only the bounded cache in delegate, copying the entry's bitmap and extras into a new
     * CachedValue.
     */
    override fun getCachedEntry(key: MemoryCache.Key): CachedValue? {
        val entry = (delegate as BoundedLruCache).get(key) as CacheEntry?
        if (entry != null) {
            return CachedValue(entry.bitmap, entry.extras)
        }
        return null
    }

    override fun s(g_: TypeConstructorRef): Boolean {
        return SharedHelpers.isClassTypeConstructor(g_)
    }

    /**
     * True when u0 finds a captured type behind the simple form of the argument.
     */
    override fun s0(c_: SimpleTypeRef): Boolean {
        val simpleType = SharedHelpers.asSimpleType(c_)
        return (if (simpleType != null) u0(simpleType) else null) != null
    }

    /**
     * An argument list is either a RigidTypeRef, whose arguments are read from the type, or an
     * ArgumentList indexed directly. Anything else throws IllegalStateException naming the value
     * and its class.
     */
    override fun t(e_: TypeArgumentListRef, i: Int): TypeArgumentRef {
        if (e_ is RigidTypeRef) {
            return SharedHelpers.argumentAt(e_ as KotlinTypeRef, i)
        }
        if (e_ !is ArgumentList) {
            throw IllegalStateException("unknown type argument list type: $e_, ${e_::class}")
        }
        return e_[i] as TypeArgumentRef
    }

    override fun t0(q_: Q_2, g_: TypeConstructorRef): Boolean {
        return SharedHelpers.hasRecursiveBounds(q_, g_)
    }

    /**
     * Kind 25 prints the nine strengths of the LayoutVariable in holder inside brackets, followed
     * by the variable itself. A null variable prints "[ ] null". Every other kind uses the default
     * Object text.
     */
    override fun toString(): String {
        when (kind) {
            25 -> {
                val variable = holder as LayoutVariable?
                var text = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        text = StringBuilder(text)
                            .append((holder as LayoutVariable).strengths[i])
                            .append(" ").toString()
                    }
                }
                return StringHelpers.concatToBuilder(text, "] ").append(holder as LayoutVariable?).toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Counts arguments the same way t reads them, checking SimpleTypeRef here.
     */
    override fun u(e_: TypeArgumentListRef): Int {
        if (e_ is SimpleTypeRef) {
            return SharedHelpers.argumentsCount(e_ as KotlinTypeRef)
        }
        if (e_ !is ArgumentList) {
            throw IllegalStateException("unknown type argument list type: $e_, ${e_::class}")
        }
        return e_.size
    }

    /**
     * A definitely-not-null wrapper is unwrapped to its original. Any other type is cast to
     * RigidTypeRef before the captured-type lookup, which throws ClassCastException for a type
     * that is not one.
     */
    override fun u0(c_: SimpleTypeRef): CapturedTypeRef? {
        val definitelyNotNullType: p_2? = SharedHelpers.asDefinitelyNotNullType(c_)
        var rigidType: RigidTypeRef? = null
        if (definitelyNotNullType != null) {
            rigidType = SharedHelpers.originalOf(definitelyNotNullType)
        }
        if (rigidType == null) {
            rigidType = c_ as RigidTypeRef
        }
        return SharedHelpers.asCapturedType(this, rigidType)
    }

    override fun v(t_: t_2): D_2? {
        return SharedHelpers.upperBoundOf(t_)
    }

    override fun v0(t_: t_2): D_2? {
        return SharedHelpers.lowerBoundOf(t_)
    }

    override fun w(b1: KotlinTypeRef): b0 {
        return SharedHelpers.makeNullable(b1)
    }

    override fun w0(b1: KotlinTypeRef) {
        val flexibleType = SharedHelpers.asFlexibleType(b1)
        if (flexibleType != null) {
            SharedHelpers.checkFlexibleType(flexibleType)
        }
    }

    override fun x(z_: z_2): D_2? {
        return SharedHelpers.asSimpleType(z_)
    }

    override fun x0(c_: SimpleTypeRef, status: CaptureStatus): D_2? {
        return SharedHelpers.captureFromArguments(c_, status)
    }

    override fun y(a1: CapturedTypeRef): b0 {
        return SharedHelpers.lowerTypeOf(a1)
    }

    /**
     * Stores the metadata in holder's concurrent map under the key delegate derives from it. A
     * later entry with the same key replaces the earlier one, and a null key throws
     * NullPointerException, since ConcurrentHashMap takes no null keys.
     */
    fun cacheMetadata(metadata: Phonemetadata.PhoneMetadata) {
        (holder as ConcurrentHashMap<Any?, Any?>).put((delegate as MetadataKeyProvider).keyOf(metadata), metadata)
    }

    override fun z(c_: SimpleTypeRef) {
        SharedHelpers.checkStubType(c_)
    }

    /**
     * Each call builds a new ServiceClient from the module's context and the binding delegate's
     * zza returns.
     */
    override fun zza(): Any {
        val context = ((holder as ContextModuleProvider).module as ContextModule).context
        val binding = (delegate as LazyProvider).zza()
        return ServiceClient(context, binding as ServiceBinding)
    }

    /**
     * Kind 29 keeps only the context. Every other kind also passes fourteen deserializer and
     * response-class pairs to the builder's b and stores a()'s result in delegate.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> {
                delegate = null
                holder = context
            }
            else -> {
                holder = context
                val builder = com.google.gson.d_2()
                builder.b(AuthDeserializer(), AuthResponse::class.java)
                builder.b(ConnectDeserializer(), ConnectResponse::class.java)
                builder.b(ConversationsDeserializer(), UserConversations::class.java)
                builder.b(ConversationDeserializer(), ConversationResponse::class.java)
                builder.b(StartConversationDeserializer(), StartConversationResponse::class.java)
                builder.b(MessageDeserializer(), MessagesResponse::class.java)
                builder.b(ReplyDeserializer(), ReplyResponse::class.java)
                builder.b(ChooseRoutingBotDeserializer(), ChooseRoutingBotResponse::class.java)
                builder.b(PushSubscribeDeserializer(), PushSubResponse::class.java)
                builder.b(UserDeserializer(), UserResponse::class.java)
                builder.b(GetTriggersDeserializer(), TriggersResponse::class.java)
                builder.b(RefreshTokenDeserializer(), RefreshResponse::class.java)
                builder.b(TicketsResponseDeserializer(), TicketsResponse::class.java)
                builder.b(TicketResponseDeserializer(), TicketResponse::class.java)
                delegate = builder.a()
            }
        }
    }

    /**
     * Kind 9 serves n: holder is the optional map of matching constructors, and delegate is the
     * object whose a(c1, c2) is asked before that map.
     */
    constructor(
        matchingConstructors: HashMap<*, *>?,
        equalityAxioms: kotlin.reflect.jvm.internal.impl.types.checker.c_2
    ) {
        this.kind = 9
        this.holder = matchingConstructors
        this.delegate = equalityAxioms
    }

    constructor() {
        this.kind = 20
        this.holder = DispatchingAdapter(RegionKeySelector(8))
        this.delegate = DispatchingAdapter(CallingCodeKeySelector(8))
    }

    /**
     * Kind 13 stores only the lock path. holder stays null until lockFile opens and locks it.
     */
    constructor(filename: String) {
        this.kind = 13
        this.delegate = StringHelpers.concat(filename, ".lck")
    }

    constructor(sourceConfig: MetadataSourceConfig, parser: MetadataParser, loader: MetadataLoader) {
        this.kind = 22
        val metadataSource = com.google.firebase.messaging.p_2(parser, loader, DispatchingAdapter())
        this.holder = sourceConfig
        this.delegate = metadataSource
    }

    constructor(listenerSource: ListenerSource) {
        this.kind = 16
        this.delegate = Collections.synchronizedMap(HashMap<Any?, Any?>())
        this.holder = listenerSource
    }

    /**
     * Kind 21 serves cacheMetadata: holder is the map it fills, and delegate is the key provider
     * it asks.
     */
    constructor(keyProvider: MetadataKeyProvider) {
        this.kind = 21
        this.holder = ConcurrentHashMap<Any?, Any?>()
        this.delegate = keyProvider
    }

    /**
     * Kind 14 serves put, getCachedEntry and onTrimMemory. holder is the weak fallback, and
     * delegate is the bounded cache of maxSize, which is handed this adapter while the constructor
     * is still running.
     */
    constructor(maxSize: Int, weakCache: WeakCache) {
        this.kind = 14
        this.holder = weakCache
        this.delegate = BoundedLruCache(maxSize, this)
    }

}
