/*
 * Mutable pair of a timestamp and a float sample that compares by value.
 */
package app.gesture.velocity;

import androidx.annotation.NonNull;

import app.util.Utils;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if (!(o instanceof DataPointAtTime)) {
            return false;
        }

        final DataPointAtTime other = (DataPointAtTime) o;

        if (this.time != other.time) {
            return false;
        }
        // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.dataPoint, other.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, as time's hash * 31 + dataPoint's hash.
        // Changing either field while the object sits in a hash collection moves its hash.
        int result = Long.hashCode(this.time);
        return result * 31 + Float.hashCode(this.dataPoint);
    }

    @NonNull
    @Override
    public final String toString() {
        return Utils.appendFloatChar(
            new StringBuilder().append("DataPointAtTime(time=").append(this.time).append(", dataPoint="),
            this.dataPoint,
            ')'
        );
    }
}
