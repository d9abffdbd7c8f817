/*
 * Declares an interface with no members, which types can implement as a marker.
 */
package ru.mibetec.base.utils;

public interface EmptyMarker {
}
