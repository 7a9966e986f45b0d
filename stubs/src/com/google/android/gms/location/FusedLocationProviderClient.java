/*
 * Stand-in for Google Play services' FusedLocationProviderClient: answers from
 * android.location.LocationManager (GPS and network providers). Updates start with the last known
 * location and then follow the providers (a run sets them, e.g. with Robolectric's ShadowLocationManager).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        Location best = null;
        for (String provider : PROVIDERS) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return Tasks.forResult(best);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        // A null looper delivers on the main thread here, unlike Play services, which uses the
        // calling thread's looper.
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        LocationListener listener = l -> callback.onLocationResult(LocationResult.create(Collections.singletonList(l)));
        listeners.put(callback, listener);
        Location last = getLastLocation().getResult();
        if (last != null) handler.post(() -> listener.onLocationChanged(last));
        for (String provider : PROVIDERS)
            if (manager.getAllProviders().contains(provider))
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, listener, handler.getLooper());
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) manager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
