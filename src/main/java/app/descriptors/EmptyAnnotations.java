/*
 * Declares no fields or methods, so any instance is interchangeable with another.
 */
package app.descriptors;

public final class EmptyAnnotations implements kotlin.reflect.jvm.internal.impl.descriptors.a {
}
