/*
 * Binds Vehicle rows from a Parse query into list and drop-down views through the
 * ItemVehicleBinding data binding. The closed view and the drop-down share one inflate-or-reuse
 * path and differ only in whether the delete control is shown. Setting a delete listener later
 * refreshes the adapter, so rows already on screen bind it.
 */
package com.belrotia.features.parking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.quabenix.support.core.listeners.OnClickListener;
import com.quabenix.support.parse.widgets.SimpleParseListAdapter;
import com.parse.ParseQuery;
import com.belrotia.databinding.ItemVehicleBinding;
import com.belrotia.models.Vehicle;

@Deprecated
public class VehicleAdapter extends SimpleParseListAdapter<Vehicle> {

    private OnClickListener<Vehicle> deleteOnClickListener;

    public VehicleAdapter(@NonNull ParseQuery<Vehicle> parseQuery) {
        super(parseQuery, null, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewInternal(position, convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Only drop-down rows show the delete control; the closed view does not.
        return getViewInternal(position, convertView, parent, true);
    }

    public OnClickListener<Vehicle> getDeleteOnClickListener() {
        return deleteOnClickListener;
    }

    public void setDeleteOnClickListener(OnClickListener<Vehicle> deleteOnClickListener) {
        this.deleteOnClickListener = deleteOnClickListener;
        notifyDataSetChanged();
    }

    @SuppressWarnings("deprecation")
    protected View getViewInternal(int position, View convertView, ViewGroup parent, boolean showDelete) {
        ItemVehicleBinding binding;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            binding = ItemVehicleBinding.inflate(layoutInflater, parent, false);
        } else {
            //noinspection unchecked
            binding = DataBindingUtil.getBinding(convertView);
        }

        binding.setDeleteListener(deleteOnClickListener);
        binding.setVehicle(getItem(position));
        binding.setShowDelete(showDelete);
        binding.executePendingBindings();

        return binding.getRoot();
    }
}
