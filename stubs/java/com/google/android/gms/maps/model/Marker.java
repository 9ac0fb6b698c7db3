// Stand-in for com.google.android.gms.maps.model.Marker (Play services maps): a marker held in the GoogleMap stand-in's list.
package com.google.android.gms.maps.model;

import java.util.List;

public class Marker {

    private final List<Marker> owner;
    private final String title;
    private LatLng position;
    private Object tag;
    private boolean infoWindowShown;

    /**
     * Only the position and title of the options are kept; snippet, icon and the other options are
     * dropped.
     */
    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Only one info window is open at a time. */
    public void showInfoWindow() {
        for (Marker marker : owner) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = owner.contains(this);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        owner.remove(this);
        infoWindowShown = false;
    }
}
