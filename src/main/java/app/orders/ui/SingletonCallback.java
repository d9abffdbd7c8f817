/*
 * Stateless ListItem exposed as one shared INSTANCE, created when the class loads.
 */
package app.orders.ui;

import ui.orders.ListItem;

public final class SingletonCallback implements ListItem {

    public static final SingletonCallback INSTANCE = new SingletonCallback();
}
