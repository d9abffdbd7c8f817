/*
 * Builds an OpenHelper from a JsonConfig.
 */
package app.db.query;

public interface OpenHelperFactory {
    OpenHelper create(JsonConfig configuration);
}
