/*
 * Represents a failed tips attempt for one order and carries only that order id. Two instances are
 * equal exactly when they hold the same id.
 */
package ru.mibetec.client.ui.cloudtips;

public final class CloudTipsFail implements CloudTipsState {
    public final long orderId;

    public CloudTipsFail(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CloudTipsFail)) {
                return false;
            }

            CloudTipsFail other = (CloudTipsFail)obj;
            if (this.orderId != other.orderId) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode turns the 64-bit id into an int, so equal ids always give equal hashes, as
        // equals requires.
        return Long.hashCode(this.orderId);
    }

    @Override
    public final String toString() {
        return "Fail(orderId=" + this.orderId + ")";
    }
}
