package vehicletypes;

import app.tariff.NetworkBoundResource;
import java.util.Collections;
import java.util.List;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.vehicle_type.local.VehicleType;

/**
 * The vehicle types the backend serves, as its network resource caches them, and the remote
 * config flag of the weight selector.
 */
public class VehicleTypesSource {

    private final FirebaseConfigProviderContract firebaseConfig;
    private final NetworkBoundResource networkResource;

    public VehicleTypesSource(FirebaseConfigProviderContract firebaseConfig, NetworkBoundResource networkResource) {
        this.firebaseConfig = firebaseConfig;
        this.networkResource = networkResource;
    }

    public NetworkBoundResource getNetworkResource() {
        return networkResource;
    }

    /**
     * Empty until the resource emits its first snapshot.
     */
    @SuppressWarnings("unchecked")
    public List<VehicleType> getVehicleTypes() {
        final List<VehicleType> vehicleTypes = (List<VehicleType>) networkResource.getData();
        return vehicleTypes != null ? vehicleTypes : Collections.<VehicleType>emptyList();
    }

    public boolean getShouldUseNewWeightSelector() {
        return firebaseConfig.getShouldUseNewWeightSelector();
    }

    public VehicleType getVehicleTypeById(Long id) {
        return findById(getVehicleTypes(), id);
    }

    /**
     * The first type with this id, or null when none has it.
     */
    public static VehicleType findById(List<VehicleType> vehicleTypes, Long id) {
        for (VehicleType vehicleType : vehicleTypes) {
            if (id != null && vehicleType.getVehicleTypeId() == id) {
                return vehicleType;
            }
        }
        return null;
    }
}
