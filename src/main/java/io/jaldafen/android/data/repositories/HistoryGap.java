/*
 * Value type holding a pair of message ids, compared and hashed by both bounds.
 */
package io.jaldafen.android.data.repositories;

/**
 * A message-id range given by its lower and upper bound.
 */
public final class HistoryGap {
    public final long lowerBoundId;
    public final long upperBoundId;

    public HistoryGap(long lowerBoundId, long upperBoundId) {
        this.lowerBoundId = lowerBoundId;
        this.upperBoundId = upperBoundId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HistoryGap)) {
            return false;
        }
        HistoryGap other = (HistoryGap) o;
        if (lowerBoundId != other.lowerBoundId) {
            return false;
        }
        return upperBoundId == other.upperBoundId;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the lower hash plus the upper hash; for (5, 7) Long.hashCode gives
        // 5 and 7, so the result is 5*31+7 = 162, while (7, 5) gives 222, so order matters.
        int result = Long.hashCode(lowerBoundId) * 31;
        return Long.hashCode(upperBoundId) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("HistoryGap(lowerBoundId=").append(lowerBoundId)
                .append(", upperBoundId=").append(upperBoundId).append(')').toString();
    }
}
