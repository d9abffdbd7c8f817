/*
 * Reuses a single data/size pair for several unrelated roles chosen by type. Those roles are a
 * growable LongArray set, a CharArray text builder, a growable ByteBuffer with bit reads, a
 * CaretString cursor, a per-key cache of weakly held bitmaps, bitmap compression settings, and a
 * BottomSheetBehavior command. Each constructor seeds data with the object its role needs, and
 * every method casts data to that object. Calling a method meant for another role therefore throws
 * ClassCastException. size is a count, a cursor or a parameter, depending on the role.
 */
package app.gesture.velocity

import accessibility.ViewCommand
import android.graphics.Bitmap
import android.view.View
import bitmap.BitmapEntry
import caret.CaretString
import caret.ExclusiveBound
import caret.InclusiveBound
import coil.memory.MemoryCache.Key
import com.bumptech.glide.load.engine.z_2
import com.bumptech.glide.load.resource.bitmap.y_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.encoders.proto.Protobuf.IntEncoding
import options.LoadOptions
import proto.ProtobufTag
import transcode.Transcoder
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import kotlin.collections.s_2

// type selects the role of this instance; what data holds depends on it
open class PooledBuffer(data: Any?, size: Int, public val type: Int) : Transcoder, ViewCommand {

    /**
     * Role-specific storage; methods replace it when they grow an array or buffer.
     */
    var data: Any? = data

    /**
     * Slots used, bytes written, cursor position, puts since the last trim, or compression
     * quality, depending on the role.
     */
    var size: Int = size
    
    /**
     * The Char only tells this overload apart; the instance starts with no data and size 0.
     */
    constructor(marker: Char, type: Int) : this(null, 0, type)

    constructor(size: Int, input: Serializable, type: Int) : this(input, size, type)
    
    /**
     * Type 4 cursor over the caret string, starting at character 0.
     */
    constructor(caretString: CaretString) : this(caretString, 0, 4)
    
    /**
     * Type 3 stores a one-count latch and keeps size; every other type gets a ByteBuffer of that
     * capacity with 0 bytes written.
     */
    constructor(size: Int, type: Int) : this(if (type == 3) CountDownLatch(1) else ByteBuffer.allocate(size), if (type == 3) size else 0, type)
        
    /**
     * Type 12 holds JPEG and quality 100 for transcode; every other type gets an empty cache map.
     */
    constructor(type: Int, marker: Byte) : this(if (type == 12) Bitmap.CompressFormat.JPEG else LinkedHashMap<Key, ArrayList<BitmapEntry>>(), if (type == 12) 100 else 0, type)

    /**
     * Passes size to the behavior held in data and reports the command as handled by returning
     * true.
     */
    override fun perform(view: View): Boolean {
        val behavior = data as BottomSheetBehavior<*>
        behavior.C(size)
        return true
    }


    /**
     * Skips values already among the first size slots; when full, capacity grows to max(size + 1,
     * double), so 4 becomes 8 and 0 becomes 1.
     */
    fun addUnique(l: Long) {
        if (!containsLong(l)) {
            if (size >= (data as LongArray).size) {
                data = (data as LongArray).copyOf(maxOf((size + 1), (data as LongArray).size * 2))
            }
            (data as LongArray)[size] = l
            if (size >= size) {
                size++
            }
        }
    }

    /**
     * Drops cache entries whose bitmap has been collected, removes keys left with no entries, and
     * resets the put counter.
     */
    fun trimCache() {
        var iterator = (data as LinkedHashMap<Key, ArrayList<BitmapEntry>>).values.iterator()
        size = 0
        while (iterator.hasNext()) {
            var entries = iterator.next()
            if (entries.size > 1) {
                val count = entries.size
                var removedCount = 0
                for (i in 0..<count) {
                    // Each removal shifts later entries left, so the loop index is reduced by the
                    // removals so far; after removing index 0, i = 1 reads index 0.
                    var index = i - removedCount
                    if (entries[index].ref.get() == null) {
                        entries.removeAt(index)
                        removedCount++
                    }
                }
                if (entries.isEmpty()) {
                    iterator.remove()
                }
            } else {
                // A list with one entry or none is dropped when that entry's bitmap is gone or the
                // list is empty.
                if (entries.firstOrNull()?.ref?.get() == null) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Builds a tag from size and the IntEncoding that create() places in data.
     */
    fun build(): ProtobufTag {
        return ProtobufTag(size, data as IntEncoding)
    }

    /**
     * Linear scan of only the first size slots; slots past size are ignored.
     */
    fun containsLong(l: Long): Boolean {
        for (i in 0..<size) {
            if ((data as LongArray)[i] == l) {
                return true
            }
        }
        return false
    }

    /**
     * Grows when capacity is at or below the need, to max(need, twice the length): length 10,
     * capacity 16, adding 6 needs 16 and grows to 20.
     */
    fun ensureCharCapacity(currentLength: Int, additionalCapacity: Int) {
        val requiredCapacity = currentLength + additionalCapacity
        if ((data as CharArray).size <= requiredCapacity) {
            data = (data as CharArray).copyOf(maxOf(requiredCapacity, currentLength * 2))
        }
    }

    /**
     * Copies the whole old buffer from position 0, then restores the write position. newCapacity
     * must be at least the old limit, or put throws BufferOverflowException.
     */
    fun reallocate(newCapacity: Int) {
        val newData = ByteBuffer.allocate(newCapacity)
        val oldPosition = (data as ByteBuffer).position()
        (data as ByteBuffer).position(0)
        newData.put(data as ByteBuffer)
        newData.position(oldPosition)
        data = newData
    }

    /**
     * Bounds are checked against bytes written, not buffer capacity.
     */
    fun byteAt(index: Int): Byte {
        return if (index < 0 || size <= index) {
            throw IndexOutOfBoundsException(String.format("Bad index: index=%d, length=%d", index, size))
        } else {
            (data as ByteBuffer).get(index)
        }
    }

    /**
     * Bit 0 is the least significant bit of each byte: index 10 reads byte 1 with mask 4.
     */
    fun getBit(index: Int): Boolean {
        val byteIndex = index / 8
        val bitIndex = index % 8
        return (byteAt(byteIndex).toInt() and (1 shl bitIndex)) != 0
    }

    /**
     * The exclusive mode stops before the caret position, and the inclusive mode continues through
     * it.
     */
    fun hasMore(): Boolean {
        val textToken = data as CaretString
        when (textToken.mode) {
            is ExclusiveBound -> {
                return size < textToken.caretPosition
            }
            is InclusiveBound -> {
                val endOffset = textToken.caretPosition
                return size <= endOffset || (size == 0 && endOffset == 0)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Returns the character at the cursor and advances it, or null once the text is used up.
     */
    fun nextChar(): Char? {
        val textToken = data as CaretString
        if (size >= textToken.text.length) {
            return null
        }
        val chars = textToken.text.toCharArray()
        return chars[size++]
    }

    /**
     * A full buffer grows with 1024 bytes of headroom, so single writes rarely reallocate.
     */
    fun writeByte(value: Int) {
        if ((data as ByteBuffer).capacity() < size + 1) {
            reallocate(size + 1024)
        }
        (data as ByteBuffer).put(value.toByte())
        size++
    }

    fun writeBytes(bytes: ByteArray) {
        if ((data as ByteBuffer).capacity() < size + bytes.size) {
            reallocate(size + bytes.size + 1024)
        }
        (data as ByteBuffer).put(bytes)
        size += bytes.size
    }

    /**
     * Reads numBits bits from state[0] upward, the least significant first. Bits 1, 0, 1 give 1 +
     * 4 = 5, and state[0] advances by numBits.
     */
    fun readBits(numBits: Int, state: IntArray): Int {
        var result = 0
        var bitPosition = state[0]
        var currentWeight = 1
        for (i in 0..<numBits) {
            if (getBit(bitPosition + i)) {
                result += currentWeight
            }
            currentWeight *= 2
        }
        state[0] += numBits
        return result
    }

    /**
     * Keeps each key's list in descending priority. The new entry goes before the first entry of
     * equal or lower priority, or replaces that entry if it holds the same bitmap: [5, 3] plus 4
     * gives [5, 4, 3].
     */
    @Synchronized
    fun put(key: Key, bitmap: Bitmap, extras: Map<*, *>, priority: Int) {
        var list = (this.data as LinkedHashMap<Key, ArrayList<BitmapEntry>>).getOrPut(key, { ArrayList() })
        val id = System.identityHashCode(bitmap)
        var targetEntry = BitmapEntry(id, WeakReference(bitmap), extras, priority)

        var added = false
        for (i in list.indices) {
            var entry = list[i]
            if (priority < entry.priority) {
                continue
            }
            if (entry.hash != id || entry.ref.get() != bitmap) {
                list.add(i, targetEntry)
                added = true
            } else {
                list[i] = targetEntry
                added = true
            }
            break
        }
        if (!added) {
            list.add(targetEntry)
        }
        // Post-increment: the 11th put since the last trim sees 10 and runs trimCache, which
        // resets the counter.
        if (this.size++ >= 10) {
            trimCache()
        }
    }

    /**
     * Hands this char array to the shared pool under its lock, only while the pooled total plus
     * its length stays below the pool limit; otherwise it is simply dropped.
     */
    fun recycle() {
        var pool = kotlinx.serialization.json.internal.b.c
        var buffer = data as CharArray
        synchronized(pool) {
            var total = pool.a_6
            if (buffer.size + total < kotlinx.serialization.json.internal.a.a) {
                pool.a_6 = total + buffer.size
                (pool.b_4 as s_2<CharArray?>).addLast(buffer)
            }
        }
    }

    /**
     * Removes only the first match by shifting later slots left; the last old slot keeps a stale
     * value beyond size.
     */
    fun removeLong(l: Long) {
        for (i in 0..<size) {
            if (l == (data as LongArray)[i]) {
                val lastIndex = size - 1
                for (j in i..<lastIndex) {
                    (data as LongArray)[j] = (data as LongArray)[j + 1]
                }
                size--
                return
            }
        }
    }

    /**
     * Half-open range checked against bytes written: begin 2, end 5 copies 3 bytes from the
     * backing array.
     */
    fun subBytes( beginIndex: Int, endIndex: Int): ByteArray {
        val length = endIndex - beginIndex
        return when {
            length < 0 || (beginIndex < 0 || size < endIndex) ->
                throw IllegalArgumentException(
                    String.format("Bad range: beginIndex=%d, endIndex=%d, length=%d", beginIndex, endIndex, size)
                )
            else -> {
                val subBuffer = ByteArray(length)
                if (length != 0) {
                    System.arraycopy((data as ByteBuffer).array(), beginIndex, subBuffer, 0, length)
                }
                subBuffer
            }
        }
    }

    /**
     * Copies the text at offset size after making room, so the array must be a CharArray role
     * (type 7 for toString).
     */
    fun append(text: String) {
        val count = text.length
        if (count == 0) return

        ensureCharCapacity(this.size, count)

        (data as CharArray).also { buffer ->
            text.toCharArray(buffer, destinationOffset = this.size, startIndex = 0, endIndex = count)
            this.size += count
        }
    }

    /**
     * For type 7 the text is only the first size characters, not the whole array.
     */
    override fun toString(): String {
        return when (type) {
            7 -> {
                val chars = data as CharArray
                String(chars, 0, size)
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * Compresses the bitmap into the format held in data at quality size (100 from the type 12
     * constructor) and wraps the bytes in a new resource.
     */
    override fun transcode(resource: z_2, options: LoadOptions): z_2 {
        val byteArrayOutputStream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(data as Bitmap.CompressFormat, size, byteArrayOutputStream)
        resource.c()
        return y_2(byteArrayOutputStream.toByteArray())
    }


/**
 * Type 13 instance with IntEncoding.DEFAULT and size 0, the values build() reads.
 */
companion object{
    @JvmStatic
    fun create(): PooledBuffer = PooledBuffer('\u0000', 13).also { it.data = IntEncoding.DEFAULT }
}
}
