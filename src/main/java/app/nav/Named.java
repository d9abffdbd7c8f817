/*
 * Declares a single accessor for objects that can report a name string.
 */
package app.nav;

public interface Named {
  String getName();
}
