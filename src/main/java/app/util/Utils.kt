/*
 * Gathers stateless helpers: a null-checked LayoutInflater lookup, closing a resource, indexing a
 * list from its end, and many small string-building, hashing and map-filling routines. Each helper
 * does one fixed series of appends, arithmetic or puts and keeps no state between calls. The
 * builder-taking helpers change the builder they are given. The builders built and returned here
 * are new each time.
 */
package app.util

import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.ViewGroup



import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Intrinsics

import ru.mibetec.model.analytics.base.AnalyticsSystemType

object Utils {

    /**
     * Throws if parent is null, with parentName in the message. The inflater comes from the
     * parent's context, so it uses that context's theme.
     */
    fun getInflater(parent: ViewGroup?, parentName: String, inflaterName: String): LayoutInflater {
        Intrinsics.checkParameterIsNotNull(parent, parentName)
        val inflater = LayoutInflater.from(parent!!.context)
        Intrinsics.checkExpressionValueIsNotNull(inflater, inflaterName)
        return inflater
    }

    @JvmStatic
    fun nextClassCastException(iterator: Iterator<*>): ClassCastException {
        iterator.next()
        return ClassCastException()
    }

    @Throws(Exception::class)
    fun closeResource(resource: AutoCloseable?) {
        // A null resource throws IllegalArgumentException, and any non-null resource is closed.
        when (resource) {
            is AutoCloseable -> resource.close()
            is ExecutorService -> {
                var interrupted = false
                if (resource !== ForkJoinPool.commonPool()) {
                    var terminated = resource.isTerminated()
                    if (!terminated) {
                        resource.shutdown()
                        while (!terminated) {
                            try {
                                terminated = resource.awaitTermination(1, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                if (!interrupted) {
                                    resource.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                }
            }
            is TypedArray -> resource.recycle()
            else -> throw IllegalArgumentException()
        }
    }

    fun getFromEnd(offset: Int, list: ArrayList<*>): Any? {
        // Counts from the end, starting at 1. For example, with 5 elements an offset of 2 reads
        // index 3. An offset of 0 or one greater than the size throws IndexOutOfBoundsException.
        return list.get(list.size - offset)
    }

    @JvmStatic
    fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String {
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
    }

    fun concatStrings(first: String, second: String): String {
        return first + second
    }

    @JvmStatic
    fun scaleOffset(value: Float, origin: Float, scale: Float, offset: Float): Float {
        // For example, value 5, origin 2, scale 3 and offset 1 give 1 + (5 − 2) × 3 = 10.
        return offset + (value - origin) * scale
    }

    /**
     * Returns the builder's whole contents, including anything already in it. For example, a
     * builder holding "a" with "b" and "c" returns "abc", and the builder keeps that text.
     */
    fun appendStrings(builder: StringBuilder, first: String, second: String): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun appendFloatChar(builder: StringBuilder, value: Float, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun concatFour(first: String, second: String, third: String, fourth: String): String {
        return first + second + third + fourth
    }

    fun hashLong(value: Long, addend: Int, multiplier: Int): Int {
        // Int arithmetic wraps on overflow. For example, value 0, addend 1 and multiplier 31 give
        // (0 + 1) × 31 = 31.
        return (value.hashCode() + addend) * multiplier
    }

    fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }

    @JvmStatic
    fun concatMixed(first: String, firstNumber: Int, second: String, secondNumber: Int, third: String): String {
        return StringBuilder(first).append(firstNumber).append(second).append(secondNumber).append(third).toString()
    }

    /**
     * This works like hashLong, but on the Float's hash.
     */
    fun hashFloat(value: Float, addend: Int, multiplier: Int): Int {
        return (value.hashCode() + addend) * multiplier
    }

    fun appendList(builder: StringBuilder, list: List<*>, suffix: String): String {
        builder.append(list)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendBoolean(builder: StringBuilder, value: Boolean, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun newBuilderMixed(first: String, firstNumber: Int, second: String, secondNumber: Int, third: String): StringBuilder {
        return StringBuilder(first).append(firstNumber).append(second).append(secondNumber).append(third)
    }

    /**
     * The prefix comes first even though it is the second parameter, so number 7 with prefix "id"
     * gives "id7".
     */
    fun concatInt(number: Int, prefix: String): String {
        return StringBuilder(prefix).append(number).toString()
    }

    @JvmStatic
    fun singletonPair(type: AnalyticsSystemType, value: String): Map<AnalyticsSystemType, String> {
        return mapOf(Pair(type, value))
    }

    fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> {
        // Copies the map first, so later changes to the argument do not show through the returned
        // view.
        return Collections.unmodifiableMap(HashMap(map))
    }

    fun newBuilderTriple(first: String, second: String, third: String): StringBuilder {
        return StringBuilder(first).append(second).append(third)
    }

    fun newBuilderPair(first: String, second: String): StringBuilder {
        return StringBuilder().append(first).append(second)
    }

    fun appendLongChar(builder: StringBuilder, value: Long, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun newBuilderInt(number: Int, prefix: String, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(number).append(suffix)
    }

    /**
     * Puts both entries in order, so if both keys are equal the second value replaces the first.
     * The boxed second key is returned.
     */
    fun putPair(map: HashMap<Any?, Any?>, firstKey: Int?, firstValue: String?, secondKey: Int, secondValue: String?): Int? {
        map.put(firstKey, firstValue)
        val boxedKey: Int? = secondKey
        map.put(boxedKey, secondValue)
        return boxedKey
    }

}
