/*
 * A cluster manager that keeps outlet markers off the map until they are switched on. It tracks
 * car and motorcycle vacancy items in separate sets so each group can be removed at once, and it
 * installs a MarkerRenderer as both the renderer and the map's info window adapter.
 */
package com.belrotia.features.map;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.belrotia.models.Outlet;
import com.belrotia.models.Vacancy;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MarkersManager extends ClusterManager<ClusterItem> {

  /**
   * Every item ever passed to addItem, outlets hidden at the time included. Nothing is removed
   * from it, so a repeat is always rejected.
   */
  private final Set<ClusterItem> itemSet = new HashSet<>();
  private final Set<ClusterItem> outlets = new HashSet<>();
  private final Set<ClusterItem> vacancyCar = new HashSet<>();
  private final Set<ClusterItem> vacancyMotorcycle = new HashSet<>();
  private boolean isOutletsVisible = false;

  public MarkersManager(Context context, GoogleMap map) {
    super(context, map);
    MarkerRenderer renderer = new MarkerRenderer(context, map, this, LayoutInflater.from(context));
    setRenderer(renderer);
    map.setInfoWindowAdapter(renderer);
  }

  @Override public MarkerRenderer getRenderer() {
    return (MarkerRenderer) super.getRenderer();
  }

  /**
   * Returns false for a repeat and for an outlet while outlets are hidden. That outlet is still
   * recorded, so switching outlets on adds it later.
   */
  @Override public boolean addItem(ClusterItem item) {
    if (itemSet.contains(item)) {
      return false;
    }
    itemSet.add(item);
    if (item instanceof Outlet) {
      outlets.add(item);
      if (!isOutletsVisible) {
        return false;
      }
    }
    return super.addItem(item);
  }

  /**
   * Works only for items that went through addItem; the vacancy show methods add through
   * super.addItem and skip itemSet. Returns false when the item is unknown or has no rendered
   * marker right now.
   */
  public boolean showInfoWindow(ClusterItem clusterItem) {
    for (ClusterItem item : itemSet) {
      if (item.equals(clusterItem)) {
        Marker marker = getRenderer().getMarker(clusterItem);
        if (marker != null) {
          marker.showInfoWindow();
          return true;
        }
        break;
      }
    }
    return false;
  }

  /**
   * Returns early when nothing changes, so outlets are not added or removed twice.
   */
  public void setOutletsVisible(boolean isOutletsVisible) {
    if (this.isOutletsVisible == isOutletsVisible) {
      return;
    }
    this.isOutletsVisible = isOutletsVisible;
    invalidateMarkers();
  }

  /**
   * Adds or removes every recorded outlet, then reclusters so the map reflects the change.
   */
  private void invalidateMarkers() {
    if (isOutletsVisible) {
      for (ClusterItem outlet : outlets) {
        super.addItem(outlet);
      }
    } else {
      for (ClusterItem outlet : outlets) {
        removeItem(outlet);
      }
    }
    cluster();
  }

  /**
   * Adds straight to the parent manager without the repeat check and records the items so
   * hideVacanciesCar can remove exactly these.
   */
  public void showVacanciesCar(List<Vacancy> vacancies) {
    for (ClusterItem vacancy : vacancies) {
      super.addItem(vacancy);
      vacancyCar.add(vacancy);
    }
    cluster();
  }

  /**
   * The set is cleared after removal so a later hide does not remove the same items again.
   */
  public void hideVacanciesCar() {
    for (ClusterItem vacancy : vacancyCar) {
      removeItem(vacancy);
    }
    vacancyCar.clear();
    cluster();
  }

  public void showVacanciesMotorcycle(List<Vacancy> vacancies) {
    for (ClusterItem vacancy : vacancies) {
      super.addItem(vacancy);
      vacancyMotorcycle.add(vacancy);
    }
    cluster();
  }

  public void hideVacanciesMotorcycle() {
    for (ClusterItem vacancy : vacancyMotorcycle) {
      removeItem(vacancy);
    }
    vacancyMotorcycle.clear();
    cluster();
  }
}
