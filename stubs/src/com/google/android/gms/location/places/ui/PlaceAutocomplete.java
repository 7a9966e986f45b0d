/* Stand-in for Google Places' PlaceAutocomplete: reads the picked place from plain result extras. */
package com.google.android.gms.location.places.ui;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlaceAutocomplete {
    public static final int RESULT_ERROR = 2;

    public static Place getPlace(Context context, Intent data) {
        return new Place(data.getStringExtra("place_name"),
                new LatLng(data.getDoubleExtra("place_latitude", 0), data.getDoubleExtra("place_longitude", 0)));
    }

    /**
     * Always an error here; the real call reads the status from the intent.
     */
    public static Status getStatus(Context context, Intent data) {
        return new Status(CommonStatusCodes.ERROR, "Place picking failed");
    }
}
