/*
 * Holds two ServiceFactory instances, created once at class load and shared statically.
 */
package app.injection;

import app.ui.dispatch.ServiceFactory;

public abstract class SharedFactories {
  public static final ServiceFactory primaryFactory = new ServiceFactory(1);
  public static final ServiceFactory secondaryFactory = new ServiceFactory(2);
}
