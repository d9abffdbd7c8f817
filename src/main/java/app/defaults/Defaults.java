/*
 * Holds one shared ServiceFactory, built with argument 27 when the class loads.
 */
package app.defaults;

import app.ui.dispatch.ServiceFactory;

public abstract class Defaults {

    public static final ServiceFactory defaultValue = new ServiceFactory(27);
}
