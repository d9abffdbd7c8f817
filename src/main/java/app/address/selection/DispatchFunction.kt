/*
 * Routes several unrelated callbacks through one Function1: the kind given at construction picks a
 * branch, and payload is cast to whatever that branch needs. Some branches only act on their input
 * and return Unit. The others build a value from resolver, lookup, saver or type-system objects.
 * No state changes between calls, so one instance can be invoked repeatedly.
 */
package app.address.selection

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateViewHolder
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.snapshots.SnapshotMutableState
import app.legend.ListItemBinder
import app.binding.ViewBindingFactory
import app.click.ClickDispatcher
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionEventHandler
import components.LazyAnnotations
import components.ResolverComponents
import descriptorimpl.IndexedParameter
import descriptorimpl.TypedVariable
import enhancement.TypeWithQualifiers
import kotlin.i_2
import kotlin.jvm.internal.Reflection
import kotlin.reflect.jvm.internal.impl.descriptors.Q_2
import kotlin.reflect.jvm.internal.impl.descriptors.U_2
import kotlin.reflect.jvm.internal.impl.descriptors.k_2
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.x
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.F_2
import kotlin.reflect.jvm.internal.impl.types.P_2
import kotlin.reflect.jvm.internal.impl.types.checker.o_2
import kotlin.reflect.jvm.internal.impl.types.z_2
import lookup.TypeParameterLookup
import model.ArgumentMarker
import raw.RawKotlinType
import resolution.ContextSupport
import resolver.AnnotationMapper
import resolver.DescriptorResolverStrategy
import saving.ValueSaver
import signature.SignatureParts
import typing.TypeArgumentSupport

/**
 * Callback shared by several call sites: [kind] selects the behaviour and [payload] carries the captured value.
 */
class DispatchFunction<T, R>(val payload: Any, val kind: Int) : Function1<T, R> {

    /**
     * Every branch returns through an unchecked cast to R, so the caller's R must match the
     * branch: Unit for 0 and 1, a list or null for 5, and the computed object elsewhere.
     */
    override fun invoke(input: T): R {
        when (kind) {
            0 -> {
                val holder = input as DelegateViewHolder<*, *>
                val binding = holder.binding as ViewBindingFactory
                // The listener is a ClickDispatcher built from the event-handler payload, this
                // holder and the constant 3, and it is set on the binding root so it covers the
                // whole row view.
                binding.root.setOnClickListener(
                    ClickDispatcher(payload as AddressSelectionEventHandler, holder, 3)
                )
                // bind only registers the ListItemBinder, built from the same holder and 9. The
                // adapter-delegates library runs that block on each later bind of this holder.
                holder.bind(ListItemBinder(holder, 9))
                return Unit as R
            }
            1 -> {
                // A null input throws IllegalArgumentException here, so the reporter from the
                // DescriptorResolverStrategy payload only ever receives a non-null descriptor.
                val descriptor = input as kotlin.reflect.jvm.internal.impl.descriptors.c_2?
                    ?: throw IllegalArgumentException(
                        "Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils\$1\$1.invoke must not be null"
                    )
                (payload as DescriptorResolverStrategy).reporter.report(descriptor)
                return Unit as R
            }
            2 -> {
                val ctx = payload as LazyAnnotations
                // The context and freshlyLoaded flag come from the LazyAnnotations payload, and
                // the result of mapOrResolve is returned unchanged.
                return AnnotationMapper.mapOrResolve(
                    input as e_2,
                    ctx.context,
                    ctx.freshlyLoaded,
                ) as R
            }
            3 -> {
                val mapping = payload as TypeParameterLookup
                val typeParameter = input as x
                val indices = mapping.indices as LinkedHashMap<Any?, Any?>
                val owner = mapping.owner as k_2
                // A type parameter missing from the index map returns null before any context is
                // built.
                val typeParameterIndex = indices[typeParameter] as Int?
                if (typeParameterIndex == null) return null as R
                val outer = mapping.context as kotlin.reflect.jvm.internal.impl.load.kotlin.b
                val components = outer.c as ResolverComponents
                // The child context reuses the outer context's components and d value together
                // with this lookup. ContextSupport.withAnnotations then adds the owner's
                // annotations on top.
                val child = ContextSupport.withAnnotations(
                    kotlin.reflect.jvm.internal.impl.load.kotlin.b(components, mapping, outer.d as i_2<Nothing>),
                    owner.annotations,
                )
                // The stored position is shifted by indexOffset: an offset of 2 and a map value of
                // 1 give index 3.
                return F_2(child, typeParameter, mapping.indexOffset + typeParameterIndex, owner) as R
            }
            4 -> {
                val state = input as MutableState<*>?
                require(state is SnapshotMutableState<*>)
                var saved: Any? = null
                // A null value skips the ValueSaver and stays null in the result; a non-null value
                // is replaced by whatever the saver returns.
                if (state.value != null) {
                    val value = state.value!!
                    saved = (payload as ValueSaver).save(value)
                }
                // The saved value is passed along with the original state's mutation policy, so
                // the result is created under that same policy.
                return androidx.compose.runtime.c_2.A(
                    saved,
                    state.policy as SnapshotMutationPolicy<Any?>,
                ) as R
            }
            5 -> {
                val strategyCtx = payload as SignatureParts
                val typeProjection = input as TypeWithQualifiers
                // Raw types contribute no indexed arguments when raw arguments are skipped.
                if (strategyCtx.skipRawArguments) {
                    val tp = typeProjection.type
                    if (tp != null) {
                        // Any non-null type that is not a z_2 is rejected with an
                        // IllegalArgumentException naming its Kotlin class, before the raw-type
                        // test runs.
                        if (tp !is z_2) {
                            throw IllegalArgumentException(
                                "ClassicTypeSystemContext couldn't handle: " + tp + ", " + Reflection.getOrCreateKotlinClass(tp.javaClass)
                            )
                        }
                        if (tp is RawKotlinType) {
                            return null as R
                        }
                    }
                }
                val type = typeProjection.type
                val qualifiers = typeProjection.qualifiers
                // Null is returned when the type is null, when typeSystem.r gives no classifier,
                // or when the classifier's parameters are null. A classifier that is not a P_2
                // throws instead.
                if (type != null) {
                    val typeSystem = o_2.a
                    val classifier = typeSystem.r(type)
                    if (classifier != null) {
                        if (classifier !is P_2) {
                            throw IllegalArgumentException(
                                "ClassicTypeSystemContext couldn't handle: " + classifier + ", " + Reflection.getOrCreateKotlinClass(classifier.javaClass)
                            )
                        }
                        val parameters = classifier.parameters
                        if (parameters != null) {
                            val params = parameters as Iterable<*>
                            val tpList = typeProjection.type!!
                            if (tpList !is z_2) {
                                throw IllegalArgumentException(
                                    "ClassicTypeSystemContext couldn't handle: " + tpList + ", " + Reflection.getOrCreateKotlinClass(tpList.javaClass)
                                )
                            }
                            val arguments = tpList.l() as Iterable<*>
                            val zipper = params.iterator()
                            val args = arguments.iterator()
                            // The list is presized to the smaller of the two values from
                            // kotlin.collections.F_2.p, matching the loop below, which stops at
                            // the shorter side: three parameters and two arguments give two
                            // entries.
                            val zipped = ArrayList<TypeWithQualifiers>(
                                Math.min(
                                    kotlin.collections.F_2.p(params, 10),
                                    kotlin.collections.F_2.p(arguments, 10)
                                )
                            )
                            // Pairs each type parameter with its argument; star projections carry no type.
                            while (zipper.hasNext() && args.hasNext()) {
                                val param = zipper.next()
                                val argProj = args.next() as ArgumentMarker
                                val paramType = param as Q_2
                                val argTp = TypeArgumentSupport.typeOrNull(typeSystem, argProj)
                                // With no argument type, the entry keeps the outer qualifiers.
                                // Otherwise the qualifier resolver's b derives new qualifiers from
                                // the outer ones and that type's annotations. Either way, each
                                // entry records its type parameter.
                                if (argTp == null) {
                                    zipped.add(TypeWithQualifiers(null, qualifiers, paramType))
                                } else {
                                    val annRes = ((strategyCtx.context as kotlin.reflect.jvm.internal.impl.load.kotlin.b).c as ResolverComponents).qualifierResolver
                                    val annKind = annRes.b(qualifiers, argTp.annotations)
                                    zipped.add(TypeWithQualifiers(argTp, annKind, paramType))
                                }
                            }
                            return zipped as R
                        }
                    }
                }
                return null as R
            }
            else -> {
                val tpRef = payload as U_2
                val descriptor = input as kotlin.reflect.jvm.internal.impl.descriptors.c_2
                // The payload's index, read through IndexedParameter, selects an entry from
                // descriptor.L(). That entry's type, read through TypedVariable, is the result.
                val declaredIndex = descriptor.L().get(
                    (tpRef as IndexedParameter).index
                ) as U_2
                return (declaredIndex as TypedVariable).getType() as R
            }
        }
    }
}
