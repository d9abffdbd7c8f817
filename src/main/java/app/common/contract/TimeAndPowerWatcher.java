/*
 * Produces a value of 2 or 1, plus the broadcasts after which that value may change, in one of two
 * modes set by the constructor. Mode 0 keeps a PowerManager and gives 2 while power-save mode is
 * on. Mode 1 keeps a DaylightTracker and gives 2 at night, judged from the newest last-known
 * location and from sunrise and sunset times. It caches that answer in the tracker's LocationCache
 * until just after the next sun event. The shared dependency field is cast back to the mode's type
 * on each use, and onStop calls host2.applyNightMode(true, true) in both modes.
 */
package app.common.contract;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import common.BaseBroadcastMenuHelper;
import app.daylight.DaylightTracker;

import java.util.Calendar;

/**
 * Reacts to power-save changes (mode 0) or to time changes for day/night detection (mode 1).
 */
public final class TimeAndPowerWatcher extends BaseBroadcastMenuHelper {

    public final PanelHost host2;
    /**
     * The constructors set this to 0 or 1. Every switch sends 0 to the power-save branch and any
     * other value to the daylight branch.
     */
    public final int mode;
    public final Object dependency;

    public TimeAndPowerWatcher(PanelHost host, Context context) {
        super(host);
        mode = 0;
        host2 = host;
        dependency = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    public TimeAndPowerWatcher(PanelHost host, DaylightTracker dependency) {
        super(host);
        mode = 1;
        host2 = host;
        this.dependency = dependency;
    }

    @Override
    public final IntentFilter createFilter() {
        switch (mode) {
            case 0:
                IntentFilter intentFilter = new IntentFilter();
                // Only the power-save change broadcast is needed, because mode 0 reads the current
                // state from PowerManager on each getCount.
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            default:
                IntentFilter intentFilter2 = new IntentFilter();
                // Manual clock changes, time-zone changes and the per-minute TIME_TICK are the
                // events after which the day/night answer can differ.
                intentFilter2.addAction("android.intent.action.TIME_SET");
                intentFilter2.addAction("android.intent.action.TIMEZONE_CHANGED");
                intentFilter2.addAction("android.intent.action.TIME_TICK");
                return intentFilter2;
        }
    }

    @Override
    public final int getCount() {
        switch (mode) {
            case 0:
                PowerManager powerManager = (PowerManager) dependency;
                if (ErrorMapper.isPowerSaveMode(powerManager)) {
                    return 2;
                }
                return 1;
            default:
                DaylightTracker tracker = (DaylightTracker) dependency;
                LocationCache cache = (LocationCache) tracker.cache;
                LocationManager locationManager = (LocationManager) tracker.locationManager;
                boolean isNight;
                // A cached answer is reused while nextUpdate lies strictly in the future. Once
                // that time is reached or passed, the location and sun times are worked out again.
                long validUntil = cache.nextUpdate;
                long currentTimeMillis = System.currentTimeMillis();
                if (validUntil > currentTimeMillis) {
                    isNight = cache.isNight;
                } else {
                    Location lastKnownLocation = null;
                    Location lastKnownLocation2 = null;
                    Context context = (Context) tracker.context;
                    // The network provider is read only when this check for ACCESS_COARSE_LOCATION
                    // returns 0. A disabled provider or a thrown exception leaves the location
                    // null.
                    if (com.bumptech.glide.c_2.l(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                lastKnownLocation = locationManager.getLastKnownLocation("network");
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                        }
                        // lastKnownLocation2 holds the best fix so far; if the coarse branch is
                        // skipped, it stays null.
                        lastKnownLocation2 = lastKnownLocation;
                    }
                    if (com.bumptech.glide.c_2.l(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        // The reset makes lastKnownLocation hold only a GPS fix, or null, for the
                        // comparison below.
                        lastKnownLocation = null;
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                lastKnownLocation = locationManager.getLastKnownLocation("gps");
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                        }
                        // The more recent fix wins by getTime(). A lone GPS fix is used as it is,
                        // and a missing GPS fix keeps the network one.
                        if (lastKnownLocation != null && lastKnownLocation2 != null) {
                            if (lastKnownLocation.getTime() > lastKnownLocation2.getTime()) {
                                lastKnownLocation2 = lastKnownLocation;
                            }
                        } else if (lastKnownLocation != null) {
                            lastKnownLocation2 = lastKnownLocation;
                        }
                    }
                    if (lastKnownLocation2 != null) {
                        // One calculator is created lazily and shared through a static field. Each
                        // calculate call overwrites state, sunrise and sunset, so each value must
                        // be read right after the call that set it.
                        if (SunriseSunsetCalculator.instance == null) {
                            SunriseSunsetCalculator.instance = new SunriseSunsetCalculator();
                        }
                        SunriseSunsetCalculator calculator = SunriseSunsetCalculator.instance;
                        long currentTimeMillis2 = System.currentTimeMillis();
                        double latitude = lastKnownLocation2.getLatitude();
                        double longitude = lastKnownLocation2.getLongitude();
                        calculator.calculate(latitude, longitude, currentTimeMillis2 - 86400000);
                        calculator.calculate(latitude, longitude, currentTimeMillis2);
                        // Only state 1 from today's calculation counts as night.
                        if (calculator.state == 1) {
                            isNight = true;
                        } else {
                            isNight = false;
                        }
                        // nextEvent starts as today's sunrise. Today's sunset is saved before the
                        // next call moves the calculator to tomorrow (86400000 ms later).
                        long nextEvent = calculator.sunrise;
                        long todaySunset = calculator.sunset;
                        calculator.calculate(latitude, longitude, 86400000 + currentTimeMillis2);
                        long tomorrowSunrise = calculator.sunrise;
                        long nextUpdate;
                        // If either of today's times is -1, the 12-hour fallback is used.
                        // Otherwise, with sunrise at 06:00 and sunset at 18:00, the next event is
                        // today's sunrise at 05:00, today's sunset at 10:00 and tomorrow's sunrise
                        // at 20:00. The cache expires 60000 ms after that event.
                        if (nextEvent != -1 && todaySunset != -1) {
                            if (currentTimeMillis2 > todaySunset) {
                                nextEvent = tomorrowSunrise;
                            } else if (currentTimeMillis2 > nextEvent) {
                                nextEvent = todaySunset;
                            }
                            nextUpdate = nextEvent + 60000;
                        } else {
                            nextUpdate = currentTimeMillis2 + 43200000;
                        }
                        // The cache is written only on this path. The hour-based fallback below
                        // leaves it untouched, so the next call tries the location again.
                        cache.isNight = isNight;
                        cache.nextUpdate = nextUpdate;
                    } else {
                        Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Field 11 is Calendar.HOUR_OF_DAY. Hours 0-5 and 22-23 count as night, so
                        // 05:59 is night and 06:00 is day.
                        int i = Calendar.getInstance().get(11);
                        isNight = i < 6 || i >= 22;
                    }
                }
                return isNight ? 2 : 1;
        }
    }

    @Override
    public final void onStop() {
        switch (mode) {
            case 0:
                host2.applyNightMode(true, true);
                return;
            default:
                host2.applyNightMode(true, true);
        }
    }
}
