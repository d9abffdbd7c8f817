/*
 * Checks that ItemDiffCallback diffs items that are plain strings by equality: ["a","b"] becomes
 * ["b","c"].
 */
package ui.tariff_details.entries

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import org.junit.Assert.assertEquals
import org.junit.Test

class ItemDiffCallbackTest {

    @Test
    fun listsOfOtherItemsDiffByEquality() {
        val updates = mutableListOf<String>()
        val callback = ItemDiffCallback(listOf("a", "b"), listOf("b", "c"), 11, false)
        DiffUtil.calculateDiff(callback, true).dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { updates += "insert $position" }
            override fun onRemoved(position: Int, count: Int) { updates += "remove $position" }
            override fun onMoved(fromPosition: Int, toPosition: Int) { updates += "move" }
            override fun onChanged(position: Int, count: Int, payload: Any?) { updates += "change" }
        })
        // DiffUtil sends updates from the back, so "c" is inserted at 2 before "a" is removed at
        // 0. Any move or change would fail the test.
        assertEquals(listOf("insert 2", "remove 0"), updates)
    }
}
