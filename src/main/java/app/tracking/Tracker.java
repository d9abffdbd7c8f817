package app.tracking;

import androidx.annotation.Nullable;

import app.timezone.TimeZoneProvider;
import ru.mibetec.model.region.local.Region;

/**
 * The user's region: the selected one, and any known region by its id.
 */
public interface Tracker extends TimeZoneProvider {

    Region selectedRegion();

    @Nullable
    Region findRegionById(long regionId);
}
