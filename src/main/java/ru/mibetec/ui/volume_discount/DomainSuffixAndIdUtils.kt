package ru.mibetec.ui.volume_discount

/**
 * Binary-searches [ruleList], a sorted list of newline-terminated entries, for the entry equal to the
 * labels of [domainLabels] from [firstLabelIndex] on, joined with dots. Returns that entry or null.
 */
fun matchPublicSuffixRule(
    ruleList: ByteArray,
    domainLabels: Array<ByteArray>,
    firstLabelIndex: Int
): String? {
    // low and high are byte offsets into ruleList, not entry indexes, and each probe snaps back to
    // an entry start.
    var low = 0
    var high = ruleList.size
    while (low < high) {
        var mid = (low + high) / 2
        // Move back to the newline that ends the previous entry.
        while (mid > -1 && ruleList[mid] != '\n'.code.toByte()) {
            mid--
        }
        val entryStart = mid + 1
        // Starts at 1 because every entry holds at least one byte before its newline.
        var entryLength = 1
        // Find the newline that ends this entry.
        while (ruleList[entryStart + entryLength] != '\n'.code.toByte()) {
            entryLength++
        }
        val entryEnd = entryStart + entryLength

        var labelIndex = firstLabelIndex
        var expectDot = false
        var labelByteIndex = 0
        var entryByteIndex = 0
        var compareResult: Int
        while (true) {
            // A '.' is compared between labels. labelByteIndex -1 becomes 0 after the increment
            // below.
            val labelByte = if (expectDot) {
                expectDot = false
                '.'.code
            } else {
                // Bytes are compared unsigned so the order matches the list's byte order.
                domainLabels[labelIndex][labelByteIndex].toInt() and 0xff
            }
            val entryByte = ruleList[entryStart + entryByteIndex].toInt() and 0xff
            compareResult = labelByte - entryByte
            if (compareResult != 0) {
                break
            }
            entryByteIndex++
            labelByteIndex++
            if (entryByteIndex == entryLength) {
                break
            }
            if (domainLabels[labelIndex].size != labelByteIndex) {
                continue
            }
            if (labelIndex == domainLabels.size - 1) {
                break
            }
            // Continue with the next label, separated by a dot.
            labelIndex++
            labelByteIndex = -1
            expectDot = true
        }

        // The domain sorts after this entry, so the search continues past its newline.
        if (compareResult > 0) {
            low = entryEnd + 1
            continue
        }
        if (compareResult == 0) {
            val entryRemaining = entryLength - entryByteIndex
            var labelsRemaining = domainLabels[labelIndex].size - labelByteIndex
            for (index in labelIndex + 1 until domainLabels.size) {
                labelsRemaining += domainLabels[index].size
            }
            // The entry is a proper prefix of the joined labels, so the domain sorts after it.
            if (labelsRemaining > entryRemaining) {
                low = entryEnd + 1
                continue
            }
            if (labelsRemaining == entryRemaining) {
                return String(ruleList, entryStart, entryLength, Charsets.UTF_8)
            }
        }
        // The domain sorts before this entry, which covers the case where it is a prefix of the
        // entry.
        high = mid
    }
    return null
}
