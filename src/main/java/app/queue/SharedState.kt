/*
 * Provides one class whose integer kind picks one of many unrelated roles, with each role keeping
 * its state in five untyped slots that every method casts back to the types that role's
 * constructor stored. The roles include a comma-separated operation queue kept in
 * SharedPreferences, an HTTP request builder, a session-replay queue wrapper that defers events
 * while a gate is buffering and later moves buffered files, a Room-backed event store, and a
 * text-layout helper that finds cursor x positions in bidirectional text using a per-paragraph
 * Bidi cache. Each method relies on the slot layout of its own kind. So an instance must be built
 * with the constructor for its role, and only that role's methods should then be called on it.
 */
package app.queue

import analytics.AnalyticsConfig
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.room.RoomDatabase
import callbacks.DownloadAction
import checks.Requirements
import cloud.galvenor.mobile_sdk.converters.`GalvenorRoomConverter$stringToHashMap$1`
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.models.EventType
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase_Impl
import codec.TypeAdapter
import com.posthog.PostHogEvent
import com.posthog.internal.F_2
import descriptors.AnnotationData
import di.ContextModule
import di.DatabaseModule
import di.ModuleProvider
import di.ServiceModule
import di.SessionModule
import extras.ExtrasBundle
import fonts.NamePair
import http.HttpCall
import io.jaldafen.android.data.db.CarrotSdkDB
import java.io.File
import java.text.Bidi
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.regex.Pattern
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.km.KmVersionRequirementLevel
import kotlin.reflect.jvm.internal.impl.km.KmVersionRequirementVersionKind
import kotlin.reflect.jvm.internal.impl.load.kotlin.r_2
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Diagnostics
import mapping.DataMapper
import mapview.ControllerTask
import mapview.MapController
import okhttp3.internal.http.HttpMethod
import permissions.PermissionCallback
import permissions.PermissionReport
import persistence.EntityAdapter
import persistence.InsertAdapter
import persistence.SharedStatement
import reflection.ArgumentVisitor
import replay.BufferGate
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyFragment
import runtime.DeliveryContext
import runtime.DeliveryRuntime
import runtime.EncodedBody
import runtime.PreparedEventBuilder
import scheduling.ExecutorScheduler
import scheduling.ScheduleTask
import settings.SettingsModule
import tasks.TaskRunnable
import text.LineLookup
import text.VisualRun
import transport.PayloadEncoding
import transport.PayloadTransformer
import transport.ScheduleCallback
import transport.TransportEvent

/**
 * Multi-purpose holder: [kind] selects the role, and the five slots
 * [first]..[fifth] hold that role's state.
 */
@Suppress(
    "UNCHECKED_CAST",
    "USELESS_CAST",
)
/**
 * The interfaces let one object act as a lazy value, a permission and download callback, and an
 * argument visitor. The overriding methods never check kind, so each one works only on an instance
 * whose slots were filled by the matching constructor.
 */
class SharedState : Lazy<Any?>, PermissionCallback, DownloadAction, r_2, F_2 {
    /**
     * Fixed at construction. Only toString switches on it; every other method assumes the caller
     * picked the right kind.
     */
    @JvmField val kind: Int
    /**
     * The meaning of each slot depends on kind. For example, first is the SharedPreferences for
     * kind 11, the Layout for kind 4 and the tag map for kind 18.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null

    companion object {
        @JvmField var instance: SharedState? = null

        @JvmStatic
        fun loadQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): SharedState {
            val queue = SharedState(preferences, executor)
            val items = queue.fourth as ArrayDeque<String>
            // Clearing and refilling happen under the deque's own monitor, so any code that locks
            // the same deque sees either the old contents or the whole new list.
            synchronized(items) {
                items.clear()
                val stored = (queue.first as SharedPreferences).getString(queue.second as String, "")
                val separator = queue.third as String
                if (TextUtils.isEmpty(stored) || !stored!!.contains(separator)) {
                    return queue
                }
                // The separator is compiled as a regular expression; "," has no special meaning
                // there. Limit -1 keeps trailing empty strings, which the loop below then drops.
                val parts = Pattern.compile(separator).split(stored, -1)
                if (parts.isEmpty()) {
                    Log.e(
                        "FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided",
                    )
                }
                for (part in parts) {
                    if (!TextUtils.isEmpty(part)) {
                        items.add(part)
                    }
                }
            }
            return queue
        }
    }

    /**
     * Leaves all five slots null. buildComponent uses this constructor with kind 2 and then
     * assigns the provider slots itself.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(first: Any?, second: String?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Kind 18 with every slot null, unlike constructor(18), which also fills in the tag map, the
     * method and the header state.
     */
    constructor(dummy: Boolean) {
        kind = 18
    }

    constructor(
        config: AnalyticsConfig,
        innerQueue: com.posthog.internal.E_2,
        storagePrefix: String?,
        executor: ExecutorService,
    ) {
        // Kind 17 wraps a replay queue: first is the config, second the inner queue, third the
        // executor and fourth the buffer object. Fifth, the BufferGate read by flush and add,
        // stays null here, so both forward straight to the inner queue until something sets it.
        kind = 17
        first = config
        second = innerQueue
        third = executor
        if (storagePrefix != null) {
            File(storagePrefix, config.folderName)
        }
        // Events are buffered next to the queue folder, or in the temp directory without one
        fourth = kotlin.reflect.jvm.internal.impl.load.kotlin.b(
            if (storagePrefix != null) {
                // For example, the prefix "/data/q" puts the buffer in
                // "/data/q-buffer/<folderName>", beside "/data/q/<folderName>".
                File(storagePrefix + "-buffer", config.folderName)
            } else {
                File(System.getProperty("java.io.tmpdir"), "posthog-replay-buffer/" + config.folderName)
            },
            config,
        )
    }

    constructor(initialState: Map<String, Any?>) {
        // Kind 0 keeps values in first, which is a new mutable map, so postValue never writes into
        // the caller's map. Third and fourth start as empty key-to-flow maps for postValue to
        // update, and fifth holds a snapshot provider bound to this instance.
        kind = 0
        first = initialState.toMutableMap()
        second = LinkedHashMap<Any?, Any?>()
        third = LinkedHashMap<Any?, Any?>()
        fourth = LinkedHashMap<Any?, Any?>()
        fifth = StateSnapshotProvider(this)
    }

    constructor(
        class2ContextualFactory: Map<*, *>,
        polyBase2Serializers: Map<*, *>,
        polyBase2DefaultSerializerProvider: Map<*, *>,
        polyBase2NamedSerializers: Map<*, *>,
        polyBase2DefaultDeserializerProvider: Map<*, *>,
    ) {
        // Kind 16 stores the five serializer maps as given, without copying them.
        kind = 16
        first = class2ContextualFactory
        second = polyBase2Serializers
        third = polyBase2DefaultSerializerProvider
        fourth = polyBase2NamedSerializers
        fifth = polyBase2DefaultDeserializerProvider
    }

    constructor(callback: Drawable.Callback?) {
        // Kind 6: fifth is the ".ttf" suffix, and fourth is the AssetManager of the view's
        // context. When the callback is not a View, fourth is null, so any code that loads assets
        // through it must handle null.
        kind = 6
        first = NamePair()
        second = HashMap<Any?, Any?>()
        third = HashMap<Any?, Any?>()
        fifth = ".ttf"
        if (callback !is View) {
            Diagnostics.warn("LottieDrawable must be inside of a view for images to work.")
            fourth = null
        } else {
            fourth = callback.context.assets
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 18 starts as a request builder with an empty tag map, method "GET" and a new header
        // builder. The URL (second) and body (fifth) stay null until setUrl and setMethodBody run,
        // and build throws while the URL is missing. Every other kind gets five empty HashMaps,
        // which register fills for example.
        when (kind) {
            18 -> {
                first = LinkedHashMap<Any?, Any?>()
                third = "GET"
                fourth = okhttp3.r_2(0)
            }
            else -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
                fourth = HashMap<Any?, Any?>()
                fifth = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(layout: Layout) {
        // Kind 4 records the offset just past each paragraph. For "ab\ncd", a newline is found at
        // 2, giving 3, and the next search finds none, giving 5, so the list is [3, 5]. For "ab\n"
        // the list is [3]. For empty text it is [0], because the loop stops once end equals the
        // length.
        kind = 4
        first = layout
        // Offsets just past each paragraph end
        val paragraphEnds = ArrayList<Int>()
        var end = 0
        do {
            end = (first as Layout).text.indexOf('\n', end)
            if (end < 0) {
                end = (first as Layout).text.length
            } else {
                end++
            }
            paragraphEnds.add(end)
        } while (end < (first as Layout).text.length)
        second = paragraphEnds
        val size = paragraphEnds.size
        // Null is a valid cached result, meaning the paragraph needs no bidi handling. So the
        // separate BooleanArray in fourth records which entries have been computed.
        val bidiCache = ArrayList<Bidi?>(size)
        for (i in 0 until size) {
            bidiCache.add(null)
        }
        third = bidiCache
        fourth = BooleanArray((second as ArrayList<Int>).size)
        (second as ArrayList<Int>).size
    }

    constructor(
        viewModelClass: KClass<*>,
        storeProducer: () -> Any?,
        factoryProducer: () -> Any?,
        extrasProducer: () -> Any?,
    ) {
        // Kind 9 holds a ViewModel class and three producers; the value getter below fills fifth
        // on first access and returns it on every later access.
        kind = 9
        first = viewModelClass
        second = storeProducer
        third = factoryProducer
        fourth = extrasProducer
    }

    constructor(database: GalvenorDatabase_Impl) {
        // Kind 13 holds the database and its statement adapters; insertAll uses the InsertAdapter
        // in third.
        kind = 13
        first = database
        second = EntityAdapter(database, 9)
        third = InsertAdapter(database, 2)
        fourth = SharedStatement(database, 22)
        fifth = SharedStatement(database, 23)
    }

    constructor(controller: MapController?) {
        // Kind 3: first is an empty list, and fourth is the controller, which may be null.
        kind = 3
        first = ArrayList<Any?>()
        second = org.osmdroid.util.g_2()
        fifth = kotlin.reflect.jvm.internal.impl.load.kotlin.c_2(ControllerTask(this, 0))
        fourth = controller
    }

    constructor(providerAuthority: String, certificates: List<*>, providerPackage: String, query: String?) {
        // Kind 12: fifth is an identifier joined from three fields. Authority "a", package "p" and
        // a null query give "a-p-null".
        kind = 12
        first = providerAuthority
        second = providerPackage
        third = query
        fourth = certificates
        fifth = "$providerAuthority-$providerPackage-$query"
    }

    constructor(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?) {
        // Kind 11 defaults: the queue is stored under the key "topic_operation_queue" with "," as
        // the item separator, and fifth keeps the executor.
        kind = 11
        fourth = ArrayDeque<String>()
        first = preferences
        second = "topic_operation_queue"
        third = ","
        fifth = executor
    }

    constructor(registry: coil.b) {
        // Kind 10 copies each of the registry's five collections into a new mutable list, so
        // addRegistration and addFetcher append to the copies and leave the registry's own
        // collections alone.
        kind = 10
        first = (registry.a as Collection<*>).toMutableList()
        second = (registry.b as Collection<*>).toMutableList()
        third = (registry.c as Collection<*>).toMutableList()
        fourth = (registry.d as Collection<*>).toMutableList()
        fifth = (registry.e as Collection<*>).toMutableList()
    }

    constructor(
        delegate: ArgumentVisitor,
        target: ArgumentVisitor,
        name: kotlin.reflect.jvm.internal.impl.name.g_2?,
        elements: ArrayList<*>,
    ) {
        // Kind 15: first and second both hold the delegate. The v, w, x, y and z overrides forward
        // to first, while u forwards to second and then writes into the target held in third.
        kind = 15
        second = delegate
        third = target
        fourth = name
        fifth = elements
        first = delegate
    }

    /**
     * Kind 2 component accessor: first holds the context provider, second the database provider
     * and fourth the service provider, as assigned in buildComponent.
     */
    fun getDatabase(): CarrotSdkDB = (second as dagger.internal.Provider<*>).get() as CarrotSdkDB

    fun getService(): io.jaldafen.android.data.service.b =
        (fourth as dagger.internal.Provider<*>).get() as io.jaldafen.android.data.service.b

    fun getContext(): Context = (first as dagger.internal.Provider<*>).get() as Context

    /**
     * Calls the header builder's g step for the name, as removeHeader does, before b adds the
     * pair. addHeader instead passes the pair straight to a.
     */
    fun addHeaderValue(name: String, value: String) {
        val headers = fourth as okhttp3.r_2
        okhttp3.p_2.b(name)
        okhttp3.p_2.c(value, name)
        headers.g(name)
        headers.b(name, value)
    }

    fun addHeader(name: String, value: String) {
        (fourth as okhttp3.r_2).a(name, value)
    }

    fun removeHeader(name: String) {
        (fourth as okhttp3.r_2).g(name)
    }

    /**
     * An empty rendering of the cache control drops the header entirely rather than setting it to
     * an empty value.
     */
    fun setCacheControl(cacheControl: okhttp3.c_2) {
        val value = cacheControl.toString()
        if (value.isEmpty()) {
            removeHeader("Cache-Control")
            return
        }

        addHeaderValue("Cache-Control", value)
    }

    fun setUrl(url: String) {
        var base = url
        if (base.startsWith("ws:", ignoreCase = true)) {
            base = "http:" + base.substring(3)
        } else if (base.startsWith("wss:", ignoreCase = true)) {
            base = "https:" + base.substring(4)
        }
        val builder = okhttp3.t_2()
        builder.e(null, base)
        second = builder.b()
    }

    fun setMethodBody(method: String, body: okhttp3.E_2?) {
        // Guards both directions. ("POST", null) fails because POST needs a body. ("GET", body)
        // fails because OkHttp's permitsRequestBody is false for GET. Only after both checks pass
        // are the method and body stored.
        require(!method.isEmpty()) { "method.isEmpty() == true" }
        if (body == null) {
            require(
                method != "POST" && method != "PUT" && method != "PATCH" &&
                    method != "PROPPATCH" && method != "REPORT",
            ) { "method $method must have a request body." }
        } else {
            require(HttpMethod.permitsRequestBody(method)) { "method $method must not have a request body." }
        }
        third = method
        fifth = body
    }

    fun putTyped(type: Class<*>, value: Any?) {
        // A null value removes the tag for that class. Otherwise type.cast throws
        // ClassCastException when the value is not an instance of type, so each stored tag matches
        // its key.
        if (value == null) {
            (first as MutableMap<Any?, Any?>).remove(type)
            return
        }
        if ((first as MutableMap<Any?, Any?>).isEmpty()) {
            first = LinkedHashMap<Any?, Any?>()
        }
        val tags = first as MutableMap<Any?, Any?>
        tags[type] = type.cast(value)!!
    }

    fun build(): HttpCall {
        // Throws while setUrl has not run. The tags are copied into an unmodifiable map, so later
        // putTyped calls do not change an HttpCall that has already been built.
        val url = second as okhttp3.u_2? ?: throw IllegalStateException("url == null")
        val method = third as String?
        val headers = (fourth as okhttp3.r_2).d()
        val body = fifth as okhttp3.E_2?
        val tags = first as MutableMap<Any?, Any?>
        val immutableTags: Map<Any?, Any?> = if (tags.isEmpty()) {
            emptyMap()
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        return HttpCall(url, method, headers, body, immutableTags)
    }

    fun postValue(value: Any?, key: String) {
        (first as MutableMap<String, Any?>)[key] = value
        val flow = (third as Map<String, MutableStateFlow<Any?>>)[key]
        if (flow != null) {
            flow.value = value
        }
        val mutableFlow = (fourth as Map<String, MutableStateFlow<Any?>>)[key]
        if (mutableFlow != null) {
            mutableFlow.value = value
        }
    }

    /**
     * Appends to the mutable list copied into second by the kind 10 constructor, keeping the order
     * in which registrations are added.
     */
    fun addRegistration(mapper: DataMapper, type: Class<*>) {
        (second as ArrayList<Any?>).add(Pair(mapper, type))
    }

    fun addFetcher(factory: coil.fetch.f_2, type: Class<*>) {
        (fourth as ArrayList<Any?>).add(Pair(factory, type))
    }

    fun register(type: Class<*>, name: String?, adapter: TypeAdapter) {
        (third as HashMap<Any?, Any?>)[type] = adapter
        if (name != null) {
            (fourth as HashMap<Any?, Any?>)[name] = type
            (fifth as HashMap<Any?, Any?>)[type] = name
        }
    }

    fun buildComponent(): SharedState {
        // The context, service and database modules are handed to requireModule. Session and
        // settings modules are created when they are missing. The resulting kind 2 component holds
        // context in first, database in second, settings in third, service in fourth and session
        // in fifth.
        Requirements.requireModule(ContextModule::class.java, first as ContextModule?)
        Requirements.requireModule(ServiceModule::class.java, second as ServiceModule?)
        if ((third as SessionModule?) == null) {
            third = SessionModule()
        }
        Requirements.requireModule(DatabaseModule::class.java, fourth as DatabaseModule?)
        if ((fifth as SettingsModule?) == null) {
            fifth = SettingsModule()
        }
        val contextModule = first as ContextModule
        val serviceModule = second as ServiceModule
        val sessionModule = third as SessionModule
        val databaseModule = fourth as DatabaseModule
        val settingsModule = fifth as SettingsModule
        val component = SharedState(2, false)
        component.first = dagger.internal.a.a(ModuleProvider(contextModule, 1))
        component.second = dagger.internal.a.a(ModuleProvider(databaseModule, 2))
        component.third = dagger.internal.a.a(ModuleProvider(settingsModule, 4))
        component.fourth = dagger.internal.a.a(ModuleProvider(serviceModule, 0))
        component.fifth = dagger.internal.a.a(ModuleProvider(sessionModule, 3))
        return component
    }

    fun schedule(event: TransportEvent, callback: ScheduleCallback) {
        // Fourth must hold a transformer, or the method throws "Null transformer" before any work
        // is done. The scheduler must be an ExecutorScheduler, or the cast fails.
        val runtime = fifth as DeliveryRuntime
        val context = first as DeliveryContext
        val transportName = second as String?
        val transformer = fourth as PayloadTransformer? ?: throw NullPointerException("Null transformer")
        val encoding = third as PayloadEncoding?
        val scheduler = runtime.scheduler
        val prioritized = context.withPriority(event.priority)
        // The prepared event gets an empty metadata map, times from the two runtime clocks, the
        // payload turned into bytes by the transformer together with the encoding from third, and
        // a null code. The product id is set only when the event carries product info.
        val builder = PreparedEventBuilder()
        builder.metadata = HashMap()
        builder.eventMillis = runtime.eventClock.getTime()
        builder.uptimeMillis = runtime.uptimeClock.getTime()
        builder.transportName = transportName
        builder.encodedBody = EncodedBody(encoding, transformer.apply(event.payload) as ByteArray)
        builder.code = null
        val productInfo = event.productInfo
        if (productInfo != null) {
            builder.productId = productInfo.id
        }
        val prepared = builder.build()
        val executorScheduler = scheduler as ExecutorScheduler
        // Returns at once: preparation happens on the calling thread, while the ScheduleTask runs
        // later on the scheduler's executor with the prioritized context and the callback.
        executorScheduler.executor.execute(ScheduleTask(0, executorScheduler, prioritized, callback, prepared))
    }

    override fun flush() {
        // While the gate reports buffering, the flush is only logged and never reaches the inner
        // queue.
        val gate = fifth as BufferGate?
        if (gate != null && gate.isBuffering()) {
            (first as AnalyticsConfig).logger.log("Replay queue flush suppressed — still buffering")
            return
        }
        (second as com.posthog.internal.E_2).flush()
    }

    override fun start() {
        (second as com.posthog.internal.E_2).start()
    }

    override fun add(event: Any?) {
        val postHogEvent = event as PostHogEvent
        // While buffering, the event is wrapped in a TaskRunnable and handed with the executor
        // from third to g_2.d, instead of being added to the inner queue.
        val gate = fifth as BufferGate?
        if (gate != null && gate.isBuffering()) {
            com.posthog.internal.g_2.d(TaskRunnable(29, this, postHogEvent), third as ExecutorService)
            return
        }
        (second as com.posthog.internal.E_2).add(postHogEvent)
    }

    /**
     * Moves the files of the replay buffer into the replay queue directory and
     * logs how many of the buffered events were moved.
     */
    fun migrateReplayBuffer() {
        // When a() returns 0, nothing is moved and only a log line is written.
        val total = (fourth as kotlin.reflect.jvm.internal.impl.load.kotlin.b).a()
        if (total == 0) {
            (first as AnalyticsConfig).logger.log("No buffered replay events to migrate")
            return
        }

        val buffer = fourth as kotlin.reflect.jvm.internal.impl.load.kotlin.b
        val queue = second as com.posthog.internal.E_2
        val storagePath = queue.b.b
        // Null when the inner queue has no storage path; then no file is moved and the final count
        // is 0.
        val replayQueueDir = if (storagePath != null) File(storagePath, queue.a_6.folderName) else null
        var migrated = 0

        if (replayQueueDir == null) {
            (buffer.c as AnalyticsConfig).logger.log("Replay queue has no disk directory configured. Skipping buffer migration.")
        } else {
            // The names are copied and the list cleared under the lock object buffer.e, so names
            // added during the move go into the emptied list and are not part of this pass.
            val fileNames = synchronized(buffer.e) {
                val copy = (buffer.b as ArrayList<String>).toList()
                (buffer.b as ArrayList<String>).clear()
                copy
            }

            // A failure to create the directory is only logged; each rename below then fails and
            // is logged on its own.
            try {
                replayQueueDir.mkdirs()
            } catch (e: Throwable) {
                (buffer.c as AnalyticsConfig).logger.log("Error creating replay target queue directory: $e")
            }

            // For each name: a missing source is skipped; if the target already exists, the source
            // is deleted without being counted; a successful rename is counted; anything else is
            // logged. With 5 buffered, 3 renamed, 1 already present and 1 missing, the log reads
            // "Migrated 3/5".
            for (name in fileNames) {
                val source = File(buffer.d as File, name)
                if (!source.exists()) {
                    continue
                }
                val target = File(replayQueueDir, name)
                try {
                    if (target.exists()) {
                        source.delete()
                        continue
                    }
                    if (source.renameTo(target)) {
                        migrated++
                        continue
                    }
                    (buffer.c as AnalyticsConfig).logger.log("Failed to move replay buffer item $name")
                } catch (e: Throwable) {
                    (buffer.c as AnalyticsConfig).logger.log("Failed to migrate replay buffer item $name: $e")
                }
            }

            // Reached only when a queue directory exists, after every listed file has been
            // handled.
            com.posthog.internal.g_2.l(queue.c, com.posthog.internal.A_2(queue, 1))
        }
        (first as AnalyticsConfig).logger.log("Migrated $migrated/$total buffered replay events to replay queue.")
    }

    /**
     * The permission callbacks pass straight through to the presenter of the fragment held in
     * first.
     */
    override fun onPermissionDenied(report: PermissionReport) {
        (first as HelpDeskEddyFragment).getPresenter().onPermissionDenied()
    }

    override fun onRationaleRequired(token: com.android.volley.toolbox.j_2) {
        (first as HelpDeskEddyFragment).getPresenter().onRationaleRequired(token)
    }

    /**
     * Passes the four string slots, second through fifth, to the fragment in their order.
     */
    override fun downloadFile() {
        (first as HelpDeskEddyFragment).downloadFile(
            second as String?,
            third as String?,
            fourth as String?,
            fifth as String?,
        )
    }

    override val value: Any?
        get() {
            // The producers run only on first access. The model is fetched under
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the qualified class name, so
            // a class com.x.MainVm uses "…DefaultKey:com.x.MainVm". Local and anonymous classes
            // have no qualified name and are rejected.
            val cached = fifth as androidx.lifecycle.k0_2?
            if (cached == null) {
                val store = (second as () -> Any?).invoke() as androidx.lifecycle.o0_2
                val factory = (third as () -> Any?).invoke() as androidx.lifecycle.m0
                val extras = (fourth as () -> Any?).invoke() as ExtrasBundle
                val provider = com.google.firebase.messaging.p_2(store, factory, extras)
                val modelClass = first as KClass<*>
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val model = provider.z(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName)
                fifth = model
                return model
            }
            return cached
        }

    override fun isInitialized(): Boolean = throw NullPointerException()

    fun insertAll(eventList: List<*>) {
        // All elements are inserted in one transaction, reusing one acquired statement. The
        // statement is released whatever happens. The transaction is marked successful only after
        // every insert finishes, so an exception partway ends it without that mark. An empty list
        // runs an empty transaction.
        val db: RoomDatabase = first as GalvenorDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val adapter = third as InsertAdapter
            val statement = adapter.acquire()
            try {
                val iterator = eventList.iterator()
                while (iterator.hasNext()) {
                    adapter.bind(statement, iterator.next())
                    statement.executeInsert()
                }
            } finally {
                adapter.release(statement)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun getAllEvents(): ArrayList<Event> {
        // Every row of the events table is read inside a transaction. Columns are located by name,
        // and getColumnIndexOrThrow throws if one is absent.
        val statement = androidx.room.K.a(0, "SELECT * FROM galvenor_events_table")
        val db: RoomDatabase = first as GalvenorDatabase_Impl
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val cursor = androidx.room.util.query(db, statement, false)
            try {
                val cursorIndexOfUid = androidx.room.util.getColumnIndexOrThrow(cursor, "uid")
                val cursorIndexOfEventType = androidx.room.util.getColumnIndexOrThrow(cursor, "eventType")
                val cursorIndexOfTransactionId = androidx.room.util.getColumnIndexOrThrow(cursor, "transactionId")
                val cursorIndexOfEnqueueTimestamp = androidx.room.util.getColumnIndexOrThrow(cursor, "enqueueTimestamp")
                val cursorIndexOfAdditionalFields = androidx.room.util.getColumnIndexOrThrow(cursor, "additionalFields")
                val cursorIndexOfBody = androidx.room.util.getColumnIndexOrThrow(cursor, "body")
                val result = ArrayList<Event>(cursor.count)
                while (cursor.moveToNext()) {
                    val uid = cursor.getLong(cursorIndexOfUid)
                    val eventType: EventType =
                        cloud.galvenor.mobile_sdk.converters.a.a(cursor.getString(cursorIndexOfEventType))
                    val transactionId = cursor.getString(cursorIndexOfTransactionId)
                    val enqueueTimestamp = cursor.getLong(cursorIndexOfEnqueueTimestamp)
                    // Null columns stay null. Non-null additionalFields JSON is parsed by Gson
                    // into a HashMap of strings, using the converter's type token.
                    val additionalFieldsJson: String? = if (cursor.isNull(cursorIndexOfAdditionalFields)) {
                        null
                    } else {
                        cursor.getString(cursorIndexOfAdditionalFields)
                    }
                    val additionalFields = if (additionalFieldsJson == null) {
                        null
                    } else {
                        (cloud.galvenor.mobile_sdk.converters.a.a.value as com.google.gson.c_2)
                            .h(additionalFieldsJson, `GalvenorRoomConverter$stringToHashMap$1`().type) as HashMap<String, String>?
                    }
                    val body: String? = if (cursor.isNull(cursorIndexOfBody)) null else cursor.getString(cursorIndexOfBody)
                    result.add(Event(uid, eventType, transactionId, enqueueTimestamp, additionalFields, body))
                }
                // The result is returned from inside the try, so the cursor and statement are
                // closed, and then the transaction ended, before the caller gets the list.
                db.setTransactionSuccessful()
                return result
            } finally {
                cursor.close()
                statement.release()
            }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Caches one Bidi per paragraph, using null for text that needs none or that resolves to a
     * single run. With ends [3, 5], index 1 covers offsets 3 to 5, a length of 2. The direction
     * comes from the paragraph's layout direction, where -1 is right-to-left. An index at or
     * beyond the paragraph count throws.
     */
    fun getBidiRun(paragraphIndex: Int): Bidi? {
        val layout = first as Layout
        val paragraphEnds = second as ArrayList<Int>
        val bidiCache = third as ArrayList<Bidi?>
        val runIsValidCache = fourth as BooleanArray
        if (runIsValidCache[paragraphIndex]) {
            return bidiCache[paragraphIndex]
        }
        val start = if (paragraphIndex == 0) 0 else paragraphEnds[paragraphIndex - 1]
        val limit = paragraphEnds[paragraphIndex]
        val runLength = limit - start
        val runChars = fifth as CharArray?
        val chars = if (runChars == null || runChars.size < runLength) CharArray(runLength) else runChars
        TextUtils.getChars(layout.text, start, limit, chars, 0)

        val bidi: Bidi?
        if (Bidi.requiresBidi(chars, 0, runLength)) {
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getRunStart(paragraphIndex))) == -1) {
                Bidi.DIRECTION_RIGHT_TO_LEFT
            } else {
                Bidi.DIRECTION_LEFT_TO_RIGHT
            }
            val runBidi = Bidi(chars, 0, null, 0, runLength, flags)
            bidi = if (runBidi.runCount == 1) null else runBidi
        } else {
            bidi = null
        }

        bidiCache[paragraphIndex] = bidi
        runIsValidCache[paragraphIndex] = true
        var spareBuffer: CharArray? = chars
        if (bidi != null) {
            // The Bidi object keeps the buffer it was given, so that one can't be reused
            val current = fifth as CharArray?
            spareBuffer = if (chars === current) null else current
        }
        // When no Bidi is kept, the buffer just used becomes the spare for the next call. When a
        // Bidi holds it, the previous spare is kept only if it is a different array.
        fifth = spareBuffer
        return bidi
    }

    /**
     * Maps a character offset to a paragraph index. With ends [3, 5], offset 4 is not found (-2),
     * giving index 1. Offset 3 is found at 0 and becomes 1, the paragraph it starts, unless
     * upstream is set, which returns 0, the paragraph it ends. Offset 5 gives 2 downstream and 1
     * upstream.
     */
    fun findRunIndex(charIndex: Int, upstream: Boolean): Int {
        val paragraphEnds = second as ArrayList<Int>
        var index = paragraphEnds.binarySearch(charIndex)
        if (index < 0) {
            index = -(index + 1)
        } else {
            index++
        }

        if (upstream && index > 0) {
            val prev = index - 1
            if (charIndex == paragraphEnds[prev]) return prev
        }

        return index
    }

    /**
     * Walks back from lineEnd and returns the offset just after the last visible character, or
     * lineStart if the line is all whitespace. Spaces, newlines and the listed Unicode spaces
     * count as blank, but U+2007 is treated as visible. For "ab  \n" with bounds 0 and 5, the
     * result is 2.
     */
    fun findLastNonWhitespace(lineEnd: Int, lineStart: Int): Int {
        var i = lineEnd
        while (i > lineStart) {
            val ch = (first as Layout).text[i - 1]
            if (ch != ' ' && ch != '\n' && ch != '\u1680' && (ch < '\u2000' || ch > '\u200a' || ch == '\u2007') &&
                ch != '\u205f' && ch != '\u3000'
            ) {
                return i
            }
            i--
        }
        return i
    }

    fun getRunStart(index: Int): Int {
        // A paragraph starts where the previous one ended; with ends [3, 5], index 1 starts at 3.
        if (index == 0) {
            return 0
        }
        return (second as ArrayList<Int>)[index - 1]
    }

    fun getOffsetX(charOffset: Int, usePrimaryDirection: Boolean): Float {
        val layout = first as Layout
        // An offset past its line's end is clamped to that end before the horizontal position is
        // measured.
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(charOffset))
        val offset = if (charOffset > lineEnd) lineEnd else charOffset
        return if (usePrimaryDirection) {
            layout.getPrimaryHorizontal(offset)
        } else {
            layout.getSecondaryHorizontal(offset)
        }
    }

    fun getCursorX(offset: Int, usePrimaryDirection: Boolean, upstream: Boolean): Float {
        val layout = first as Layout
        // Only an upstream offset that sits exactly on an interior line boundary needs special
        // handling; every other case, including offset 0 and the text's end, uses the plain
        // measurement.
        if (!upstream) {
            return getOffsetX(offset, usePrimaryDirection)
        }

        val line = LineLookup.lineForOffset(layout, offset, upstream)
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            // It isn't at a line boundary.
            return getOffsetX(offset, usePrimaryDirection)
        }
        if (offset == 0 || offset == layout.text.length) {
            return getOffsetX(offset, usePrimaryDirection)
        }
        val runIndex = findRunIndex(offset, upstream)
        // Starts as the paragraph direction; flipped below to pick the edge to measure
        var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getRunStart(runIndex))) == -1
        val lineVisibleEnd = findLastNonWhitespace(lineEnd, lineStart)
        val runStart = getRunStart(runIndex)
        val lineStartInRun = lineStart - runStart
        val lineEndInRun = lineVisibleEnd - runStart
        val bidi = getBidiRun(runIndex)
        // Line offsets are relative to the paragraph start. When the paragraph has no cached Bidi,
        // lineBidi is null and the single-direction branch at the end is used.
        val lineBidi = bidi?.createLineBidi(lineStartInRun, lineEndInRun)
        if (lineBidi != null && lineBidi.runCount != 1) {
            // Reorder into visual order.
            val runCount = lineBidi.runCount
            val visualRuns = arrayOfNulls<VisualRun>(runCount)
            for (i in 0 until runCount) {
                // Run bounds from the line Bidi are relative to the line, so adding lineStart
                // makes them absolute. An odd embedding level marks a right-to-left run.
                visualRuns[i] = VisualRun(
                    lineBidi.getRunStart(i) + lineStart,
                    lineBidi.getRunLimit(i) + lineStart,
                    lineBidi.getRunLevel(i) % 2 == 1,
                )
            }
            val levelCount = lineBidi.runCount
            val levels = ByteArray(levelCount)
            for (i in 0 until levelCount) {
                levels[i] = lineBidi.getRunLevel(i).toByte()
            }
            // Reorders the run array in place from logical order into visual left-to-right order,
            // based on the levels.
            Bidi.reorderVisually(levels, 0, visualRuns, 0, runCount)

            // At the line start, the method finds the visual run beginning at the offset. If that
            // run is the outermost one on the side being measured, it returns the line's left or
            // right edge; otherwise it returns the start x of the neighbouring visual run.
            if (offset == lineStart) {
                var index = 0
                while (true) {
                    if (index >= runCount) {
                        index = -1
                        break
                    }
                    if (visualRuns[index]!!.start == offset) {
                        break
                    }
                    index++
                }
                val run = visualRuns[index]!!
                // Flips isRtl for the primary cursor, or when the run has the same direction as
                // the paragraph.
                if (usePrimaryDirection || isRtl == run.isRtl) {
                    isRtl = !isRtl
                }
                if (index == 0 && isRtl) {
                    return layout.getLineLeft(line)
                }
                if (index == runCount - 1 && !isRtl) {
                    return layout.getLineRight(line)
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(visualRuns[index - 1]!!.start)
                }
                return layout.getPrimaryHorizontal(visualRuns[index + 1]!!.start)
            }

            // Trailing whitespace is excluded, so an offset in it matches the run that ends at the
            // last visible character.
            val target = if (offset > lineVisibleEnd) findLastNonWhitespace(offset, lineStart) else offset
            var index = 0
            while (true) {
                if (index >= runCount) {
                    index = -1
                    break
                }
                if (visualRuns[index]!!.end == target) {
                    break
                }
                index++
            }
            val run = visualRuns[index]!!
            // At a line end, isRtl flips only for the secondary cursor over a run whose direction
            // differs from the paragraph's, which is the opposite of the line-start rule.
            if (!usePrimaryDirection && isRtl != run.isRtl) {
                isRtl = !isRtl
            }
            if (index == 0 && isRtl) {
                return layout.getLineLeft(line)
            }
            if (index == runCount - 1 && !isRtl) {
                return layout.getLineRight(line)
            }
            if (isRtl) {
                return layout.getPrimaryHorizontal(visualRuns[index - 1]!!.end)
            }
            return layout.getPrimaryHorizontal(visualRuns[index + 1]!!.end)
        }

        // A line with a single direction uses the direction of its first character in place of a
        // run lookup.
        val rtlCharAt = layout.isRtlCharAt(lineStart)
        if (usePrimaryDirection || isRtl == rtlCharAt) {
            isRtl = !isRtl
        }
        // Trace for an LTR paragraph with LTR text and the secondary cursor: isRtl false equals
        // rtlCharAt false, so it flips to true. At the line start this returns the line's left
        // edge; at the line end, !isRtl is false, so it returns the right edge.
        return if (if (offset == lineStart) isRtl else !isRtl) {
            layout.getLineLeft(line)
        } else {
            layout.getLineRight(line)
        }
    }

    override fun toString(): String = when (kind) {
        // Kind 12 lists each certificate group in brackets, with each byte array Base64-encoded
        // and quoted, and ends with the fixed text "mCertificatesArray: 0".
        12 -> {
            val certificates = fourth as List<*>
            val builder = StringBuilder()
            builder.append(
                "FontRequest {mProviderAuthority: " + (first as String?) + ", mProviderPackage: " +
                    (second as String?) + ", mQuery: " + (third as String?) + ", mCertificates:",
            )
            var i = 0
            while (i < certificates.size) {
                builder.append(" [")
                val list = certificates[i] as List<*>
                var j = 0
                while (j < list.size) {
                    builder.append(" \"")
                    builder.append(Base64.encodeToString(list[j] as ByteArray, 0))
                    builder.append("\"")
                    j++
                }
                builder.append(" ]")
                i++
            }
            builder.append("}mCertificatesArray: 0").toString()
        }
        14 -> {
            // Kind 14 throws UninitializedPropertyAccessException when kind, level or version is
            // missing. Error code and message may be null and are printed as "null". Other kinds
            // fall back to Object.toString.
            val builder = StringBuilder("KmVersionRequirement(kind=")
            val versionKind = first as KmVersionRequirementVersionKind?
                ?: throw UninitializedPropertyAccessException("lateinit property kind has not been initialized")
            builder.append(versionKind).append(", level=")
            val level = second as KmVersionRequirementLevel?
                ?: throw UninitializedPropertyAccessException("lateinit property level has not been initialized")
            builder.append(level).append(", version=")
            val version = fifth as kotlin.reflect.jvm.internal.impl.km.M_2?
                ?: throw UninitializedPropertyAccessException("lateinit property version has not been initialized")
            builder.append(version).append(", errorCode=")
                .append(third as Int?).append(", message=")
                .append(fourth as String?).append(')').toString()
        }
        else -> super.toString()
    }

    /**
     * The delegate's u runs first; then the target receives the name with a single constant built
     * from elements, and single() throws unless exactly one element was collected.
     */
    override fun u() {
        (second as ArgumentVisitor).u()
        (third as ArgumentVisitor).putArgument(
            fourth as kotlin.reflect.jvm.internal.impl.name.g_2?,
            kotlin.reflect.jvm.internal.impl.resolve.constants.a((fifth as ArrayList<*>).single() as AnnotationData),
        )
    }

    /**
     * This visitor method and the w, x, y and z overrides below all forward unchanged to the
     * delegate in first.
     */
    override fun v(
        classId: kotlin.reflect.jvm.internal.impl.name.b,
        name: kotlin.reflect.jvm.internal.impl.name.g_2?,
    ): r_2? = (first as ArgumentVisitor).v(classId, name)

    override fun w(
        name: kotlin.reflect.jvm.internal.impl.name.g_2?,
        enumClassId: kotlin.reflect.jvm.internal.impl.name.b,
        enumEntryName: kotlin.reflect.jvm.internal.impl.name.g_2,
    ) {
        (first as ArgumentVisitor).w(name, enumClassId, enumEntryName)
    }

    override fun x(
        name: kotlin.reflect.jvm.internal.impl.name.g_2?,
        value: kotlin.reflect.jvm.internal.impl.resolve.constants.f_2,
    ) {
        (first as ArgumentVisitor).x(name, value)
    }

    override fun y(name: kotlin.reflect.jvm.internal.impl.name.g_2?, value: Any?) {
        (first as ArgumentVisitor).y(name, value)
    }

    override fun z(name: kotlin.reflect.jvm.internal.impl.name.g_2?): kotlin.reflect.jvm.internal.impl.load.kotlin.s_2? =
        (first as ArgumentVisitor).z(name)
}
