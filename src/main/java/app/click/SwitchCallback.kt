/*
 * Implements both an HTTP callback and a one-argument function whose behavior is fixed by the
 * integer kind given at construction. The two callback methods resume target with either the
 * IOException as a failure or the response as a success. invoke switches on kind. Some branches
 * bind payment-method, address-chip and suggestion rows into view-holder bindings, and others do
 * cancellation cleanup, pass a touch event through a chain of interceptors, or look up reflection
 * descriptors and type qualifiers. owner and target carry each branch's collaborators and are cast
 * to whatever that kind expects, so a kind paired with the wrong objects throws
 * ClassCastException.
 */
package app.click

import adapters.BindingViewHolder
import addresses.ClientAddressViewItem
import addresses.ClientAddressesItem
import android.content.res.ColorStateList
import android.os.CancellationSignal
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import annotations.AnnotationEntry
import binders.HolderBindAction
import builtins.AnnotationNames
import builtins.BuiltinClasses
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressCallbacks
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionListener
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodRemoveHandler
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodTopUpHandler
import compat.ColorCompat
import databinding.ClientAddressesBinding
import databinding.PaymentMethodItemBinding
import databinding.SuggestionBinding
import enhancement.EnhancementState
import input.AddressChipClickListener
import java.io.IOException
import kotlin.reflect.jvm.internal.impl.descriptors.L
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.s_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.t_2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.u_2
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlinx.coroutines.k_2
import kotlinx.coroutines.v0_2
import listeners.ForwardingClickListener
import loaders.DeferredLoader
import loading.ClassLoading
import okhttp3.G_2
import okhttp3.internal.connection.i_2
import qualifiers.IndexedQualifiers
import qualifiers.QualifierTarget
import qualifiers.TypeQualifiers
import reflection.LoadedKotlinClass
import resolve.ResolverComponents
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.setTextOrHide
import support.SharedUtils
import symbols.DeclarationBase
import symbols.EnumEntryFactory
import sync.ContinuationRegistry
import synthetic.SyntheticClassesProvider
import touch.TouchInterceptor

/**
 * Shared callback: [kind] selects what [invoke] does with [owner] and [target];
 * as an HTTP callback it resumes the continuation held in [target].
 */
class SwitchCallback(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val target: Any?
) : Function1<Any?, Any?>, okhttp3.f_2 {
    /**
     * Failure path: if the call's m flag is set, the method returns and target is not resumed by
     * it; otherwise target is resumed with Result.failure wrapping the same IOException.
     */
    override fun a(call: okhttp3.e_2, e: IOException) {
        if ((call as i_2).m) return
        val cont = target as k_2<Any>
        cont.resumeWith(Result.failure(e))
    }

    /**
     * Success path: the response object is handed to target as Result.success without being read
     * or closed here.
     */
    override fun e(response: G_2) {
        val cont = target as k_2<Any>
        cont.resumeWith(Result.success(response))
    }

    /**
     * Each branch casts v, owner and target differently; kinds 0 to 15 have their own branches and
     * every other value falls to else. Side-effect branches return Unit, and the others return a
     * computed value or null.
     */
    override fun invoke(v: Any?): Any? {
        return when (kind) {
            0 -> {
                // v is only checked to be a List (the cast throws otherwise) and is not used
                // further; the row is bound entirely from holder.item.
                v as List<*>
                val holder = owner as BindingViewHolder<*, *>
                // Kind 0 and kind 1 both bind PaymentMethodItemBinding, so each one hides the
                // other's action button first. That leaves at most one action button visible.
                ViewUtils.hide((holder.binding as PaymentMethodItemBinding).topUpButton)
                (holder.binding as PaymentMethodItemBinding).let {
                    it.title.setText((holder.item as BankCardItem).title)
                    it.icon.setImageResource((holder.item as BankCardItem).iconRes)
                    // Clearing the tint undoes the tint that kind 1 sets on the same icon view.
                    it.icon.imageTintList = null
                    // The remove button is shown only when actionIconRes is non-null; with null it
                    // is hidden and the row has no remove click target.
                    if ((holder.item as BankCardItem).actionIconRes != null) {
                        it.removeButton.setImageResource((holder.item as BankCardItem).actionIconRes!!)
                        // The listener is built from target, cast to the remove handler, together
                        // with the holder and mode argument 0.
                        it.removeButton.setOnClickListener(
                            ItemClickListener(target as PaymentMethodRemoveHandler, holder, 0)
                        )
                        ViewUtils.show(it.removeButton)
                    } else {
                        ViewUtils.hide(it.removeButton)
                    }
                    it.subtitle.setTextOrHide((holder.item as BankCardItem).subtitle)
                }
                Unit
            }
            1 -> {
                v as List<*>
                val holder = owner as BindingViewHolder<*, *>
                // Balance rows mirror kind 0: the remove button is always hidden, and top-up is
                // the only action the row can show.
                ViewUtils.hide((holder.binding as PaymentMethodItemBinding).removeButton)
                (holder.binding as PaymentMethodItemBinding).let {
                    it.title.setText((holder.item as BalanceItem).title)
                    // The icon uses a fixed drawable resource, tinted with a fixed color resource
                    // resolved through holder.context.
                    it.icon.setImageResource(2131231275)
                    it.icon.imageTintList = ColorStateList.valueOf(ColorCompat.getColor(holder.context, 2131099865))
                    it.subtitle.setTextOrHide((holder.item as BalanceItem).subtitle)
                    // Top-up is shown only when topUpText is non-null. That text becomes the
                    // button label, and clicks go to target as the top-up handler, wrapped with
                    // mode 2.
                    if ((holder.item as BalanceItem).topUpText != null) {
                        it.topUpButton.setText((holder.item as BalanceItem).topUpText)
                        it.topUpButton.setOnClickListener(
                            ForwardingClickListener(target as PaymentMethodTopUpHandler, 2)
                        )
                        ViewUtils.show(it.topUpButton)
                    } else {
                        ViewUtils.hide(it.topUpButton)
                    }
                }
                Unit
            }
            2 -> {
                // target and v are the same descriptor type; target is passed as the first
                // argument and v as the second to owner's j.
                val second = v as kotlin.reflect.jvm.internal.impl.descriptors.c_2
                val checker = owner as org.slf4j.helpers.c_2
                val first = target as kotlin.reflect.jvm.internal.impl.descriptors.c_2
                checker.j(first, second)
                Unit
            }
            3 -> {
                val holder = v as BindingViewHolder<*, *>
                // The holder is not bound directly; it receives a HolderBindAction built with mode
                // 1 that carries owner and target as rearrange callbacks.
                holder.bind(
                    HolderBindAction(
                        holder,
                        1,
                        owner as RearrangeAddressCallbacks,
                        target as RearrangeAddressCallbacks
                    )
                )
                Unit
            }
            4 -> {
                // v is only checked to be a Throwable or null, and its value is ignored.
                v as Throwable?
                val registry = owner as ContinuationRegistry
                // The removal from registry.waiters runs while holding registry.lock, so it is
                // serialized with any other code that locks the same object.
                val lock = registry.lock
                val continuation = target as k_2<*>
                synchronized(lock) {
                    (registry.waiters as ArrayList<Any?>).remove(continuation)
                }
                Unit
            }
            5 -> {
                // The next id is read and advanced under the m_2.c lock. If e holds 7, this call
                // uses 7 and leaves 8, so two concurrent calls cannot take the same id.
                val invalid = v as androidx.compose.runtime.snapshots.j_2
                val id = synchronized(androidx.compose.runtime.snapshots.m_2.c) {
                    val current = androidx.compose.runtime.snapshots.m_2.e
                    androidx.compose.runtime.snapshots.m_2.e = 1 + current
                    current
                }
                // The branch returns whatever b returns for the new id, v, and the optional
                // functions held in owner and target, which may be null.
                androidx.compose.runtime.snapshots.b(
                    id,
                    invalid,
                    owner as Function1<Any, Unit>?,
                    target as Function1<Any, Unit>?
                )
            }
            6 -> {
                // v is ignored. The optional signal is cancelled only if present, and target's a
                // is then called with null.
                v as Throwable?
                val signal = owner as CancellationSignal?
                signal?.cancel()
                (target as v0_2).a(null)
                Unit
            }
            // v is ignored, and any Throwable thrown by cancel on owner is caught and dropped, so
            // this branch fails only on its casts.
            7 -> {
                v as Throwable?
                try {
                    (owner as i_2).cancel()
                } catch (ignored: Throwable) {
                }
                Unit
            }
            8 -> {
                // The iterator in target is shared state. Passing this to intercept means any
                // further invoke on it with the event takes the next interceptor from the same
                // iterator.
                val event = v as MotionEvent
                val interceptors = target as Iterator<*>
                // Each interceptor may hand the event on to the next; the last one dispatches it to the window.
                if (interceptors.hasNext()) {
                    (interceptors.next() as TouchInterceptor).intercept(event, this)
                } else if ((owner as curtains.internal.f_2).c.dispatchTouchEvent(event)) {
                    // Once the iterator is empty, the boolean from owner's c.dispatchTouchEvent
                    // selects which of two fixed result objects is returned.
                    curtains.b.b
                } else {
                    curtains.d_2.a
                }
            }
            9 -> {
                // Resolves a name in three tiers, checked in order: names in r, then names in s,
                // then entries of the t map. A name found in one tier is never checked against a
                // later one, and a miss in every tier returns null.
                val scope = owner as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.n_2
                val context = target as kotlin.reflect.jvm.internal.impl.load.kotlin.b
                val name = v as kotlin.reflect.jvm.internal.impl.name.g_2
                val nestedClassNames = scope.r
                val ownerDescriptor = scope.n
                var result: Any? = null
                // r and s are invoked to get their current sets; if the finder later returns no
                // class for a name in r, the result stays null.
                if ((nestedClassNames.invoke() as Set<Any?>).contains(name)) {
                    val finder = (context.c as ResolverComponents).javaClassFinder
                    val outerClassId = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.d_2.f(ownerDescriptor)
                    // The nested class id is formed from the owner's class id plus name; the !!
                    // throws NullPointerException if f returns no id for the owner.
                    val classId = outerClassId!!.d(name)
                    val outerJavaClass = scope.o
                    // The lookup request combines the nested class id, the outer Java class from
                    // scope.o and mode 2.
                    val javaClass = finder.z(kotlin.reflect.jvm.internal.impl.load.java.k_2(classId, outerJavaClass, 2))
                    if (javaClass != null) {
                        val descriptor = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.i_2(
                            context,
                            ownerDescriptor,
                            javaClass,
                            null
                        )
                        result = descriptor
                    }
                } else if ((scope.s.invoke() as Set<Any?>).contains(name)) {
                    // Every class the synthetic provider generates for the name is collected. None
                    // gives null, exactly one is returned, and two or more throw
                    // IllegalStateException listing them.
                    val list = buildList<kotlin.reflect.jvm.internal.impl.descriptors.e_2> {
                        ((context.c as ResolverComponents).syntheticClassesProvider as SyntheticClassesProvider)
                            .collectClasses(ownerDescriptor, name, this, context)
                    }
                    val size = list.size
                    if (size != 0) {
                        if (size != 1) {
                            error("Multiple classes with same name are generated: $list")
                        }
                        result = list.single()
                    }
                } else {
                    // A name found only in the t map produces an entry through EnumEntryFactory; a
                    // name that is absent leaves the result null.
                    val field = (scope.t.invoke() as Map<Any?, Any?>)[name]
                        as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.p_2?
                    if (field != null) {
                        val components = context.c as ResolverComponents
                        val storageManager = components.storageManager
                        val computeValues = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.k_2(scope, 2)
                        val lockBasedStorage = storageManager as kotlin.reflect.jvm.internal.impl.storage.k_2
                        // The values argument is a storage object built over the storage manager
                        // and the k_2 computation for this scope in mode 2.
                        val enumValues = kotlin.reflect.jvm.internal.impl.storage.i_2(lockBasedStorage, computeValues)
                        result = EnumEntryFactory.create(
                            components.storageManager,
                            scope.n,
                            name,
                            enumValues,
                            org.osmdroid.tileprovider.modules.c_2.y(context, field),
                            components.sourceElementFactory.source(field)
                        )
                    }
                }
                result
            }
            10 -> {
                // If the declaration's own name matches, only that declaration is returned.
                // Otherwise the result is N's list followed by O's list for the name.
                val declaration = owner as L
                val scope = target as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.n_2
                val name = v as kotlin.reflect.jvm.internal.impl.name.g_2
                if ((declaration as DeclarationBase).name == name) {
                    listOf(declaration)
                } else {
                    scope.N(name) + scope.O(name)
                }
            }
            11 -> {
                // Looks up the class named request.a inside the package fragment scope.o, first as
                // a compiled Kotlin class and then as a Java class.
                val scope = owner as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.v_2
                val context = target as kotlin.reflect.jvm.internal.impl.load.kotlin.b
                val components = context.c as ResolverComponents
                val request = v as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r_2
                val packageFragment = scope.o
                val classId = kotlin.reflect.jvm.internal.impl.name.b(packageFragment.fqName, request.a)
                var javaClass = request.b
                val found: com.google.gson.internal.b?
                if (javaClass != null) {
                    val finder = components.kotlinClassFinder
                    val fqName = javaClass.d()
                    val className = if (fqName != null) fqName.a.a else null
                    val loadedClass = if (className != null) {
                        ClassLoading.tryLoadClass(finder.classLoader as ClassLoader, className)
                    } else {
                        null
                    }
                    val loadedKotlinClass = if (loadedClass != null) {
                        androidx.datastore.preferences.protobuf.K0_2.i(loadedClass)
                    } else {
                        null
                    }
                    found = if (loadedKotlinClass != null) com.google.gson.internal.b(loadedKotlinClass) else null
                } else {
                    found = components.kotlinClassFinder.findByClassId(classId, scope.w())
                }
                val kotlinClass = if (found != null) found.b as LoadedKotlinClass? else null
                val kotlinClassId = if (kotlinClass != null) {
                    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d_2.a(kotlinClass.klass)
                } else {
                    null
                }
                var result: Any? = null
                // Resolution continues only if no Kotlin class id was derived, or if that id is
                // neither g() nor c; otherwise the branch returns null.
                if (kotlinClassId == null || !kotlinClassId.g() && !kotlinClassId.c) {
                    // lookup starts as t_2.b. A CLASS header whose data resolves to a descriptor
                    // turns it into s_2; any other header kind sets u_2.b; a CLASS header without
                    // a descriptor leaves t_2.b.
                    var lookup: com.bumptech.glide.d_2 = t_2.b
                    if (kotlinClass != null) {
                        if (kotlinClass.header.kind as KotlinClassHeader.Kind == KotlinClassHeader.Kind.CLASS) {
                            val resolver = (scope.b_4.c as ResolverComponents).deserializedDescriptorResolver
                            val classData = resolver.g(kotlinClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.c().t.a(
                                    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d_2.a(kotlinClass.klass),
                                    classData
                                )
                            }
                            if (descriptor != null) {
                                lookup = s_2(descriptor)
                            }
                        } else {
                            lookup = u_2.b
                        }
                    }
                    // s_2 returns its wrapped descriptor, u_2 returns null, and t_2 falls through
                    // to the Java class path; any other type throws NoWhenBranchMatchedException.
                    if (lookup is s_2) {
                        result = lookup.b
                    } else if (lookup !is u_2) {
                        if (lookup !is t_2) {
                            throw NoWhenBranchMatchedException()
                        }
                        // When the request carried no Java class, the Java finder is queried by
                        // classId with no outer class and mode 4.
                        if (javaClass == null) {
                            javaClass = components.javaClassFinder.z(
                                kotlin.reflect.jvm.internal.impl.load.java.k_2(classId, null, 4)
                            )
                        }
                        if (LightClassOriginKind.BINARY == null) {
                            val builder = StringBuilder("Couldn't find kotlin binary class for light class created by kotlin binary file\nJavaClass: ")
                                .append(javaClass).append("\nClassId: ").append(classId)
                                .append("\nfindKotlinClass(JavaClass) = ")
                            val finder = components.kotlinClassFinder
                            val fqName = javaClass!!.d()
                            val className = if (fqName != null) fqName.a.a else null
                            val loadedClass = if (className != null) {
                                ClassLoading.tryLoadClass(finder.classLoader as ClassLoader, className)
                            } else {
                                null
                            }
                            val loadedKotlinClass = if (loadedClass != null) {
                                androidx.datastore.preferences.protobuf.K0_2.i(loadedClass)
                            } else {
                                null
                            }
                            val byJavaClass = if (loadedKotlinClass != null) {
                                com.google.gson.internal.b(loadedKotlinClass)
                            } else {
                                null
                            }
                            val message = builder.append(if (byJavaClass != null) byJavaClass.b as LoadedKotlinClass? else null)
                                .append("\nfindKotlinClass(ClassId) = ")
                                .append(SharedUtils.findKotlinClass(components.kotlinClassFinder, classId, scope.w()))
                                .append('\n').toString()
                            throw IllegalStateException(message)
                        }
                        // A Java descriptor is produced only when the class has an fqName, a.c()
                        // is false, and its parent fqName equals the package fragment's fqName;
                        // otherwise the result is null.
                        if (javaClass != null) {
                            val javaFqName = javaClass.d()
                            if (javaFqName != null && !javaFqName.a.c() && javaFqName.b() == packageFragment.fqName) {
                                val descriptor = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.i_2(
                                    context,
                                    packageFragment,
                                    javaClass,
                                    null
                                )
                                result = descriptor
                            }
                        }
                    }
                }
                result
            }
            12 -> {
                // owner's c map is keyed by name. A missing name returns null; otherwise a proto
                // entry is turned into an enum entry descriptor for classDescriptor.
                val enumEntries = owner as kotlin.reflect.jvm.internal.impl.load.kotlin.b
                val classDescriptor = target as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2
                val holder = classDescriptor.l
                val name = v as kotlin.reflect.jvm.internal.impl.name.g_2
                val entry = (enumEntries.c as LinkedHashMap<Any?, Any?>)[name] as ProtoBuf.EnumEntry?
                if (entry != null) {
                    // The entry gets a deferred loader built with mode 9 over the class descriptor
                    // and its proto entry, so that part is computed later rather than while
                    // building the entry.
                    EnumEntryFactory.create(
                        (holder.components as kotlin.reflect.jvm.internal.impl.serialization.deserialization.l_2).a,
                        classDescriptor,
                        name,
                        enumEntries.d as kotlin.reflect.jvm.internal.impl.storage.i_2<*>,
                        kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.a(
                            (holder.components as kotlin.reflect.jvm.internal.impl.serialization.deserialization.l_2).a,
                            DeferredLoader(9, classDescriptor, entry)
                        ),
                        kotlin.reflect.jvm.internal.impl.descriptors.M_2.j0
                    )
                } else {
                    null
                }
            }
            13 -> {
                // Rebuilds the address chips from scratch; without removeAllViews, binding the
                // holder again would append a second set of chips.
                v as List<*>
                val holder = owner as BindingViewHolder<*, *>
                (holder.binding as ClientAddressesBinding).container.removeAllViews()
                val listener = target as AddressSelectionListener
                for ((index, element) in (holder.item as ClientAddressesItem).addresses.withIndex()) {
                    val item = element as ClientAddressViewItem
                    // Each chip is inflated with attachToRoot false and added explicitly below, so
                    // its layout params are generated for the container.
                    val itemView = LayoutInflater.from(holder.context)
                        .inflate(2131558447, (holder.binding as ClientAddressesBinding).container, false) as TextView
                    itemView.setText(item.title)
                    itemView.setOnClickListener(AddressChipClickListener(itemView, holder, listener, item))
                    // Only the first chip gets new params, with a 16dp left margin and an 8dp
                    // right margin; later chips keep the params they were inflated with.
                    if (index == 0) {
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        val margin = holder.dpToPx(16)
                        val marginSmall = holder.dpToPx(8)
                        params.setMargins(margin, 0, marginSmall, 0)
                        itemView.layoutParams = params
                    }
                    (holder.binding as ClientAddressesBinding).container.addView(itemView)
                }
                Unit
            }
            14 -> {
                // v is only checked to be a List; title, body, callback and highlights all come
                // from holder.item and target.
                v as List<*>
                val holder = owner as BindingViewHolder<*, *>
                val binding = holder.binding as SuggestionBinding
                val item = holder.item as SuggestionItem
                binding.titleTextView.setText(item.title)
                // When both details and phone are null or blank, the body is hidden and its text
                // cleared, so no stale text remains from an earlier bind.
                if (item.details.isNullOrBlank() && item.phone.isNullOrBlank()) {
                    binding.bodyTextView.visibility = View.GONE
                    binding.bodyTextView.text = ""
                } else {
                    // The body is details, then ", " and then phone. Details "Cafe" with phone
                    // "5551234" gives "Cafe, 5551234", and phone alone gives "5551234".
                    var bodyText = if (!item.details.isNullOrBlank()) "" + item.details else ""
                    if (!item.phone.isNullOrBlank()) {
                        if (bodyText.length > 0) {
                            bodyText += ", "
                        }
                        bodyText += item.phone
                    }
                    binding.bodyTextView.text = bodyText
                    binding.bodyTextView.visibility = View.VISIBLE
                }
                (target as androidx.compose.runtime.r_2).invoke(
                    binding.titleTextView.text.toString(),
                    binding.bodyTextView.text.toString()
                )
                // Each space-separated query word is stripped to letters and digits and
                // highlighted in the title, so "pizza, 12" highlights "pizza" and "12". The body
                // is highlighted with the whole query.
                for (word in item.query.split(" ")) {
                    val cleaned = word.filter { it.isLetterOrDigit() }
                    if (!cleaned.isBlank()) {
                        SharedUtils.highlight(binding.titleTextView, cleaned)
                    }
                }
                if (!item.query.isBlank()) {
                    SharedUtils.highlight(binding.bodyTextView, item.query)
                }
                // Phone highlighting requires a non-empty query whose digits-only form is
                // non-empty and appears as a contiguous substring of the phone.
                if (!item.phone.isNullOrBlank()) {
                    val bodyView = binding.bodyTextView
                    val query = item.query
                    val phone = item.phone!!
                    if (query.length != 0) {
                        val digits = query.replace(Regex("[^0-9]"), "")
                        if (digits.length != 0 && phone.contains(digits, false)) {
                            // Find the query's digits in order among the phone's digits, skipping other characters.
                            var start = -1
                            var matched = 0
                            var end = -1
                            // Non-digit characters are skipped, and a mismatching digit restarts
                            // the match one character after where it began. In "Cafe, 5551234"
                            // with digits "12", start is 9 and end is 11.
                            var index = bodyView.text.length - phone.length
                            while (index < bodyView.text.length) {
                                val ch = bodyView.text[index]
                                if (Character.isDigit(ch)) {
                                    if (digits[matched] == ch) {
                                        if (matched == 0) {
                                            start = index
                                        }
                                        if (matched == digits.length - 1) {
                                            end = index + 1
                                            break
                                        }
                                        matched++
                                    } else {
                                        if (matched != 0) {
                                            index = start
                                        }
                                        start = -1
                                        matched = 0
                                    }
                                }
                                index++
                            }
                            // end is set only when the last query digit matches, so no span is
                            // added for a partial match.
                            if (start != -1 && end != -1) {
                                // A SpannableString built from the current text keeps the spans
                                // already on it, and the color span covers start inclusive to end
                                // exclusive.
                                val spannable = SpannableString(bodyView.text)
                                val color = bodyView.resources.getColor(2131100732)
                                spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                bodyView.text = spannable
                            }
                        }
                    }
                }
                Unit
            }
            15 -> {
                // Returns a boolean for one annotation. For an f_2 annotation it is true at once
                // when g is set, or when the state's applicability type is TYPE_PARAMETER_BOUNDS.
                val state = owner as EnhancementState
                val qualifierTarget = target as QualifierTarget
                val type = qualifierTarget.type
                val annotation = v as AnnotationEntry
                if (annotation is kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.f_2) {
                    if (annotation.g ||
                        state.applicabilityType as AnnotationQualifierApplicabilityType ==
                        AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS
                    ) {
                        return true
                    }
                }
                // Otherwise the result is true only when the type's classifier is a builtin and
                // the annotation's TARGET argument lists "TYPE"; a missing type, classifier or
                // argument gives false.
                if (type != null) {
                    val classifier = (type as kotlin.reflect.jvm.internal.impl.types.z_2).o().a()
                    if (classifier != null && BuiltinClasses.findBuiltin(classifier) != null) {
                        val targetValue = kotlin.reflect.jvm.internal.impl.load.java.a.c(annotation, AnnotationNames.TARGET)
                        if (targetValue != null &&
                            kotlin.reflect.jvm.internal.impl.load.java.a.a(targetValue, false).any { it == "TYPE" }
                        ) {
                            return true
                        }
                    }
                }
                false
            }
            else -> {
                val overrides = owner as IndexedQualifiers?
                val defaults = target as Array<TypeQualifiers>
                // Any boxed number is accepted, and toInt truncates it.
                val index = (v as Number).toInt()
                // Explicit qualifiers for the index win over the defaults.
                if (overrides != null) {
                    val qualifiers = (overrides.byIndex as Map<Any?, Any?>)[index] as TypeQualifiers?
                    if (qualifiers != null) {
                        return qualifiers
                    }
                }
                // An index outside defaults gives NONE. With two defaults and no override, index 1
                // returns defaults[1], while index 2 or -1 returns NONE.
                if (index >= 0 && index < defaults.size) defaults[index] else TypeQualifiers.NONE
            }
        }
    }
}
