/*
 * Defines a user property with id 12, key "type" and value "client", shared through the TYPE
 * constant, and prints itself as "Type".
 */
package app.analytics3;

import app.analytics2.UserProperty2;

import java.util.List;

public final class TypeDimension extends UserProperty2 {
    public static final TypeDimension TYPE = new TypeDimension(12, "type", "client", null);

    public TypeDimension(int id, String key, String value, List values) {
        super(id, key, value, values);
    }

    /**
     * Equality ignores id, key and values: any two TypeDimension objects compare equal, which
     * agrees with the fixed hash code below.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TypeDimension)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -1161409049;
    }

    @Override
    public final String toString() {
        return "Type";
    }

}
