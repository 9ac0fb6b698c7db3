// Stand-in for com.google.android.gms.maps.GoogleMap (Play services maps): keeps camera, markers and listeners in memory, draws nothing.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.maps.android.geometry.Point;
import com.google.maps.android.projection.SphericalMercatorProjection;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera moves take effect at once; each move reports camera-move-started at once, and a burst of
 * moves reports camera-idle once, on the next main looper turn. Screen geometry is Web Mercator
 * (256 dp world at zoom 0) over the map fragment's view size.
 */
public class GoogleMap {

    public static final int REASON_DEVELOPER_ANIMATION = 3;
    private static final SphericalMercatorProjection WORLD = new SphericalMercatorProjection(1);

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final SupportMapFragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
    private float minZoom = 2;
    private float maxZoom = 21;
    private boolean idlePending;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMapClickListener onMapClickListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraIdleListener onCameraIdleListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The style is ignored and the call always reports success; the real map returns false when
     * the style cannot be parsed.
     */
    public final boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    public final void setMinZoomPreference(float minZoomPreference) {
        minZoom = minZoomPreference;
    }

    public final void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = maxZoomPreference;
    }

    public final void moveCamera(CameraUpdate update) {
        CameraPosition target = update.change.apply(this);
        camera = new CameraPosition(target.target, Math.max(minZoom, Math.min(maxZoom, target.zoom)), target.tilt, target.bearing);
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION);
        }
        if (!idlePending) {
            idlePending = true;
            handler.post(() -> {
                idlePending = false;
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
            });
        }
    }

    /**
     * The camera jumps at once, with no animation, unlike the real map.
     */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final Projection getProjection() {
        float[] size = sizeDp();
        double scale = 256 * Math.pow(2, camera.zoom);
        Point centre = WORLD.toPoint(camera.target);
        double x = centre.x, y = centre.y;
        double halfWidth = size[0] / 2 / scale, halfHeight = size[1] / 2 / scale;
        LatLng farLeft = WORLD.toLatLng(new Point(x - halfWidth, y - halfHeight)), farRight = WORLD.toLatLng(new Point(x + halfWidth, y - halfHeight));
        LatLng nearLeft = WORLD.toLatLng(new Point(x - halfWidth, y + halfHeight)), nearRight = WORLD.toLatLng(new Point(x + halfWidth, y + halfHeight));
        return new Projection(new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight)));
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    // The members below stand in for a user's touches and eyes, for runs and tests.

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** A tap on the marker: the listener first; unless it consumes the tap, the info window opens and the camera centres on the marker. */
    public void performMarkerClick(Marker marker) {
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
            moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
        }
    }

    /** A tap on the marker's open info window. */
    public void performInfoWindowClick(Marker marker) {
        if (onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** A tap on the map away from any marker. */
    public void performMapClick(LatLng point) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    /** The info window view the adapter gives for the marker, as the map would draw it. */
    public View getInfoWindowView(Marker marker) {
        if (infoWindowAdapter == null) {
            return null;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        return view != null ? view : infoWindowAdapter.getInfoContents(marker);
    }

    float zoomToFit(LatLngBounds bounds, int paddingPx) {
        float[] size = sizeDp();
        float density = metrics().density;
        double width = Math.max(1, size[0] - 2 * paddingPx / density), height = Math.max(1, size[1] - 2 * paddingPx / density);
        Point northeast = WORLD.toPoint(bounds.northeast), southwest = WORLD.toPoint(bounds.southwest);
        double dx = northeast.x - southwest.x;
        double dy = southwest.y - northeast.y;
        double zoom = Math.log(Math.min(width / (256 * (dx < 0 ? dx + 1 : dx)), height / (256 * dy))) / Math.log(2);
        return (float) Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    private float[] sizeDp() {
        View view = fragment.getView();
        DisplayMetrics metrics = metrics();
        boolean laidOut = view != null && view.getWidth() > 0 && view.getHeight() > 0;
        return new float[]{
                (laidOut ? view.getWidth() : metrics.widthPixels) / metrics.density,
                (laidOut ? view.getHeight() : metrics.heightPixels) / metrics.density};
    }

    private DisplayMetrics metrics() {
        View view = fragment.getView();
        return (view != null ? view.getResources() : Resources.getSystem()).getDisplayMetrics();
    }
}
