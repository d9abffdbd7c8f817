/*
 * Empty class whose two constructors do nothing with their arguments.
 */
package app.base;

public class Placeholder {

    public Placeholder() {
    }

    public Placeholder(int value) {
    }
}
