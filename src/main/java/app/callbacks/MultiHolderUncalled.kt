// MultiHolder's kinds and members that no caller in this app builds: library internals (kotlin-reflect's
// descriptor renderer and deserializer, Glide loaders, dagger-android, PostHog replay, AppBarLayout insets,
// SwipeDismissBehavior) R8 merged into it; moved here unchanged from MultiHolder.kt; out of the build (README)
package app.callbacks

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.core.view.H0_2
import androidx.core.view.x
import androidx.datastore.preferences.protobuf.K0_2
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.common.collect.ImmutableMap
import com.google.firebase.messaging.p_2
import com.posthog.internal.v_2
import dagger.android.DispatchingAndroidInjector.InvalidInjectorBindingException
import app.callbacks.f_2
import builtins.o_2
import j1.r_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.Optional
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.M_2
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.N_2
import kotlin.reflect.jvm.internal.impl.descriptors.P_2
import kotlin.reflect.jvm.internal.impl.descriptors.l_2
import kotlin.reflect.jvm.internal.impl.descriptors.t_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.q_2
import kotlin.reflect.jvm.internal.impl.name.i_2
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.PropertyAccessorRenderingPolicy
import kotlin.reflect.jvm.internal.impl.renderer.j_2
import kotlin.reflect.jvm.internal.impl.storage.m_2
import kotlin.reflect.jvm.internal.impl.types.z_2
import m9.F_2
import m9.H_2
import m9.I_2
import m9.S_2
import m9.h
import m9.y_2
import n3.A_2
import n3.D_2
import n3.E_2
import n3.s_2
import retrofit2.k_2

/**
 * Each constructor records a kind number and stores exactly one object in delegate. Every method
 * casts delegate back to the class it needs, so calling a method that does not belong to the
 * constructor used fails at that cast. Only b0 and toString branch on kind; the other methods rely
 * on the delegate's class alone.
 */
internal abstract class MultiHolderUncalled : f_2, x, j5.a, r_2, ka.a, M_2, l_2, m_2, l8.b, v_2, s_2, n3.a, j3.a, D_2, o4.a, k_2 {
    /**
     * Kind 15 stores the c_2 that o consults for its a flag.
     */
    constructor(c: l6.c_2) {
        kind = 15
        delegate = c
    }

    /**
     * Kind 9 stores the q_2 whose map keys toString appends.
     */
    constructor(b: q_2) {
        kind = 9
        delegate = b
    }

    /**
     * Kind 13 stores the result of D8.a on the context with 8 and false, not the context itself.
     */
    constructor(p: Context) {
        kind = 13
        delegate = D8.a(p, 8, false)
    }

    /**
     * Kind 24 stores the class loader that loadClassData searches.
     */
    constructor(l: ClassLoader) {
        kind = 24
        delegate = l
    }

    /**
     * Kind 11 stores the lock behind lock and unlock, so calls to them must pair up as with any
     * ReentrantLock.
     */
    constructor(a: ReentrantLock) {
        kind = 11
        delegate = a
    }

    /**
     * Kind 8 assembles one l_2 from the given components plus fixed defaults: the error reporter,
     * the loader defaults, the protobuf registry, the deserialization defaults, and the same empty
     * list, which is passed both directly and into z5.d_2.
     */
    constructor(
        storageManager: kotlin.reflect.jvm.internal.impl.storage.k_2,
        moduleDescriptor: m9.z_2,
        classDataFinder: kotlin.reflect.jvm.internal.impl.load.kotlin.c_2,
        annotationAndConstantLoader: kotlin.reflect.jvm.internal.impl.load.kotlin.h,
        packageFragmentProvider: u9.d_2,
        notFoundClasses: p_2,
        kotlinTypeChecker: kotlin.reflect.jvm.internal.impl.types.checker.m_2,
        typeAttributeTranslators: O9.a
    ) {
        kind = 8
        val errorReporter = o9.d_2.b
        val builtIns = moduleDescriptor.e
        // When the module's built-ins are a jvm j_2, its J() supplies both customizers. Otherwise
        // the l9.a defaults b and d are used.
        val jvmBuiltIns = if (builtIns is kotlin.reflect.jvm.internal.impl.builtins.jvm.j_2) builtIns else null
        val loaderDefaults = kotlin.reflect.jvm.internal.impl.load.kotlin.k_2.b
        val emptyList: List<Nothing> = emptyList()
        val classCustomizer: l9.b = jvmBuiltIns?.J() ?: l9.a.b
        val declarationCustomizer: l9.d_2 = jvmBuiltIns?.J() ?: l9.a.d
        val protobufRegistry = E9.i_2.a_6
        val storageResolver = z5.d_2(storageManager, emptyList)
        val translators = typeAttributeTranslators.a_6
        val deserializationDefaults = kotlin.reflect.jvm.internal.impl.serialization.deserialization.m_2.f
        delegate = kotlin.reflect.jvm.internal.impl.serialization.deserialization.l_2(
            storageManager, moduleDescriptor, classDataFinder, annotationAndConstantLoader, packageFragmentProvider,
            errorReporter, loaderDefaults, emptyList, notFoundClasses, classCustomizer, declarationCustomizer,
            protobufRegistry, kotlinTypeChecker, storageResolver, translators, deserializationDefaults
        )
    }

    /**
     * Kind 14 stores the string-keyed faulty providers, merged with the class-keyed map when that
     * map is not empty.
     */
    constructor(map: ImmutableMap<*, *>, faultyProviders: ImmutableMap<*, *>) {
        kind = 14
        var faultyProviders: Map<*, *> = faultyProviders
        // With an empty map, faultyProviders is stored as passed, without a copy. Otherwise it is
        // copied first and the map's entries are added under Class.getName(), so a name present in
        // both ends with the map's value but keeps its first position in the LinkedHashMap.
        if (!map.isEmpty()) {
            // For example, sizes 4 and 2 give 6, so the capacity is 6 / 0.75 + 1 = 9. Totals below
            // 3 just add one; the largest totals fall back to Int.MAX_VALUE.
            val expectedSize = map.size + faultyProviders.size
            // Capacity large enough to hold both maps without rehashing
            val map2 = LinkedHashMap<Any?, Any?>(
                if (expectedSize < 3) expectedSize + 1
                else if (expectedSize < 1073741824) (expectedSize / 0.75f + 1.0f).toInt()
                else Int.MAX_VALUE
            )
            map2.putAll(faultyProviders)
            for ((key, value) in map) {
                // A key that is not a Class makes this cast throw ClassCastException.
                map2[(key as Class<*>).name] = value
            }
            // The merged map is wrapped unmodifiable, so T's lookups see a fixed set of bindings.
            faultyProviders = Collections.unmodifiableMap(map2)
        }
        this.delegate = faultyProviders
    }

    constructor(text: EditText) {
        kind = 29
        delegate = kotlin.reflect.jvm.internal.impl.load.kotlin.c_2(text)
    }

    /**
     * Kind 12 gets an empty ArrayDeque, 18 an A_2(7) and 25 a ConcurrentHashMap. Any other kind
     * gets a j1.j_2 built around this object while it is still being constructed.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> delegate = ArrayDeque<Any?>()
            18 -> delegate = A_2(7)
            25 -> delegate = ConcurrentHashMap<Any, Any>()
            else -> delegate = j1.j_2(this)
        }
    }

    /**
     * Appends a class's declaration to builder in three stages. The modifiers and the keyword are
     * written only when r.r() is false. The name is written by one of two paths chosen by
     * F9.e_2.l. Then, for anything but an enum entry, the type parameters, primary constructor and
     * supertypes follow.
     */
    fun renderClassHeader(descriptor: y_2, builder: StringBuilder): Any {
        val r = delegate as j_2
        val options = r.d
        val properties = kotlin.reflect.jvm.internal.impl.renderer.m_2.Y
        // Enum entries skip the visibility here and the whole type-parameter, constructor and
        // supertype stage below.
        val isEnumEntry = descriptor.b() == ClassKind.ENUM_ENTRY

        if (!r.r()) {
            chat.list.C(builder, descriptor.i0())
            r.y(builder, descriptor, null)
            if (!isEnumEntry) {
                r.h0(descriptor.visibility, builder)
            }
            // Modality is passed to chat.list.M except for an interface that is ABSTRACT or a
            // singleton kind that is FINAL. A plain ABSTRACT interface therefore writes no
            // modality.
            if ((descriptor.b() != ClassKind.INTERFACE || descriptor.q() != Modality.ABSTRACT) && (
                    !descriptor.b().isSingleton || descriptor.q() != Modality.FINAL)
            ) {
                chat.list.M(descriptor.q(), builder, j_2.v(descriptor))
            }
            r.L(descriptor, builder)
            chat.list.O(builder, r.q()
                .contains(DescriptorRendererModifier.INNER) && descriptor.C(), "inner")
            chat.list.O(builder, r.q()
                .contains(DescriptorRendererModifier.DATA) && descriptor.U0(), "data")
            chat.list.O(builder, r.q()
                .contains(DescriptorRendererModifier.INLINE) && descriptor.isInline, "inline")
            chat.list.O(builder, r.q()
                .contains(DescriptorRendererModifier.VALUE) && descriptor.isValue, "value")
            chat.list.O(builder, r.q()
                .contains(DescriptorRendererModifier.FUN) && descriptor.p0(), "fun")
            // The keyword is "typealias" for a P_2, "companion object" when l0() holds, and
            // otherwise follows ClassKind. The when covers all six kinds, so it needs no else.
            var header: String
            if (descriptor is P_2) {
                header = "typealias"
            } else if (descriptor.l0()) {
                header = "companion object"
            } else {
                header = when (descriptor.b()) {
                    ClassKind.CLASS -> "class"
                    ClassKind.INTERFACE -> "interface"
                    ClassKind.ENUM_CLASS -> "enum class"
                    ClassKind.OBJECT -> "object"
                    ClassKind.ANNOTATION_CLASS -> "annotation class"
                    ClassKind.ENUM_ENTRY -> "enum entry"
                }
            }
            val declarationKeyword: String = chat.list.J(header)
            builder.append(declarationKeyword)
        }

        // When F9.e_2.l is false, the name goes through chat.list.Q. Otherwise, option 31 adds
        // "companion object" (only when r.r() holds) and "of" with the container's name. The
        // descriptor's own name follows only when r.u() holds or the name differs from i_2.b.
        if (!F9.e_2.l(descriptor)) {
            if (!r.r()) {
                j_2.X(builder)
            }
            chat.list.Q(descriptor, builder, true)
        } else {
            if (options.G.s0(options, properties[31]) as Boolean) {
                if (r.r()) {
                    builder.append("companion object")
                }
                j_2.X(builder)
                val container = descriptor.i_3()
                if (container != null) {
                    builder.append("of ")
                    val name = container.name
                    builder.append(chat.list.P(name, false))
                }
            }
            if (r.u() || descriptor.name != i_2.b) {
                if (!r.r()) {
                    j_2.X(builder)
                }
                val name = descriptor.name
                builder.append(chat.list.P(name, true))
            }
        }

        if (!isEnumEntry) {
            val typeParameters = descriptor.p()
            r.d0(typeParameters, builder, false)
            chat.list.A(descriptor, builder)
            // A primary constructor is written only for non-singleton kinds, only when option 7
            // holds, and only if G() returns one. It appears as visibility, "constructor" and then
            // its value parameters.
            if (!descriptor.b().isSingleton && options.i.s0(options, properties[7]) as Boolean) {
                val primaryConstructor = descriptor.G()
                if (primaryConstructor != null) {
                    builder.append(" ")
                    r.y(builder, primaryConstructor, null)
                    val s = primaryConstructor as m9.s_2
                    r.h0(s.visibility, builder)
                    builder.append(chat.list.J("constructor"))
                    val valueParameters = s.L()
                    r.g0(valueParameters, primaryConstructor.r0(), builder)
                }
            }
            // Supertypes are skipped when option 22 holds, when i9.i_2.E is true for m(), or when
            // the single supertype satisfies i9.i_2.x. Two supertypes A and B come out as ": A,
            // B".
            if (!(options.x.s0(options, properties[22]) as Boolean) && !i9.i_2.E(descriptor.m())) {
                val superTypes = descriptor.x().supertypes
                if (!superTypes.isEmpty() && (superTypes.size != 1 || !i9.i_2.x(superTypes.iterator().next() as z_2))) {
                    j_2.X(builder)
                    builder.append(": ")
                    superTypes.joinTo(
                        builder, ", ",
                        transform = kotlin.reflect.jvm.internal.impl.renderer.g_2(r, 1) as (Any?) -> CharSequence
                    )
                }
            }
            r.i0(builder, typeParameters)
        }
        return Unit
    }

    /**
     * When r.r() is false, the modifiers come first (unless option 5 holds), then "fun " and the
     * type parameters. The name, the value parameters, chat.list.W, the return type and i0 with
     * the type parameters follow in every case.
     */
    fun renderFunction(descriptor: t_2, builder: StringBuilder) {
        val r = delegate as j_2
        val options = r.d
        val properties = kotlin.reflect.jvm.internal.impl.renderer.m_2.Y

        if (!r.r()) {
            if (!(options.g.s0(options, properties[5]) as Boolean)) {
                chat.list.C(builder, descriptor.J0())
                r.y(builder, descriptor, null)
                r.h0(descriptor.visibility, builder)
                chat.list.N(builder, descriptor)
                if (options.T.s0(options, properties[44]) as Boolean) {
                    r.L(descriptor, builder)
                }
                chat.list.T(builder, descriptor)
                // With option 44 off, "suspend" is the only one of these keywords written. For
                // example, an operator function overriding another operator function omits
                // "operator" unless option 39 holds.
                if (options.T.s0(options, properties[44]) as Boolean) {
                    // A modifier already carried by an overridden function is repeated only when the options ask for it
                    val isOperator = descriptor.isOperator && (
                        descriptor.j().none { (it as t_2).isOperator } ||
                            options.O.s0(options, properties[39]) as Boolean)
                    val isInfix = descriptor.isInfix && (
                        descriptor.j().none { (it as t_2).isInfix } ||
                            options.O.s0(options, properties[39]) as Boolean)
                    chat.list.O(
                        builder, descriptor.F(), "tailrec"
                    )
                    chat.list.O(builder, descriptor.isSuspend, "suspend")
                    chat.list.O(builder, descriptor.isInline, "inline")
                    chat.list.O(builder, isInfix, "infix")
                    chat.list.O(builder, isOperator, "operator")
                } else {
                    chat.list.O(builder, descriptor.isSuspend, "suspend")
                }
                chat.list.K(builder, descriptor)
                // The two marker comments are appended only when r.u() is true, and each only for
                // its own flag.
                if (r.u()) {
                    if (descriptor.M0()) {
                        builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
                    }
                    if (descriptor.Q0()) {
                        builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
                    }
                }
            }
            builder.append(chat.list.J("fun"))
            builder.append(" ")
            r.d0(descriptor.typeParameters, builder, true)
            chat.list.V(builder, descriptor)
        }
        chat.list.Q(descriptor, builder, true)
        r.g0(descriptor.L(), descriptor.r0(), builder)
        chat.list.W(builder, descriptor)
        val returnType = descriptor.returnType
        // Option 10 suppresses the return type entirely. With option 9 off, a non-null type is
        // written unless i9.i_2.D matches it against o_2.d. With option 9 on, it is always
        // written.
        if (!(options.l.s0(options, properties[10]) as Boolean)) {
            if (!(options.k.s0(options, properties[9]) as Boolean) && returnType != null) {
                if (!i9.i_2.D(returnType, o_2.d)) {
                    builder.append(": ")
                    builder.append(if (returnType == null) "[NULL]" else chat.list.Y(returnType))
                }
            } else {
                builder.append(": ")
                builder.append(if (returnType == null) "[NULL]" else chat.list.Y(returnType))
            }
        }
        r.i0(builder, descriptor.typeParameters)
    }

    /**
     * The policy comes from option 32. PRETTY writes L's part, the prefix, " for " and the
     * property through j_2.n. DEBUG renders the accessor as a whole function. NONE appends
     * nothing. g passes "getter" and h passes "setter".
     */
    fun renderAccessor(function: F_2, builder: StringBuilder, prefix: String) {
        val r = delegate as j_2
        val options = r.d
        val policy = options.H.s0(
            options,
            kotlin.reflect.jvm.internal.impl.renderer.m_2.Y[32]
        ) as PropertyAccessorRenderingPolicy
        when (policy) {
            PropertyAccessorRenderingPolicy.PRETTY -> {
                r.L(function, builder)
                builder.append(prefix + " for ")
                val property = function.k1()
                j_2.n(r, property, builder)
            }

            PropertyAccessorRenderingPolicy.DEBUG -> renderFunction(function, builder)
            PropertyAccessorRenderingPolicy.NONE -> {}
        }
    }

    /**
     * Looks up the factory under the instance's exact runtime class name as given by getName, the
     * form the merging constructor uses for keys. On a miss, it walks the superclass chain
     * collecting canonical names that are bound. If B extends A and only A is bound, the
     * IllegalArgumentException lists A's name.
     */
    override fun T(instance: Any) {
        val injectorFactories = delegate as Map<String, Any?>

        val factory = injectorFactories[instance.javaClass.name] as P8.a?

        if (factory == null) {
            val matchingSupertypes = ArrayList<String?>()
            var clazz: Class<*>? = instance.javaClass
            while (clazz != null) {
                if (injectorFactories.containsKey(clazz.canonicalName)) {
                    matchingSupertypes.add(clazz.canonicalName)
                }
                clazz = clazz.superclass
            }
            throw IllegalArgumentException(
                if (matchingSupertypes.isEmpty())
                    "No injector factory bound for Class<${instance.javaClass.canonicalName}>"
                else java.lang.String.format(
                    "No injector factory bound for Class<%1\$s>. " +
                            "Injector factories were bound for supertypes of %1\$s: %2\$s. " +
                            "Did you mean to bind an injector factory for the subtype?",
                    instance.javaClass.canonicalName, matchingSupertypes
                )
            )
        }

        // A ClassCastException raised while the factory creates or runs the injector is rethrown
        // as InvalidInjectorBindingException, naming the factory and the instance class and
        // keeping the cause.
        val injectorFactory = factory.get() as l8.a
        try {
            val injector = injectorFactory.a(instance)
            ta.l_2.p(injector, "%s.create(I) should not return null.", injectorFactory.javaClass)
            injector.T(instance)
        } catch (e: ClassCastException) {
            throw InvalidInjectorBindingException(
                A0.a.k(
                    injectorFactory.javaClass.canonicalName,
                    " does not implement AndroidInjector.Factory<",
                    instance.javaClass.canonicalName, ">"
                ),
                e
            )
        }
    }

    /**
     * The k_2 result for the J_2 argument is wrapped in Optional.ofNullable, so a null result
     * becomes an empty Optional.
     */
    override fun U(name: Any): Any {
        return Optional.ofNullable((delegate as k_2).U(name as okhttp3.J_2))
    }

    /**
     * True when the RecyclerView in the delegate's b_4 cannot scroll further down
     * (canScrollVertically(1)). s makes the same test upward with −1.
     */
    override fun a(): Boolean {
        val recycler = (delegate as com.android.volley.toolbox.j_2).b_4 as RecyclerView
        return !recycler.canScrollVertically(1)
    }

    override fun b(descriptor: H_2, data: Any): Any {
        val builder = data as StringBuilder
        j_2.n(delegate as j_2, descriptor, builder)
        return Unit
    }

    /**
     * Kind 17 builds an n3.b from the AssetManager with 0 and this, and 18 an n3.c_2 from the A_2
     * with 1. Kind 19 builds from the Resources and the Uri-to-InputStream entry of multiFactory.
     * Every other kind returns E_2(this).
     */
    override fun b0(multiFactory: n3.x): n3.r_2 {
        when (kind) {
            17 -> return n3.b(
                0,
                delegate as AssetManager,
                this
            )

            18 -> return n3.c_2(
                delegate as A_2,
                1
            )

            19 -> return n3.b(
                delegate as Resources,
                multiFactory.b(Uri::class.java, InputStream::class.java)
            )

            else -> return E_2(this)
        }
    }

    /**
     * Passes the stored ContentResolver, the uri and 1 to data.a.
     */
    override fun c(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a(delegate as ContentResolver, uri, 1)
    }

    /**
     * Copies the stream to file through an array of 65536 bytes taken from the pool with c. A
     * 150000-byte stream needs at least three writes, since each read returns at most 65536 bytes.
     * The result is true only after every write and the close succeed. An IOException gives false
     * and is logged at DEBUG when that level is loggable.
     */
    override fun d(data: Any, file: File, options: j3.g_2): Boolean {
        val stream = data as InputStream
        val byteArrayPool = delegate as com.bumptech.glide.load.engine.bitmap_recycle.f_2
        val buffer = byteArrayPool.c(65536, ByteArray::class.java) as ByteArray
        var fos: OutputStream? = null
        var success = false
        try {
            fos = FileOutputStream(file)
            var read: Int
            while ((stream.read(buffer)).also { read = it } != -1) {
                fos.write(buffer, 0, read)
            }
            fos.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // The second close in finally covers the failure paths and ignores its own
            // IOException. g then returns the buffer to the pool on every path.
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            byteArrayPool.g(buffer)
        }
        return success
    }

    override fun g(descriptor: I_2, data: Any): Any {
        val builder = data as StringBuilder
        renderAccessor(descriptor, builder, "getter")
        return Unit
    }

    override fun h(descriptor: m9.J_2, data: Any): Any {
        val builder = data as StringBuilder
        renderAccessor(descriptor, builder, "setter")
        return Unit
    }

    override fun i() {
        N_2.b
    }

    override fun j(assetManager: AssetManager, prefix: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.k_2(assetManager, prefix, 0)
    }

    /**
     * Hands the bundle to the stored c_2's a with "clx" and "_ae".
     */
    override fun k(bundle: Bundle) {
        val connector = delegate as d5.c_2
        connector.a("clx", "_ae", bundle)
    }

    fun onRequestResult(requestCode: Int, result: j1.i_2?, string: String?, bundle: Bundle?) {
    }

    override fun lock() {
        (delegate as ReentrantLock).lock()
    }

    /**
     * The visibility is written when option 13 holds or the owning class is not SEALED. The
     * keyword "constructor" is written when option 40 holds, the constructor is not secondary, or
     * h0 reported that visibility was written. A secondary constructor of a sealed class with both
     * options off gets neither.
     */
    override fun n(constructorDescriptor: h, data: Any): Any {
        val isSecondary = constructorDescriptor.E
        val builder = data as StringBuilder
        val r = delegate as j_2
        r.y(builder, constructorDescriptor, null)

        val options = r.d
        val properties = kotlin.reflect.jvm.internal.impl.renderer.m_2.Y
        val visibilityRendered =
            if ((options.o.s0(options, properties[13]) as Boolean) ||
                constructorDescriptor.o0().q() != Modality.SEALED
            ) {
                r.h0(constructorDescriptor.visibility, builder)
            } else {
                false
            }
        chat.list.K(builder, constructorDescriptor)
        val shouldRenderKeyword =
            (options.P.s0(options, properties[40]) as Boolean) || !isSecondary || visibilityRendered
        if (shouldRenderKeyword) {
            builder.append(chat.list.J("constructor"))
        }
        val klass = constructorDescriptor.i()
        if (options.A.s0(options, properties[25]) as Boolean) {
            if (shouldRenderKeyword) builder.append(" ")
            chat.list.Q(
                klass, builder, true
            )
            r.d0(constructorDescriptor.typeParameters, builder, false)
        }
        r.g0(constructorDescriptor.L(), constructorDescriptor.r0(), builder)
        // When option 15 holds for a non-secondary constructor with a known class, the class's
        // primary parameters whose k1() is false and whose k is null are appended as " : this(…)".
        // An empty selection writes nothing.
        if ((options.q.s0(options, properties[15]) as Boolean) && !isSecondary && klass != null) {
            val primaryConstructor = klass.G()
            if (primaryConstructor != null) {
                val valueParameters = (primaryConstructor as m9.s_2).L()
                val primaryParameters = ArrayList<Any?>()
                for (parameter in valueParameters) {
                    val parameterImpl = parameter as S_2
                    if (!parameterImpl.k1() && parameterImpl.k == null) {
                        primaryParameters.add(parameter)
                    }
                }
                if (!primaryParameters.isEmpty()) {
                    builder.append(" : ")
                    builder.append(chat.list.J("this"))
                    builder.append(
                        primaryParameters.joinToString(
                            ", ", "(", ")",
                            transform = kotlin.reflect.jvm.internal.impl.renderer.c_2.n as (Any?) -> CharSequence
                        )
                    )
                }
            }
        }
        if (options.A.s0(options, properties[25]) as Boolean) {
            r.i0(builder, constructorDescriptor.typeParameters)
        }
        return Unit
    }

    /**
     * Writes the message to logcat at DEBUG under the tag "PostHog", only while the c_2's a flag
     * is true.
     */
    override fun o(message: String) {
        if ((delegate as l6.c_2).a) {
            Log.println(Log.DEBUG, "PostHog", message)
        }
    }

    /**
     * The insets are kept only when the layout fits system windows; otherwise null is stored. On a
     * change (Objects.equals tolerates null), the layout stores the new value and draws only when
     * x is set and topInset is positive, then requests layout. The incoming insets are returned
     * unchanged either way.
     */
    override fun p(targetView: View, insets: H0_2): H0_2 {
        val headerLayout = delegate as AppBarLayout
        val newInsets = if (headerLayout.getFitsSystemWindows()) insets else null
        if (!Objects.equals(headerLayout.g, newInsets)) {
            headerLayout.g = newInsets
            headerLayout.setWillNotDraw(!(headerLayout.x != null && headerLayout.topInset > 0))
            headerLayout.requestLayout()
        }
        return insets
    }

    fun findDescriptor(descriptorIndex: Int): j1.i_2? {
        return null
    }

    override fun r(function: t_2, data: Any): Any {
        renderFunction(function, data as StringBuilder)
        return Unit
    }

    override fun s(): Boolean {
        val recycler = (delegate as com.android.volley.toolbox.j_2).b_4 as RecyclerView
        return !recycler.canScrollVertically(-1)
    }

    /**
     * Kind 9 appends the keys of the map read through c_2.q with o[0]. Every other kind uses the
     * inherited toString.
     */
    override fun toString(): String {
        when (kind) {
            9 -> {
                val p = delegate as q_2
                return p.toString() + ": " + (org.slf4j.helpers.c_2.q(p.k, q_2.o[0]) as Map<*, *>).keys
            }

            else -> return super.toString()
        }
    }

    override fun u(child: View): Boolean {
        val swipeDismissBehavior = delegate as SwipeDismissBehavior<*>
        if (swipeDismissBehavior.s(child)) {
            val isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
            // For example, with width 300 and direction 1 in a left-to-right layout, the offset is
            // −300. Direction 0 in the same layout gives +300. When s(child) is false, the view is
            // left untouched and false is returned.
            val direction = swipeDismissBehavior.e

            // Slide the view out of sight, towards the side it is dismissed to
            val childEnd =
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -child.getWidth() else child.getWidth()

            child.offsetLeftAndRight(childEnd)
            child.setAlpha(0f)

            if (swipeDismissBehavior.b != null) {
                swipeDismissBehavior.b!!.s(child)
            }

            return true
        }
        return false
    }

    override fun unlock() {
        (delegate as ReentrantLock).unlock()
    }

    fun findMember(descriptorIndex: Int): j1.i_2? {
        return null
    }

    /**
     * Builds a resource name from the class id. Dots in the relative class name become '$', and
     * the package prefix plus a dot is added unless the package's c() is true. Package com.example
     * with Outer.Inner gives "com.example.Outer$Inner". The result is null when A0.d_2.E finds no
     * class or K0_2.i yields nothing.
     */
    fun loadClassData(
        classId: kotlin.reflect.jvm.internal.impl.name.b,
        metadataVersion: C9.f_2
    ): com.google.gson.internal.b? {
        val className =
            kotlin.text.A_2.p(
                classId.b.a.a, '.', '$'
            )
        val packageFqName = classId.a_6
        val resourceName: String
        if (!packageFqName.a.c()) {
            resourceName = "$packageFqName.$className"
        } else {
            resourceName = className
        }

        val klass = A0.d_2.E(delegate as ClassLoader, resourceName)
        if (klass != null) {
            val metadataSource = K0_2.i(klass)
            if (metadataSource != null) {
                return com.google.gson.internal.b(metadataSource)
            }
        }
        return null
    }

    /**
     * Read under patcher.q. The result is false when no positive duration s is set, and otherwise
     * true until flushReplayQueue's migrate sets r.
     */
    fun isReplayPending(): Boolean {
        val patcher = delegate as n6.c_2
        synchronized(patcher.q) {
            val duration = patcher.s
            if (duration == null || duration <= 0L) return false
            return !patcher.r
        }
    }

    /**
     * Without a positive target duration, the queue is migrated at once. With one, migration waits
     * until the span between the first and last buffered event files reaches the target. For
     * example, times 1000 and 4000 against a target of 2000 give a span of 3000, so the queue
     * migrates.
     */
    fun flushReplayQueue(replayQueue: B1.b) {
        val patcher = delegate as n6.c_2

        // Setting r under the lock before calling l makes isReplayPending report false from then
        // on.
        fun migrate() {
            synchronized(patcher.q) {
                patcher.r = true
            }
            patcher.l(replayQueue)
        }

        // The target is read once under the lock, so a later change to s does not affect this
        // call.
        val targetDuration = synchronized(patcher.q) { patcher.s }
        if (targetDuration != null && targetDuration > 0L) {
            val events = replayQueue.e as kotlin.reflect.jvm.internal.impl.load.kotlin.b
            var bufferedDuration: Long? = null
            synchronized(events.e) {
                // Event files are named by UUIDs whose upper bits hold a timestamp;
                // the first and last file give the buffered span
                val firstFile = (events.b as ArrayList<*>).firstOrNull() as String?
                if (firstFile != null) {
                    val lastFile = (events.b as ArrayList<*>).lastOrNull() as String?
                    if (lastFile != null) {
                        val firstTime: Long? = try {
                            UUID.fromString(firstFile.removeSuffix(".event")).mostSignificantBits ushr 16
                        } catch (e: Throwable) {
                            null
                        }
                        if (firstTime != null) {
                            val lastTime: Long? = try {
                                UUID.fromString(lastFile.removeSuffix(".event")).mostSignificantBits ushr 16
                            } catch (e: Throwable) {
                                null
                            }
                            if (lastTime != null) {
                                // An empty list or a file name that fails to parse leaves the span
                                // null, which counts as 0 and so never meets a positive target.
                                // Math.max turns a last time earlier than the first into 0.
                                bufferedDuration = Math.max(lastTime - firstTime, 0L)
                            }
                        }
                    }
                }
            }

            if ((bufferedDuration ?: 0L) >= targetDuration) {
                patcher.b.v.o(
                    "[Session Replay] Minimum duration met. Migrating ${events.a()} buffered events to replay queue."
                )
                migrate()
            }
        } else {
            migrate()
        }
    }

    fun onActionResult(requestCode: Int, actionId: Int, bundle: Bundle?): Boolean {
        return false
    }
}
