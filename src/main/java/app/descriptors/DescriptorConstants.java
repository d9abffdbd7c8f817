/*
 * Holds one shared EmptyAnnotations instance, created when the class loads, for reuse.
 */
package app.descriptors;

public abstract class DescriptorConstants {

    public static final EmptyAnnotations EMPTY_ANNOTATIONS = new EmptyAnnotations();
}
