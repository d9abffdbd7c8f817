/*
 * Declares an empty final class with no fields or methods of its own.
 */
package ru.mibetec.model.remoteconfig;

public final class RemoteConfigHolder {

}
