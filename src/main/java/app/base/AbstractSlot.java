/*
 * Abstract subtype of MathUtils that adds no members of its own.
 */
package app.base;

public abstract class AbstractSlot extends MathUtils {
}
