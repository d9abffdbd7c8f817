/*
 * Exposes a position as two doubles, latitude and longitude, for implementers to supply.
 */
package geo;

public interface Coordinates {
   double getLatitude();

   double getLongitude();
}
