/*
 * Draws map cluster items and cluster bubbles, and supplies info windows for their markers. Each
 * item gets a pin picked from its kind: a vacancy variant or the outlet pin. Bubbles are coloured
 * by cluster size, and every rendered item marker is tagged with its item so getInfoWindow can
 * show the item's title in one inflated text view.
 */
package com.belrotia.features.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.belrotia.R;
import com.belrotia.databinding.ViewVagoMarkerBinding;
import com.belrotia.models.Vacancy;

public class MarkerRenderer extends DefaultClusterRenderer<ClusterItem> implements
    GoogleMap.InfoWindowAdapter {

  /**
   * One view serves every info window; its text is overwritten on each call.
   */
  private final AppCompatTextView markerInfoView;
  private final int firstColor;
  private final int secondColor;
  private final int thirdColor;

  public MarkerRenderer(Context context, GoogleMap map, ClusterManager<ClusterItem> clusterManager,
      LayoutInflater layoutInflater) {
    super(context, map, clusterManager);
    ViewVagoMarkerBinding view = ViewVagoMarkerBinding.inflate(layoutInflater, null, false);
    markerInfoView = (AppCompatTextView) view.getRoot();
    firstColor = ContextCompat.getColor(context, R.color.midnightBlue);
    secondColor = ContextCompat.getColor(context, R.color.toreaBay);
    thirdColor = ContextCompat.getColor(context, R.color.deepKoamaru);
  }

  @Override protected void
  onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
    super.onBeforeClusterItemRendered(item, markerOptions);
    markerOptions.icon(BitmapDescriptorFactory.fromResource(getPinImageResource(item)));
  }

  @Override protected void onClusterItemRendered(ClusterItem clusterItem, Marker marker) {
    super.onClusterItemRendered(clusterItem, marker);
    // The tag is the only link getInfoWindow has from a marker back to its item.
    marker.setTag(clusterItem);
  }

  /**
   * Sizes 10 and below use the first colour, 11 to 30 the second, and 31 and above the third; for
   * example, a cluster of 25 gets the second.
   */
  @Override protected int getColor(int clusterSize) {
    if (clusterSize <= 10) {
      return firstColor;
    } else if (clusterSize <= 30) {
      return secondColor;
    }
    return thirdColor;
  }

  @Override public View getInfoWindow(Marker marker) {
    Object tag = marker.getTag();

    if (tag instanceof ClusterItem) {
      ClusterItem item = (ClusterItem) tag;
      markerInfoView.setText(item.getTitle());
      return markerInfoView;
    }

    // Returning an empty View instead of null stops Maps from falling back to getInfoContents and
    // its default window for untagged markers.
    return new View(markerInfoView.getContext());
  }

  @Override public View getInfoContents(Marker marker) {
    // Maps calls this only when getInfoWindow returns null, and that method always returns a view.
    return null;
  }

  /**
   * Any item that is not a Vacancy gets the outlet pin.
   */
  private int getPinImageResource(ClusterItem clusterItem) {

    if (clusterItem instanceof Vacancy) {
      return getPinParkingSpotImageResource(((Vacancy) clusterItem));
    }
    return R.drawable.img_pin_outlet;
  }

  /**
   * The preferential pin wins when a vacancy is both preferential and a dumpster spot.
   */
  private int getPinParkingSpotImageResource(Vacancy item) {
    if (item.isPreferential()) {
      return R.drawable.ic_preferential_parking_spot_free;
    }
    if (item.isDumpster()) {
      return R.drawable.ic_pin_dumpster_parking_spot;
    }
    return R.drawable.ic_pin_vacancy_free;
  }
}
