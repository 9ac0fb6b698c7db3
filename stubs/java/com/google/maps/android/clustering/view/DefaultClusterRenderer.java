// Stand-in for com.google.maps.android.clustering.view.DefaultClusterRenderer (android-maps-utils 2.x): markers on the GoogleMap stand-in, no animation.
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Clusters of fewer than four items are drawn as one marker per item; an item that stays on its
 * own keeps its marker across re-clusterings. Larger clusters get one marker tinted by getColor.
 */
public class DefaultClusterRenderer<T extends ClusterItem> {

    private static final int MIN_CLUSTER_SIZE = 4;

    private final GoogleMap map;
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    /** Colour of a cluster of that size: from blue for small clusters towards red for large ones. */
    protected int getColor(int clusterSize) {
        float size = Math.min(clusterSize, 300);
        return Color.HSVToColor(new float[]{(300 - size) * (300 - size) / (300f * 300f) * 220, 1f, .6f});
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        markerOptions.title(item.getTitle()).snippet(item.getSnippet());
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    public Marker getMarker(T clusterItem) {
        return itemMarkers.get(clusterItem);
    }

    public T getClusterItem(Marker marker) {
        for (Map.Entry<T, Marker> entry : itemMarkers.entrySet()) {
            if (entry.getValue().equals(marker)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Cluster<T> getCluster(Marker marker) {
        return clusterMarkers.get(marker);
    }

    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        Map<T, Marker> previous = new HashMap<>(itemMarkers);
        itemMarkers.clear();
        for (Marker marker : clusterMarkers.keySet()) {
            marker.remove();
        }
        clusterMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() < MIN_CLUSTER_SIZE) {
                for (T item : cluster.getItems()) {
                    Marker marker = previous.remove(item);
                    if (marker == null) {
                        MarkerOptions options = new MarkerOptions().position(item.getPosition());
                        onBeforeClusterItemRendered(item, options);
                        marker = map.addMarker(options);
                        onClusterItemRendered(item, marker);
                    } else {
                        marker.setPosition(item.getPosition());
                    }
                    itemMarkers.put(item, marker);
                }
            } else {
                float[] hsv = new float[3];
                Color.colorToHSV(getColor(cluster.getSize()), hsv);
                // The cluster marker is a tinted default pin with no count on it; the real
                // renderer draws a circle icon showing the cluster size.
                clusterMarkers.put(map.addMarker(new MarkerOptions().position(cluster.getPosition())
                        .icon(BitmapDescriptorFactory.defaultMarker(hsv[0]))), cluster);
            }
        }
        for (Marker marker : previous.values()) {
            marker.remove();
        }
    }
}
