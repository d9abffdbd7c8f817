/*
 * Supplies a value on request, typed no more narrowly than Object.
 */
package app.api;

public interface ValueProvider {
    Object getValue();
}
