/*
 * Declares a final Callback implementation whose body adds and overrides nothing.
 */
package app.nav;

public final class NoOpCallback implements Callback {
}
