/*
 * Empty interface: implementers have no methods to provide.
 */
package ru.mibetec.model.analytics.systems.mibetec;

public interface AnalyticsSystem {
}
