/*
 * Empty final class, with no fields, methods or declared constructors.
 */
package ru.mibetec.model.analytics.systems.mibetec.local;

public final class LocalAnalytics {
}
