/*
 * Pairs an input-mask Mask with an integer affinity, and gives the pair value equality.
 */
package mask

import com.redmadrobot.inputmask.helper.Mask

class MaskAffinity(val mask: Mask, val affinity: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other is MaskAffinity) {
            if (this.mask != other.mask) {
                return false
            }
            if (this.affinity != other.affinity) {
                return false
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Combines the two hashes as maskHash * 31 + affinity. For example, a mask hash of 2 and an
     * affinity of 3 give 65. Equal pairs therefore always hash alike.
     */
    override fun hashCode(): Int {
        var result = this.mask.hashCode()
        val multiplier = 31
        result *= multiplier
        return result + this.affinity.hashCode()
    }

    override fun toString(): String {
        return "MaskAffinity(mask=${this.mask}, affinity=${this.affinity})"
    }
}
