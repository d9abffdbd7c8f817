package di;

/**
 * Marker for providers that create a value on each get.
 */
public interface Factory extends Provider {
}
