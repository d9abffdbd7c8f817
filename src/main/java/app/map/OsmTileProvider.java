package app.map;

/**
 * Adds no members; an instance only stands for the splash screens' module.
 */
public final class OsmTileProvider {

}
