package app.map;

import org.osmdroid.tileprovider.modules.f_2;

/**
 * Adds no members; all behaviour comes from the superclass.
 */
public final class OsmTileProvider extends f_2 {

}
