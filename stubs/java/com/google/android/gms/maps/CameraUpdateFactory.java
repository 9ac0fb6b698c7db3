// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Play services maps), computed without the maps runtime.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> CameraPosition.fromLatLngZoom(latLng, zoom));
    }

    /** Centres the bounds at the largest zoom that fits them inside the map less padding (pixels) on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // This update works before the map is laid out, using the screen size; the real bounds
        // update throws until layout.
        return new CameraUpdate(map -> CameraPosition.fromLatLngZoom(bounds.getCenter(), map.zoomToFit(bounds, padding)));
    }
}
