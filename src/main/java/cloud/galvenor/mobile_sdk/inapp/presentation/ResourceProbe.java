/*
 * Immutable value pairing an entry count with the milliseconds since the last response ended.
 * Equality, hashing and the text form all use both fields.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation;

public final class ResourceProbe {
    public final int entryCount;
    public final long msSinceLastResponseEnd;

    public ResourceProbe(int entryCount, long msSinceLastResponseEnd) {
        this.entryCount = entryCount;
        this.msSinceLastResponseEnd = msSinceLastResponseEnd;
    }

    /**
     * Two probes are equal only when both the count and the milliseconds match. No subclass can
     * differ, since the class is final.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ResourceProbe)) {
            return false;
        }
        ResourceProbe other = (ResourceProbe) object;
        if (this.entryCount != other.entryCount) {
            return false;
        }
        return this.msSinceLastResponseEnd == other.msSinceLastResponseEnd;
    }

    public final int hashCode() {
        // Computes 31 times entryCount plus the long's hash. For entryCount 2 and 5 ms that gives
        // 62 + 5 = 67, and equal probes always get equal hashes.
        return Long.hashCode(this.msSinceLastResponseEnd) + Integer.hashCode(this.entryCount) * 31;
    }

    /**
     * Produces text like ResourceProbe(entryCount=2, msSinceLastResponseEnd=5).
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ResourceProbe(entryCount=");
        stringBuilder.append(this.entryCount);
        stringBuilder.append(", msSinceLastResponseEnd=");
        stringBuilder.append(this.msSinceLastResponseEnd);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
