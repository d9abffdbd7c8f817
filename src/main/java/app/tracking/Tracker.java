package app.tracking;

import app.timezone.TimeZoneProvider;

/**
 * Declares nothing beyond what TimeZoneProvider requires.
 */
public interface Tracker extends TimeZoneProvider {
}
