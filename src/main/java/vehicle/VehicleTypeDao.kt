package vehicle

/**
 * Room DAO of the VehicleType table; [StaticDao] holds the database its queries run on.
 */
interface VehicleTypeDao
