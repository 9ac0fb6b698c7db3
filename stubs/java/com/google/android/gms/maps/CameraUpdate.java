// Stand-in for com.google.android.gms.maps.CameraUpdate (Play services maps): a camera change applied by the GoogleMap stand-in.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        CameraPosition apply(GoogleMap map);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
